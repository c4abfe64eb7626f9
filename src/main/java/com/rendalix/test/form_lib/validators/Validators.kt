/*
 * The empty companion is the receiver that validator extensions such as convertibleToInt attach
 * to.
 */
package com.rendalix.test.form_lib.validators

/**
 * Holder of the ready-made validators, which are written as extensions of its companion.
 */
interface Validators {
    companion object
}
