/*
 * Pairs an offered set of two-letter codes with an optional preselection. Because list is a
 * SortedSet, codes iterate alphabetically whatever order they arrive in. The companion's default
 * covers every code the JVM knows, while eu builds a new EU-only instance on each read.
 */
package com.rendalix.repositories.countrycode

import java.util.Locale
import java.util.SortedSet

/**
 * Country codes (ISO 3166-1 alpha-2) offered for a vehicle's registration, with the one
 * preselected; [default] is null when none is preselected.
 */
data class CountryCodes(
    val default: String?,
    val list: SortedSet<String>,
) {
    companion object {
        /**
         * Every ISO country code, none preselected.
         */
        val default: CountryCodes by lazy {
            // Built once on first access and then reused.
            CountryCodes(
                default = null,
                list = Locale.getISOCountries().toSortedSet(),
            )
        }
    }
}

/**
 * The member states of the European Union, none preselected.
 */
val CountryCodes.Companion.eu: CountryCodes
    get() = CountryCodes(
        default = null,
        list = sortedSetOf(
            "AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES", "FI", "FR", "GR", "HR", "HU",
            "IE", "IT", "LT", "LU", "LV", "MT", "NL", "PL", "PT", "RO", "SE", "SI", "SK",
        ),
    )
