/*
 * Edits to a reset-password form: new id text or a newly chosen, non-null region.
 */
package com.rendalix.fragments.reset_password

import com.rendalix.SupportedRegion

sealed class ResetPasswordFormEvent {

    data class IdChanged(val id: String) : ResetPasswordFormEvent()

    data class RegionChanged(val region: SupportedRegion): ResetPasswordFormEvent()
}
