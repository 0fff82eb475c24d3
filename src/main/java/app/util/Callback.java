/*
 * Hands a single untyped result object to whoever implements accept.
 */
package app.util;

public interface Callback {
	
	public void accept(Object data);
	
}
