// Stand-in for the app's backend (see BackendStandIn): vehicle lookups, check-in, the service
// flow and its posts, damages, custom services and the vehicle master data.
package com.rendalix.stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.UUID

/** Names the app posts as `service` and reads as `serviceType`. */
internal val SERVICE_TYPES = setOf(
    "DAMAGE_EXTERNAL", "DAMAGE_INTERNAL", "DAMAGE_TECHNICAL", "DEFUELING", "EQUIPMENT", "SPECIAL_CLEANING", "ADBLUE",
    "SPECIAL", "MOVEMENT", "PARK", "CLEANING", "OPERATING_FLUID", "CHECK_IN", "DEFLEET", "REPAIR", "FUELING",
    "CHILD_SEAT", "BUFFER", "CHECK_VEHICLE", "WORKSHOP",
)

/** Service types that are also permission names (the others need none of their own). */
private val PERMISSION_SERVICES = setOf(
    "DEFUELING", "EQUIPMENT", "SPECIAL_CLEANING", "ADBLUE", "MOVEMENT", "PARK", "CLEANING", "OPERATING_FLUID",
    "CHECK_IN", "DEFLEET", "REPAIR", "FUELING", "BUFFER", "WORKSHOP",
)

internal val EXTERNAL_SECTIONS = setOf("FRONT", "REAR", "ROOF", "HULL_LEFT", "HULL_RIGHT")

private val PHOTO_KEYS = setOf("cleanliness", "fuel", "actions", "lostProperty", "equipment")

private fun normalizePlate(text: String?) = text.orEmpty().uppercase().filter { it.isLetterOrDigit() }

/** The vehicle with this plate (spaces and dashes ignored) or VIN; 404 when none. */
internal fun Backend.findVehicle(query: String?): VehicleRec {
    val wanted = normalizePlate(query ?: badRequest("vehicle search missing"))
    if (wanted.isEmpty()) badRequest("empty vehicle search")
    return data.vehicles.values.firstOrNull { normalizePlate(it.plate) == wanted }
        ?: data.vehicles.values.firstOrNull { normalizePlate(it.vin) == wanted }
        ?: notFound("No vehicle $query")
}

/** The vehicle a posted body refers to; 400 when it doesn't exist. */
private fun Backend.vehicleOfBody(body: JsonObject): VehicleRec {
    val id = body.reqInt("vehicleId")
    return data.vehicles[id] ?: badRequest("No vehicle $id")
}

/** The permission the current flow step needs: moving the vehicle, or the service itself. */
private fun FlowStep.permission() = if (movement) "MOVEMENT" else service

private fun Backend.flowJson(v: VehicleRec, step: FlowStep): JsonObject {
    val task = v.openTask!!
    return obj(
        "canContinue" to !v.blocked,
        "cleaningCodes" to data.cleaningCodes.map { obj("id" to it.id, "name" to it.name, "selected" to (it.id in task.cleaningCodes)) },
        "equipment" to data.equipment.map { obj("id" to it.id, "name" to it.name, "selected" to (it.id in v.equipment)) },
        "fluids" to data.fluids.map { it.json() },
        "levels" to data.levels.map { it.json() },
        "movement" to step.movement,
        "service" to step.service,
        "state" to step.state,
    )
}

private fun Backend.taskEntityJson(v: VehicleRec, task: TaskRec) =
    obj("id" to task.id, "site" to v.siteId?.let { obj("id" to it, "name" to siteName(it)) })

private val EMPTY_CHECK_IN = obj(
    "fuel" to null, "cleanliness" to null, "equipment" to null, "lostProperty" to null, "lastStep" to null,
    "mileage" to null, "note" to null, "noSignatureReason" to null, "signature" to null,
)

private fun Backend.serviceJson(s: ServiceRec) = obj(
    "serviceType" to s.serviceType,
    "completedAt" to s.completedAt,
    "details" to s.details?.let(::withPhotos),
    "photos" to s.photos.map(::photoJson),
)

private fun Backend.vehicleLookup(r: Req, user: UserRec, queryName: String, permission: String): VehicleRec {
    val v = findVehicle(r.q(queryName))
    requireVehiclePermission(user, v, permission)
    return v
}

// ---- lookups ----

