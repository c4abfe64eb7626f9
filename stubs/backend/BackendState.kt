// Stand-in for the app's backend (see BackendStandIn): the records the backend keeps in memory,
// read from seed.json at start and changed by the app's posts.
package com.rendalix.stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant
import java.time.OffsetDateTime

internal data class IdName(val id: Int, val name: String) {
    fun json() = obj("id" to id, "name" to name)
}

internal class SiteRec(val id: Int, val name: String)

/** A user's access to one site: the permission names granted there. */
internal class UserSite(val siteId: Int, val permissions: List<String>)

internal class UserRec(
    val id: Int,
    val login: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val sites: List<UserSite>,
) {
    fun permissionsAt(siteId: Int): List<String>? = sites.firstOrNull { it.siteId == siteId }?.permissions
}

/** A rental client at a site: chooses check-ins by contract, holds child seats on stock. */
internal class ClientRec(val id: Int, val name: String, val siteId: Int, val contracts: List<Int>, var lastCheck: Instant?)

/** One step of a vehicle's service flow; [movement] means the vehicle has to be moved there first. */
internal class FlowStep(val service: String, var movement: Boolean, var state: String?)

/** A service done on a task, as vehicles/check lists it. [details] keeps photo ids until rendered. */
internal class ServiceRec(val serviceType: String, val completedAt: Instant, val details: JsonObject?, val photos: List<String>)

/**
 * The work on a vehicle from its check-in until its flow is done. [checkIn] is the check-in info
 * (photo ids inside are turned into photo objects when rendered).
 */
internal class TaskRec(
    val id: Int,
    val flow: MutableList<FlowStep>,
    var checkIn: JsonObject?,
    val services: MutableList<ServiceRec>,
    val cleaningCodes: MutableSet<Int>,
    var closed: Boolean,
)

internal class DamageRec(
    val id: Int,
    var section: String,
    var severityId: Int,
    val old: Boolean,
    var repaired: Boolean,
    var toReview: Boolean,
    var location: Pair<Float, Float>?,
    val createdAt: Instant,
    var note: String?,
    val photos: MutableList<String>,
)

internal class VehicleRec(
    val id: Int,
    var plate: String?,
    var vin: String?,
    var modelId: Int,
    var contractId: Int?,
    var fuel: String?,
    var color: String?,
    var mileage: Int?,
    var countryCode: String?,
    var defleetDate: String?,
    /** The site the vehicle (and its task) belongs to; null for a vehicle no site holds yet. */
    var siteId: Int?,
    var blocked: Boolean,
    var catalogueId: Int?,
    var pictogramSetId: Int?,
    val equipment: MutableSet<Int>,
    var place: String?,
    var level: Int?,
    var task: TaskRec?,
    val damages: MutableList<DamageRec>,
    val wennDamages: JsonArray,
) {
    val openTask: TaskRec? get() = task?.takeIf { !it.closed && it.flow.isNotEmpty() }
    val currentStep: FlowStep? get() = openTask?.flow?.firstOrNull()
    val label: String get() = plate ?: vin ?: "#$id"
}

/** Where a severity of a damage catalogue sits: it names section, part and type of a damage. */
internal class SeverityRef(val catalogueId: Int, val section: String, val part: IdName, val type: IdName, val severity: IdName)

internal class PictogramRec(val id: Int, val contentType: String, val modifiedAt: Instant, val rgb: Int)

internal class PhotoRec(val id: String, val contentType: String, val bytes: ByteArray)

internal class SeatRec(
    val id: Long,
    val pid: String,
    var modelId: Int,
    var status: String,
    var siteId: Int?,
    var clientId: Int?,
    var ran: String?,
    var blocked: Boolean,
    var lastUpdate: Instant,
)

internal class ActivityRec(val userId: Int, val time: OffsetDateTime, val service: String, val vehicle: String)

/** Everything the stand-in knows, built from the seed file. */
internal class BackendData(seed: JsonObject) {
    val sites = LinkedHashMap<Int, SiteRec>()
    val users = ArrayList<UserRec>()
    val contracts = LinkedHashMap<Int, IdName>()
    val makes = ArrayList<Pair<IdName, List<IdName>>>()
    val colors = ArrayList<String>()
    val fuels = ArrayList<String>()
    val clients = LinkedHashMap<Int, ClientRec>()
    val cleaningCodes = ArrayList<IdName>()
    val equipment = ArrayList<IdName>()
    val fluids = ArrayList<IdName>()
    val levels = ArrayList<IdName>()
    val serviceCodes = ArrayList<IdName>()
    val specialCleaningAutoApproveLimit: Double
    val checkInSettings: JsonObject
    val catalogues = LinkedHashMap<Int, JsonObject>()
    val severities = HashMap<Int, SeverityRef>()
    val pictogramSets = LinkedHashMap<Int, JsonObject>()
    val pictograms = LinkedHashMap<Int, PictogramRec>()
    val photos = LinkedHashMap<String, PhotoRec>()
    val vehicles = LinkedHashMap<Int, VehicleRec>()
    val seatTypes = ArrayList<Pair<String, List<IdName>>>()
    val seatCleaningCodes = ArrayList<IdName>()
    val seats = LinkedHashMap<Long, SeatRec>()
    val customServices = LinkedHashMap<Int, JsonArray>()
    val customServiceOrders = ArrayList<JsonObject>()
    val activities = ArrayList<ActivityRec>()

