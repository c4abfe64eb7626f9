/*
 * Runtime-retained method annotation giving a per-call write timeout as duration and unit, applied
 * by TimeoutInterceptor through reflection.
 */
package com.example.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface WriteTimeout {

  int duration();

  TimeUnit unit();

}
