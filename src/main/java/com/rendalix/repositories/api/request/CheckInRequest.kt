/*
 * Accumulates a check-in as it happens: the constructor fixes vehicle, client and start time, and
 * later steps fill the nullable vars and the mutable lists and map in place before Gson serializes
 * the whole object. photoCount and photoSentCount both rebuild the same list through allPhotos, so
 * upload progress is their ratio. A value counts as sent once it no longer starts with '/'. For
 * example, two step photos already replaced by ids plus the signature "/sig.png" give photoCount 3
 * and photoSentCount 2.
 */
package com.rendalix.repositories.api.request

import com.google.firebase.crashlytics.KeyValueBuilder
import com.google.gson.annotations.SerializedName
import com.rendalix.R
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.test.form_lib.DisplayText
import com.rendalix.test.form_lib.from

/**
 * Body of POST /mobile/checkin. Created when the check-in starts; each wizard step then fills its
 * own fields. Photo and signature values are local file paths (starting with '/') until the sync
 * worker has uploaded them and replaced them with the returned photo ids.
 */
data class CheckInRequest(
    @SerializedName("vehicleId")
    val vehicleId: Int,
    @SerializedName("clientId")
    val clientId: Int,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("endTime")
    var endTime: String? = null,
    @SerializedName("signature")
    var signature: String? = null,
    /** One of the [NoSignatureReason] keys, or null. */
    @SerializedName("noSignatureReason")
    var noSignatureReason: String? = null,
    @SerializedName("defleet")
    var defleet: Boolean? = null,
    @SerializedName("workshop")
    var workshop: Boolean? = null,
    @SerializedName("cleanliness")
    var cleanliness: CleanlinessEntity? = null,
    @SerializedName("fuelReceipt")
    var fuelReceipt: Boolean? = null,
    @SerializedName("adBlueMissing")
    var adBlueMissing: Boolean? = null,
    @SerializedName("fuel")
    var fuel: Int? = null,
    @SerializedName("mileage")
    var mileage: Int? = null,
    @SerializedName("iCheck")
    var iCheck: IcheckAccessories? = null,
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("actions")
    val actions: MutableList<Int> = ArrayList(),
    @SerializedName("lostProperty")
    val lostProperty: MutableList<String> = ArrayList(),
    @SerializedName("equipment")
    val equipment: MutableList<Int> = ArrayList(),
    /** Photos per step, keyed by [PhotoKey.key]. */
    @SerializedName("photos")
    val photos: MutableMap<String, List<String>> = LinkedHashMap(),
    @SerializedName("damages")
    val damages: MutableList<DamageNewEntity> = ArrayList(),
    @SerializedName("changedDamages")
    val changedDamages: MutableList<DamageChange> = ArrayList(),
    @SerializedName("damageAcceptances")
    val damageAcceptances: DamageAcceptances = DamageAcceptances(),
    @SerializedName("reviewedDamages")
    val reviewedDamages: ReviewedDamages = ReviewedDamages(),
) {

    /**
     * Every photo and signature the request refers to, uploaded or not.
     */
    private fun allPhotos(): List<String> =
        photos.values.flatten() +
            damages.flatMap { it.photos } +
            changedDamages.flatMap { it.photos } +
            reviewedDamages.accepted.flatMap { it.photos } +
            listOfNotNull(signature)

    /** Number of photos (signature included) to upload for this request. */
    fun photoCount(): Int = allPhotos().size

    /** Number of those photos already uploaded, i.e. no longer local paths. */
    fun photoSentCount(): Int = allPhotos().count { !it.startsWith("/") }

    // Sent through key rather than name: CUSTOMER_NOT_PRESENT is stored in noSignatureReason as
    // "NOT_PRESENT", so renaming a constant keeps the wire value but changing a key does not.
    enum class NoSignatureReason(val key: String) {
        CUSTOMER_DONT_WANT_TO_SIGN("DOES_NOT_WANT_TO_SIGN"),
        CUSTOMER_NOT_PRESENT("NOT_PRESENT");

        /**
         * The when is exhaustive with no else branch, so a new reason will not compile until it
         * gets a display text.
         */
        fun toDisplayText(): DisplayText = when (this) {
            CUSTOMER_DONT_WANT_TO_SIGN -> DisplayText.from(R.string.customer_does_not_want_to_sign)
            CUSTOMER_NOT_PRESENT -> DisplayText.from(R.string.customer_not_present)
        }
    }

    companion object {
        /** Adds the request's keys to a crash report; a null request writes "null". */
        fun checkinRequestKeys(builder: KeyValueBuilder, request: CheckInRequest?) {
            // The safe call yields Int?, and toString on a null receiver gives "null" instead of
            // throwing; the same holds for request.toString() below.
            builder.key("checkInVehicleId", request?.vehicleId.toString())
            builder.key("checkInClientId", request?.clientId.toString())
            // For a present request, the data-class toString lists every constructor property,
            // lists and map included.
            builder.key("checkInRequest", request.toString())
        }

        /**
         * Built once on first read and then shared; its lists are mutable, so a change made
         * through one reference shows in every later read. With the signature as its only photo,
         * its photoCount is 1 and photoSentCount 0, since that path starts with '/'.
         */
        val mocked by lazy {
            CheckInRequest(
                vehicleId = 1,
                clientId = 1,
                startTime = "2024-05-01T10:20:30.123000+02:00",
                signature = "/signature.png",
                noSignatureReason = NoSignatureReason.CUSTOMER_NOT_PRESENT.key,
                cleanliness = CleanlinessEntity(inside = 2, outside = 3, specialCleaning = false),
                fuelReceipt = true,
                adBlueMissing = false,
                fuel = 6,
                mileage = 12345,
                iCheck = IcheckAccessories(listOf("Warning triangle", "First aid kit")),
                note = "Note",
                actions = arrayListOf(1, 2),
                lostProperty = arrayListOf("Umbrella"),
                equipment = arrayListOf(1),
            )
        }
    }
}
