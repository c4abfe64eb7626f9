/*
 * Holds the profile screen's loading flag, site, user, version and error as one immutable value.
 */
package com.rendalix.fragments.profile.information

import com.rendalix.repositories.api.response.User
import com.rendalix.test.Site

data class ProfileInfoScreenState(
    val isLoading: Boolean = false,
    val currentSite: Site? = null,
    val currentUser: User? = null,
    val versionName: String = "1.16.0",
    val versionCode: Int = 245,
    val error: Throwable? = null,
) {
    /**
     * Recomputed on each read; empty set while no site is chosen.
     */
    val permissions get() = currentSite?.permissions ?: emptySet()
    val sites get() = currentUser?.sites ?: emptyList()
}
