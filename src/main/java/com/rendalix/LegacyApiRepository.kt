/*
 * Wraps a remote vehicle API for the app's scan, check-in, service, damage and vehicle edit flows,
 * attaching a correlation id header where the caller passes one and running each request through
 * networkCall. Damage catalogues and pictograms are resolved in three tiers: an in-memory
 * concurrent map, then the local data sources, then the network. Metadata returned with check-in
 * settings evicts outdated catalogue and pictogram entries from both the database and memory, so
 * the next lookup for them falls through to a lower tier. Custom service options are fetched fresh
 * each time, and the last good response for a site is kept as a fallback. Wenn damage queries are
 * handed straight to wennRepository.
 */
package com.rendalix

import android.content.Context
import com.rendalix.data.db.CatalogueLocalDataSource
import com.rendalix.data.db.PictogramLocalDataSource
import com.rendalix.di.ApiClientProvider
import com.rendalix.fragments.ocr.camera.ScanQuery
import com.rendalix.repositories.api.ApiClient
import com.rendalix.repositories.api.SpecialServiceRequestBody
import com.rendalix.repositories.api.catalogue.toDomainModel
import com.rendalix.repositories.api.damage.DamageNewEntity
import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.request.CreateVehicleRequest
import com.rendalix.repositories.api.request.MovementRequest
import com.rendalix.repositories.api.request.OperatingFluidsRequest
import com.rendalix.repositories.api.request.ServiceRequest
import com.rendalix.repositories.api.response.ActivitiesResponse
import com.rendalix.repositories.api.response.BufferSearchResponse
import com.rendalix.repositories.api.response.CheckInSettings
import com.rendalix.repositories.api.response.CheckVehicle
import com.rendalix.repositories.api.response.ContractClientsResponse
import com.rendalix.repositories.api.response.DamageCatalogueMetadataDto
import com.rendalix.repositories.api.response.DamagesResponse
import com.rendalix.repositories.api.response.FlowVehicle
import com.rendalix.repositories.api.response.OperatingFluidsResponse
import com.rendalix.repositories.api.response.PictogramMetaDto
import com.rendalix.repositories.api.response.PictogramSet
import com.rendalix.repositories.api.response.SpecialServiceResponse
import com.rendalix.repositories.api.response.VehicleEntity
import com.rendalix.repositories.api.response.VehicleOptionsResponse
import com.rendalix.repositories.api.wenn.WennDamage
import com.rendalix.repositories.catalogue.Catalogue
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.await
import timber.log.Timber

/**
 * One instance per component, so the three caches below are shared by every caller of this
 * repository.
 */
