/*
 * Minimal id–name pair that Gson fills from the JSON keys id and name.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName

data class IdNameEntity(@SerializedName("id") val id: Int, @SerializedName("name") val name: String)
