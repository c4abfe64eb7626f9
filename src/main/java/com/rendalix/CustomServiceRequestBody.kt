/*
 * Request body that Gson serializes: an amount and note for one client and service code, with
 * photo strings defaulting to an empty list.
 */
package com.rendalix

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomServiceRequestBody(
	@SerializedName("amount")
	val amount: Double,
	@SerializedName("clientId")
	val clientId: Int,
	@SerializedName("note")
	val note: String,
	@SerializedName("photos")
	val photos: MutableList<String> = arrayListOf(),
	@SerializedName("codeId")
	val serviceCodeId: Int
)
