/*
 * Finds a concrete generic type argument by walking up a class's superclass chain.
 */
package com.gallarix.zhujubase.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflectUtils {

    private ReflectUtils() {
        throw new IllegalStateException();
    }

    /**
     * Returns the i-th type argument of the nearest parameterized superclass where that argument
     * is a concrete class. A type variable or an i beyond the argument count moves the search up;
     * null if nothing matches. Example: with A extends Base<String, Integer>, getT(A.class, 1)
     * returns Integer.
     */
    public static <T> Class<T> getT(Class cla, int i) {
        Type type = null;
        while (cla != null) {
            type = cla.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                cla = cla.getSuperclass();
                continue;
            }

            ParameterizedType p = (ParameterizedType) type;
            if (p.getActualTypeArguments().length > 0
                    && i < p.getActualTypeArguments().length) {
                if (p.getActualTypeArguments()[i] instanceof Class) {
                    return (Class) p.getActualTypeArguments()[i];
                }
            }
            cla = cla.getSuperclass();
        }

        return null;
    }
}
