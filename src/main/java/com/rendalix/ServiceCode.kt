/*
 * Gson-mapped id and name pair, kept intact through code shrinking.
 */
package com.rendalix

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServiceCode(@SerializedName("id") val id: Int = 0, @SerializedName("name") val name: String = "")
