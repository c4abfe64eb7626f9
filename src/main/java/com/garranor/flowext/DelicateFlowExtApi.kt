package com.garranor.flowext

/**
 * Marks flow-extension API that is easy to misuse (such as the internal null stand-ins); using it
 * needs an explicit opt-in.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.TYPEALIAS,
)
@RequiresOptIn(level = RequiresOptIn.Level.WARNING, message = "This API is delicate; read its documentation before use.")
annotation class DelicateFlowExtApi
