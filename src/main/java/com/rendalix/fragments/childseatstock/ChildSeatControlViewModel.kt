/*
 * Runs a child-seat stock check for one client by comparing scanned seat codes with the seats that
 * client holds, then posting the outcome. Choosing a client with setClientId clears the scans and
 * loads that client's seats into onStock. onStock is combined with scannedState into
 * controlDetails, and every change there resets both selection maps to unticked. Scans go through
 * addScanResult, are throttled, handled by processResult and reported as ScanEvents. fetchStatus
 * loads the site-wide stock-control states, which are regrouped each second by need-check status.
 * onSendStockControlClick posts a request built from the matched seats and the ticked seats.
 */
package com.rendalix.fragments.childseatstock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.ChildseatRepository
import com.rendalix.LegacyApiRepository
import com.rendalix.fragments.childseatstock.data.ClientChildSeatsPojo
import com.rendalix.fragments.childseatstock.data.State
import com.rendalix.fragments.childseatstock.data.Status
import com.rendalix.fragments.childseatstock.data.StockControlRequestPojo
import com.rendalix.fragments.childseatstock.data.StockControlRequestPojo.ChildSeatPojo
import com.rendalix.fragments.childseatstock.data.StockControlResponsePojo
import com.rendalix.fragments.childseatstock.status.ChildSeatStock
import com.rendalix.fragments.childseatstock.status.ChildSeatStockNeedCheckStatus
import com.rendalix.fragments.childseatstock.status.ChildSeatStockStatusTimed
import com.rendalix.fragments.childseatstock.summary.ChildSeat
import com.rendalix.fragments.childseatstock.summary.ControlDetails
import com.rendalix.repositories.UserRepo
import com.rendalix.utils.loading_watcher.getLoadingWatcher
import com.rendalix.utils.logEvents
import com.garranor.flowext.ThrottleConfiguration
import com.garranor.flowext.throttleTime
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velrabex.util.kotlin.flow.stateInViewModel
import timber.log.Timber