internal fun Backend.getFlowVehicle(r: Req, user: UserRec): Reply {
    val v = findVehicle(r.q("vehicle"))
    val step = v.currentStep
    // Without a flow the vehicle waits for its check-in.
    requireVehiclePermission(user, v, step?.permission() ?: "CHECK_IN")
    return Reply.json(
        obj(
            "vehicle" to vehicleJson(v),
            "flow" to step?.let { flowJson(v, it) },
            "correlationId" to UUID.randomUUID().toString(),
            "task" to v.openTask?.let { taskEntityJson(v, it) },
        ),
    )
}

internal fun Backend.getVehicleClients(r: Req, user: UserRec): Reply {
    val contractId = r.qInt("contractId")
    val siteId = r.qInt("siteId")
    requireSite(user, siteId, "CHECK_IN")
    val clients = data.clients.values.filter { it.siteId == siteId && contractId in it.contracts }
    return Reply.json(toJson(clients.map { obj("id" to it.id, "name" to it.name) }))
}

internal fun Backend.getCheckVehicle(r: Req, user: UserRec): Reply {
    val v = vehicleLookup(r, user, "search", "CHECK_VEHICLE")
    val task = v.task
    return Reply.json(
        obj(
            "vehicle" to vehicleJson(v),
            "task" to task?.let { t ->
                obj("checkIn" to withPhotos(t.checkIn ?: EMPTY_CHECK_IN), "services" to t.services.map { serviceJson(it) })
            },
            "damages" to v.damages.map { damageJson(v, it) },
            "pictogramSet" to pictogramSetJson(v),
        ),
    )
}

internal fun Backend.getDamages(r: Req, user: UserRec): Reply {
    val v = vehicleLookup(r, user, "vehicle", "APPLICATION_CREATE_DAMAGE")
    return Reply.json(
        obj(
            "vehicle" to vehicleJson(v),
            "pictogramSet" to pictogramSetJson(v),
            "catalog" to data.catalogueMeta(v.catalogueId),
            "damages" to v.damages.map { damageJson(v, it) },
            "canContinue" to !v.blocked,
        ),
    )
}

internal fun Backend.getSpecialService(r: Req, user: UserRec): Reply {
    val v = vehicleLookup(r, user, "vehicle", "SPECIAL_SERVICE")
    // A special service is booked on the vehicle's open task.
    return Reply.json(
        obj(
            "canContinue" to (v.openTask != null && !v.blocked),
            "serviceCodes" to data.serviceCodes.map { it.json() },
            "vehicle" to vehicleJson(v),
        ),
    )
}

internal fun Backend.getBufferService(r: Req, user: UserRec): Reply {
    val v = vehicleLookup(r, user, "vehicle", "BUFFER")
    return Reply.json(
        obj(
            "vehicle" to vehicleJson(v),
            "levels" to data.levels.map { it.json() },
            "canContinue" to !v.blocked,
            "correlationId" to UUID.randomUUID().toString(),
        ),
    )
}

internal fun Backend.getOperatingFluids(r: Req, user: UserRec): Reply {
    val v = vehicleLookup(r, user, "vehicle", "OPERATING_FLUID")
    return Reply.json(obj("vehicle" to vehicleJson(v), "fluids" to data.fluids.map { it.json() }, "canContinue" to !v.blocked))
}

private fun willDefleet(v: VehicleRec): Boolean =
    v.defleetDate?.let { runCatching { !LocalDate.parse(it.take(10)).isAfter(LocalDate.now()) }.getOrNull() } ?: false

private fun JsonObject.ids(group: String, list: String): Set<Int> =
    getAsJsonObject(group)?.getAsJsonArray(list)?.map { it.asJsonObject.get("id").asInt }?.toSet().orEmpty()

private fun JsonObject.names(group: String, list: String): Map<Int, String> =
    getAsJsonObject(group)?.getAsJsonArray(list)?.associate { it.asJsonObject.get("id").asInt to it.asJsonObject.get("name").asString }.orEmpty()

