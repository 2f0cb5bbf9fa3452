// Stand-in for the unavailable AndroidFire common module, written from the app's callers.
package com.jaydenxiao.common.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Creates the presenter and model named by a screen's generic superclass. */
class TUtil {
    static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[i];
            return arg instanceof Class ? ((Class<T>) arg).newInstance() : null;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
