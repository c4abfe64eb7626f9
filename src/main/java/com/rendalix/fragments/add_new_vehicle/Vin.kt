/*
 * Wraps a raw VIN string and reads each part from fixed character positions, without checking the
 * length first. The make, region and country come from lookup tables keyed by a single character
 * or a prefix. getMake builds on getManufacturer: it strips region and vehicle-type suffixes from
 * the maker name, then remaps some makers using the fifth character and, for Chrysler, getYear.
 */
package com.rendalix.fragments.add_new_vehicle

internal class Vin(
    @JvmField val vin: String
) {

    fun decode(): String {
        return vin
    }

    fun getCountry(): String {
        val region: Region? = WORLD_REGION_MAP[vin[0]]
        if(region?.countries !==null) {
            val countriesByCode = region.countries.associateBy { it.code }
            // A country matches when its code string contains the second VIN character, and the
            // first match found among the keys wins.
            return countriesByCode.keys.find { vin[1] in it }?.let {
                countriesByCode[it]?.name ?: "Unknown"
            } ?: "Unknown"
        } else{
            return "Unknown"
        }
    }

	fun getRegion(): String {
        return WORLD_REGION_MAP[vin[0]]?.name ?: "Unknown"
    }

	fun getWmi(): String {
		return vin.substring(0, 3)
	}

    fun  getLessThan500BuiltPerYear(): Boolean {
        try {
            // digitToInt throws for a non-digit third character, which counts as false.
            return vin[2].digitToInt() == 9
        } catch (e: IllegalArgumentException) {
            return false
        }
    }

	fun getVds(): String {
		return vin.substring(3, 9)
	}

	// Low-volume makers only use the last three characters as serial number
	val vsn: String
		get() = vin.takeLast(if (getLessThan500BuiltPerYear()) 3 else 6)

	fun getMake(): String {
        val make = getManufacturer()
        // The suffixes are removed in list order, each both bare and in parentheses, so "Trucks &
        // Buses" is removed before "Trucks" could leave " & Buses" behind; for example, "Ford
        // Motor Company" becomes "Ford".
        return listOf(
            "Argentina",
            "Brazil",
            "Canada",
            "Cars",
            "France",
            "Hungary",
            "Mexico",
            "Motor Company",
            "Truck USA",
            "Trucks & Buses",
            "Trucks",
            "Turkey",
            "USA - trucks",
            "USA (AutoAlliance International)",
            "USA"
            ).fold(make) { makeVar, part ->
            makeVar.replace(" $part", "").replace(" ($part)", "")
        }.let {
            when (it) {
                "Nissan" -> if ((listOf('J', 'V', 'Y').contains(vin[4])) || listOf("S1", "L0").contains(
                        vin.substring(4, 6)
                    )) "Infiniti" else it
                "General Motors" -> "GMC"
                "Subaru-Isuzu Automotive", "Fuji Heavy Industries (Subaru)" -> "Subaru"
                "Renault Samsung" -> "Nissan"
                "Chrysler" -> {
                    // getYear returns 0 for an unknown year code, so such VINs keep "Chrysler".
                    if (getYear() > 2011) {
                        when (vin[4]) {
                            'D' -> "Dodge"
                            'F' -> "Fiat"
                            'J' -> "Jeep"
                            else -> it
                        }
                    } else {
                        it
                    }
                }
                else -> it
            }
        }
    }

	fun getManufacturer(): String {
		val wmi = getWmi()
		// Tries the full three-character WMI first, then its two-character prefix.
		return (WMI_MAP[wmi] ?: WMI_MAP[wmi.substring(0, 2)]) ?: "Unknown"
	}

	val isPre2010: Boolean
		get() = vin[6].isDigit()

	/**
	 * Picks the year table by isPre2010, reads the tenth character, and gives 0 when the code is
	 * not in the table.
	 */
	fun getYear(): Int {
		return if (isPre2010) YEARS_CODES_PRE_2010[vin[9]] ?: 0 else YEARS_CODES_PRE_2040[vin[9]] ?: 0
	}

	fun getVis(): String {
		return vin.takeLast(8)
	}

}
