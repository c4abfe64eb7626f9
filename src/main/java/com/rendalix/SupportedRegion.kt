package com.rendalix

/**
 * Backend regions. [title] is what the region selector shows and what is saved as the chosen
 * region; ApiEnv.Factory resolves each region's API URL.
 */
enum class SupportedRegion(val title: String) {
    AT("at"),
    DE("de"),
    DEV("dev"),
    DEV2("dev2"),
    ES("es"),
    FR("fr"),
    Enterprise("enterprise"),
    DK("dk"),
}
