/*
 * Holds one vehicle's contract, identification, model, color and fuel, all required and read-only.
 */
package com.rendalix.repositories.api.request

data class VehicleRequest(
    val contractId: Int,
    val vin: String,
    val licencePlateNumber: String,
    val modelId: Int,
    val color: String,
    val fuel: String
)
