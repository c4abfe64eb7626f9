/*
 * Backs a custom service request screen: it loads the current site's clients into the form's
 * client selector, mirrors a shared loading indicator into state, and on submit validates the form
 * and queues a request through the pending requests repository. Client loading starts once at
 * construction and restarts on each refresh, and flatMapLatest cancels an unfinished load when a
 * new one begins. Load errors stay in state until clearErrors resets them. A successful submit
 * ends by emitting CustomServiceFinished on events.
 */
package com.rendalix.fragments.customservice

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.CustomServicePojo
import com.rendalix.CustomServiceRequestBody
import com.rendalix.LegacyApiRepository
import com.rendalix.ServiceCode
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.repositories.PendingRequestsRepository
import com.rendalix.repositories.UserRepo
import com.rendalix.utils.loading_watcher.loadingWatcher
import com.garranor.flowext.startWith
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class CustomServiceViewModel @Inject constructor(
  photoSessionManager: PhotoSessionManager,
  val userRepo: UserRepo,
  val apiRepository: LegacyApiRepository,
  private val pendingRequestsRepository: PendingRequestsRepository,
) : ViewModel()
{

  val _events = MutableSharedFlow<EventData>()
  val events: SharedFlow<EventData> = _events

  /**
   * The session is requested under this class's name, and addCloseable closes it when the view
   * model is cleared.
   */
  val photoSession = photoSessionManager.getOrCreateSession(CustomServiceViewModel::class.java.name)
      .also { addCloseable(it) }

  var state by mutableStateOf(CustomServiceState(photoSession))

  var form by mutableStateOf(CustomServiceForm())

  // Each emission reloads the client list
  val reloadRequests = MutableSharedFlow<Any>()

  init
  {
    // startWith adds one initial emission, so clients load at once without waiting for refresh.
    reloadRequests.startWith(Any())
        .flatMapLatest { loadClients() }
        .onEach { onClientsChange(it) }
        .flowOn(Dispatchers.IO)
        .launchIn(viewModelScope)

    loadingWatcher.isLoadingState()
        .onEach { state = state.copy(isLoading = it) }
        .launchIn(viewModelScope)
  }

  fun clearErrors()
  {
    state = state.copy(error = null)
  }

  fun loadClients(): Flow<List<CustomServicePojo.Client>>
  {
    val watcher = loadingWatcher
    return userRepo.getCurrentSiteId()
        .map { it!! }
        .map { siteId ->
          watcher.wrapSuspend {
            apiRepository.getCustomServiceOptions(siteId).clients
          }
        }.catch { error ->
          state = state.copy(error = error)
        }
  }

  fun onClientsChange(it: List<CustomServicePojo.Client>)
  {
    form.clientSelector.setValues(it)
    // The first client becomes the default selection, and an empty list sets the selection to
    // null.
    form.clientSelector.value = it.firstOrNull()
  }

  fun refresh()
  {
    viewModelScope.launch {
      reloadRequests.emit(Any())
    }
  }

  fun submit()
  {
    viewModelScope.launch(Dispatchers.IO) {
      // A form that fails validation ends the submit with no request and no event.
      if (!form.validate()) return@launch
      val selectedClient = requireNotNull(form.clientSelector.value) as CustomServicePojo.Client
      val accountId = selectedClient.id
      val serviceCode = (requireNotNull(form.serviceCodeSelector.value) as ServiceCode).id
      val amount = form.amount.value.trim().toDouble()
      // With the note section unchecked, notes are sent as an empty string.
      val notes = if (form.noteSection.checked) form.noteSection._value else ""
      // Photos without a local URL are left out of the request.
      val photos = state.photoSession.photos.value.mapNotNull { it.localUrl }.toMutableList()

      pendingRequestsRepository.postCustomService(
          CustomServiceRequestBody(
              amount,
              accountId,
              notes,
              photos,
              serviceCode
          ),
          requireNotNull(selectedClient.name),
          UUID.randomUUID().toString()
      )

      _events.emit(EventData.CustomServiceFinished)
    }
  }

  sealed class EventData
  {
    data object CustomServiceFinished : EventData()
  }

}
