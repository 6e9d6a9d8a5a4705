package com.didi.sdk.tools.utils;

import java.lang.reflect.Field;

/**
 * Reflection helpers.
 */
public final class ReflectUtils {

    private ReflectUtils() {
    }

    /**
     * Sets the field of that name, declared on the object's class or on one of its superclasses. Returns false when
     * no such field exists or it can't be set.
     */
    public static boolean setField(Object target, String name, Object value) {
        for (Class<?> clazz = target.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return true;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return false;
            }
        }
        return false;
    }
}
