/*
 * Models the outcome of scanning an id as one of three data-class variants.
 */
package com.rendalix.fragments.childseatstock

abstract class ScanEvent(open val id: String) {
    data class Added(override val id: String) : ScanEvent(id)
    data class Exists(override val id: String) : ScanEvent(id)
    data class Error(override val id: String) : ScanEvent(id)
}
