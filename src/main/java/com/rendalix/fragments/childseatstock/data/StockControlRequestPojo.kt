/*
 * Describes a stock control request body as a map keyed by child seat string.
 */
package com.rendalix.fragments.childseatstock.data

import com.google.gson.annotations.SerializedName

data class StockControlRequestPojo(
    @SerializedName("childSeats") val childSeats: Map<String, ChildSeatPojo>,
) {
    /**
     * Each entry pairs a required state with an optional status sent under the JSON key
     * forceStatus.
     */
    data class ChildSeatPojo(
        @SerializedName("state") val state: State,
        @SerializedName("forceStatus") val status: Status?,
    )
}
