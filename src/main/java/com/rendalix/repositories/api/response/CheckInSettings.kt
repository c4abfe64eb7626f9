/*
 * Holds the check-in configuration read from JSON, with one group object per check-in section,
 * each bound to its JSON key by a SerializedName annotation. The defleet and iCheck groups are
 * stored under underscore-prefixed properties and read through getters that substitute fixed
 * fallback objects, so callers should use defleetGroup and iCheck rather than the raw fields.
 * Other nullable groups, customerSignature and workshop, have no fallback, and callers must handle
 * null for them. A lazily built mocked instance supplies a fully populated configuration.
 */
package com.rendalix.repositories.api.response

import com.google.gson.annotations.SerializedName
import java.time.Instant

/**
 * The last three parameters have default values, so Kotlin callers may omit them. The property
 * damageAutoDetectionEnabled is bound to the JSON key "autoDetect", so renaming the property does
 * not change the wire format.
 */
data class CheckInSettings(
    @SerializedName("externalDamage")
    val externalDamage: GroupDamageEntity,
    @SerializedName("internalDamage")
    val internalDamage: GroupDamageEntity,
    @SerializedName("technicalDefect")
    val technicalDefect: GroupDamageEntity,
    @SerializedName("equipment")
    val equipment: GroupEquipmentEntity,
    @SerializedName("fuel")
    val fuel: GroupFuelingEntity,
    @SerializedName("cleanliness")
    val cleanliness: GroupCleanlinessEntity,
    @SerializedName("lostProperty")
    val lostProperty: GroupEnabledEntity,
    @SerializedName("defleet")
    val _defleet: GroupDefleetEntity?,
    @SerializedName("customerSignature")
    val customerSignature: GroupEnabledEntity?,
    @SerializedName("lastStep")
    val lastStep: GroupLastStepEntity,
    @SerializedName("iCheck")
    val _iCheck: GroupIcheckEntity?,
    @SerializedName("workshop")
    val workshop: GroupWorkshopEntity?,
    @SerializedName("autoDetect")
    val damageAutoDetectionEnabled: BooleanFlag = BooleanFlag(false),
    @SerializedName("damageCatalogue")
    val damageCatalogue: DamageCatalogueMetadataDto? = null,
    @SerializedName("pictogramSet")
    val pictogramSet: PictogramSet? = null,
) {
    // Fallbacks are computed on access, since Gson leaves missing groups null
    val defleetGroup: GroupDefleetEntity
        get() = _defleet ?: GroupDefleetEntity(true, false)
    /**
     * The iCheck fallback is disabled with an empty list, while the defleet fallback passes true
     * then false. Both getters construct a new object on every access whenever the raw field is
     * null.
     */
    val iCheck: GroupIcheckEntity
        get() = _iCheck ?: GroupIcheckEntity(false, emptyList())

    companion object {
        // The lazy delegate builds this instance once, on first access, and every later read
        // returns that same object.
        val mocked: CheckInSettings by lazy {
            // The Instant.now() timestamps below are captured when the instance is first built and
            // never change afterwards. The mock has seven equipment items (ids 0 to 6), four
            // cleanliness codes with only "Code 0" auto-selected, and four last-step actions. Its
            // iCheck group is enabled, unlike the fallback used when _iCheck is null.
            CheckInSettings(
                externalDamage = GroupDamageEntity(true),
                internalDamage = GroupDamageEntity(true),
                technicalDefect = GroupDamageEntity(true),
                equipment = GroupEquipmentEntity(
                    true,
                    arrayListOf(
                        IdNameEntity(0, "Equipment 0"),
                        IdNameEntity(1, "Equipment 1"),
                        IdNameEntity(2, "Equipment 2"),
                        IdNameEntity(3, "Equipment 3"),
                        IdNameEntity(4, "Equipment 4"),
                        IdNameEntity(5, "Equipment 5"),
                        IdNameEntity(6, "Equipment 6"),
                    )
                ),
                fuel = GroupFuelingEntity(true, GroupFuelingEntity.Defaults(50, 80)),
                cleanliness = GroupCleanlinessEntity(
                    true,
                    true,
                    GroupCleanlinessEntity.Defaults(0, 1),
                    arrayListOf(
                        IdNameAutoSelectedEntity(0, "Code 0", true),
                        IdNameAutoSelectedEntity(1, "Code 1", false),
                        IdNameAutoSelectedEntity(2, "Code 2", false),
                        IdNameAutoSelectedEntity(3, "Code 3", false),
                    )
                ),
                lostProperty = GroupEnabledEntity(true),
                _defleet = GroupDefleetEntity(true, false),
                customerSignature = GroupEnabledEntity(true),
                lastStep = GroupLastStepEntity(
                    true,
                    false,
                    arrayListOf(
                        IdNameEntity(0, "Action 0"),
                        IdNameEntity(1, "Action 1"),
                        IdNameEntity(2, "Action 2"),
                        IdNameEntity(3, "Action 3"),
                    )
                ),
                _iCheck = GroupIcheckEntity(
                    true,
                    emptyList()
                ),
                workshop = GroupWorkshopEntity(true, false),
                damageAutoDetectionEnabled = BooleanFlag(false),
                damageCatalogue = DamageCatalogueMetadataDto(
                    789,
                    "Damage Catalogue Name",
                    Instant.now(),
                    Instant.now()
                ),
                pictogramSet = PictogramSet(
                    101112,
                    "Pictogram Set Name",
                    Instant.now(),
                    Instant.now(),
                    emptyMap()
                )
            )
        }
    }
}