internal fun Backend.getCheckInSettings(r: Req, user: UserRec): Reply {
    val v = data.vehicles[r.qInt("vehicleId")] ?: notFound("No vehicle ${r.q("vehicleId")}")
    val clientId = r.qInt("clientId")
    if (clientId != 0 && clientId !in data.clients) badRequest("No client $clientId")
    requireVehiclePermission(user, v, "CHECK_IN")
    val settings = data.checkInSettings.deepCopy()
    fun damageGroup(key: String, inGroup: (String) -> Boolean) {
        val group = settings.getAsJsonObject(key) ?: obj("enabled" to true).also { settings.add(key, it) }
        val damages = v.damages.filter { inGroup(it.section) }
        group.add("damages", toJson(damages.filter { !it.toReview }.map { damageJson(v, it) }))
        group.add("damagesToReview", toJson(damages.filter { it.toReview }.map { damageJson(v, it) }))
    }
    damageGroup("externalDamage") { it in EXTERNAL_SECTIONS }
    damageGroup("internalDamage") { it == "INTERNAL" }
    damageGroup("technicalDefect") { it == "TECHNICAL" }
    settings.getAsJsonObject("defleet")?.addProperty("willDefleet", willDefleet(v))
    settings.add("damageCatalogue", toJson(data.catalogueMeta(v.catalogueId)))
    settings.add("pictogramSet", toJson(pictogramSetJson(v)))
    return Reply.json(settings)
}

// ---- damages ----

/** A damage from a DamageNew body; its severity (definitionId) names part and type. */
private fun Backend.parseNewDamage(v: VehicleRec, d: JsonObject): DamageRec {
    val old = d.reqBool("old")
    val note = d.reqString("note")
    val photos = d.stringList("photos", required = true)
    val severityId = d.reqInt("definitionId")
    val ref = data.severities[severityId] ?: badRequest("No damage definition $severityId")
    if (v.catalogueId != null && ref.catalogueId != v.catalogueId) badRequest("Damage definition $severityId is not in the vehicle's catalogue")
    val section = d.optString("section") ?: ref.section
    if (section != ref.section) badRequest("Damage definition $severityId belongs to section ${ref.section}, not $section")
    val location = d.optObject("location")?.let { it.reqDouble("x").toFloat() to it.reqDouble("y").toFloat() }
    val repaired = d.optBool("repaired") ?: false
    d.optObject("autoDetect")?.let { it.reqString("id"); it.reqString("appraisalId"); it.reqBool("duplicate") }
    return DamageRec(data.newId(), section, severityId, old, repaired, false, location, now(), note, photos.toMutableList())
}

private fun damageService(section: String) = when (section) {
    "INTERNAL" -> "DAMAGE_INTERNAL"
    "TECHNICAL" -> "DAMAGE_TECHNICAL"
    else -> "DAMAGE_EXTERNAL"
}

internal fun Backend.postDamage(r: Req, user: UserRec): Reply {
    val body = r.json()
    val v = vehicleOfBody(body)
    val damage = parseNewDamage(v, body)
    requireVehiclePermission(user, v, "APPLICATION_CREATE_DAMAGE")
    v.damages += damage
    addActivity(user, damageService(damage.section), v.label, null)
    return Reply.ok()
}

// ---- check-in ----

