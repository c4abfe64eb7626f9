/*
 * Holds a vehicle record mapped from API JSON by Gson. The raw color and fuel strings are kept as
 * given and turned into Color and FuelType values each time they are read. The companion offers a
 * lazily built sample vehicle and a Crashlytics KeyValueBuilder extension that records the plate
 * and id.
 */
package com.rendalix.repositories.api.response

import com.rendalix.test.Color
import com.rendalix.test.FuelType
import com.google.firebase.crashlytics.KeyValueBuilder
import com.google.gson.annotations.SerializedName

data class VehicleEntity(
    @SerializedName("color") val _color: String?,
    @SerializedName("contract") val contract: ContractEntity?,
    @SerializedName("fuel") val _fuel: String?,
    @SerializedName("id") val id: Int,
    @SerializedName("licencePlateNumber") val licensePlate: String?,
    @SerializedName("make") val make: MakeEntity,
    @SerializedName("mileage") val mileage: Int?,
    @SerializedName("model") val model: ModelEntity,
    @SerializedName("vin") val vin: String?,
    @SerializedName("defleetDate") val defleetDate: String?,
    @SerializedName("countryCode") val countryCode: String?
) {
    /**
     * Worked out again on every read: null when the raw string is null, otherwise whatever
     * Color.fromString returns.
     */
    val color: Color?
        get() = _color?.let { Color.fromString(it) }

    val fuelType: FuelType?
        get() = _fuel?.let { FuelType.fromString(it) }

    companion object {
        /**
         * Built once on first access, then the same instance is returned every time after.
         */
        val mocked: VehicleEntity by lazy {
            VehicleEntity(
                _color = "Red",
                contract = ContractEntity(1, "Standard Contract"),
                _fuel = "Diesel",
                id = 12345,
                licensePlate = "ABC123",
                make = MakeEntity(1, "Toyota", arrayListOf(ModelEntity(1, "Corolla"), ModelEntity(2, "Camry"))),
                mileage = 50000,
                model = ModelEntity(1, "Corolla"),
                vin = "1HGCM82633A123456",
                defleetDate = "2024-01-01",
                countryCode = "US"
            )
        }

        fun KeyValueBuilder.vehicleKeys(entity: VehicleEntity?) {
            // A null entity or plate still writes a key, because toString on null gives the text
            // "null", so both keys read "null" when entity is null.
            key("licensePlate", entity?.licensePlate.toString())
            key("vehicleId", entity?.id.toString())
        }
    }
}