@Singleton
data class LegacyApiRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    val gson: Gson,
    val catalogueDataSource: CatalogueLocalDataSource,
    val pictogramDataSource: PictogramLocalDataSource,
    val apiProvider: ApiClientProvider,
    val wennRepository: WennRepository,
    val environmentManager: EnvironmentManager,
) : Repository {

    /**
     * Each access asks the provider for the client, so this class never keeps a client between
     * calls.
     */
    internal val api: ApiClient
        get() = apiProvider.get()

    /**
     * Last successful custom service options per site id, read only when a fresh fetch fails.
     */
    private val customServiceOptionsCache = ConcurrentHashMap<Int, CustomServicePojo>(1)
    /**
     * Catalogues by catalogue id, filled from both the database and network paths of
     * getCatalogueById.
     */
    private val catalogueCache = ConcurrentHashMap<Int, Catalogue>(1)
    /**
     * Pictogram bytes by id, paired with the modification time in epoch milliseconds that
     * updatePictogramSetMetadata compares against.
     */
    private val pictogramCache = ConcurrentHashMap<Int, Pair<ByteArray, Long>>(1)

    suspend fun getVehicleFlow(search: ScanQuery, correlationId: String): FlowVehicle = networkCall {
        val thread = Thread.currentThread()
        Timber.d("-- [$thread] getVehicleFlow")
        val headers = mapOf(correlationIdHeaderEntry(correlationId))
        // The response is copied with the caller's correlation id so later posts in the same flow
        // can reuse it.
        api.getVehicleFlow(search.plate, headers).copy(correlationId = correlationId)
    }

    suspend fun getVehicleOptions(): VehicleOptionsResponse = networkCall {
        val thread = Thread.currentThread()
        Timber.d("-- [$thread] getVehicleOptions")
        api.getVehicleOptions()
    }

    suspend fun getCheckVehicle(search: ScanQuery): CheckVehicle = networkCall {
        val thread = Thread.currentThread()
        Timber.d("-- [$thread] getVehicleFlow")
        api.getVehicleCheck(search.plate)
    }

    suspend fun getCheckInSettings(vehicleId: Int, clientId: Int, correlationId: String): CheckInSettings =
        networkCall {
            val thread = Thread.currentThread()
            Timber.d("-- [$thread] getVehicleClients")
            val headers = mapOf(KEY_CORRELATION_ID to correlationId)
            // apply returns the settings unchanged, and the metadata updates are side effects.
            // Each update has its own runCatching, so a failing pictogram update neither skips the
            // catalogue update nor fails the call.
            api.getCheckInSettings(vehicleId, clientId, headers).apply {
                runCatching {
                    pictogramSet?.also { vehiclePictogramSet ->
                        updatePictogramSetMetadata(vehiclePictogramSet)
                    }
                }.onFailure { Timber.e(it) }

                runCatching {
                    damageCatalogue?.also { damageCatalogue ->
                        updateCatalogueMetadata(damageCatalogue)
                    }
                }.onFailure { Timber.e(it) }
            }
        }

    suspend fun getOperatingFluids(search: ScanQuery): OperatingFluidsResponse = networkCall {
        api.getOperatingFluids(search.plate)
    }

    suspend fun getSpecialService(vehicle: String): SpecialServiceResponse = networkCall {
        api.getSpecialService(vehicle)
    }

    suspend fun getBufferService(vehicle: String): BufferSearchResponse = networkCall {
        api.getBufferService(vehicle)
    }

    suspend fun getDamages(search: ScanQuery): DamagesResponse = networkCall {
        api.getDamages(search.plate)
    }

    /**
     * Failures come back inside the Result from wennRepository instead of being thrown here.
     */
    suspend fun getAllWennDamages(locationId: Int): Result<List<WennDamage>> {
        return wennRepository.getAllWennDamages(locationId)
    }

    suspend fun getWennImageUrl(damageId: String, imageId: String): String? {
        return wennRepository.getWennImageUrl(damageId, imageId)
    }

    suspend fun getActivities(): ActivitiesResponse = networkCall {
        val thread = Thread.currentThread()
        Timber.d("-- [$thread] getActivities")
        api.getActivities()
    }

    suspend fun getContractClients(
        contractId: Int,
        siteId: Int,
        correlationId: String,
    ): ContractClientsResponse = networkCall {
        val thread = Thread.currentThread()
        Timber.d("-- [$thread] getContractClients")
        val headers = mapOf(correlationIdHeaderEntry(correlationId))
        api.getVehicleClients(contractId, siteId, headers)
    }

    suspend fun postOperationFluids(body: OperatingFluidsRequest): ResponseBody = networkCall {
        api.postOperationFluids(body)
    }

    suspend fun postMovement(body: MovementRequest, correlationId: String): ResponseBody = networkCall {
        val headers = mapOf(correlationIdHeaderEntry(correlationId))
        api.postMovement(body, headers)
    }

    suspend fun postCheckIn(body: CheckInRequest, correlationId: String): ResponseBody = networkCall {
        val headers = mapOf(correlationIdHeaderEntry(correlationId))
        api.postCheckIn(body, headers)
    }

    suspend fun postService(body: ServiceRequest, correlationId: String): ResponseBody = networkCall {
        val headers = mapOf(correlationIdHeaderEntry(correlationId))
        api.postService(body, headers)
    }

    suspend fun postBuffer(body: ServiceRequest, correlationId: String): ResponseBody = networkCall {
        val headers = mapOf(KEY_CORRELATION_ID to correlationId)
        api.postBuffer(body, headers)
    }

    suspend fun postCustomService(
        body: CustomServiceRequestBody,
        correlationId: String,
    ): ResponseBody = networkCall {
        val headers = mapOf(correlationIdHeaderEntry(correlationId))
        api.postCustomService(body, headers)
    }

    suspend fun postSpecialService(body: SpecialServiceRequestBody, correlationId: String): ResponseBody =
        networkCall {
            val headers = mapOf(correlationIdHeaderEntry(correlationId))
            api.postSpecialService(body, headers)
        }

    suspend fun postDamage(damage: DamageNewEntity, correlationId: String): ResponseBody = networkCall {
        val headers = mapOf(correlationIdHeaderEntry(correlationId))
        api.postDamage(damage, headers)
    }

    suspend fun postCreateVehicle(createVehicleRequest: CreateVehicleRequest): VehicleEntity = networkCall {
        api.postCreateVehicle(createVehicleRequest)
    }

    suspend fun putEditVehicle(createVehicleRequest: CreateVehicleRequest, vehicleId: Int): VehicleEntity =
        networkCall {
            api.putEditVehicle(createVehicleRequest, vehicleId)
        }

    /**
     * Lookup order is memory, then database, then network. A memory hit returns at once, and a
     * database hit is also stored in memory. A network result is written to the database and to
     * memory. A failed fetch becomes Result.failure, and a null body becomes Result.success(null).
     */
    suspend fun getCatalogueById(id: Int): Result<Catalogue?> = withContext(Dispatchers.IO) {
        catalogueCache[id]?.let { cachedCatalogue ->
            Timber.v("getCatalogueById from cache")
            return@withContext Result.success(cachedCatalogue)
        }

        // cache miss
        Timber.d("mem cache miss, try from db")
        // Database errors are only logged and then treated like a miss, so the lookup continues to
        // the network.
        runCatching {
            catalogueDataSource.getCatalogue(id)
        }.onFailure { Timber.e(it) }
            .getOrNull()?.let { catalogueEntity ->
                Timber.v("getCatalogueById from db")
                val catalogue: Catalogue = catalogueEntity.also {
                    catalogueCache[id] = it
                }
                return@withContext Result.success(catalogue)
            }

        // cache and db miss
        Timber.d("db miss, try from api")
        // Wrapping networkCall in runCatching turns any exception from the fetch into the failure
        // returned to the caller.
        runCatching {
            return@runCatching networkCall {
                fetchCatalogue(id)
            }
        }.onSuccess { catalogueDto ->
            if (catalogueDto == null) {
                Timber.i("success, but catalogue==null")
                return@onSuccess
            }

            // store the fresh catalogue in the db and the memory cache
            runCatching {
                catalogueDataSource.transaction {
                    catalogueDataSource.insertCatalogue(catalogueDto)
                }
            }.exceptionOrNull()?.let { t ->
                Timber.e(t, "insertCatalogue failed")
            }

            // The value of this block is discarded by onSuccess. The caller receives the separate
            // conversion made in mapCatching below, not the instance cached here.
            catalogueDto.toDomainModel().also {
                catalogueCache[id] = it
            }
        }.mapCatching {
            it?.toDomainModel()
        }
    }

    /**
     * On a memory miss the metadata is fetched on every call, and the database row is invalidated
     * against its modifiedAt before the row is read. If the metadata fetch fails, invalidation is
     * skipped and any stored row is used as it is. Bytes fetched from the network are saved to the
     * database only when the metadata is known, are not added to memory, and come back as null
     * when the fetch fails.
     */
    suspend fun getPictogramBytes(id: Int): ByteArray? = withContext(Dispatchers.IO) {
        pictogramCache[id]?.let { cachedPictogram ->
            Timber.d("getPictogramBytes from cache")
            return@withContext cachedPictogram.first
        }

        // pictogram cache miss
        val pictogramMeta = runCatching {
            // Errors here are logged and become null, so the pictogram can still come from the
            // database or the network without metadata.
            getPictogramMeta(id)
        }.onFailure { Timber.e(it) }
            .getOrNull()

        pictogramMeta?.also { meta ->
            pictogramDataSource.invalidatePictogram(id.toLong(), meta.modifiedAt)
        }

        pictogramDataSource.getPictogram(id)?.let { pictogramEntity ->
            Timber.d("getPictogramBytes from db")
            return@withContext pictogramEntity.pictogramData.also {
                // The entity's modifiedAt is kept beside the bytes so that later set metadata can
                // decide whether this entry is stale.
                pictogramCache[id] = pictogramEntity.pictogramData to pictogramEntity.modifiedAt
            }
        }

        // db miss
        return@withContext runCatching {
            return@runCatching networkCall {
                fetchPictogramBytes(id)
            }
        }.onFailure { Timber.e(it) }
            .getOrNull().also { responsePayload ->
                if (pictogramMeta != null && responsePayload != null) {
                    pictogramDataSource.insertPictogram(pictogramMeta, responsePayload)
                }
            }.also {
                Timber.d("getPictogramBytes null")
            }
    }

    private suspend fun getPictogramMeta(id: Int): PictogramMetaDto? {
        Timber.d("getPictogramMeta id=$id")
        return networkCall {
            // await suspends on the Retrofit Call until the response arrives and throws on an
            // unsuccessful reply.
            api.getPictogramMeta(id).await()
        }
    }

    /**
     * Fresh data is preferred: a success overwrites the cached entry for the site. On any failure
     * the cached entry is returned, or the original exception is rethrown if there is none.
     * Example: site 7 loads once, then the network fails, so the earlier options for site 7 are
     * returned.
     */
    suspend fun getCustomServiceOptions(siteId: Int): CustomServicePojo =
        withContext(Dispatchers.IO) {
            runCatching {
                api.getCustomServiceOptions(siteId).also { options ->
                    customServiceOptionsCache[siteId] = options
                }
            }.getOrElse { throwable ->
                customServiceOptionsCache[siteId]
                    ?: throw throwable
            }
        }

    /**
     * The database invalidation runs inside a transaction. The memory entry is dropped only when
     * its modifiedAt is strictly before the metadata's, so equal timestamps keep the cached
     * catalogue.
     */
    fun updateCatalogueMetadata(damageCatalogue: DamageCatalogueMetadataDto) {
        catalogueDataSource.transaction {
            catalogueDataSource.invalidateCatalogue(damageCatalogue)
        }

        catalogueCache[damageCatalogue.id]?.let { catalogue ->
            if (catalogue.modifiedAt.isBefore(damageCatalogue.modifiedAt)) {
                Timber.d("updateCatalogueMetadata remove from cache")
                catalogueCache.remove(damageCatalogue.id)
            } else {
                Timber.d("updateCatalogueMetadata keep in cache")
            }
        }
    }

    /**
     * This mirrors updateCatalogueMetadata using epoch milliseconds. Example: a cached entry at
     * 1000 and a set modified at 2000 means the entry is removed, while a cached entry at 2000 is
     * kept.
     */
    fun updatePictogramSetMetadata(set: PictogramSet) {
        pictogramDataSource.transaction {
            pictogramDataSource.invalidatePictogram(set)
        }

        // The memory entry is looked up by the set id, and only an entry stored under that same
        // key can be evicted here.
        pictogramCache[set.id]?.let { pair ->
            val pictogramModifiedAt = pair.second
            if (pictogramModifiedAt < set.modifiedAt.toEpochMilli()) {
                Timber.d("updatePictogramSetMetadata remove from cache")
                pictogramCache.remove(set.id)
            } else {
                Timber.d("updatePictogramSetMetadata keep in cache")
            }
        }
    }

    companion object {
        /**
         * The header name is used directly by getCheckInSettings and postBuffer, while the other
         * methods build their header through correlationIdHeaderEntry.
         */
        private const val KEY_CORRELATION_ID = "X-CorrelationId"
    }
}
