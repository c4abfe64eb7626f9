// Stand-in for the app's backend: the REST API behind
// src/main/java/com/rendalix/repositories/api/ApiClient.kt (its 42 endpoints), served from
// in-memory state seeded from stubs/backend/seed.json, on a JDK HttpServer bound to 127.0.0.1.
// Compiled with the tests; the tests and the start launcher use only BackendStandIn.start, url,
// posts and stop.
package com.rendalix.stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A running backend stand-in. [url] is the base URL to give the app's Retrofit client
 * ("http://127.0.0.1:<port>/"); [posts] lists the JSON bodies the app posted or put on a path.
 */
class BackendStandIn private constructor(
    private val server: HttpServer,
    private val executor: ExecutorService,
    private val backend: Backend,
) {
    val url: String = "http://127.0.0.1:${server.address.port}/"

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    /**
     * The request bodies received by POST or PUT on exactly [path] (no query, e.g.
     * "/mobile/flow/service", "/mobile/child-seats/7/rent", "/panel/auth/password/reset"), in
     * arrival order, whether or not they were accepted. A photo upload is recorded as
     * `{id, fileName, contentType, size}`.
     */
    fun posts(path: String): List<JsonObject> = backend.posts(path)

    companion object {
        fun start(seed: File = File("stubs/backend/seed.json"), port: Int = 0): BackendStandIn {
            val backend = Backend(BackendData(JsonParser.parseString(seed.readText()).asJsonObject))
            val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
            val executor = Executors.newFixedThreadPool(8) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            server.executor = executor
            server.createContext("/") { exchange -> backend.handle(exchange) }
            server.start()
            return BackendStandIn(server, executor, backend)
        }
    }
}

/** One parsed request. */
internal class Req(
    val method: String,
    val path: String,
    private val query: Map<String, String>,
    val headers: Headers,
    val body: ByteArray,
) {
    private var parsed: JsonObject? = null

    /** The body as a JSON object; anything else answers 400. */
    fun json(): JsonObject = parsed ?: runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)) }
        .getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject?.also { parsed = it }
        ?: badRequest("JSON object body expected")

    fun q(name: String): String? = query[name]
    fun qInt(name: String): Int = q(name)?.trim()?.toIntOrNull() ?: badRequest("query '$name' must be a number")
    fun qBool(name: String): Boolean = when (q(name)?.lowercase()) {
        null, "", "false" -> false
        "true" -> true
        else -> badRequest("query '$name' must be true or false")
    }
}

private class Route(val method: String, val pattern: Regex, val handler: (Req, UserRec, List<String>) -> Reply)

/**
 * The request handling: authentication, routing, and the rendering shared by the handlers in
 * BackendVehicles.kt and BackendChildSeats.kt. Requests are handled one at a time under [lock].
 */
internal class Backend(val data: BackendData) {
    private val lock = Any()
    private val random = SecureRandom()
    private val tokens = HashMap<String, Int>()
    private val received = LinkedHashMap<String, MutableList<JsonObject>>()

    /** The URL the current request reached this server by, so served URLs work for the caller (also via 10.0.2.2). */
    var base: String = "http://127.0.0.1/"
        private set

    val zone: ZoneId = ZoneId.systemDefault()

    fun posts(path: String): List<JsonObject> = synchronized(lock) { received[path].orEmpty().map { it.deepCopy() } }

    fun record(path: String, body: JsonObject) {
        received.getOrPut(path) { ArrayList() } += body.deepCopy()
    }

    fun handle(exchange: HttpExchange) {
        val reply = try {
            val method = exchange.requestMethod.uppercase()
            val path = exchange.requestURI.path ?: "/"
            val body = exchange.requestBody.use { it.readBytes() }
            val req = Req(method, path, parseQuery(exchange.requestURI.rawQuery), exchange.requestHeaders, body)
            synchronized(lock) {
                base = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${exchange.localAddress.port}") + "/"
                if ((method == "POST" || method == "PUT") && !path.endsWith("/mobile/photos")) {
                    runCatching { req.json() }.onSuccess { record(path, it) }
                }
                route(req)
            }
        } catch (e: HttpError) {
            Reply.json(obj("message" to e.message), e.status)
        } catch (e: Exception) {
            Reply.json(obj("message" to (e.message ?: e.toString())), 500)
        }
        send(exchange, reply)
    }