@HiltViewModel
class ChildSeatControlViewModel @Inject constructor(
    val childseatRepository: ChildseatRepository,
    val apiRepository: LegacyApiRepository,
    val userRepository: UserRepo,
) : ViewModel() {

    /**
     * Raw scan codes. There is no replay, so a value reaches only the collector started in init.
     */
    private val newResultEvents = MutableSharedFlow<ChildSeat>()

    /**
     * With no replay, an event emitted while no one collects is dropped.
     */
    private val _handledResultEvents = MutableSharedFlow<ScanEvent>()
    val handledResultEvents: Flow<ScanEvent> = _handledResultEvents.asSharedFlow()

    // Ticks with the current time so that need-check states are recalculated over time
    private val currentTime: Flow<Long> = flow {
        // Loops until its collector is cancelled, which happens 5 s after the last subscriber to
        // childSeatStocksGroupedByNeedCheck leaves.
        while (true) {
            emit(System.currentTimeMillis())
            delay(1000)
        }
    }

    /**
     * Holds seats in scan order, which processResult relies on to tell an immediate repeat from an
     * older duplicate.
     */
    val scannedState: MutableStateFlow<List<ChildSeat>> = MutableStateFlow(emptyList())

    val errorEvents: MutableSharedFlow<Throwable> = MutableSharedFlow()

    /**
     * Has no replay, so the current id survives only through clientId, which is shared eagerly.
     */
    private val clientIdEvent = MutableSharedFlow<Int?>()

    val clientId: StateFlow<Int?> = clientIdEvent.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Replays the last request: childSeatStocks subscribes on the IO thread, possibly after it.
    private val fetchClientsEvents = MutableSharedFlow<Any>(replay = 1)

    /**
     * mapLatest cancels a pending load when a new id arrives. A null id yields a null status
     * without calling the repository.
     */
    val clientStatusEvent: SharedFlow<ClientChildSeatsPojo?> = clientIdEvent.mapLatest {
        if (it == null) Result.success(null)
        else getClientStatus(it)
    }.recover(
        null,
        errorEvents::emit,
    ).shareIn(viewModelScope, SharingStarted.Eagerly)

    private val clientStatus: StateFlow<ClientChildSeatsPojo?> = clientStatusEvent
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Converts each seat of the loaded status. A null status or a null seat list gives an empty
     * list.
     */
    val onStock: StateFlow<List<ChildSeat>> =
        clientStatus.map { status -> status?.childSeats?.map { ChildSeat(it) }.orEmpty() }
            .stateInViewModel(this, emptyList())

    private val onSendStockControlEvent = MutableSharedFlow<Any>()

    /**
     * The first click passes at once, and further clicks within the next second collapse into one
     * trailing send. mapLatest cancels a post still running when another one starts. The client id
     * is read when the post runs, not when the click happens.
     */
    val stockControlResultEvents: Flow<Map<String, StockControlResponsePojo.StockResponse>> = onSendStockControlEvent
        .throttleTime(1000.milliseconds, ThrottleConfiguration.LEADING_AND_TRAILING)
        .conflate()
        .mapLatest {
            postClientStockControl(clientId.value)
        }
        .recover(mapOf(), errorEvents::emit)
        .logEvents("stockControlResultEvents")
        .shareIn(viewModelScope, SharingStarted.Eagerly)

    val stockControlResultState: StateFlow<Map<String, StockControlResponsePojo.StockResponse>?> = stockControlResultEvents
        .stateInViewModel(this, null, SharingStarted.Eagerly)

    /**
     * Emits from the start, because both inputs are StateFlows that already hold values.
     */
    private val controlDetails: StateFlow<ControlDetails?> = combine(onStock, scannedState, ::ControlDetails)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Each fetchStatus restarts the site query through flatMapLatest. Replay of the trigger lets a
     * request made before this eager subscription still run.
     */
    private val childSeatStocks: Flow<List<ChildSeatStock>> = fetchClientsEvents
        .flatMapLatest { getClientStockControlStates() }
        .recover(emptyList(), errorEvents::emit)
        .map { it }
        .flowOn(Dispatchers.IO)
        // Replays the last list: the screen may subscribe (first frame) after it arrived.
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * Recomputed on every new list and every one-second tick. The 5 s grace keeps the ticker and
     * query alive across brief unsubscriptions.
     */
    val childSeatStocksGroupedByNeedCheck: StateFlow<Map<ChildSeatStockNeedCheckStatus, List<ChildSeatStockStatusTimed>>> =
        childSeatStocks
            .combine(currentTime, List<ChildSeatStock>::toUiState)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), mapOf())

    /**
     * Maps each over-stock seat to whether the user ticked it. It is replaced with all-false
     * whenever controlDetails changes.
     */
    private val _onOverStockSelection = MutableStateFlow<Map<ChildSeat, Boolean>>(mapOf())

    val onOverStockSelection = _onOverStockSelection.asStateFlow()

    private val _onMissingStockSeatsSelection = MutableStateFlow<Map<ChildSeat, Boolean>>(mapOf())

    val onMissingStockSeatsSelection = _onMissingStockSeatsSelection.asStateFlow()

    fun isLoading() = getLoadingWatcher().isLoadingState()

    init {
        // Clears the scans on every client change, including a change to null.
        clientIdEvent.onEach { reset() }
            .launchIn(viewModelScope)

        // Conflating ahead of the throttle keeps only the newest pending scan. For codes A, B and
        // C within one second, A is handled at once, C at the window's end, and B is never
        // processed. distinctUntilChanged suppresses an identical event right after the previous
        // one.
        newResultEvents
            .conflate()
            .throttleTime(1000.milliseconds, ThrottleConfiguration.LEADING_AND_TRAILING)
            .mapLatest(::processResult)
            .filterNotNull()
            .distinctUntilChanged()
            .onEach(_handledResultEvents::emit)
            .launchIn(viewModelScope)

        // Any new scan or stock change resets both maps to unticked, so earlier ticks are lost.
        controlDetails.onEach { details ->
            _onMissingStockSeatsSelection.update { _ ->
                details?.missingStockSeats?.associateWith { false } ?: mapOf()
            }
            _onOverStockSelection.update { _ ->
                details?.overStockSeats?.associateWith { false } ?: mapOf()
            }
        }.launchIn(viewModelScope)

        errorEvents
            .filterNotNull()
            .onEach { Timber.e(it) }
            .launchIn(viewModelScope)
    }

    fun addScanResult(code: String) = viewModelScope.launch {
        newResultEvents.emit(ChildSeat(code))
    }

    /**
     * Reads the current state at call time, so the body reflects selections as they are when the
     * throttled post runs.
     */
    private fun buildRequestBody(): StockControlRequestPojo {
        Timber.d("buildRequestBody")

        val onMatched = controlDetails.value?.intersectSeats.orEmpty().associate {
            it.id to ChildSeatPojo(
                state = State.OK,
                status = null,
            )
        }

        // Only ticked entries go into the request. Unticked seats are left out entirely.
        val onOverStock = _onOverStockSelection.value.filterValues { it }
            .keys
            .associate {
                it.id to ChildSeatPojo(
                    state = State.ON_CLIENT_STOCK,
                    status = Status.ON_STOCK
                )
            }

        val onMissingStock = _onMissingStockSeatsSelection.value.filterValues { it }
            .keys
            .associate {
                it.id to ChildSeatPojo(
                    State.NOT_ON_CLIENT_STOCK,
                    Status.RENTED
                )
            }

        // On duplicate ids the right-hand map wins. For example, an id present in both onOverStock
        // and onMatched is sent with State.OK.
        return StockControlRequestPojo(childSeats = (onOverStock + onMissingStock + onMatched))
    }

    fun fetchStatus() {
        Timber.d("fetchStatus")
        // The trigger is replayed, so the request still takes effect if childSeatStocks subscribes
        // later.
        viewModelScope.launch {
            fetchClientsEvents.emit(Any())
        }
    }

    /**
     * Runs the repository call inside the loading watcher's wrapSuspend and returns its Result.
     */
    private suspend fun getClientStatus(clientId: Int): Result<ClientChildSeatsPojo> {
        return getLoadingWatcher().wrapSuspend {
            childseatRepository.getClientStockControlChildSeats(clientId.toString())
        }
    }

    /**
     * Waits for a non-null current site. A new site cancels the previous site's query.
     */
    internal fun getClientStockControlStates(): Flow<Result<List<ChildSeatStock>>> {
        return userRepository.getCurrentSiteFlow()
            .filterNotNull()
            .flatMapLatest { site ->
                childseatRepository.getClientStockControlStates(site.id)
            }
    }

    /**
     * Replaces the whole map. The next change to controlDetails overwrites it again.
     */
    fun onMissingStockSeatsSelectionChange(map: Map<ChildSeat, Boolean>) {
        Timber.d("onMissingStockSeatsSelectionChange")
        _onMissingStockSeatsSelection.value = map
    }

    fun onOverStockSelectionChange(map: Map<ChildSeat, Boolean>) {
        Timber.d("onOverStockSelectionChange")
        _onOverStockSelection.value = map
    }

    fun onSendStockControlClick() {
        Timber.d("onSendStockControlClick")
        viewModelScope.launch {
            onSendStockControlEvent.emit(Any())
        }
    }

    /**
     * buildRequestBody runs inside the wrapped block, so it sees the state at send time.
     */
    private suspend fun postClientStockControl(clientId: Int?): Result<Map<String, StockControlResponsePojo.StockResponse>> {
        return getLoadingWatcher().wrapSuspend {
            childseatRepository.postClientStockControl(
                clientId = clientId.toString(),
                body = buildRequestBody(),
            )
        }
    }

    /**
     * Given scans [A, B], scanning B again returns null, scanning A returns Exists(A), and
     * scanning C appends it and returns Added(C). contains uses ChildSeat equality, while the
     * repeat test compares ids.
     */
    internal fun processResult(code: ChildSeat):  ScanEvent? = if (scannedState.value.contains(code)) {
        val lastScanned = scannedState.value.lastOrNull()
        if (lastScanned?.id != code.id) ScanEvent.Exists(code.id) else null
    } else {
        scannedState.update { it + code }
        ScanEvent.Added(code.id)
    }

    /**
     * Emitting to a MutableStateFlow sets its value. The coroutine only moves the call onto
     * viewModelScope.
     */
    fun reset() = viewModelScope.launch {
        scannedState.emit(emptyList())
    }

    fun setClientId(id: Int?) {
        Timber.d("setClientId id=$id")
        viewModelScope.launch {
            clientIdEvent.emit(id)
        }
    }
}
