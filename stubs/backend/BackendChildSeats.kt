// Stand-in for the app's backend (see BackendStandIn): child seats — models, lookup by PID, the
// seat actions (add, rent, end-rent, maintain, move, remove) and the clients' stock control.
package com.rendalix.stubs.backend

import com.google.gson.JsonObject
import java.util.UUID

private const val ON_STOCK = "ON_STOCK"
private const val RENTED = "RENTED"
private const val MAINTENANCE = "MAINTENANCE"
private const val REMOVED = "REMOVED"
private const val IN_WAREHOUSE = "IN_WAREHOUSE"

// Letters and digits only: the app's manual entry drops every other character ("CS-1001" → "CS1001").
private fun normalizePid(pid: String) = pid.filter { it.isLetterOrDigit() }.uppercase()

private fun Backend.seatByPid(pid: String): SeatRec? = data.seats.values.firstOrNull { normalizePid(it.pid) == normalizePid(pid) }

private fun Backend.seatModel(seat: SeatRec): Pair<String, IdName>? =
    data.seatTypes.firstNotNullOfOrNull { (type, models) -> models.firstOrNull { it.id == seat.modelId }?.let { type to it } }

/** A seat on stock or in maintenance at another site can't be handled from [siteId]. */
private fun isBlockedAt(seat: SeatRec, siteId: Int): Boolean =
    seat.blocked || (seat.status in setOf(ON_STOCK, MAINTENANCE) && seat.siteId != null && seat.siteId != siteId)

private fun Backend.seatJson(seat: SeatRec, user: UserRec, siteId: Int, forceMaintain: Boolean, forceRent: Boolean): JsonObject {
    val model = seatModel(seat)
    val permissions = user.permissionsAt(siteId).orEmpty()
    val blocked = isBlockedAt(seat, siteId)
    val canForceMaintain = !blocked && seat.status in setOf(ON_STOCK, RENTED) && "CHILD_SEAT_FORCE_MAINTAIN" in permissions
    val canForceRent = !blocked && seat.status == MAINTENANCE && "CHILD_SEAT_FORCE_RENT" in permissions
    val canContinue = !blocked && seat.status != REMOVED &&
        (!forceMaintain || canForceMaintain) && (!forceRent || canForceRent)
    return obj(
        "id" to seat.id,
        "pid" to seat.pid,
        "type" to (model?.first ?: ""),
        "model" to model?.second?.json(),
        "client" to seat.clientId?.let { data.clients[it]?.name },
        "ran" to seat.ran,
        "status" to seat.status,
        "site" to siteName(seat.siteId),
        "lastUpdate" to seat.lastUpdate,
        "options" to obj(
            // Where the seat can be moved to: the user's sites with their clients.
            "sites" to user.sites.map { s ->
                obj(
                    "id" to s.siteId,
                    "name" to siteName(s.siteId),
                    "clients" to data.clients.values.filter { it.siteId == s.siteId }.map { obj("id" to it.id, "name" to it.name) },
                )
            },
            "cleaningCodes" to data.seatCleaningCodes.map { it.json() },
        ),
        "blocked" to blocked,
        "canContinue" to canContinue,
        "canRemove" to (!blocked && seat.status in setOf(ON_STOCK, MAINTENANCE, IN_WAREHOUSE) && "CHILD_SEAT_REMOVE" in permissions),
        "canForceMaintain" to canForceMaintain,
        "canForceRent" to canForceRent,
        "correlationId" to UUID.randomUUID().toString(),
    )
}

internal fun Backend.getChildSeatModels(): Reply =
    Reply.json(toJson(data.seatTypes.map { (type, models) -> obj("type" to type, "models" to models.map { it.json() }) }))

internal fun Backend.getChildSeat(r: Req, user: UserRec, pid: String): Reply {
    val siteId = r.qInt("siteId")
    val permissions = user.permissionsAt(siteId) ?: forbidden("No access to site ${siteName(siteId) ?: siteId}")
    if (permissions.none { it.startsWith("CHILD_SEAT") }) forbidden("No child seat permission at site ${siteName(siteId)}")
    val seat = seatByPid(pid) ?: notFound("No child seat $pid")
    return Reply.json(seatJson(seat, user, siteId, r.qBool("forceMaintain"), r.qBool("forceRent")))
}