internal fun Backend.postCheckIn(r: Req, user: UserRec): Reply {
    val body = r.json()
    val v = vehicleOfBody(body)
    val clientId = body.reqInt("clientId")
    body.reqString("startTime")
    val endTime = body.optString("endTime")
    val client = if (clientId == 0) null else data.clients[clientId] ?: badRequest("No client $clientId")
    if (client != null && v.contractId != null && v.contractId !in client.contracts) {
        badRequest("Client ${client.name} has no contract ${v.contractId}")
    }
    val settings = data.checkInSettings
    val fuel = body.optInt("fuel")
    val mileage = body.optInt("mileage")
    if (mileage != null && (mileage < 0 || (v.mileage != null && mileage < v.mileage!!))) badRequest("mileage $mileage is lower than recorded")
    val fuelReceipt = body.optBool("fuelReceipt")
    val adBlueMissing = body.optBool("adBlueMissing")
    val defleet = body.optBool("defleet")
    val workshop = body.optBool("workshop")
    val note = body.optString("note")
    val signature = body.optString("signature")
    val noSignatureReason = body.optString("noSignatureReason")
    if (noSignatureReason != null && noSignatureReason !in setOf("DOES_NOT_WANT_TO_SIGN", "NOT_PRESENT")) badRequest("Unknown noSignatureReason")
    val cleanliness = body.optObject("cleanliness")
    val cleaningCodes = cleanliness?.intList("cleaningCodes").orEmpty()
    val codeNames = settings.names("cleanliness", "codes")
    cleaningCodes.forEach { if (it !in codeNames) badRequest("No cleaning code $it") }
    val inside = cleanliness?.optInt("inside")
    val outside = cleanliness?.optInt("outside")
    val specialCleaning = cleanliness?.optBool("specialCleaning")
    val snow = cleanliness?.optBool("snow")
    val rain = cleanliness?.optBool("rain")
    body.optObject("iCheck")?.stringList("accessories")
    val actions = body.intList("actions")
    val actionNames = settings.names("lastStep", "actions")
    actions.forEach { if (it !in actionNames) badRequest("No action $it") }
    val lostProperty = body.stringList("lostProperty")
    val equipment = body.intList("equipment")
    val equipmentNames = settings.names("equipment", "equipment")
    equipment.forEach { if (it !in equipmentNames) badRequest("No equipment $it") }
    val photos = body.optObject("photos")?.entrySet()?.associate { (key, _) ->
        if (key !in PHOTO_KEYS) badRequest("Unknown photo key $key")
        key to body.getAsJsonObject("photos").stringList(key)
    }.orEmpty()
    val newDamages = body.optArray("damages")?.map { parseNewDamage(v, it.asObjectOr400("damages")) }.orEmpty()
    val changed = body.optArray("changedDamages")?.map { e ->
        val c = e.asObjectOr400("changedDamages")
        val id = c.reqInt("id")
        val damage = v.damages.firstOrNull { it.id == id } ?: badRequest("No damage $id on ${v.label}")
        Triple(damage, c.stringList("photos"), c.optBool("repaired") ?: false)
    }.orEmpty()
    body.optObject("damageAcceptances")?.optArray("boxes")?.forEach { e ->
        val b = e.asObjectOr400("boxes")
        b.reqString("id"); b.reqString("appraisalId"); b.reqBool("accepted"); b.reqBool("duplicate")
    }
    val reviewed = body.optObject("reviewedDamages")
    val rejected = reviewed?.intList("rejected").orEmpty()
    rejected.forEach { id -> if (v.damages.none { it.id == id && it.toReview }) badRequest("No damage $id to review") }
    val accepted = reviewed?.optArray("accepted")?.map { e ->
        val d = e.asObjectOr400("accepted")
        val reviewedId = d.optInt("id")
        if (reviewedId != null && v.damages.none { it.id == reviewedId && it.toReview }) badRequest("No damage $reviewedId to review")
        reviewedId to parseNewDamage(v, d)
    }.orEmpty()
    if (v.openTask != null) conflict("Vehicle ${v.label} is already checked in")

    // The vehicle is checked in at the client's site (or stays at its own).
    val siteId = client?.siteId ?: v.siteId
    if (siteId != null) requireSite(user, siteId, "CHECK_IN") else requireVehiclePermission(user, v, "CHECK_IN")

    // Everything is valid: apply it.
    v.siteId = siteId ?: user.sites.first { "CHECK_IN" in it.permissions }.siteId
    if (mileage != null) v.mileage = mileage
    v.equipment.clear()
    v.equipment += equipment
    v.damages += newDamages
    changed.forEach { (damage, newPhotos, repaired) ->
        damage.photos += newPhotos
        damage.repaired = repaired
    }
    v.damages.removeAll { it.toReview && it.id in rejected }
    accepted.forEach { (reviewedId, damage) ->
        val existing = v.damages.firstOrNull { it.id == reviewedId }
        if (existing != null) {
            existing.toReview = false
            existing.section = damage.section
            existing.severityId = damage.severityId
            existing.location = damage.location ?: existing.location
            existing.note = damage.note
            existing.photos += damage.photos
        } else {
            v.damages += damage
        }
    }
    val checkInInfo = obj(
        "fuel" to fuel?.let { obj("fuel" to it, "fuelReceipt" to (fuelReceipt ?: false), "adBlueMissing" to (adBlueMissing ?: false), "photos" to photos["fuel"].orEmpty()) },
        "cleanliness" to cleanliness?.let {
            obj(
                "inside" to (inside ?: 0), "outside" to (outside ?: 0), "specialCleaning" to (specialCleaning ?: false),
                "rain" to (rain ?: false), "snow" to (snow ?: false), "items" to cleaningCodes.map { codeNames[it] },
                "photos" to photos["cleanliness"].orEmpty(),
            )
        },
        "equipment" to obj("items" to equipment.map { equipmentNames[it] }, "photos" to photos["equipment"].orEmpty()),
        "lostProperty" to obj("items" to lostProperty, "photos" to photos["lostProperty"].orEmpty()),
        "lastStep" to obj("items" to actions.map { actionNames[it] }, "photos" to photos["actions"].orEmpty()),
        "mileage" to mileage,
        "note" to note,
        "noSignatureReason" to noSignatureReason,
        "signature" to signature,
    )
    // The flow the check-in calls for, ending with parking (or defleeting) the vehicle.
    val flow = ArrayList<FlowStep>()
    val fullTank = if (v.fuel.equals("ELECTRIC", ignoreCase = true)) 100 else 8
    if (fuel != null && fuel < fullTank) flow += FlowStep("FUELING", false, null)
    if (adBlueMissing == true) flow += FlowStep("ADBLUE", false, null)
    if (workshop == true) flow += FlowStep("WORKSHOP", true, null)
    if (specialCleaning == true) {
        flow += FlowStep("SPECIAL_CLEANING", false, "VALUATION")
    } else if ((inside ?: 0) > 0 || (outside ?: 0) > 0 || cleaningCodes.isNotEmpty()) {
        flow += FlowStep("CLEANING", true, null)
    }
    flow += if (defleet == true) FlowStep("DEFLEET", true, null) else FlowStep("PARK", false, null)
    v.task = TaskRec(data.newId(), flow, checkInInfo, ArrayList(), cleaningCodes.toMutableSet(), false)
    addActivity(user, "CHECK_IN", v.label, parseTime(endTime))
    return Reply.ok()
}

