/*
 * Builds the dashboard state for the current site: the tasks the site's permissions allow, each
 * paired with an optional colored indicator. The current site flow drives dashboardElements. For
 * each new site, it filters the task template by permission and maps indicator maps onto
 * DashboardItems. Only the child-seat stock control task can get an indicator, taken from the age
 * of the oldest stock check. Refreshing reloads the user, wrapped by the loading watcher.
 */
package com.rendalix.fragments.dashboard

import com.rendalix.ChildseatRepository
import com.rendalix.R
import com.rendalix.fragments.childseatstock.status.ChildSeatStock
import com.rendalix.fragments.childseatstock.status.ChildSeatStockNeedCheckStatus
import com.rendalix.repositories.UserRepo
import com.rendalix.test.Site
import com.rendalix.test.Task
import com.rendalix.utils.RefreshHelper
import com.rendalix.utils.logInitAndClose
import com.rendalix.utils.loading_watcher.getLoadingWatcher
import pl.velrabex.util.kotlin.flow.stateInViewModel
import timber.log.Timber
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
@ExperimentalCoroutinesApi
class DashboardViewModel @Inject constructor(
    private val userRepo: UserRepo,
    private val childseatRepository: ChildseatRepository
) : ViewModel() {

    private val refreshHelper = RefreshHelper()

    private val currentSite = userRepo.getCurrentSiteFlow()
        .onEach { Timber.d("[thread=${Thread.currentThread().name}] Flow event: tag=currentSite value[@]=$it") }
        .stateInViewModel(this, null)

    val isLoading = getLoadingWatcher().isLoadingState()

    val siteName = currentSite.map { it?.name ?: "" }

    val currentUser = userRepo.getUser().flowOn(Dispatchers.IO).stateInViewModel(this, null)

    fun getChildSeatStockNeedCheckStatus(stock: ChildSeatStock): ChildSeatStockNeedCheckStatus {
        val timestamp = stock.timestampMillis
        // The duration stays null when the stock has no timestamp. A stock stamped 90,000 ms ago
        // gives 90 seconds. The choice of status from that duration is left to fromDuration.
        val duration = timestamp?.let { System.currentTimeMillis() - it }?.milliseconds
        return ChildSeatStockNeedCheckStatus.fromDuration(duration)
    }


    /**
     * A failed result turns into null through getOrNull, and a thrown error is logged and replaced
     * by one null. Either way the status is null, so the task gets no indicator. The status is
     * computed after repeatLatest, so any value repeatLatest passes on is measured against the
     * clock at that moment.
     */
    fun getChildSeatStockNeedCheckStatus(siteId: Int): Flow<ChildSeatStockNeedCheckStatus?> =
        childseatRepository.getClientStockControlStates(siteId, false)
            .map { it.getOrNull() }
            .catch {
                Timber.e(it)
                emit(null)
            }
            .map {
                // Keeps the oldest check. A missing timestamp counts as Long.MAX_VALUE, so such a
                // stock is picked only when no stock has a timestamp. An empty list gives null.
                it?.minByOrNull { stock -> stock.timestampMillis ?: Long.MAX_VALUE }
            }
            .repeatLatest(1.minutes)
            .map { it?.let { stock -> getChildSeatStockNeedCheckStatus(stock) } }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    fun hasPermission(
        task: Task,
        sitePermissions: Set<Site.Permission>
    ): Boolean {
        // Any single matching permission is enough. For example, a task needing {A, B} on a site
        // with {B} is shown.
        if (task.requiredPermissions.isNotEmpty()) {
            return task.requiredPermissions.any { p ->
                p in sitePermissions
            }
        }

        // A task with no required permissions is shown on every site.
        return true
    }

    fun indicatorMap(site: Site, taskList: List<Task>): Flow<Map<Task, Indicator?>> {
        Timber.d("indicatorMap")
        // The stock status is only watched when the stock control task survived permission
        // filtering. Otherwise one empty map is emitted, so every item gets a null indicator.
        return if (Task.ChildSeatStockControl in taskList)
            getChildSeatStockNeedCheckStatus(site.id)
                .onEach { Timber.d("getChildSeatStockNeedCheckStatus=$it") }
                .map { status ->
                    buildIndicatorMap(status)
                }
        else
            flow {
                emit(emptyMap<Task, Indicator?>())
            }
    }

    /**
     * The stock control key is always present. A null status maps to a null indicator rather than
     * a missing entry.
     */
    fun buildIndicatorMap(status: ChildSeatStockNeedCheckStatus?) =
        mapOf<Task, Indicator?>(
            Task.ChildSeatStockControl to
                    status?.let {
                        when (status) {
                            ChildSeatStockNeedCheckStatus.URGENT_CHECK_NEEDED -> Indicator(R.color.red100)
                            ChildSeatStockNeedCheckStatus.CHECK_NEEDED -> Indicator(R.color.yellow)
                            ChildSeatStockNeedCheckStatus.CHECKED_RECENTLY -> Indicator(R.color.green100)
                            ChildSeatStockNeedCheckStatus.NEVER_CHECKED -> Indicator(R.color.grey4)
                        }
                    }
        )

    /**
     * Null sites are skipped, so the last list stays on screen. transformLatest cancels the
     * previous site's indicator flow when the site changes, so stale statuses from an old site are
     * never emitted. Before the first emission the list is empty.
     */
    val dashboardElements = currentSite
        .filterNotNull()
        .transformLatest { site ->
            Timber.d("dashboardElements site=${site}")
            val sitePermissions = site.permissions
            val taskList =
                taskListTemplate.filter { hasPermission(it, sitePermissions) }

            emitAll(indicatorMap(site, taskList).map { indicatorMap ->
                taskList.map { task ->
                    DashboardItem(
                        task,
                        indicatorMap[task]
                    )
                }
            })
        }
        .flowOn(Dispatchers.IO)
        .stateInViewModel(this, emptyList())

    init {
        logInitAndClose()
    }

    suspend fun refresh() {
        Timber.d("refresh")
        getLoadingWatcher().wrapSuspend {
            // A failed user refresh is only logged; refresh itself does not throw for it.
            userRepo.refreshUser().onFailure(Timber::e)
        }
    }

    fun requestRefresh() {
        Timber.d("requestRefresh start")
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            refresh()
        }

    }


}
