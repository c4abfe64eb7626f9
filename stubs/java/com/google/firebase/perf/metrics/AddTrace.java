// Stand-in for com.google.firebase:firebase-perf's com.google.firebase.perf.metrics.AddTrace, which
// no registry serves here. firebase-perf's Gradle plugin wraps annotated methods in a Trace; without
// that plugin the annotation only marks the method (name and enabled as in the library).
package com.google.firebase.perf.metrics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface AddTrace {
    String name();

    boolean enabled() default true;
}