    private fun send(exchange: HttpExchange, reply: Reply) {
        try {
            reply.contentType?.let { exchange.responseHeaders.set("Content-Type", it) }
            reply.headers.forEach { (k, v) -> exchange.responseHeaders.set(k, v) }
            val noBody = exchange.requestMethod.equals("HEAD", ignoreCase = true) || reply.body.isEmpty()
            exchange.sendResponseHeaders(reply.status, if (noBody) -1 else reply.body.size.toLong())
            if (!noBody) exchange.responseBody.use { it.write(reply.body) }
        } finally {
            exchange.close()
        }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val i = pair.indexOf('=')
            val key = if (i < 0) pair else pair.substring(0, i)
            val value = if (i < 0) "" else pair.substring(i + 1)
            URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
        }

    // ---- routing ----

    private val routes: List<Route> = listOf(
        Route("POST", Regex("/mobile/auth/logout")) { r, _, _ -> logout(r) },
        Route("GET", Regex("/mobile/auth/me")) { _, u, _ -> Reply.json(userJson(u)) },
        Route("GET", Regex("/mobile/activities")) { _, u, _ -> activities(u) },
        Route("GET", Regex("/mobile/flow/vehicle")) { r, u, _ -> getFlowVehicle(r, u) },
        Route("GET", Regex("/mobile/vehicle-clients")) { r, u, _ -> getVehicleClients(r, u) },
        Route("GET", Regex("/mobile/vehicles/check")) { r, u, _ -> getCheckVehicle(r, u) },
        Route("GET", Regex("/mobile/flow/damages")) { r, u, _ -> getDamages(r, u) },
        Route("GET", Regex("/mobile/flow/special-service")) { r, u, _ -> getSpecialService(r, u) },
        Route("GET", Regex("/mobile/flow/buffer-service")) { r, u, _ -> getBufferService(r, u) },
        Route("GET", Regex("/mobile/flow/operating-fluids")) { r, u, _ -> getOperatingFluids(r, u) },
        Route("GET", Regex("/mobile/checkin/settings")) { r, u, _ -> getCheckInSettings(r, u) },
        Route("POST", Regex("/mobile/checkin")) { r, u, _ -> postCheckIn(r, u) },
        Route("GET", Regex("/mobile/wenn/damages")) { r, _, _ -> getWennDamages(r) },
        Route("HEAD", Regex("/mobile/wenn/images/([^/]+)/([^/]+)")) { _, _, p -> headWennImage(p[0], p[1]) },
        Route("GET", Regex("/mobile/catalogues/(\\d+)")) { _, _, p -> getCatalogue(p[0].toInt()) },
        Route("GET", Regex("/mobile/pictograms/(\\d+)")) { _, _, p -> getPictogramMeta(p[0].toInt()) },
        Route("GET", Regex("/mobile/pictograms/(\\d+)/content")) { _, _, p -> getPictogramContent(p[0].toInt()) },
        Route("POST", Regex("/mobile/flow/service")) { r, u, _ -> postService(r, u, "/mobile/flow/service") },
        Route("POST", Regex("/mobile/flow/movement")) { r, u, _ -> postMovement(r, u) },
        Route("POST", Regex("/mobile/flow/buffer-service")) { r, u, _ -> postService(r, u, "/mobile/flow/buffer-service") },
        Route("POST", Regex("/mobile/flow/special-service")) { r, u, _ -> postSpecialService(r, u) },
        Route("POST", Regex("/mobile/flow/operating-fluids")) { r, u, _ -> postOperatingFluids(r, u) },
        Route("POST", Regex("/mobile/flow/damages")) { r, u, _ -> postDamage(r, u) },
        Route("GET", Regex("/mobile/custom-services/options")) { r, u, _ -> getCustomServiceOptions(r, u) },
        Route("POST", Regex("/mobile/custom-services")) { r, u, _ -> postCustomService(r, u) },
        Route("POST", Regex("/mobile/photos")) { r, _, _ -> postPhoto(r) },
        Route("GET", Regex("/mobile/vehicle-options")) { _, _, _ -> getVehicleOptions() },
        Route("POST", Regex("/mobile/vehicles")) { r, _, _ -> postVehicle(r, null) },
        Route("PUT", Regex("/mobile/vehicles/(\\d+)")) { r, _, p -> postVehicle(r, p[0].toInt()) },
        Route("GET", Regex("/mobile/child-seats/models")) { _, _, _ -> getChildSeatModels() },
        Route("GET", Regex("/mobile/child-seats/pid/([^/]+)")) { r, u, p -> getChildSeat(r, u, p[0]) },
        Route("POST", Regex("/mobile/child-seats")) { r, u, _ -> addChildSeat(r, u) },
        Route("POST", Regex("/mobile/child-seats/(-?\\d+)/(rent|remove|maintain|move|end-rent)")) { r, u, p ->
            childSeatAction(r, u, p[0].toLong(), p[1])
        },
        Route("GET", Regex("/mobile/child-seats/stock-control")) { r, u, _ -> getStockControlStates(r, u) },
        Route("GET", Regex("/mobile/child-seats/stock-control/([^/]+)")) { _, u, p -> getClientStockControl(u, p[0]) },
        Route("POST", Regex("/mobile/child-seats/stock-control/([^/]+)")) { r, u, p -> postClientStockControl(r, u, p[0]) },
    )

