package com.rendalix.repositories.api.damage;

import com.rendalix.repositories.api.response.LocationEntity;
import com.rendalix.repositories.api.response.SectionKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Common interface for damages.
 */
public interface Damage {

    /**
     * @return location or null if not provided.
     */
    @Nullable LocationEntity getLocation();

    /**
     * @return true if marked as old, false otherwise.
     */
    boolean getOld();

    /**
     * @return string representation of section or null if not provided.
     */
    @Nullable String getSection();

    /**
     * Parsed form of getSection(); null when no section is provided.
     */
    @Nullable
    SectionKey getSectionType();

    final class DefaultImpls {
        @Nullable
        public static SectionKey getSectionType(@NotNull Damage damage) {
            String section = damage.getSection();
            return section != null ? SectionKey.Companion.fromString(section) : null;
        }
    }
}
