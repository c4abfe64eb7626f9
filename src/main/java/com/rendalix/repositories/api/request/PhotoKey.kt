/*
 * The key string, not the constant name, becomes the photos map key.
 */
package com.rendalix.repositories.api.request

/**
 * Keys of the check-in request's photo map, one per step that takes photos.
 */
enum class PhotoKey(val key: String) {
    CLEANLINESS("cleanliness"),
    FUEL("fuel"),
    ACTIONS("actions"),
    LOST_PROPERTY("lostProperty"),
    EQUIPMENT("equipment"),
}
