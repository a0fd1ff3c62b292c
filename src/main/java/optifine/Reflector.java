package optifine;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reflection helpers for fields and methods that may be missing.
 */
public class Reflector
{
    /**
     * Null when the field is missing or cannot be read. A null obj reads a static field.
     */
    public static Object getFieldValue(Object obj, ReflectorField refField) {
        try {
            Field field = refField.getTargetField();
            return field == null ? null : field.get(obj);
        }
        catch (Throwable e) {
            Config.warn("Cannot read field: " + e);
            return null;
        }
    }

    /**
     * True only when the value was written. A missing field or a failed write, which is logged,
     * gives false.
     */
    public static boolean setFieldValue(Object obj, ReflectorField refField, Object value) {
        try {
            Field field = refField.getTargetField();
            if (field == null) {
                return false;
            }
            field.set(obj, value);
            return true;
        }
        catch (Throwable e) {
            Config.warn("Cannot write field: " + e);
            return false;
        }
    }

    public static Method[] getMethods(Class cls, String methodName) {
        List<Method> list = new ArrayList<Method>();
        // getDeclaredMethods finds methods of any access level, but only those declared by this
        // class, not inherited ones.
        for (Method method : cls.getDeclaredMethods()) {
            if (method.getName().equals(methodName)) {
                list.add(method);
            }
        }
        return list.toArray(new Method[list.size()]);
    }

    /**
     * Returns the first overload whose parameter types are exactly equal. Subtypes do not match.
     */
    public static Method getMethod(Class cls, String methodName, Class[] paramTypes) {
        for (Method method : getMethods(cls, methodName)) {
            if (matchesTypes(paramTypes, method.getParameterTypes())) {
                return method;
            }
        }
        return null;
    }

    public static boolean matchesTypes(Class[] types1, Class[] types2) {
        // Compares element by element. Two null arrays are equal.
        return Arrays.equals(types1, types2);
    }
}
