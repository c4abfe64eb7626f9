/*
 * An IllegalStateException subtype whose four constructors pass message and cause straight to the
 * superclass.
 */
package com.rendalix.repositories.api.wenn

class InvalidWennDamageException : IllegalStateException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
