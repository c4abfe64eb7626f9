/*
 * Same fields as User, except that sites is a mutable java.util.ArrayList instead of a read-only
 * List.
 */
package com.rendalix.repositories.api.response

import com.rendalix.test.Site
import java.util.ArrayList

data class UserEntity(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val sites: ArrayList<Site>,
)
