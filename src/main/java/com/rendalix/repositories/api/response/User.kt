/*
 * Holds a user's id, name and sites, along with a sample instance whose site list is empty.
 */
package com.rendalix.repositories.api.response

import com.rendalix.test.Site

data class User(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val sites: List<Site>,
) {
    companion object {
        /**
         * Built on first access and then reused, since the lazy delegate is synchronized by
         * default.
         */
        val mocked by lazy {
            User(
                id = 1,
                firstName = "John",
                lastName = "Doe",
                sites = emptyList()
            )
        }
    }
}
