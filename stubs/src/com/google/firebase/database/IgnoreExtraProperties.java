// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served): marks a
// model class whose unknown keys the stand-in's value mapping skips.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
