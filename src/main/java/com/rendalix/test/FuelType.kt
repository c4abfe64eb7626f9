/*
 * Models vehicle fuel types as known singletons plus an Unknown wrapper for any other backend
 * string. fromString maps a backend value to a type, and each type supplies display text and a
 * step count that getFuelAmountText uses to format fuel amounts.
 */
package com.rendalix.test

import com.rendalix.R
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from

sealed interface FuelType {

    data object Diesel : FuelType {
        override val backendValue: String = "DIESEL"
        override val displayName: DisplayText = DisplayText.from(R.string.fuel_type_diesel)
    }

    data object Electric : FuelType {
        override val backendValue: String = "ELECTRIC"
        override val displayName: DisplayText = DisplayText.from(R.string.fuel_type_electric)
        override val stepsAmount: Int = 100
    }

    data object HybridDiesel : FuelType {
        override val backendValue: String = "HYBRID_DIESEL"
        override val displayName: DisplayText = DisplayText.from(R.string.fuel_type_hybrid_diesel)
    }

    data object HybridPetrol : FuelType {
        override val backendValue: String = "HYBRID_PETROL"
        override val displayName: DisplayText = DisplayText.from(R.string.fuel_type_hybrid_petrol)
    }

    data object Petrol : FuelType {
        override val backendValue: String = "PETROL"
        override val displayName: DisplayText = DisplayText.from(R.string.fuel_type_petrol)
    }

    /**
     * Unknown keeps the interface defaults: its display text is the raw backend string, and it
     * uses 8 steps.
     */
    data class Unknown(override val backendValue: String) : FuelType

    val backendValue: String
    val displayName: DisplayText get() = DisplayText.from(backendValue)
    val stepsAmount: Int get() = 8

    /**
     * Electric shows a clamped percentage, so 130 gives "100%"; other types show amount over steps
     * without clamping, so Diesel with 5 gives "5/8".
     */
    fun getFuelAmountText(amount: Int): String =
        if (this == Electric) {
            "${amount.coerceIn(0, 100)}%"
        } else {
            "$amount/${stepsAmount}"
        }

    companion object {

        fun fromString(str: String): FuelType {
            // Matching is case-insensitive: "diesel" yields Diesel, while "lpg" yields
            // Unknown("lpg") with its original casing.
            return when (str.uppercase()) {
                Diesel.backendValue -> Diesel
                Petrol.backendValue -> Petrol
                Electric.backendValue -> Electric
                HybridDiesel.backendValue -> HybridDiesel
                HybridPetrol.backendValue -> HybridPetrol
                else -> Unknown(str)
            }
        }
    }
}
