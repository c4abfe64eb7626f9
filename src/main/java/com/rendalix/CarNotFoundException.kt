/*
 * A distinct IOException subtype that callers can catch on its own, with all four standard
 * constructors.
 */
package com.rendalix

import java.io.IOException

class CarNotFoundException : IOException {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
