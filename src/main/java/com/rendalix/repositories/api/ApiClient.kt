/*
 * Declares, as a Retrofit service interface, the HTTP endpoints the app calls: photo upload, flow
 * records for damages, services, movements and fluids, vehicle create and edit, the child-seat
 * lifecycle and stock control, catalogues and pictograms, and authentication. Retrofit generates
 * the implementation at runtime. Each method's annotations give the HTTP verb and path, and its
 * parameters fill in the body, path segments, query string and extra headers. Suspend methods
 * return the decoded body and throw on a non-2xx status, while Call-returning methods leave
 * execution and error handling to the caller. Many write methods take an optional header map for
 * per-request headers, and the companion holds a correlation-id header name.
 */
package com.rendalix.repositories.api

import com.rendalix.CustomServicePojo
import com.rendalix.CustomServiceRequestBody
import com.rendalix.fragments.childseatstock.data.ClientChildSeatsPojo
import com.rendalix.fragments.childseatstock.data.ClientStatePojo
import com.rendalix.fragments.childseatstock.data.StockControlRequestPojo
import com.rendalix.fragments.childseatstock.data.StockControlResponsePojo
import com.rendalix.repositories.api.catalogue.CatalogueDto
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.request.CreateVehicleRequest
import com.rendalix.repositories.api.request.LogInRequest
import com.rendalix.repositories.api.request.MovementRequest
import com.rendalix.repositories.api.request.OperatingFluidsRequest
import com.rendalix.repositories.api.request.ResetPasswordRequestBody
import com.rendalix.repositories.api.request.ServiceRequest
import com.rendalix.repositories.api.response.ActivitiesResponse
import com.rendalix.repositories.api.response.BufferSearchResponse
import com.rendalix.repositories.api.response.CheckInSettings
import com.rendalix.repositories.api.response.CheckVehicle
import com.rendalix.repositories.api.response.ContractClientsResponse
import com.rendalix.repositories.api.response.DamagesResponse
import com.rendalix.repositories.api.response.FlowVehicle
import com.rendalix.repositories.api.response.LogInResponse
import com.rendalix.repositories.api.response.OperatingFluidsResponse
import com.rendalix.repositories.api.response.PictogramMetaDto
import com.rendalix.repositories.api.response.SpecialServiceResponse
import com.rendalix.repositories.api.response.UploadResponse
import com.rendalix.repositories.api.response.UserEntity
import com.rendalix.repositories.api.response.VehicleEntity
import com.rendalix.repositories.api.response.VehicleOptionsResponse
import com.rendalix.repositories.api.response.childseat.AddChildSeatRequest
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.repositories.api.response.childseat.ChildSeatType
import com.rendalix.repositories.api.response.childseat.EndRentChildSeatRequest
import com.rendalix.repositories.api.response.childseat.MaintainChildSeatRequest
import com.rendalix.repositories.api.response.childseat.MoveChildSeatRequest
import com.rendalix.repositories.api.response.childseat.RemoveChildSeatRequest
import com.rendalix.repositories.api.response.childseat.RentChildSeatRequest
import com.rendalix.repositories.api.wenn.WennDamagePojo
import com.example.network.ProgressCallback
import com.example.network.ReadTimeout
import com.example.network.WriteTimeout

import java.util.concurrent.TimeUnit

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Tag

/**
 * Paths that begin with "/" resolve against the host of the Retrofit base URL, so any path segment
 * in the base URL is dropped for them.
 */
interface ApiClient {

    /**
     * Uploads one multipart part. The custom timeout annotations carry five-minute durations for
     * writing and reading. Retrofit puts progressCallback on the OkHttp request as a tag keyed by
     * its class, so an interceptor can read it with request.tag(ProgressCallback::class.java). A
     * null callback leaves the request without that tag.
     */
    @Headers("Transfer-Encoding: chunked")
    @Multipart
    @POST("/mobile/photos")
    @WriteTimeout(duration = 5, unit = TimeUnit.MINUTES)
    @ReadTimeout(duration = 5, unit = TimeUnit.MINUTES)
    suspend fun uploadPhoto(
        @Part file: MultipartBody.Part,
        @HeaderMap
        headers: Map<String, String> = emptyMap(),
        @Tag
        progressCallback: ProgressCallback? = null
    ): UploadResponse

    /**
     * Unlike most write methods, headers has no default here, so every caller must pass a map,
     * even an empty one.
     */
    @POST("/mobile/flow/damages")
    suspend fun postDamage(
        @Body
        body: DamageNewEntity,
        @HeaderMap
        headers: Map<String, String>
    ): ResponseBody

    @POST("/mobile/checkin")
    suspend fun postCheckIn(
        @Body
        body: CheckInRequest,
        @HeaderMap
        headers: Map<String, String> = emptyMap()
    ): ResponseBody

