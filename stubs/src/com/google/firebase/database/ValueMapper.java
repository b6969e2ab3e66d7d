// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served), with only the members the app calls.
package com.google.firebase.database;

import android.util.Log;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Converts between app objects and tree nodes.
 *
 * <p>Writing: maps (String keys) and collections become child nodes (a collection's children are keyed
 * "0", "1", ...), strings, booleans and numbers become leaves (whole numbers as Long, others as
 * Double, chars as strings, enums by name), and any other object becomes a node of its bean
 * properties: public getters {@code getX()} and {@code isX()} (boolean) give key "x", public fields
 * give their own name (members that java.* or android.* types declare, like
 * {@code Parcelable.getStability()}, are not properties). Null values and empty nodes are dropped.
 *
 * <p>Reading: into a class with a no-argument constructor (any visibility; Kotlin classes whose
 * constructor parameters all have defaults have one), each child key goes to setter {@code setX},
 * else to a field named like the key, else to a boolean field {@code isX} for key "x" (a Kotlin
 * {@code val isX}); a key no property takes is skipped, with a warning unless the class is
 * {@link IgnoreExtraProperties}. Generic types (List, Map, Set of anything) follow their type arguments.
 */
final class ValueMapper {
    private static final String TAG = "FirebaseDbStandIn";
    private static final int MAX_DEPTH = 500;

    private ValueMapper() {
    }

    // ============================== app object -> tree ==============================

    static Object toTree(Object value, String where) {
        return toTree(value, where, 0);
    }

