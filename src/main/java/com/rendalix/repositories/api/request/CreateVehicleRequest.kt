/*
 * Groups the fields needed to create a vehicle; only color may be null.
 */
package com.rendalix.repositories.api.request

data class CreateVehicleRequest(
    val contractId: Int,
    val vin: String,
    val licencePlateNumber: String,
    val modelId: Int,
    val color: String?,
    val fuel: String,
    val countryCode : String
)
