// Stand-in for the PG library (com.baoyz.pg), which no registry serves: marks a bean that has a
// generated Bean$$Parcelable subclass (the project's beans/*$$Parcelable.java files).
package com.baoyz.pg;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Parcelable {
}