private fun com.google.gson.JsonElement.asObjectOr400(field: String): JsonObject =
    if (isJsonObject) asJsonObject else badRequest("'$field' must hold objects")

// ---- flow posts ----

private fun Backend.advance(v: VehicleRec) {
    val task = v.openTask ?: return
    task.flow.removeAt(0)
    if (task.flow.isEmpty()) task.closed = true
}

private fun Backend.fluidsOf(body: JsonObject, required: Boolean): Map<Int, Double>? {
    val fluids = (if (required) body.reqObject("fluids") else body.optObject("fluids")) ?: return null
    return fluids.entrySet().associate { (key, value) ->
        val id = key.toIntOrNull() ?: badRequest("fluid id $key must be a number")
        if (data.fluids.none { it.id == id }) badRequest("No fluid $id")
        val amount = runCatching { value.asDouble }.getOrNull() ?: badRequest("fluid amount must be a number")
        if (amount < 0) badRequest("fluid amount must not be negative")
        id to amount
    }
}

private fun Backend.details(
    fluids: Map<Int, Double>? = null,
    codes: List<String>? = null,
    amount: Double? = null,
    place: String? = null,
    level: String? = null,
    note: String? = null,
    mileage: Long? = null,
) = obj(
    "fluids" to fluids?.map { (id, value) -> obj("name" to data.fluids.first { it.id == id }.name, "amount" to value) },
    "codes" to codes,
    "amount" to amount,
    "place" to place,
    "level" to level,
    "note" to note,
    "mileage" to mileage,
)