    @POST("/mobile/flow/service")
    suspend fun postService(
        @Body
        body: ServiceRequest,
        @HeaderMap
        headers: Map<String, String> = emptyMap()
    ): ResponseBody

    @POST("/mobile/flow/movement")
    suspend fun postMovement(
        @Body
        body: MovementRequest,
        @HeaderMap
        headers: Map<String, String> = emptyMap()
    ): ResponseBody

    /**
     * There is no header-map parameter, so per-call headers cannot be attached to this request.
     */
    @POST("/mobile/flow/operating-fluids")
    suspend fun postOperationFluids(
        @Body
        body: OperatingFluidsRequest
    ): ResponseBody

    @POST("/mobile/vehicles")
    suspend fun postCreateVehicle(
        @Body
        createVehicleRequest: CreateVehicleRequest
    ): VehicleEntity

    /**
     * vehicleId fills the {id} path segment. The request type is the same one used for creation.
     */
    @PUT("/mobile/vehicles/{id}")
    suspend fun putEditVehicle(
        @Body
        createVehicleRequest: CreateVehicleRequest,
        @Path("id")
        vehicleId: Int
    ): VehicleEntity

    /**
     * The licence plate is sent as the "search" query parameter, which Retrofit URL-encodes. For
     * example, "AB 12" is sent as search=AB%2012.
     */
    @GET("/mobile/vehicles/check")
    suspend fun getVehicleCheck(
        @Query("search")
        licencePlate: String
    ): CheckVehicle

    @GET("/mobile/vehicle-options")
    suspend fun getVehicleOptions(): VehicleOptionsResponse

    /**
     * This returns the user tied to the session that the HTTP client sends, since it takes no
     * parameters.
     */
    @GET("/mobile/auth/me")
    suspend fun getUser(): UserEntity

    /**
     * Both ids are required Ints and go into the query string as decimal text.
     */
    @GET("/mobile/vehicle-clients")
    suspend fun getVehicleClients(
        @Query("contractId")
        contractId: Int,
        @Query("siteId")
        siteId: Int,
        @HeaderMap
        headers: Map<String, String> = emptyMap()
    ): ContractClientsResponse

    @GET("/mobile/activities")
    suspend fun getActivities(): ActivitiesResponse

    /**
     * The argument goes out under the query key "vehicle", not "search".
     */
    @GET("/mobile/flow/vehicle")
    suspend fun getVehicleFlow(
        @Query("vehicle")
        search: String,
        @HeaderMap
        headers: Map<String, String> = emptyMap()
    ): FlowVehicle

    @GET("/mobile/flow/damages")
    suspend fun getDamages(
        @Query("vehicle")
        vehicle: String
    ): DamagesResponse

    @GET("/mobile/child-seats/models")
    suspend fun getChildSeatModels(): List<ChildSeatType>

    /**
     * The pid is URL-encoded into the path. Each Boolean flag is sent as "true" or "false", so
     * both flags are always present in the query.
     */
    @GET("/mobile/child-seats/pid/{pid}")
    suspend fun getChildSeat(
        @Path("pid")
        childSeatPid: String,
        @Query("siteId")
        siteId: Int,
        @Query("forceMaintain")
        forceMaintain: Boolean,
        @Query("forceRent")
        forceRent: Boolean,
        @HeaderMap
        headers: Map<String, String> = emptyMap()
    ): ChildSeatResponse

    @GET("/mobile/flow/special-service")
    suspend fun getSpecialService(
        @Query("vehicle")
        vehicle: String
    ): SpecialServiceResponse

    @GET("/mobile/flow/buffer-service")
    suspend fun getBufferService(
        @Query("vehicle")
        vehicle: String
    ): BufferSearchResponse

    @GET("/mobile/flow/operating-fluids")
    suspend fun getOperatingFluids(
        @Query("vehicle")
        vehicle: String
    ): OperatingFluidsResponse

    /**
     * This sends the same ServiceRequest body as postService, but to the buffer-service path.
     */
    @POST("/mobile/flow/buffer-service")
    suspend fun postBuffer(
        @Body
        body: ServiceRequest,
        @HeaderMap
        headers: Map<String, String> = emptyMap()
    ): ResponseBody

    /**
     * The body type is resolved from this package, because it is not imported.
     */
    @POST("/mobile/flow/special-service")
    suspend fun postSpecialService(
        @Body
        body: SpecialServiceRequestBody,
        @HeaderMap
        headers: Map<String, String> = emptyMap()
    ): ResponseBody

    @POST("/mobile/auth/logout")
    suspend fun logout(): ResponseBody

    @POST("/mobile/custom-services")
    suspend fun postCustomService(
        @Body
        body: CustomServiceRequestBody,
        @HeaderMap
        headers: Map<String, String> = emptyMap()
    ): ResponseBody

    @GET("/mobile/custom-services/options")
    suspend fun getCustomServiceOptions(
        @Query("siteId")
        siteId: Int
    ): CustomServicePojo