internal fun Backend.addChildSeat(r: Req, user: UserRec): Reply {
    val body = r.json()
    val pid = body.reqString("pid").trim().ifEmpty { badRequest("pid is empty") }
    val siteId = body.reqInt("siteId")
    val modelId = body.reqInt("modelId")
    if (data.seatTypes.none { (_, models) -> models.any { it.id == modelId } }) badRequest("No child seat model $modelId")
    if (siteId !in data.sites) badRequest("No site $siteId")
    requireSite(user, siteId, "CHILD_SEAT_CREATE")
    seatByPid(pid)?.let { conflict("Child seat $pid exists") }
    val seat = SeatRec(data.newId().toLong(), pid, modelId, ON_STOCK, siteId, null, null, false, now())
    data.seats[seat.id] = seat
    addActivity(user, "CHILD_SEAT", seat.pid, null)
    return Reply.ok()
}

/** POST /mobile/child-seats/{id}/{rent|end-rent|maintain|move|remove}. */
internal fun Backend.childSeatAction(r: Req, user: UserRec, id: Long, action: String): Reply {
    val seat = data.seats[id] ?: badRequest("No child seat $id")
    val body = r.json()
    if (seat.blocked) conflict("Child seat ${seat.pid} is blocked")
    if (seat.status == REMOVED) conflict("Child seat ${seat.pid} is removed")
    when (action) {
        "rent" -> {
            body.reqString("note")
            val ran = body.reqString("ran").trim().ifEmpty { badRequest("ran is empty") }
            body.reqString("expectedReturnPlace")
            body.reqString("expectedReturnDate")
            body.stringList("photos")
            val forceRent = body.optBool("forceRent") ?: false
            val siteId = seat.siteId ?: user.sites.firstOrNull { "CHILD_SEAT_RENT" in it.permissions }?.siteId
                ?: forbidden("Permission CHILD_SEAT_RENT missing")
            requireSite(user, siteId, "CHILD_SEAT_RENT")
            if (forceRent) requireSite(user, siteId, "CHILD_SEAT_FORCE_RENT")
            if (!(seat.status == ON_STOCK || (seat.status == MAINTENANCE && forceRent))) conflict("Child seat ${seat.pid} is ${seat.status}")
            seat.status = RENTED
            seat.ran = ran
            seat.siteId = siteId
        }
        "end-rent" -> {
            val siteId = body.reqInt("siteId")
            body.reqString("note")
            val returnedAfterHours = body.reqBool("returnedAfterHours")
            body.stringList("photos", required = true)
            requireSite(user, siteId, "CHILD_SEAT_END_RENT")
            if (seat.status != RENTED) conflict("Child seat ${seat.pid} is not rented")
            // A seat dropped off after hours was not checked at the counter: it goes to maintenance.
            seat.status = if (returnedAfterHours) MAINTENANCE else ON_STOCK
            seat.siteId = siteId
            seat.ran = null
            if (seat.clientId?.let { data.clients[it]?.siteId } != siteId) seat.clientId = null
        }
        "maintain" -> {
            val siteId = body.reqInt("siteId")
            body.reqString("note")
            body.stringList("photos", required = true)
            body.intList("cleaningCodes", required = true).forEach { code ->
                if (data.seatCleaningCodes.none { it.id == code }) badRequest("No cleaning code $code")
            }
            val forceMaintain = body.optBool("forceMaintain") ?: false
            requireSite(user, siteId, "CHILD_SEAT_MAINTAIN")
            if (forceMaintain) requireSite(user, siteId, "CHILD_SEAT_FORCE_MAINTAIN")
            if (!(seat.status == MAINTENANCE || (forceMaintain && seat.status in setOf(ON_STOCK, RENTED)))) {
                conflict("Child seat ${seat.pid} is ${seat.status}")
            }
            seat.status = ON_STOCK
            seat.siteId = siteId
            seat.ran = null
            if (seat.clientId?.let { data.clients[it]?.siteId } != siteId) seat.clientId = null
        }
        "move" -> {
            val siteId = body.reqInt("siteId")
            val clientId = body.reqInt("clientId")
            body.reqString("note")
            body.stringList("photos", required = true)
            val client = data.clients[clientId] ?: badRequest("No client $clientId")
            if (client.siteId != siteId) badRequest("Client ${client.name} is not at site $siteId")
            if (user.sites.none { "CHILD_SEAT_MOVE" in it.permissions }) forbidden("Permission CHILD_SEAT_MOVE missing")
            if (seat.status == RENTED) conflict("Child seat ${seat.pid} is rented")
            seat.status = ON_STOCK
            seat.siteId = siteId
            seat.clientId = clientId
        }
        "remove" -> {
            val siteId = body.reqInt("siteId")
            body.optBool("forceMaintain")
            requireSite(user, siteId, "CHILD_SEAT_REMOVE")
            if (seat.status == RENTED) conflict("Child seat ${seat.pid} is rented")
            seat.status = REMOVED
            seat.clientId = null
            seat.ran = null
        }
    }
    seat.lastUpdate = now()
    addActivity(user, "CHILD_SEAT", seat.pid, null)
    return Reply.ok()
}

