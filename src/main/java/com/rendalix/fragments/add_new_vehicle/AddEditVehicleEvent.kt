/*
 * Describes each user edit on the add/edit vehicle form as one immutable event that carries the
 * new value. Because the class is sealed, every subtype is listed here, so a when over it can be
 * exhaustive without an else branch.
 */
package com.rendalix.fragments.add_new_vehicle

import com.rendalix.repositories.api.response.ContractEntity
import com.rendalix.repositories.api.response.MakeEntity
import com.rendalix.repositories.api.response.ModelEntity
import com.rendalix.test.Color
import com.rendalix.test.FuelType

sealed class AddEditVehicleEvent {
    data class SelectedMakeChanged(val newSelectedMake: MakeEntity) : AddEditVehicleEvent()
    data class SelectedModelChanged(val newSelectedModel: ModelEntity) : AddEditVehicleEvent()
    data class SelectedContractChanged(val newSelectedContract: ContractEntity) : AddEditVehicleEvent()
    data class SelectedColorChanged(val newSelectedColor: Color) : AddEditVehicleEvent()
    data class SelectedFuelChanged(val newSelectedFuel: FuelType) : AddEditVehicleEvent()
    /**
     * Carries the raw input text; no trimming or validation happens here.
     */
    data class LicencePlateTextChanged(val licencePlateText: String) : AddEditVehicleEvent()
    data class VinTextChanged(val vinText: String) : AddEditVehicleEvent()
}
