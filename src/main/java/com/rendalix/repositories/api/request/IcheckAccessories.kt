/*
 * Request body with a list of accessory strings, sent under the "accessories" key and empty by
 * default.
 */
package com.rendalix.repositories.api.request

import com.google.gson.annotations.SerializedName

data class IcheckAccessories(@SerializedName(value = "accessories") val accessories: List<String>? = ArrayList())