// ---- stock control ----

internal fun Backend.getStockControlStates(r: Req, user: UserRec): Reply {
    val siteId = r.qInt("siteId")
    requireSite(user, siteId, "CHILD_SEAT_STOCK_CONTROL")
    return Reply.json(
        toJson(
            data.clients.values.filter { it.siteId == siteId }.map { c ->
                val seats = data.seats.values.filter { it.clientId == c.id }
                obj(
                    "id" to c.id,
                    "name" to c.name,
                    "lastCheck" to c.lastCheck,
                    "onStock" to seats.count { it.status == ON_STOCK },
                    "rented" to seats.count { it.status == RENTED },
                    "maintenance" to seats.count { it.status == MAINTENANCE },
                )
            },
        ),
    )
}

private fun Backend.stockClient(user: UserRec, clientId: String): ClientRec {
    val client = clientId.trim().toIntOrNull()?.let { data.clients[it] } ?: notFound("No client $clientId")
    requireSite(user, client.siteId, "CHILD_SEAT_STOCK_CONTROL")
    return client
}

/** The client's expected stock: the PIDs of its seats on stock (matched against scanned codes). */
internal fun Backend.getClientStockControl(user: UserRec, clientId: String): Reply {
    val client = stockClient(user, clientId)
    return Reply.json(
        obj(
            "id" to client.id,
            "name" to client.name,
            "lastCheck" to client.lastCheck,
            "childSeats" to data.seats.values.filter { it.clientId == client.id && it.status == ON_STOCK }.map { it.pid },
        ),
    )
}

/**
 * Applies a stock control: body `{childSeats: {"<pid>": {state, forceStatus}}}`; answers per seat
 * `{success, reason: {message}|null, status, state}`.
 */
internal fun Backend.postClientStockControl(r: Req, user: UserRec, clientId: String): Reply {
    val client = stockClient(user, clientId)
    val entries = r.json().reqObject("childSeats").entrySet().map { (key, value) ->
        if (!value.isJsonObject) badRequest("child seat entries must be objects")
        val state = value.asJsonObject.reqString("state")
        if (state !in setOf("OK", "ON_CLIENT_STOCK", "NOT_ON_CLIENT_STOCK")) badRequest("Unknown state $state")
        val forceStatus = value.asJsonObject.optString("forceStatus")
        if (forceStatus != null && forceStatus !in setOf(ON_STOCK, RENTED)) badRequest("Unknown forceStatus $forceStatus")
        Triple(key, state, forceStatus)
    }
    val result = JsonObject()
    for ((key, state, forceStatus) in entries) {
        val seat = seatByPid(key) ?: key.toLongOrNull()?.let { data.seats[it] }
        fun fail(message: String) = obj("success" to false, "reason" to obj("message" to message), "status" to null, "state" to state)
        fun done(status: String?) = obj("success" to true, "reason" to null, "status" to status, "state" to state)
        result.add(
            key,
            when {
                seat == null -> fail("Unknown child seat $key")
                state == "OK" ->
                    if (seat.clientId == client.id && seat.status == ON_STOCK) done(null)
                    else fail("Child seat ${seat.pid} is not on the stock of ${client.name} (${seat.status})")
                forceStatus == null -> done(null)
                seat.blocked || seat.status == REMOVED -> fail("Child seat ${seat.pid} is ${if (seat.blocked) "blocked" else "removed"}")
                forceStatus == ON_STOCK -> {
                    seat.status = ON_STOCK
                    seat.clientId = client.id
                    seat.siteId = client.siteId
                    seat.ran = null
                    seat.lastUpdate = now()
                    done(ON_STOCK)
                }
                else -> {
                    seat.status = RENTED
                    seat.clientId = client.id
                    seat.lastUpdate = now()
                    done(RENTED)
                }
            },
        )
    }
    client.lastCheck = now()
    return Reply.json(result)
}
