package com.selvono.kaoyanzhijia.combiz.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the class a subclass gives to a type parameter of a generic base class, following the
 * superclass chain (a subclass may pass its own type variables on, as BaseTypeFragment does).
 */
final class TypeArguments {
    private TypeArguments() {
    }

    /** The class bound to base's index-th type parameter, or null when it is not fixed. */
    static Class<?> of(Class<?> cls, Class<?> base, int index) {
        // Each type variable met on the way up is mapped to what its subclass gave it. A variable
        // already bound lower down is replaced by that binding, so a VM passed through an
        // intermediate class resolves to the final class.
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        // The walk stops at base or at a null superclass. If cls does not extend base, nothing is
        // bound for base and the result is null.
        for (Class<?> c = cls; c != null && c != base; ) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) sup;
                Class<?> raw = (Class<?>) p.getRawType();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                Type[] args = p.getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    Type a = args[i];
                    bound.put(vars[i], a instanceof TypeVariable && bound.containsKey(a) ? bound.get(a) : a);
                }
                c = raw;
            } else {
                // A non-generic superclass adds no bindings.
                c = (Class<?>) sup;
            }
        }
        Type t = bound.get(base.getTypeParameters()[index]);
        // A parameterised argument such as List<String> gives its raw class, List.
        if (t instanceof ParameterizedType) {
            t = ((ParameterizedType) t).getRawType();
        }
        // The result is null for a type variable left open, a wildcard or a generic array.
        return t instanceof Class ? (Class<?>) t : null;
    }
}