    private fun route(r: Req): Reply {
        val path = r.path.trimEnd('/').ifEmpty { "/" }
        // Without authentication: login, the password reset (relative path, so under any base
        // path) and the files whose URLs the app hands to Coil, which sends no token.
        if (r.method == "POST" && path == "/mobile/auth/login") return login(r)
        if (r.method == "POST" && path.endsWith("/panel/auth/password/reset")) return resetPassword(r)
        if (r.method == "GET" || r.method == "HEAD") {
            Regex("/files/photos/([^/]+)").matchEntire(path)?.let { return servePhoto(it.groupValues[1]) }
            Regex("/files/wenn/([^/]+)/([^/]+)\\.png").matchEntire(path)?.let { return serveWennImage(it.groupValues[1], it.groupValues[2]) }
        }
        var methodMismatch = false
        for (route in routes) {
            val match = route.pattern.matchEntire(path) ?: continue
            if (route.method != r.method) {
                methodMismatch = true
                continue
            }
            val user = authenticate(r)
            return route.handler(r, user, match.groupValues.drop(1))
        }
        if (methodMismatch) throw HttpError(405, "${r.method} not allowed on $path")
        notFound("No endpoint ${r.method} $path")
    }

    // ---- auth ----

    private fun authenticate(r: Req): UserRec {
        val header = r.headers.getFirst("Authorization") ?: unauthorized("Authorization header missing")
        if (!header.startsWith("Bearer ", ignoreCase = true)) unauthorized("Bearer token expected")
        val userId = tokens[header.substring(7).trim()] ?: unauthorized("Unknown or logged-out token")
        return data.users.first { it.id == userId }
    }

    private fun login(r: Req): Reply {
        val body = r.json()
        val login = body.reqString("login")
        val password = body.reqString("password")
        val user = data.users.firstOrNull { it.login.equals(login.trim(), ignoreCase = true) && it.password == password }
            ?: unauthorized("Wrong login or password")
        val token = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        tokens[token] = user.id
        return Reply.json(obj("token" to token, "user" to userJson(user)))
    }

    private fun logout(r: Req): Reply {
        r.headers.getFirst("Authorization")?.substring(7)?.trim()?.let(tokens::remove)
        return Reply.ok()
    }

    private fun resetPassword(r: Req): Reply {
        val login = r.json().reqString("login")
        data.users.firstOrNull { it.login.equals(login.trim(), ignoreCase = true) } ?: notFound("Unknown login $login")
        return Reply.ok()
    }

    fun userJson(u: UserRec) = obj(
        "id" to u.id,
        "firstName" to u.firstName,
        "lastName" to u.lastName,
        "sites" to u.sites.map { s -> obj("id" to s.siteId, "name" to siteName(s.siteId), "permissions" to s.permissions) },
    )

    // ---- permissions ----

