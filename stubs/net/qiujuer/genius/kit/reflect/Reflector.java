// Stand-in for Genius-Android kit-reflect Reflector: resolves the type arguments a subclass gives a generic base class.
package net.qiujuer.genius.kit.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public final class Reflector {
    private Reflector() {
    }

    /** The actual types of clazz's type parameters as bound along the superclass chain of subClass. */
    public static <T> Type[] getActualTypeArguments(Class<T> clazz, Class<? extends T> subClass) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> current = subClass;
        while (current != null && current != clazz) {
            Type superType = current.getGenericSuperclass();
            Class<?> superClass = current.getSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                TypeVariable<?>[] params = superClass.getTypeParameters();
                for (int i = 0; i < params.length; i++) {
                    Type arg = args[i];
                    while (arg instanceof TypeVariable && bound.containsKey(arg)) arg = bound.get(arg);
                    if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                    bound.put(params[i], arg);
                }
            }
            current = superClass;
        }
        TypeVariable<Class<T>>[] params = clazz.getTypeParameters();
        Type[] result = new Type[params.length];
        for (int i = 0; i < params.length; i++) {
            Type t = bound.get(params[i]);
            result[i] = t != null ? t : params[i];
        }
        return result;
    }
}
