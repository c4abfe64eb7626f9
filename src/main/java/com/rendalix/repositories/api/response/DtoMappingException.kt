/*
 * Unchecked failure type for mapping errors, left open for subclasses; each constructor forwards
 * to IllegalStateException.
 */
package com.rendalix.repositories.api.response

open class DtoMappingException : IllegalStateException {

    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)
}
