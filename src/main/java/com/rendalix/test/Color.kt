/*
 * Models a color that arrives as a backend string: a closed set of known colors plus an Unknown
 * fallback. Each known color pairs a lowercase backend string with a string resource for display.
 * fromString turns a backend string into one of these by case-insensitive match. The display
 * helpers in ColorKt read stringValueResId and fall back to backendValue when it is null.
 */
package com.rendalix.test

import com.rendalix.R

/**
 * Sealed, so a when over Color can be exhaustive without an else; Unknown is the only member that
 * holds its values per instance rather than fixed ones.
 */
sealed interface Color {
    val backendValue: String
    /**
     * Nullable because Unknown may have no resource; the known colors narrow it to a non-null Int.
     */
    val stringValueResId: Int?

    data object Black : Color {
        override val backendValue: String get() = "black"
        override val stringValueResId: Int get() = R.string.color_black
    }

    data object Blue : Color {
        override val backendValue: String get() = "blue"
        override val stringValueResId: Int get() = R.string.color_blue
    }

    data object Silver : Color {
        override val backendValue: String get() = "silver"
        override val stringValueResId: Int get() = R.string.color_silver
    }

    data object Green : Color {
        override val backendValue: String get() = "green"
        override val stringValueResId: Int get() = R.string.color_green
    }

    data object Gold : Color {
        override val backendValue: String get() = "gold"
        override val stringValueResId: Int get() = R.string.color_gold
    }

    data object Purple : Color {
        override val backendValue: String get() = "purple"
        override val stringValueResId: Int get() = R.string.color_purple
    }

    data object Red : Color {
        override val backendValue: String get() = "red"
        override val stringValueResId: Int get() = R.string.color_red
    }

    data object White : Color {
        override val backendValue: String get() = "white"
        override val stringValueResId: Int get() = R.string.color_white
    }

    data object Orange : Color {
        override val backendValue: String get() = "orange"
        override val stringValueResId: Int get() = R.string.color_orange
    }

    data object Yellow : Color {
        override val backendValue: String get() = "yellow"
        override val stringValueResId: Int get() = R.string.color_yellow
    }

    data object Brown : Color {
        override val backendValue: String get() = "brown"
        override val stringValueResId: Int get() = R.string.color_brown
    }

    data object Bronze : Color {
        override val backendValue: String get() = "bronze"
        override val stringValueResId: Int get() = R.string.color_bronze
    }

    data object Beige : Color {
        override val backendValue: String get() = "beige"
        override val stringValueResId: Int get() = R.string.color_beige
    }

    data object Grey : Color {
        override val backendValue: String get() = "grey"
        override val stringValueResId: Int get() = R.string.color_grey
    }

    /**
     * Keeps a backend string that matches no known color; fromString builds it with a null
     * resource id, so display shows the raw string.
     */
    data class Unknown(
        override val backendValue: String,
        override val stringValueResId: Int?,
    ) : Color

    companion object {
        /**
         * Matches on the lowercased input, so "Blue" and "BLUE" both give Blue. Kotlin's
         * lowercase() does not depend on the device locale. Input "Teal" gives Unknown("teal",
         * null), storing the lowercased form rather than the original text.
         */
        fun fromString(backendColorString: String): Color {
            return when (backendColorString.lowercase()) {
                Black.backendValue -> Black
                Blue.backendValue -> Blue
                Silver.backendValue -> Silver
                Green.backendValue -> Green
                Gold.backendValue -> Gold
                Purple.backendValue -> Purple
                Red.backendValue -> Red
                White.backendValue -> White
                Orange.backendValue -> Orange
                Yellow.backendValue -> Yellow
                Brown.backendValue -> Brown
                Bronze.backendValue -> Bronze
                // Branches are tried in order, but every known backend string here is distinct, so
                // reordering does not change which color is returned.
                Beige.backendValue -> Beige
                "grey" -> Grey
                // Both spellings map to Grey
                "gray" -> Grey
                else -> Unknown(backendColorString.lowercase(), null)
            }
        }
    }
}
