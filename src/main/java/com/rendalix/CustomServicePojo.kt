/*
 * Gson-mapped response model: a list of clients, each with an id, a name and service codes, where
 * defaults fill fields missing from the JSON.
 */
package com.rendalix

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CustomServicePojo(
	@SerializedName("clients")
	val clients: List<Client> = emptyList()
) {
	@Keep
	data class Client(
		@SerializedName("id")
		val id: Int = 0,
		@SerializedName("name")
		val name: String = "",
		@SerializedName("codes")
		val serviceCodes: List<ServiceCode> = emptyList()
	)
}