/** POST /mobile/flow/service and /mobile/flow/buffer-service (a ServiceRequest). */
internal fun Backend.postService(r: Req, user: UserRec, path: String): Reply {
    val body = r.json()
    val v = vehicleOfBody(body)
    val service = body.reqString("service")
    if (service !in SERVICE_TYPES) badRequest("Unknown service $service")
    val buffer = path.endsWith("/buffer-service")
    if (buffer != (service == "BUFFER")) badRequest("Service $service doesn't belong on $path")
    body.reqString("startTime")
    val endTime = body.optString("endTime")
    val amount = body.optDouble("amount")
    val valuation = body.optDouble("valuation")
    if ((amount ?: 0.0) < 0 || (valuation ?: 0.0) < 0) badRequest("amounts must not be negative")
    val note = body.optString("note")
    val photos = body.stringList("photos")
    body.optBool("specialCleaning")
    val fluids = fluidsOf(body, required = false)
    val equipment = body.intList("equipment")
    equipment.forEach { id -> if (data.equipment.none { it.id == id }) badRequest("No equipment $id") }
    val cleaningCodes = body.intList("cleaningCodes")
    cleaningCodes.forEach { id -> if (data.cleaningCodes.none { it.id == id }) badRequest("No cleaning code $id") }
    val level = body.optInt("level")?.let { id -> data.levels.firstOrNull { it.id == id } ?: badRequest("No level $id") }
    val place = body.optString("place")
    val mileage = body.optLong("mileage")
    if (mileage != null && (mileage < 0 || (v.mileage != null && mileage < v.mileage!!))) badRequest("mileage $mileage is lower than recorded")
    if (service in PERMISSION_SERVICES) requireVehiclePermission(user, v, service)

    val step = v.currentStep
    var advance = false
    if (step != null && step.service == service && !step.movement) {
        if (service == "SPECIAL_CLEANING" && step.state == "VALUATION") {
            val offer = valuation ?: badRequest("valuation is required")
            // Offers up to the limit are approved at once; others wait for the office.
            step.state = if (offer <= data.specialCleaningAutoApproveLimit) "ACCEPTED" else "WAITING"
        } else if (service == "SPECIAL_CLEANING" && step.state == "WAITING") {
            conflict("The special cleaning of ${v.label} awaits approval")
        } else {
            advance = true
        }
    }
    if (mileage != null) v.mileage = mileage.toInt()
    if (place != null) v.place = place
    if (level != null) v.level = level.id
    v.equipment += equipment
    v.openTask?.cleaningCodes?.addAll(cleaningCodes)
    v.task?.services?.add(
        ServiceRec(
            service, now(),
            details(
                fluids, cleaningCodes.takeIf { it.isNotEmpty() }?.map { id -> data.cleaningCodes.first { it.id == id }.name },
                amount ?: valuation, place, level?.name, note, mileage,
            ),
            photos,
        ),
    )
    if (advance) advance(v)
    addActivity(user, service, v.label, parseTime(endTime))
    return Reply.ok()
}

internal fun Backend.postMovement(r: Req, user: UserRec): Reply {
    val body = r.json()
    val v = vehicleOfBody(body)
    val service = body.reqString("service")
    if (service !in SERVICE_TYPES) badRequest("Unknown service $service")
    body.reqString("startTime")
    val endTime = body.optString("endTime")
    requireVehiclePermission(user, v, "MOVEMENT")
    val step = v.currentStep
    // The vehicle has arrived where the step's service is done.
    if (step != null && step.movement && step.service == service) step.movement = false
    v.task?.services?.add(ServiceRec("MOVEMENT", now(), details(), emptyList()))
    addActivity(user, "MOVEMENT", v.label, parseTime(endTime))
    return Reply.ok()
}

internal fun Backend.postSpecialService(r: Req, user: UserRec): Reply {
    val body = r.json()
    val v = vehicleOfBody(body)
    body.reqString("startTime")
    val endTime = body.reqString("endTime")
    val note = body.optString("note") ?: ""
    val photos = body.stringList("photos")
    val codes = body.intList("serviceCodes").map { id -> data.serviceCodes.firstOrNull { it.id == id } ?: badRequest("No service code $id") }
    requireVehiclePermission(user, v, "SPECIAL_SERVICE")
    val task = v.openTask ?: conflict("Vehicle ${v.label} has no open task")
    task.services += ServiceRec("SPECIAL", now(), details(codes = codes.map { it.name }, note = note.ifEmpty { null }), photos)
    addActivity(user, "SPECIAL", v.label, parseTime(endTime))
    return Reply.ok()
}

internal fun Backend.postOperatingFluids(r: Req, user: UserRec): Reply {
    val body = r.json()
    val v = vehicleOfBody(body)
    body.reqString("startTime")
    val endTime = body.reqString("endTime")
    val note = body.optString("note")
    val photos = body.stringList("photos", required = true)
    val fluids = fluidsOf(body, required = true)!!
    requireVehiclePermission(user, v, "OPERATING_FLUID")
    val step = v.currentStep
    v.task?.services?.add(ServiceRec("OPERATING_FLUID", now(), details(fluids = fluids, note = note), photos))
    if (step != null && step.service == "OPERATING_FLUID" && !step.movement) advance(v)
    addActivity(user, "OPERATING_FLUID", v.label, parseTime(endTime))
    return Reply.ok()
}

