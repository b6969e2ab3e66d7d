// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served), with only the members the app calls.
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Subclass it (usually anonymously: {@code new GenericTypeIndicator<List<String>>() {}}) to tell
 * {@link DataSnapshot#getValue(GenericTypeIndicator)} the full generic type to map a value to. The type
 * is read from the subclass's generic superclass.
 */
public abstract class GenericTypeIndicator<T> {

    final Type capturedType() {
        Class<?> c = getClass();
        while (c.getSuperclass() != GenericTypeIndicator.class) {
            c = c.getSuperclass();
            if (c == null || c == Object.class) {
                throw new DatabaseException("Not a direct subclass of GenericTypeIndicator: " + getClass());
            }
        }
        Type sup = c.getGenericSuperclass();
        if (!(sup instanceof ParameterizedType)) {
            throw new DatabaseException("GenericTypeIndicator subclass " + c.getName() + " does not give a type argument");
        }
        Type t = ((ParameterizedType) sup).getActualTypeArguments()[0];
        if (t instanceof TypeVariable) {
            throw new DatabaseException("GenericTypeIndicator subclass " + c.getName()
                    + " leaves its type argument open (" + t + "); give a concrete type");
        }
        return t;
    }
}
