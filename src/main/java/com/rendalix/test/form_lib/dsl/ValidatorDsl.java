/*
 * A runtime-retained Kotlin DSL marker that stops annotated builder scopes from implicitly using
 * outer receivers.
 */
package com.rendalix.test.form_lib.dsl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.DslMarker;

@Retention(RetentionPolicy.RUNTIME)
@DslMarker
public @interface ValidatorDsl {
}
