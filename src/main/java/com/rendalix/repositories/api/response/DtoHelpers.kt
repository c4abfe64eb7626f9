/*
 * Wraps mapping code so that any failure surfaces as a DtoMappingException naming the target type,
 * or is logged and turned into null.
 */
package com.rendalix.repositories.api.response

import timber.log.Timber

inline fun <reified T> dtoMapping(crossinline action: () -> T): T {
    return try {
        action()
    } catch (t: Throwable) {
        // A DtoMappingException from a nested mapping passes through unchanged, so it keeps the
        // innermost type name instead of being wrapped twice.
        if (t is DtoMappingException)
            throw t
        throw DtoMappingException(
            "Error while mapping DTO(${T::class.java.name})",
            t
        )
    }
}

/**
 * The message lambda runs only when mapping fails, and its default adds nothing after the type
 * name.
 */
inline fun <reified T> dtoMapping(
    crossinline lazyMessage: () -> String = { "" },
    crossinline action: () -> T
): T {
    return try {
        action()
    } catch (t: Throwable) {
        if (t is DtoMappingException)
            throw t
        throw DtoMappingException(
            "Error while mapping DTO(${T::class.java.name}). ${lazyMessage()}",
            t
        )
    }
}

/**
 * Runs [action]; a failure of type [TT] is rethrown as it is, any other failure is
 * converted with [exceptionMapper] and thrown.
 */
inline fun <T, reified TT : Throwable> onFailureRethrow(
    crossinline exceptionMapper: (Throwable) -> TT,
    crossinline action: () -> T
): T {
    return try {
        action()
    } catch (t: Throwable) {
        if (t is TT)
            throw t
        throw exceptionMapper(t)
    }
}

inline fun <T> onErrorLogAndReturnNull(crossinline action: () -> T): T? {
    val result = runCatching(action)
    // Any caught Throwable, errors included, is logged through Timber, and the caller then gets
    // null.
    result.exceptionOrNull()?.run(Timber::e)
    return result.getOrNull()
}