    private static Object toTree(Object value, String where, int depth) {
        if (depth > MAX_DEPTH) {
            throw new DatabaseException("Value at " + where + " nests too deeply (a cycle between objects?)");
        }
        if (value == null) return null;
        if (value instanceof String) return value;
        if (value instanceof Boolean) return value;
        if (value instanceof Character) return value.toString();
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                throw new DatabaseException("Can't write " + d + " at " + where);
            }
            return d;
        }
        if (value instanceof Number) {
            throw new DatabaseException("Numbers of type " + value.getClass().getName() + " are not supported (at " + where + ")");
        }
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            TreeMap<String, Object> out = new TreeMap<>(MemoryTree.KEY_ORDER);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported (at " + where + ")");
                }
                String key = (String) e.getKey();
                MemoryTree.checkKey(key, "key", where + "/" + key);
                putChild(out, key, toTree(e.getValue(), where + "/" + key, depth + 1));
            }
            return out.isEmpty() ? null : out;
        }
        if (value instanceof Collection) {
            TreeMap<String, Object> out = new TreeMap<>(MemoryTree.KEY_ORDER);
            int i = 0;
            for (Object item : (Collection<?>) value) {
                String key = Integer.toString(i++);
                putChild(out, key, toTree(item, where + "/" + key, depth + 1));
            }
            return out.isEmpty() ? null : out;
        }
        if (value.getClass().isArray()) {
            throw new DatabaseException("Arrays are not supported, use a List (at " + where + ")");
        }
        TreeMap<String, Object> out = new TreeMap<>(MemoryTree.KEY_ORDER);
        for (Map.Entry<String, Getter> e : beanInfo(value.getClass()).getters.entrySet()) {
            Object propertyValue;
            try {
                propertyValue = e.getValue().get(value);
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Could not read property " + e.getKey() + " of "
                        + value.getClass().getName() + " (at " + where + ")", unwrap(ex));
            }
            MemoryTree.checkKey(e.getKey(), "key", where + "/" + e.getKey());
            putChild(out, e.getKey(), toTree(propertyValue, where + "/" + e.getKey(), depth + 1));
        }
        return out.isEmpty() ? null : out;
    }

    private static void putChild(TreeMap<String, Object> out, String key, Object child) {
        if (child != null) out.put(key, child);
    }

    // ============================== tree -> plain Java ==============================

    /** HashMap / ArrayList / String / Long / Double / Boolean, or null. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        if (looksLikeList(map)) {
            int max = -1;
            for (Object k : map.keySet()) max = Math.max(max, MemoryTree.asIndex((String) k));
            ArrayList<Object> list = new ArrayList<>(max + 1);
            for (int i = 0; i <= max; i++) list.add(toPlain(map.get(Integer.toString(i))));
            return list;
        }
        HashMap<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) out.put((String) e.getKey(), toPlain(e.getValue()));
        return out;
    }

    /** All keys are indices 0.. and at least half the slots up to the largest are filled. */
    private static boolean looksLikeList(Map<?, ?> map) {
        int max = -1;
        for (Object k : map.keySet()) {
            Integer i = MemoryTree.asIndex((String) k);
            if (i == null || i < 0) return false;
            max = Math.max(max, i);
        }
        return max >= 0 && (max + 1) <= 2 * map.size();
    }

    // ============================== tree -> typed ==============================

    static Object fromTree(Object node, Type type, String where) {
        if (node == null) return null;
        if (type instanceof WildcardType) {
            Type[] upper = ((WildcardType) type).getUpperBounds();
            return fromTree(node, upper.length > 0 ? upper[0] : Object.class, where);
        }
        if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) type).getBounds();
            return fromTree(node, bounds.length > 0 ? bounds[0] : Object.class, where);
        }
        if (type instanceof GenericArrayType) {
            throw new DatabaseException("Arrays are not supported, use a List (at " + where + ")");
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Class<?> raw = (Class<?>) pt.getRawType();
            Type[] args = pt.getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) {
                if (args[0] != String.class && !(args[0] instanceof WildcardType)) {
                    throw new DatabaseException("Only Maps with String keys can be read (at " + where + ")");
                }
                return toMap(node, raw, args[1], where);
            }
            if (Collection.class.isAssignableFrom(raw)) return toCollection(node, raw, args[0], where);
            return toBean(node, raw, where);
        }
        Class<?> c = (Class<?>) type;
        if (c == Object.class) return toPlain(node);
        if (c == String.class) {
            if (node instanceof String) return node;
            throw mismatch(node, c, where);
        }
        if (c == Boolean.class || c == boolean.class) {
            if (node instanceof Boolean) return node;
            throw mismatch(node, c, where);
        }
        if (c.isPrimitive() || Number.class.isAssignableFrom(c)) return toNumber(node, c, where);
        if (c == Character.class || c == char.class) {
            if (node instanceof String && ((String) node).length() == 1) return ((String) node).charAt(0);
            throw mismatch(node, c, where);
        }
        if (c.isEnum()) {
            if (!(node instanceof String)) throw mismatch(node, c, where);
            for (Object constant : c.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(node)) return constant;
            }
            throw new DatabaseException("No enum constant " + node + " in " + c.getName() + " (at " + where + ")");
        }
        if (c.isArray()) throw new DatabaseException("Arrays are not supported, use a List (at " + where + ")");
        if (Map.class.isAssignableFrom(c)) return toMap(node, c, Object.class, where);
        if (Collection.class.isAssignableFrom(c)) return toCollection(node, c, Object.class, where);
        return toBean(node, c, where);
    }

    private static Object toNumber(Object node, Class<?> c, String where) {
        if (!(node instanceof Long || node instanceof Double)) throw mismatch(node, c, where);
        Number n = (Number) node;
        boolean whole = node instanceof Long || (n.doubleValue() == Math.rint(n.doubleValue()));
        if (c == Double.class || c == double.class) return n.doubleValue();
        if (c == Float.class || c == float.class) return n.floatValue();
        if (c == Number.class) return n;
        if (!whole) throw mismatch(node, c, where);
        long v = node instanceof Long ? (Long) node : (long) n.doubleValue();
        if (c == Long.class || c == long.class) return v;
        if (c == Integer.class || c == int.class) {
            if (v < Integer.MIN_VALUE || v > Integer.MAX_VALUE) throw outOfRange(v, c, where);
            return (int) v;
        }
        if (c == Short.class || c == short.class) {
            if (v < Short.MIN_VALUE || v > Short.MAX_VALUE) throw outOfRange(v, c, where);
            return (short) v;
        }
        if (c == Byte.class || c == byte.class) {
            if (v < Byte.MIN_VALUE || v > Byte.MAX_VALUE) throw outOfRange(v, c, where);
            return (byte) v;
        }
        throw mismatch(node, c, where);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object toMap(Object node, Class<?> raw, Type valueType, String where) {
        if (!(node instanceof Map)) throw mismatch(node, raw, where);
        Map out;
        if (raw.isInterface() || raw == HashMap.class) {
            out = new HashMap<String, Object>();
        } else if (raw == LinkedHashMap.class) {
            out = new LinkedHashMap<String, Object>();
        } else if (raw == TreeMap.class) {
            out = new TreeMap<String, Object>();
        } else {
            out = (Map) newInstance(raw, where);
        }
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            String key = (String) e.getKey();
            out.put(key, fromTree(e.getValue(), valueType, where + "/" + key));
        }
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object toCollection(Object node, Class<?> raw, Type elementType, String where) {
        if (!(node instanceof Map)) throw mismatch(node, raw, where);
        Collection out;
        if (raw == List.class || raw == Collection.class || raw == Iterable.class || raw == ArrayList.class) {
            out = new ArrayList<Object>();
        } else if (raw == Set.class || raw == HashSet.class) {
            out = new HashSet<Object>();
        } else if (raw == LinkedHashSet.class) {
            out = new LinkedHashSet<Object>();
        } else if (raw.isInterface()) {
            throw new DatabaseException("Can't make a " + raw.getName() + " (at " + where + ")");
        } else {
            out = (Collection) newInstance(raw, where);
        }
        Map<?, ?> map = (Map<?, ?>) node;
        if (looksLikeList(map)) {
            int max = -1;
            for (Object k : map.keySet()) max = Math.max(max, MemoryTree.asIndex((String) k));
            for (int i = 0; i <= max; i++) { // the gaps become nulls
                String key = Integer.toString(i);
                out.add(fromTree(map.get(key), elementType, where + "/" + key));
            }
        } else {
            // children in key order
            for (Map.Entry<?, ?> e : map.entrySet()) {
                out.add(fromTree(e.getValue(), elementType, where + "/" + e.getKey()));
            }
        }
        return out;
    }

    private static Object toBean(Object node, Class<?> c, String where) {
        if (c.isInterface() || Modifier.isAbstract(c.getModifiers())) {
            throw new DatabaseException("Can't make an instance of " + c.getName() + " (at " + where + ")");
        }
        if (!(node instanceof Map)) throw mismatch(node, c, where);
        Object bean = newInstance(c, where);
        BeanInfo info = beanInfo(c);
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            String key = (String) e.getKey();
            Setter setter = info.setters.get(key);
            if (setter == null) {
                if (!info.ignoreExtra) {
                    Log.w(TAG, "No setter/field for " + key + " found on class " + c.getName());
                }
                continue;
            }
            Object value = fromTree(e.getValue(), setter.type(), where + "/" + key);
            if (value == null && setter.isPrimitive()) continue;
            try {
                setter.set(bean, value);
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Could not set " + key + " on " + c.getName() + " (at " + where + ")", unwrap(ex));
            }
        }
        return bean;
    }

    private static Object newInstance(Class<?> c, String where) {
        try {
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + c.getName()
                    + " does not define a no-argument constructor (needed to read " + where + ")");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not make a " + c.getName() + " (at " + where + ")", unwrap(e));
        }
    }

    private static DatabaseException mismatch(Object node, Class<?> c, String where) {
        return new DatabaseException("Failed to convert value of type " + describe(node) + " to "
                + c.getName() + " (at " + where + ")");
    }

    private static DatabaseException outOfRange(long v, Class<?> c, String where) {
        return new DatabaseException("Value " + v + " does not fit in " + c.getName() + " (at " + where + ")");
    }

    private static String describe(Object node) {
        return node instanceof Map ? "java.util.HashMap" : node.getClass().getName();
    }

    private static Throwable unwrap(ReflectiveOperationException e) {
        return e instanceof java.lang.reflect.InvocationTargetException && e.getCause() != null ? e.getCause() : e;
    }

    // ============================== bean properties ==============================

    private interface Getter {
        Object get(Object bean) throws ReflectiveOperationException;
    }

    private interface Setter {
        Type type();

        boolean isPrimitive();

        void set(Object bean, Object value) throws ReflectiveOperationException;
    }

    private static final class BeanInfo {
        final Map<String, Getter> getters = new TreeMap<>(MemoryTree.KEY_ORDER);
        final Map<String, Setter> setters = new HashMap<>();
        boolean ignoreExtra;
    }

    private static final Map<Class<?>, BeanInfo> BEANS = new ConcurrentHashMap<>();

    private static BeanInfo beanInfo(Class<?> c) {
        BeanInfo cached = BEANS.get(c);
        if (cached != null) return cached;
        BeanInfo info = new BeanInfo();
        info.ignoreExtra = c.isAnnotationPresent(IgnoreExtraProperties.class);

        // getters: public instance methods, inherited ones included
        for (Method m : c.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0 || m.isBridge() || m.isSynthetic()) continue;
            if (isPlatformClass(m.getDeclaringClass())) continue; // e.g. Parcelable.getStability()
            String name = m.getName();
            String property = null;
            if (name.startsWith("get") && name.length() > 3 && m.getReturnType() != void.class) {
                property = propertyName(name.substring(3));
            } else if (name.startsWith("is") && name.length() > 2
                    && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                property = propertyName(name.substring(2));
            }
            if (property == null || property.isEmpty()) continue;
            final Method getter = m;
            info.getters.put(property, getter::invoke);
        }
        // public fields not already covered by a getter
        for (Field f : c.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
            if (isPlatformClass(f.getDeclaringClass())) continue;
            final Field field = f;
            info.getters.putIfAbsent(f.getName(), field::get);
        }

        // fields of the class and its superclasses (a Kotlin property keeps its value in a private field)
        for (Class<?> k = c; k != null && !isPlatformClass(k); k = k.getSuperclass()) {
            // Fields of any visibility are collected here and made writable, while Firebase's own
            // mapper writes only public fields when reading a value.
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                Setter s = fieldSetter(f);
                info.setters.putIfAbsent(f.getName(), s);
                String name = f.getName();
                if ((f.getType() == boolean.class || f.getType() == Boolean.class)
                        && name.length() > 2 && name.startsWith("is") && Character.isUpperCase(name.charAt(2))) {
                    info.setters.putIfAbsent(propertyName(name.substring(2)), s);
                }
            }
        }
        // setters win over fields; the class's own before inherited ones
        Map<String, Setter> bySetter = new HashMap<>();
        for (Class<?> k = c; k != null && !isPlatformClass(k); k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1 || m.isBridge() || m.isSynthetic()) continue;
                String name = m.getName();
                if (!name.startsWith("set") || name.length() <= 3) continue;
                if (!Modifier.isPublic(m.getModifiers())) continue;
                String property = propertyName(name.substring(3));
                bySetter.putIfAbsent(property, methodSetter(m));
            }
        }
        info.setters.putAll(bySetter);
        BEANS.put(c, info);
        return info;
    }

    /** Framework types whose members are not the app's properties. */
    private static boolean isPlatformClass(Class<?> k) {
        String n = k.getName();
        return n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("android.") || n.startsWith("dalvik.");
    }

    private static Setter fieldSetter(Field f) {
        f.setAccessible(true);
        return new Setter() {
            @Override
            public Type type() {
                return f.getGenericType();
            }

            @Override
            public boolean isPrimitive() {
                return f.getType().isPrimitive();
            }

            @Override
            public void set(Object bean, Object value) throws ReflectiveOperationException {
                f.set(bean, value);
            }
        };
    }

    private static Setter methodSetter(Method m) {
        m.setAccessible(true);
        return new Setter() {
            @Override
            public Type type() {
                return m.getGenericParameterTypes()[0];
            }

            @Override
            public boolean isPrimitive() {
                return m.getParameterTypes()[0].isPrimitive();
            }

            @Override
            public void set(Object bean, Object value) throws ReflectiveOperationException {
                m.invoke(bean, value);
            }
        };
    }

    /** "Title" -> "title", "URLImage" -> "urlImage", "URL" -> "url". */
    static String propertyName(String rest) {
        if (rest.isEmpty()) return rest;
        int upper = 0;
        while (upper < rest.length() && Character.isUpperCase(rest.charAt(upper))) upper++;
        if (upper == 0) return rest;
        if (upper == 1 || upper == rest.length()) {
            return rest.substring(0, upper).toLowerCase(java.util.Locale.ROOT) + rest.substring(upper);
        }
        // keep the last capital of a run when a lower-case word follows it: "URLImage" -> "urlImage"
        return rest.substring(0, upper - 1).toLowerCase(java.util.Locale.ROOT) + rest.substring(upper - 1);
    }
}
