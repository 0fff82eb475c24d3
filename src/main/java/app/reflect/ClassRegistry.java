/*
 * Keeps a two-way static mapping between classes and short names, held in two maps that are each
 * guarded by their own lock. Callers register pairs first and then look them up in either
 * direction.
 */
package app.reflect;

import java.util.HashMap;

public final class ClassRegistry
{
    private ClassRegistry() {}

    /**
     * Returns null when no class is registered under the name.
     */
    public static Class findClass(final String shortName)
    {
        synchronized (namesToClasses)
             {
                 return (Class)namesToClasses.get(shortName);

             }

    }

    public static String findName(final Class type)
    {
        synchronized (classNames)
             {
                 return (String)classNames.get(type);

             }

    }

    /**
     * Registering a class again under a new name replaces its name, but the old name stays mapped
     * to it.
     */
    public static void register(final Class type, final String shortName)
    {
        synchronized (classNames)
             {
                 classNames.put(type, shortName);

             }

        synchronized (namesToClasses)
             {
                 namesToClasses.put(shortName, type);

             }

    }

    /**
     * Can tell a name mapped to null apart from an unregistered one.
     */
    public static boolean isRegistered(final String shortName)
    {
        synchronized (namesToClasses)
             {
                 return namesToClasses.containsKey(shortName);

             }

    }


    private static final HashMap classNames      = new HashMap();
    private static final HashMap namesToClasses  = new HashMap();

}