// ---- custom services ----

internal fun Backend.getCustomServiceOptions(r: Req, user: UserRec): Reply {
    val siteId = r.qInt("siteId")
    requireSite(user, siteId, "APPLICATION_CUSTOM_SERVICE")
    return Reply.json(obj("clients" to (data.customServices[siteId]?.deepCopy() ?: JsonArray())))
}

internal fun Backend.postCustomService(r: Req, user: UserRec): Reply {
    val body = r.json()
    val amount = body.reqDouble("amount")
    if (amount < 0) badRequest("amount must not be negative")
    val clientId = body.reqInt("clientId")
    body.reqString("note")
    body.stringList("photos")
    val codeId = body.reqInt("codeId")
    fun offers(siteId: Int) = data.customServices[siteId]?.any { c ->
        c.asJsonObject.get("id").asInt == clientId &&
            c.asJsonObject.getAsJsonArray("codes").any { it.asJsonObject.get("id").asInt == codeId }
    } == true
    val offeringSites = data.customServices.keys.filter(::offers)
    if (offeringSites.isEmpty()) badRequest("Client $clientId offers no service code $codeId")
    if (offeringSites.none { siteId -> user.permissionsAt(siteId)?.contains("APPLICATION_CUSTOM_SERVICE") == true }) {
        forbidden("Permission APPLICATION_CUSTOM_SERVICE missing")
    }
    data.customServiceOrders += body.deepCopy().also { it.addProperty("userId", user.id) }
    return Reply.ok()
}

// ---- vehicle master data ----

internal fun Backend.getVehicleOptions(): Reply = Reply.json(
    obj(
        "contracts" to data.contracts.values.map { it.json() },
        "makes" to data.makes.map { (make, models) -> obj("id" to make.id, "name" to make.name, "models" to models.map { it.json() }) },
        "colors" to data.colors,
        "fuels" to data.fuels,
    ),
)

/** POST /mobile/vehicles (id null) and PUT /mobile/vehicles/{id}; answers the stored vehicle. */
internal fun Backend.postVehicle(r: Req, id: Int?): Reply {
    val existing = id?.let { data.vehicles[it] ?: notFound("No vehicle $it") }
    val body = r.json()
    val contractId = body.reqInt("contractId")
    if (contractId !in data.contracts) badRequest("No contract $contractId")
    // The app's form needs the plate or the VIN, not both.
    val vin = body.reqString("vin").trim()
    val plate = body.reqString("licencePlateNumber").trim()
    if (vin.isEmpty() && plate.isEmpty()) badRequest("licencePlateNumber and vin are empty")
    val modelId = body.reqInt("modelId")
    data.modelById(modelId) ?: badRequest("No model $modelId")
    val color = body.optString("color")?.let { c -> data.colors.firstOrNull { it.equals(c, ignoreCase = true) } ?: badRequest("Unknown color $c") }
    val fuelText = body.reqString("fuel")
    val fuel = data.fuels.firstOrNull { it.equals(fuelText, ignoreCase = true) } ?: badRequest("Unknown fuel $fuelText")
    val countryCode = body.reqString("countryCode").trim().ifEmpty { badRequest("countryCode is empty") }
    data.vehicles.values.firstOrNull { it !== existing && (plate.isNotEmpty() && normalizePlate(it.plate) == normalizePlate(plate) || vin.isNotEmpty() && normalizePlate(it.vin) == normalizePlate(vin)) }
        ?.let { conflict("Vehicle ${it.label} already has this plate or VIN") }
    val v = existing ?: VehicleRec(
        id = data.newId(), plate = plate, vin = vin, modelId = modelId, contractId = contractId, fuel = fuel, color = color,
        mileage = null, countryCode = countryCode, defleetDate = null, siteId = null, blocked = false,
        catalogueId = data.catalogues.keys.firstOrNull(), pictogramSetId = data.pictogramSets.keys.firstOrNull(),
        equipment = LinkedHashSet(), place = null, level = null, task = null, damages = ArrayList(), wennDamages = JsonArray(),
    ).also { data.vehicles[it.id] = it }
    v.plate = plate
    v.vin = vin
    v.modelId = modelId
    v.contractId = contractId
    v.fuel = fuel
    v.color = color
    v.countryCode = countryCode
    return Reply.json(vehicleJson(v))
}
