/*
 * Gson fills these classes from the response JSON through the SerializedName keys, so a field is
 * found by its key, not by its Kotlin name. Nullable fields stay null when the backend leaves
 * their key out.
 */
package com.rendalix.fragments.childseatstock.data

import com.google.gson.annotations.SerializedName

/**
 * Response of POST /mobile/child-seats/stock-control/{clientId}: a map from child seat id to
 * [StockResponse].
 */
class StockControlResponsePojo {

    /**
     * Result for one child seat; [reason] explains a failure. [status] and [state] echo what was
     * applied to the seat, when the backend sends them.
     */
    data class StockResponse(
        @SerializedName("success") val success: Boolean,
        @SerializedName("reason") val reason: Reason?,
        @SerializedName("status") val status: Status?,
        @SerializedName("state") val state: State?,
    )

    /**
     * Holds the backend's failure text. The message can itself be null even when a reason is
     * present.
     */
    data class Reason(
        @SerializedName("message") val message: String?,
    )
}
