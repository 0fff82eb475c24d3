/*
 * Two-valued flag whose private constructor leaves ON and OFF as the only instances, compared by
 * identity.
 */
package app.reflect;

public final class Toggle
{
    public static final Toggle ON  = new Toggle();
    public static final Toggle OFF = new Toggle();

    private Toggle() {}

}
