/*
 * Chooses the country codes offered to the user from the saved region. Each region maps to a fixed
 * default plus a sorted set of allowed codes. The development regions reuse CountryCodes.default
 * with DE as the default. With no saved region, CountryCodes.default is returned unchanged.
 */
package com.rendalix.repositories

import com.rendalix.EnvironmentManager
import com.rendalix.SupportedRegion
import com.rendalix.repositories.countrycode.CountryCodes
import com.rendalix.repositories.countrycode.eu
import javax.inject.Inject

data class SupportedCountryCodesRepo @Inject constructor(
    private val environmentManager: EnvironmentManager
) {
    private val enterprise = CountryCodes.eu
    /**
     * Same list as enterprise, with only the default changed to AT.
     */
    private val at = CountryCodes.eu.copy(default = "AT")
    /**
     * sortedSetOf orders alphabetically, so this list iterates AT, CH, CZ, DE, IT, SK regardless
     * of the written order.
     */
    private val de = CountryCodes(
        default = "DE",
        list = sortedSetOf("DE", "AT", "SK", "IT", "CZ", "CH")
    )
    private val fr = CountryCodes(
        default = "FR",
        list = sortedSetOf("FR", "IT", "ES", "CH", "DE")
    )

    private val es = CountryCodes(
        default = "ES",
        list = sortedSetOf("ES", "FR")
    )

    private val dk = CountryCodes(
        default = "DK",
        list = sortedSetOf("DK", "DE", "SE", "NO")
    )

    private fun getByRegion(region: SupportedRegion): CountryCodes {
        // With no else branch, adding a SupportedRegion value fails compilation until it is mapped
        // here.
        return when (region) {
            SupportedRegion.AT -> at
            SupportedRegion.DE -> de
            SupportedRegion.FR -> fr
            SupportedRegion.Enterprise -> enterprise
            SupportedRegion.DEV -> CountryCodes.default.copy(default = "DE")
            SupportedRegion.DEV2 -> CountryCodes.default.copy(default = "DE")
            SupportedRegion.DK -> dk
            SupportedRegion.ES -> es
        }
    }

    suspend fun getCountryCodes(): CountryCodes {
        val region = environmentManager.getSavedRegion()
        val fromRegion =  region?.let { getByRegion(it) }
        return fromRegion ?: CountryCodes.default
    }
}
