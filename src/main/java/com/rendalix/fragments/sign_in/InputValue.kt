package com.rendalix.fragments.sign_in

/**
 * A value already typed into a sign-in field, used to start a form prefilled (previews).
 */
data class InputValue(
    val value: String
)