    fun siteName(siteId: Int?): String? = siteId?.let { data.sites[it]?.name }

    /** 403 unless the user has [siteId] and, when given, [permission] there. */
    fun requireSite(user: UserRec, siteId: Int, permission: String? = null) {
        val permissions = user.permissionsAt(siteId) ?: forbidden("No access to site ${siteName(siteId) ?: siteId}")
        if (permission != null && permission !in permissions) {
            forbidden("Permission $permission missing at site ${siteName(siteId)}")
        }
    }

    /**
     * The site where the user may do [permission] on [v]: the vehicle's own site (403 when the user
     * lacks it or the permission there); a vehicle no site holds yet takes the user's first site
     * with the permission.
     */
    fun requireVehiclePermission(user: UserRec, v: VehicleRec, permission: String): Int {
        val siteId = v.siteId
        if (siteId != null) {
            val permissions = user.permissionsAt(siteId)
                ?: forbidden("Vehicle ${v.label} belongs to site ${siteName(siteId)}, which you can't access")
            if (permission !in permissions) forbidden("Permission $permission missing at site ${siteName(siteId)}")
            return siteId
        }
        return user.sites.firstOrNull { permission in it.permissions }?.siteId ?: forbidden("Permission $permission missing")
    }

    // ---- rendering shared by the handlers ----

    fun photoJson(id: String) = obj(
        "id" to id,
        "url" to "${base}files/photos/$id",
        "thumbnailUrl" to "${base}files/photos/$id?thumbnail=true",
    )

    /** A copy of [json] where photo id lists ("photos") and "signature" ids become photo objects. */
    fun withPhotos(json: JsonObject): JsonObject {
        val copy = JsonObject()
        for ((key, value) in json.entrySet()) {
            copy.add(
                key,
                when {
                    key == "photos" && value.isJsonArray ->
                        JsonArray().also { a -> value.asJsonArray.forEach { a.add(if (it.isJsonPrimitive) photoJson(it.asString) else it) } }
                    key == "signature" && value.isJsonPrimitive -> photoJson(value.asString)
                    value.isJsonObject -> withPhotos(value.asJsonObject)
                    else -> value.deepCopy()
                },
            )
        }
        return copy
    }

    fun vehicleJson(v: VehicleRec): JsonObject {
        val (model, make) = data.modelById(v.modelId) ?: error("vehicle ${v.id} has unknown model ${v.modelId}")
        return obj(
            "color" to v.color,
            "contract" to v.contractId?.let { data.contracts[it]?.json() },
            "fuel" to v.fuel,
            "id" to v.id,
            "licencePlateNumber" to v.plate,
            "make" to obj("id" to make.first.id, "name" to make.first.name, "models" to make.second.map { it.json() }),
            "mileage" to v.mileage,
            "model" to model.json(),
            "vin" to v.vin,
            "defleetDate" to v.defleetDate,
            "countryCode" to v.countryCode,
        )
    }

    fun pictogramSetJson(v: VehicleRec): JsonObject? = data.pictogramSets[v.pictogramSetId]?.deepCopy()

    fun damageJson(v: VehicleRec, d: DamageRec): JsonObject {
        val ref = data.severities.getValue(d.severityId)
        val pictogramId = data.pictogramSets[v.pictogramSetId]?.getAsJsonObject("sections")?.get(d.section)?.asInt
        return obj(
            "old" to d.old,
            "section" to d.section,
            "location" to d.location?.let { obj("x" to it.first, "y" to it.second) },
            "id" to d.id,
            "repaired" to d.repaired,
            "toReview" to d.toReview,
            "createdAt" to d.createdAt,
            "part" to ref.part.json(),
            "type" to ref.type.json(),
            "severity" to ref.severity.json(),
            "pictogramId" to pictogramId,
            "note" to d.note,
            "photos" to d.photos.map(::photoJson),
        )
    }

    fun addActivity(user: UserRec, service: String, vehicle: String, time: OffsetDateTime?) {
        data.activities += ActivityRec(user.id, (time ?: OffsetDateTime.now(zone)).atZoneSameInstant(zone).toOffsetDateTime(), service, vehicle)
    }