    private var nextId = 1_000_000

    /** Ids for new records; above every seeded id. */
    fun newId(): Int = ++nextId

    init {
        seed.list("sites").forEach { sites[it.int("id")] = SiteRec(it.int("id"), it.str("name")) }
        seed.list("users").forEach { u ->
            users += UserRec(
                u.int("id"), u.str("login"), u.str("password"), u.str("firstName"), u.str("lastName"),
                u.list("sites").map { s ->
                    val siteId = s.int("id")
                    require(siteId in sites) { "seed: user ${u.str("login")} has unknown site $siteId" }
                    UserSite(siteId, s.getAsJsonArray("permissions").map { it.asString })
                },
            )
        }
        seed.list("contracts").forEach { contracts[it.int("id")] = it.idName() }
        seed.list("makes").forEach { m -> makes += m.idName() to m.list("models").map { it.idName() } }
        seed.getAsJsonArray("colors").forEach { colors += it.asString }
        seed.getAsJsonArray("fuels").forEach { fuels += it.asString }
        seed.list("clients").forEach { c ->
            clients[c.int("id")] = ClientRec(
                c.int("id"), c.str("name"), c.int("siteId"),
                c.getAsJsonArray("contracts")?.map { it.asInt }.orEmpty(),
                c.strOrNull("lastCheck")?.let(Instant::parse),
            )
        }
        val options = seed.getAsJsonObject("flowOptions")
        options.list("cleaningCodes").mapTo(cleaningCodes) { it.idName() }
        options.list("equipment").mapTo(equipment) { it.idName() }
        options.list("fluids").mapTo(fluids) { it.idName() }
        options.list("levels").mapTo(levels) { it.idName() }
        options.list("serviceCodes").mapTo(serviceCodes) { it.idName() }
        specialCleaningAutoApproveLimit = options.get("specialCleaningAutoApproveLimit")?.asDouble ?: 0.0
        checkInSettings = seed.getAsJsonObject("checkInSettings")
        seed.list("catalogues").forEach { c ->
            val catalogueId = c.int("id")
            catalogues[catalogueId] = c
            c.getAsJsonObject("sections").entrySet().forEach { (sectionKey, section) ->
                section.asJsonObject.list("parts").forEach { part ->
                    part.list("types").forEach { type ->
                        type.list("severities").forEach { severity ->
                            val ref = SeverityRef(catalogueId, sectionKey, part.idName(), type.idName(), severity.idName())
                            require(severities.put(ref.severity.id, ref) == null) { "seed: severity id ${ref.severity.id} used twice" }
                        }
                    }
                }
            }
        }
        seed.list("pictogramSets").forEach { pictogramSets[it.int("id")] = it }
        seed.list("pictograms").forEach { p ->
            pictograms[p.int("id")] = PictogramRec(
                p.int("id"), p.str("contentType"), Instant.parse(p.str("modifiedAt")), parseRgb(p.strOrNull("color")),
            )
        }
        seed.list("photos").forEach { p ->
            photos[p.str("id")] = PhotoRec(p.str("id"), "image/png", solidPng(parseRgb(p.strOrNull("color"))))
        }
        seed.list("vehicles").forEach { v ->
            val vehicle = VehicleRec(
                id = v.int("id"),
                plate = v.strOrNull("licencePlateNumber"),
                vin = v.strOrNull("vin"),
                modelId = v.int("modelId"),
                contractId = v.intOrNull("contractId"),
                fuel = v.strOrNull("fuel"),
                color = v.strOrNull("color"),
                mileage = v.intOrNull("mileage"),
                countryCode = v.strOrNull("countryCode"),
                defleetDate = v.strOrNull("defleetDate"),
                siteId = v.intOrNull("siteId"),
                blocked = v.get("blocked")?.asBoolean ?: false,
                catalogueId = v.intOrNull("catalogueId"),
                pictogramSetId = v.intOrNull("pictogramSetId"),
                equipment = v.getAsJsonArray("equipment")?.mapTo(LinkedHashSet()) { it.asInt } ?: LinkedHashSet(),
                place = v.strOrNull("place"),
                level = v.intOrNull("level"),
                task = v.objOrNull("task")?.let { t ->
                    TaskRec(
                        id = t.int("id"),
                        flow = t.list("flow").mapTo(ArrayList()) {
                            FlowStep(it.str("service"), it.get("movement")?.asBoolean ?: false, it.strOrNull("state"))
                        },
                        checkIn = t.objOrNull("checkIn"),
                        services = t.list("services").mapTo(ArrayList()) { s ->
                            ServiceRec(
                                s.str("serviceType"), Instant.parse(s.str("completedAt")), s.objOrNull("details"),
                                s.getAsJsonArray("photos")?.map { it.asString }.orEmpty(),
                            )
                        },
                        cleaningCodes = t.getAsJsonArray("cleaningCodes")?.mapTo(LinkedHashSet()) { it.asInt } ?: LinkedHashSet(),
                        closed = t.get("closed")?.asBoolean ?: false,
                    )
                },
                damages = v.list("damages").mapTo(ArrayList()) { d ->
                    DamageRec(
                        id = d.int("id"),
                        section = d.str("section"),
                        severityId = d.int("severityId"),
                        old = d.get("old")?.asBoolean ?: true,
                        repaired = d.get("repaired")?.asBoolean ?: false,
                        toReview = d.get("toReview")?.asBoolean ?: false,
                        location = d.objOrNull("location")?.let { it.get("x").asFloat to it.get("y").asFloat },
                        createdAt = Instant.parse(d.str("createdAt")),
                        note = d.strOrNull("note"),
                        photos = d.getAsJsonArray("photos")?.mapTo(ArrayList()) { it.asString } ?: ArrayList(),
                    )
                },
                wennDamages = v.getAsJsonArray("wennDamages") ?: JsonArray(),
            )
            require(modelById(vehicle.modelId) != null) { "seed: vehicle ${vehicle.id} has unknown model" }
            vehicle.damages.forEach { require(it.severityId in severities) { "seed: damage ${it.id} has unknown severity" } }
            vehicles[vehicle.id] = vehicle
        }
        seed.list("childSeatModels").forEach { t -> seatTypes += t.str("type") to t.list("models").map { it.idName() } }
        seed.list("childSeatCleaningCodes").mapTo(seatCleaningCodes) { it.idName() }
        seed.list("childSeats").forEach { s ->
            val seat = SeatRec(
                s.get("id").asLong, s.str("pid"), s.int("modelId"), s.str("status"), s.intOrNull("siteId"),
                s.intOrNull("clientId"), s.strOrNull("ran"), s.get("blocked")?.asBoolean ?: false,
                Instant.parse(s.str("lastUpdate")),
            )
            seats[seat.id] = seat
        }
        seed.list("customServices").forEach { customServices[it.int("siteId")] = it.getAsJsonArray("clients") }
        seed.list("activities").forEach { a ->
            val user = users.first { it.login == a.str("login") }
            activities += ActivityRec(user.id, OffsetDateTime.parse(a.str("time")), a.str("service"), a.str("vehicle"))
        }
        val maxSeeded = (vehicles.keys + vehicles.values.flatMap { v -> v.damages.map { it.id } + listOfNotNull(v.task?.id) } +
            seats.keys.map { it.toInt() } + clients.keys).maxOrNull() ?: 0
        nextId = maxOf(nextId, maxSeeded)
    }

