package app.reflect;

import java.lang.reflect.Constructor;
import java.util.Comparator;

// Orders constructors by their number of parameters, fewest first.
final class ConstructorParamComparator implements Comparator
{
    @Override
    public final int compare(final Object a, final Object b)
    {
        // Parameter counts are non-negative array lengths, so this subtraction cannot overflow.
        return ((Constructor)a).getParameterTypes().length - ((Constructor)b).getParameterTypes().length;
    }

}