    /** Activities of the last 30 days grouped by day, newest first; the summary counts today's by service type. */
    private fun activities(user: UserRec): Reply {
        val today = OffsetDateTime.now(zone).toLocalDate()
        val mine = data.activities.filter { it.userId == user.id && !it.time.toLocalDate().isBefore(today.minusDays(30)) }
            .sortedByDescending { it.time }
        val summary = LinkedHashMap<String, Int>()
        mine.filter { it.time.toLocalDate() == today }.forEach { summary[it.service] = (summary[it.service] ?: 0) + 1 }
        val days = mine.groupBy { it.time.toLocalDate() }.map { (date, items) ->
            obj(
                "date" to date.toString(),
                "activities" to items.map {
                    obj("time" to DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(it.time.withNano(0)), "service" to it.service, "vehicle" to it.vehicle)
                },
            )
        }
        return Reply.json(obj("summary" to summary, "days" to days))
    }

    // ---- files ----

    private fun postPhoto(r: Req): Reply {
        val parts = parseMultipart(r.headers.getFirst("Content-Type"), r.body)
        val file = parts.firstOrNull { it.name == "file" } ?: badRequest("multipart part 'file' missing")
        if (file.data.isEmpty()) badRequest("empty file")
        val id = UUID.randomUUID().toString()
        val contentType = file.contentType ?: "application/octet-stream"
        data.photos[id] = PhotoRec(id, contentType, file.data)
        record(r.path, obj("id" to id, "fileName" to file.fileName, "contentType" to contentType, "size" to file.data.size))
        return Reply.json(obj("id" to id, "url" to "${base}files/photos/$id"))
    }

    private fun servePhoto(id: String): Reply {
        val photo = data.photos[id] ?: notFound("No photo $id")
        return Reply(200, photo.bytes, photo.contentType)
    }

    private fun getPictogramMeta(id: Int): Reply {
        val p = data.pictograms[id] ?: notFound("No pictogram $id")
        return Reply.json(obj("id" to p.id, "contentType" to p.contentType, "modifiedAt" to p.modifiedAt))
    }

    private fun getPictogramContent(id: Int): Reply {
        val p = data.pictograms[id] ?: notFound("No pictogram $id")
        return Reply(200, solidPng(p.rgb, 200, 120), "image/png")
    }

    private fun getCatalogue(id: Int): Reply = Reply.json(data.catalogues[id]?.deepCopy() ?: notFound("No catalogue $id"))

    /** The size that the data gives for an image of a Wenn damage or of its previous images; null for an unknown (tenant, image). */
    private fun wennImageSize(tenantId: String, imageId: String): JsonObject? = data.vehicles.values.asSequence()
        .flatMap { it.wennDamages.asSequence() }.map { it.asJsonObject }.firstNotNullOfOrNull { d ->
            d.takeIf { it.strOrNull("tenantId") == tenantId && it.strOrNull("imageId") == imageId }?.objOrNull("size")
                ?: d.objOrNull("previous")?.takeIf { it.strOrNull("tenantId") == tenantId }
                    ?.list("images")?.firstOrNull { it.strOrNull("id") == imageId }?.objOrNull("size")
        }

    private fun headWennImage(tenantId: String, imageId: String): Reply {
        wennImageSize(tenantId, imageId) ?: notFound("No image $tenantId/$imageId")
        return Reply(200, headers = mapOf("Content-Location" to "${base}files/wenn/$tenantId/$imageId.png"))
    }

    /** A solid picture at the width and height that the data gives for it. */
    private fun serveWennImage(tenantId: String, imageId: String): Reply {
        val size = wennImageSize(tenantId, imageId) ?: notFound("No image $tenantId/$imageId")
        val rgb = ("$tenantId/$imageId".hashCode() and 0xFFFFFF) or 0x404040
        return Reply(200, solidPng(rgb, size.int("width"), size.int("height")), "image/png")
    }

    private fun getWennDamages(r: Req): Reply {
        val v = data.vehicles[r.qInt("vehicleId")] ?: notFound("No vehicle ${r.q("vehicleId")}")
        return Reply.json(v.wennDamages.deepCopy())
    }

    fun now(): Instant = Instant.now()
}
