/*
 * Provides child seat operations against the remote API and a cached view of per-site stock
 * control state. Single-seat actions wrap API calls in networkCall and return nullable results.
 * Stock control calls run on the IO dispatcher and report failure through Result. Stock states are
 * served by a Store keyed by site id, whose fetcher calls fetchClientStockControlStates and throws
 * on failure. A successful stock control post clears that Store, so later reads have to fetch
 * again.
 */
package com.rendalix

import android.content.Context
import com.rendalix.di.ApiClientProvider
import com.rendalix.fragments.childseatstock.data.ClientChildSeatsPojo
import com.rendalix.fragments.childseatstock.data.ClientStatePojo
import com.rendalix.fragments.childseatstock.data.StockControlRequestPojo
import com.rendalix.fragments.childseatstock.data.StockControlResponsePojo
import com.rendalix.fragments.childseatstock.data.toChildSeatStock
import com.rendalix.fragments.childseatstock.status.ChildSeatStock
import com.rendalix.repositories.api.ApiClient
import com.rendalix.repositories.api.response.childseat.AddChildSeatRequest
import com.rendalix.repositories.api.response.childseat.ChildSeatResponse
import com.rendalix.repositories.api.response.childseat.ChildSeatType
import com.rendalix.repositories.api.response.childseat.EndRentChildSeatRequest
import com.rendalix.repositories.api.response.childseat.MaintainChildSeatRequest
import com.rendalix.repositories.api.response.childseat.MoveChildSeatRequest
import com.rendalix.repositories.api.response.childseat.RemoveChildSeatRequest
import com.rendalix.repositories.api.response.childseat.RentChildSeatRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import okhttp3.ResponseBody
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import timber.log.Timber

@Singleton
data class ChildseatRepository @Inject constructor(
	@ApplicationContext val context: Context,
	val apiProvider: ApiClientProvider,
) : Repository {
	/**
	 * The getter runs on every access, so each call uses whatever client the provider returns at
	 * that moment instead of one captured at construction.
	 */
	private val api: ApiClient get() = apiProvider.get()

	/**
	 * Unlike the other single-seat calls, this one is not wrapped in networkCall, so any exception
	 * from the API reaches the caller directly.
	 */
	suspend fun getChildSeatTypes(): List<ChildSeatType> = apiProvider.get().getChildSeatModels()

	suspend fun endRentChildSeat(
		childSeatId: Long,
		body: EndRentChildSeatRequest,
	): ResponseBody? = networkCall { api.endRentChildSeat(childSeatId, body) }

	suspend fun maintainChildSeat(
		childSeatId: Long,
		body: MaintainChildSeatRequest,
	): ResponseBody? = networkCall { api.maintainChildSeat(childSeatId, body) }

	suspend fun getChildSeat(
		childSeatPid: String,
		siteId: Int,
		forceMaintain: Boolean = false,
		forceRent: Boolean = false,
	): ChildSeatResponse? = networkCall {
		api.getChildSeat(
			childSeatPid,
			siteId,
			forceMaintain,
			forceRent,
		)
	}

	suspend fun addChildSeat(body: AddChildSeatRequest): ResponseBody? = networkCall {
		api.addChildSeat(body)
	}

	suspend fun removeChildSeat(
		childSeatId: Long,
		body: RemoveChildSeatRequest
	): ResponseBody? = networkCall { api.removeChildSeat(childSeatId, body) }

	suspend fun moveChildSeat(
		id: Long,
		body: MoveChildSeatRequest
	): ResponseBody? = networkCall { api.moveChildSeat(id, body) }

	suspend fun rentChildSeat(
		childSeatId: Long,
		body: RentChildSeatRequest
	): ResponseBody? = networkCall { api.rentChildSeat(childSeatId, body) }

	/**
	 * Exceptions from the API call are captured into a failed Result instead of being thrown to
	 * the caller.
	 */
	suspend fun getClientStockControlChildSeats(clientId: String): Result<ClientChildSeatsPojo> = withContext(Dispatchers.IO) {
		runCatching { api.getClientStockControlChildSeats(clientId) }
	}

	/**
	 * Example: if the response maps "a" to success and "b" to failure, only "b" is returned, and
	 * an empty map means every entry succeeded. The Store is cleared only when the call did not
	 * throw, so cached states are dropped only after a completed post.
	 */
	suspend fun postClientStockControl(
		clientId: String,
		body: StockControlRequestPojo
	): Result<Map<String, StockControlResponsePojo.StockResponse>> = withContext(Dispatchers.IO) {
		// Only the entries that were not successful are returned
		runCatching { api.postClientStockControl(clientId, body).filter { !it.value.success } }
			.onSuccess { clientStockControlStatusStore.clear() }
	}

	/**
	 * getOrThrow turns a failed Result into an exception, so the Store reports an error instead of
	 * caching the failure. Entries expire from memory ten minutes after they are written.
	 */
	val clientStockControlStatusStore: Store<Int, List<ChildSeatStock>> = StoreBuilder.from(
		fetcher = Fetcher.of { siteId: Int ->
			fetchClientStockControlStates(siteId).getOrThrow()
		},
	).cachePolicy(
		MemoryPolicy.builder<Int, List<ChildSeatStock>>()
			.setExpireAfterWrite(10.minutes)
			.build()
	).build()

	/**
	 * With fresh, the Store fetches from the network. Otherwise cached(siteId, false) serves the
	 * memory cache without forcing a refresh. filterIsInstance drops loading, error and other
	 * non-data responses, so collectors receive only data wrapped in Result, and a fetch error
	 * emits nothing here. The onEach, onStart and onCompletion hooks only log.
	 */
	fun getClientStockControlStates(siteId: Int, fresh: Boolean = true): Flow<Result<List<ChildSeatStock>>> =
		clientStockControlStatusStore.stream(if (fresh) StoreReadRequest.fresh(siteId) else StoreReadRequest.cached(siteId, false))
			.onEach { Timber.d("[thread=${Thread.currentThread().name}] Flow event: tag=clientStockControlStatusStore.stream value[@]=$it") }
			.onStart { Timber.d("clientStockControlStatusStore.stream onStart") }
			.onCompletion { Timber.d("clientStockControlStatusStore.stream onCompletion") }
			.filterIsInstance<StoreReadResponse.Data<List<ChildSeatStock>>>()
			.map { runCatching { it.requireData() } }

	/**
	 * Each state returned by the API is converted to ChildSeatStock in order. Any exception from
	 * the call or from a conversion becomes a failed Result, which the Store fetcher then
	 * rethrows.
	 */
	suspend fun fetchClientStockControlStates(siteId: Int): Result<List<ChildSeatStock>> = withContext(Dispatchers.IO) {
		runCatching {
			api.getClientStockControlStates(siteId)
				.map(ClientStatePojo::toChildSeatStock)
		}
	}
}
