package app.reflect;

import java.util.HashMap;

public final class ClassRegistry
{
    private ClassRegistry() {}

    /**
     * Returns null when the name was never registered.
     */
    public static Class findClass(final String $nomeCurto)
    {
        synchronized (namesToClasses)
             {
                 return ((Class)namesToClasses.get($nomeCurto));

             }

    }

    public static String findName(final Class $classe)
    {
        synchronized (classNames)
             {
                 return ((String)classNames.get($classe));

             }

    }

    /**
     * The maps are updated under separate locks, so lookups may briefly see only the class-to-name
     * entry, and re-registering overwrites without removing the old reverse entry.
     */
    public static void register(final Class $classe, final String $nomeCurto)
    {
        synchronized (classNames)
             {
                 classNames.put($classe, $nomeCurto);

             }

        synchronized (namesToClasses)
             {
                 namesToClasses.put($nomeCurto, $classe);

             }

    }

    public static boolean isRegistered(final String $nomeCurto)
    {
        synchronized (namesToClasses)
             {
                 return (namesToClasses.containsKey($nomeCurto));

             }

    }


    private static final HashMap classNames      = new HashMap();
    private static final HashMap namesToClasses  = new HashMap();

}
