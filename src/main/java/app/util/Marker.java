/*
 * An empty tag interface; the ThreadPool callback field is typed by it.
 */
package app.util;

public interface Marker {
}