    fun modelById(modelId: Int): Pair<IdName, Pair<IdName, List<IdName>>>? {
        for (make in makes) make.second.firstOrNull { it.id == modelId }?.let { return it to make }
        return null
    }

    fun catalogueMeta(catalogueId: Int?): JsonObject? = catalogues[catalogueId]?.let { c ->
        obj("id" to c.get("id"), "name" to c.get("name"), "createdAt" to c.get("createdAt"), "modifiedAt" to c.get("modifiedAt"))
    }
}

// ---- seed reading ----

internal fun JsonObject.list(key: String): List<JsonObject> =
    getAsJsonArray(key)?.map { it.asJsonObject }.orEmpty()

internal fun JsonObject.int(key: String): Int = get(key)?.asInt ?: error("seed: '$key' missing in $this")
internal fun JsonObject.intOrNull(key: String): Int? = get(key)?.takeUnless(JsonElement::isJsonNull)?.asInt
internal fun JsonObject.str(key: String): String = get(key)?.asString ?: error("seed: '$key' missing in $this")
internal fun JsonObject.strOrNull(key: String): String? = get(key)?.takeUnless(JsonElement::isJsonNull)?.asString
internal fun JsonObject.objOrNull(key: String): JsonObject? = get(key)?.takeUnless(JsonElement::isJsonNull)?.asJsonObject
internal fun JsonObject.idName(): IdName = IdName(int("id"), str("name"))