    /**
     * This returns an unexecuted Call, so the caller must run execute() or enqueue(). The nullable
     * type argument fits Retrofit returning a null body for 204 and 205 responses.
     */
    @GET("/mobile/catalogues/{id}")
    fun getCatalogue(
        @Path("id")
        id: Int
    ): Call<CatalogueDto?>

    @GET("/mobile/pictograms/{id}")
    fun getPictogramMeta(
        @Path("id")
        id: Int
    ): Call<PictogramMetaDto?>

    @Streaming
    @GET("/mobile/pictograms/{id}/content")
    fun getPictogram(
        @Path("id")
        id: Int
    ): Call<ResponseBody>

    /**
     * clientId is a String here, but an Int in getCheckInSettings.
     */
    @GET("/mobile/child-seats/stock-control/{clientId}")
    suspend fun getClientStockControlChildSeats(
        @Path("clientId")
        clientId: String
    ): ClientChildSeatsPojo

    @GET("/mobile/child-seats/stock-control")
    suspend fun getClientStockControlStates(
        @Query("siteId")
        siteId: Int,
    ): List<ClientStatePojo>

    @GET("/mobile/wenn/damages")
    suspend fun getWennDamages(
        @Query("vehicleId")
        vehicleId: Int
    ): List<WennDamagePojo>

    /**
     * HEAD yields only a status line and headers. With Response<Void>, a non-2xx status does not
     * throw, so the caller must check isSuccessful or code() before reading headers.
     */
    @HEAD("/mobile/wenn/images/{tenantId}/{imageId}")
    suspend fun getWennImageUrl(
        @Path("tenantId")
        tenantId: String,
        @Path("imageId")
        imageId: String
    ): Response<Void>

    /**
     * The converter decodes the response object into a map, one entry per top-level property name.
     */
    @POST("/mobile/child-seats/stock-control/{clientId}")
    suspend fun postClientStockControl(
        @Path("clientId")
        clientId: String,
        @Body
        request: StockControlRequestPojo
    ): Map<String, StockControlResponsePojo.StockResponse>

    /**
     * The five child-seat actions that follow share one shape. The Long id fills {id}, a typed
     * request is the body, and headers are optional.
     */
    @POST("/mobile/child-seats/{id}/rent")
    suspend fun rentChildSeat(
        @Path("id") childSeatId: Long,
        @Body body: RentChildSeatRequest,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): ResponseBody

    @POST("/mobile/child-seats/{id}/remove")
    suspend fun removeChildSeat(
        @Path("id") childSeatId: Long,
        @Body body: RemoveChildSeatRequest,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): ResponseBody

    @POST("/mobile/child-seats/{id}/maintain")
    suspend fun maintainChildSeat(
        @Path("id") childSeatId: Long,
        @Body body: MaintainChildSeatRequest,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): ResponseBody

    @POST("/mobile/child-seats/{id}/move")
    suspend fun moveChildSeat(
        @Path("id") childSeatId: Long,
        @Body body: MoveChildSeatRequest,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): ResponseBody

    @POST("/mobile/child-seats/{id}/end-rent")
    suspend fun endRentChildSeat(
        @Path("id") childSeatId: Long,
        @Body body: EndRentChildSeatRequest,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): ResponseBody

    /**
     * Creating a seat takes no id, because the new seat is described entirely by the body.
     */
    @POST("/mobile/child-seats")
    suspend fun addChildSeat(
        @Body body: AddChildSeatRequest,
        @HeaderMap headers: Map<String, String> = emptyMap()
    ): ResponseBody

    /**
     * Both ids are required. They go out as vehicleId and clientId query parameters.
     */
    @GET("/mobile/checkin/settings")
    suspend fun getCheckInSettings(
        @Query("vehicleId")
        vehicleId: Int,
        @Query("clientId")
        clientId: Int,
        @HeaderMap
        headers: Map<String, String> = emptyMap()
    ): CheckInSettings

    /**
     * Login takes no header map. The LogInResponse it decodes is returned directly and throws on a
     * failed status.
     */
    @POST("/mobile/auth/login")
    suspend fun postLogIn(@Body body: LogInRequest): LogInResponse

    /**
     * This path has no leading slash, so it resolves relative to the base URL's path. For example,
     * a base path of "/api/" gives "/api/panel/auth/password/reset", while "/mobile/..." paths
     * stay at the host root. It also returns a Call rather than suspending.
     */
    @POST("panel/auth/password/reset")
    fun resetPassword(@Body body: ResetPasswordRequestBody): Call<ResponseBody>

    /**
     * The companion exists only to expose constants without an instance, as
     * ApiClient.HEADER_CORRELATION_ID.
     */
    companion object {
        // This header name can serve as a key in the maps passed to the @HeaderMap parameters.
        const val HEADER_CORRELATION_ID = "X-CorrelationId"
    }
}
