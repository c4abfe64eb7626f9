/*
 * Part record listing its types, with a computed display name.
 */
package com.rendalix.repositories.catalogue

data class Part(
    val id: Int,
    val name: String,
    val area: String?,
    val types: List<Type>,
) {
    /**
     * Name "Door" with area "Front" gives "Door (Front)"; a null area leaves just the name.
     */
    val fullName = area?.let { "$name ($it)" } ?: name
}
