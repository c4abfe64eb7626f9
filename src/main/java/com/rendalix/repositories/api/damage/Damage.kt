package com.rendalix.repositories.api.damage

import com.rendalix.repositories.api.response.LocationEntity
import com.rendalix.repositories.api.response.SectionKey

/**
 * Common interface for damages.
 */
interface Damage {

    /**
     * Location or null if not provided.
     */
    val location: LocationEntity?

    /**
     * True if marked as old, false otherwise.
     */
    val old: Boolean

    /**
     * String representation of section or null if not provided.
     */
    val section: String?

    /**
     * Parsed form of section; null when no section is provided.
     */
    val sectionType: SectionKey?
        get() = section?.let { SectionKey.fromString(it) }
}
