/*
 * Holds a child seat's String id, and equality compares only that id.
 */
package com.rendalix.fragments.childseatstock.summary

data class ChildSeat(
    val id: String,
)
