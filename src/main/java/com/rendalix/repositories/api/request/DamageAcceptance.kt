/*
 * Holds one damage's accepted and duplicate flags, tied to an appraisal, under fixed Gson JSON
 * keys.
 */
package com.rendalix.repositories.api.request

import com.google.gson.annotations.SerializedName

data class DamageAcceptance(
    @SerializedName("id")
    var id: String,
    @SerializedName("appraisalId")
    var appraisalId: String,
    @SerializedName("accepted")
    var accepted: Boolean,
    @SerializedName("duplicate")
    var duplicate: Boolean
) {
    fun isDuplicate() = duplicate

    /**
     * Rejected only when neither flag is set, so a duplicate is never rejected.
     */
    fun isRejected() = accepted.not() && duplicate.not()
}
