/*
 * Service name shared by ServicesViewModel to mark and route buffer requests.
 */
package com.rendalix.fragments.services

@JvmField
val bufferServiceName = "BUFFER".uppercase()
