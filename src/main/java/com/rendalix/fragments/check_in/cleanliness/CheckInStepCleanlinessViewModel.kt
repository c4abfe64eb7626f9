/*
 * Runs the cleanliness step of a check-in. setInitialData pushes the request and settings into the
 * args flow, and the init collector passes each non-null pair to handleArgs. handleArgs fills the
 * form's checkboxes and interior/exterior values from the existing request, falling back to
 * settings defaults, sets which sections are visible and loads stored cleanliness photos into the
 * photo session. onSubmit validates the form and emits CleanlinessFinished on events for the
 * screen to act on.
 */
package com.rendalix.fragments.check_in.cleanliness

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.compose.components.photogrid.Photo
import com.rendalix.compose.components.photogrid.PhotoSession
import com.rendalix.compose.components.photogrid.PhotoSessionManager
import com.rendalix.repositories.api.request.CheckInRequest
import com.rendalix.repositories.api.request.CleanlinessEntity
import com.rendalix.repositories.api.request.PhotoKey
import com.rendalix.repositories.api.response.CheckInSettings
import com.rendalix.repositories.api.response.GroupCleanlinessEntity
import com.rendalix.repositories.api.response.IdNameAutoSelectedEntity
import com.rendalix.test.form_lib.compose.state.CheckBoxValidatableState
import com.rendalix.utils.logInitAndClose
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class CheckInStepCleanlinessViewModel @Inject constructor(photoSessionManager: PhotoSessionManager) :
  ViewModel() {

  sealed class EventData {
    data object CleanlinessFinished : EventData()
  }

  /**
   * No replay or buffer, so an event emitted while nothing is collecting is dropped.
   */
  private val _events = MutableSharedFlow<EventData>()
  val events: SharedFlow<EventData> get() = _events

  var state by mutableStateOf(
    CleanlinessState(form = CleanlinessForm())
  )
    private set

  data class Args(
    val checkInRequest: CheckInRequest?,
    val checkInSettings: CheckInSettings
  )

  /**
   * As a StateFlow, emitting an Args equal to the current one is conflated, so handleArgs does not
   * run again for the same pair.
   */
  val args = MutableStateFlow<Args?>(null)

  /**
   * addCloseable closes the session when the ViewModel is cleared.
   */
  val photoSession: PhotoSession =
    photoSessionManager.getOrCreateSession(CheckInStepCleanlinessViewModel::class.java.name)
      .also { addCloseable(it) }

  init {
    logInitAndClose()

    args
      .filterNotNull()
      .onEach { (checkInRequest, checkInSettings) ->
        handleArgs(checkInSettings, checkInRequest)
      }
      .flowOn(Dispatchers.Main.immediate)
      .launchIn(viewModelScope)
  }

  private fun buildCheckBoxValidatableStates(
    cleanliness: CleanlinessEntity?,
    cleanlinessSettings: GroupCleanlinessEntity
  ): List<CheckBoxValidatableState> {
    // Codes stored on the request win, even an empty list, which leaves every box unchecked;
    // auto-selected setting codes apply only when the request has no cleanliness or no
    // cleaningCodes.
    val checkInCodes = cleanliness?.cleaningCodes?.toSet()
      ?: cleanlinessSettings.codes
        ?.filter { it.autoSelect == true }
        ?.map { it.id }
        ?.toSet()
      ?: emptySet()

    val codes = cleanlinessSettings.codes ?: emptyList()

    return codes.map { code ->
      CheckBoxValidatableState(
        value = code.autoSelect ?: false,
        id = code.id.toString(),
        label = code.name
      ).apply {
        // Overwrites the constructor's autoSelect value, so the checked state comes only from
        // checkInCodes.
        value = checkInCodes.contains(code.id)
      }
    }
  }

  private fun finishStep() {
    viewModelScope.launch {
      _events.emit(EventData.CleanlinessFinished)
    }
  }

  private fun handleArgs(checkinSettings: CheckInSettings, checkInRequest: CheckInRequest?) {
    val cleanlinessSettings = checkinSettings.cleanliness

    val cleanliness = checkInRequest
      ?.cleanliness

    val checkboxes = buildCheckBoxValidatableStates(
      cleanliness,
      cleanlinessSettings
    )

    // The form's fields are mutated in place; the copy below keeps the same form object and only
    // publishes the new visibility flags.
    state.form.apply {
      isWorkshopServiceChecked.value = checkInRequest?.workshop ?: false
      isDefleetServiceChecked.value = checkInRequest?.defleet ?: false
      isSpecialCleaningChecked.value = cleanliness?.specialCleaning ?: false
      isRainChecked.value = cleanliness?.rain ?: false
      isSnowChecked.value = cleanliness?.snow ?: false
      cleanlinessInterior.value = cleanliness?.inside
        ?: cleanlinessSettings.defaults.inside
      cleanlinessExterior.value = cleanliness?.outside
        ?: cleanlinessSettings.defaults.outside

      codes.update(checkboxes)
    }

    state = state.copy(
      form = state.form,
      showDefleet = shouldShowDefleet(checkinSettings),
      showWorkshop = shouldShowWorkshop(checkinSettings),
      showSpecialCleaning = checkinSettings.cleanliness.specialCleaningEnabled
    )

    // Each stored path under the cleanliness key becomes a local Photo; with no request or no
    // entry, an empty list is passed.
    photoSession.addPhotos(checkInRequest?.photos?.get(PhotoKey.CLEANLINESS.key)
      ?.map { Photo(localUrl = it) } ?: emptyList())
  }

  fun onSubmit() {
    if (state.form.validate()) {
      finishStep()
    }
  }

  fun setInitialData(
    checkInRequest: CheckInRequest?,
    checkInSettings: CheckInSettings?
  ) {
    Timber.d("setInitialData checkInRequest=$checkInRequest, cleanlinessSettings=$checkInSettings")
    viewModelScope.launch {
      // With null settings nothing is emitted, and the form keeps its defaults.
      checkInSettings?.let {
        args.emit(Args(checkInRequest, it))
      }
    }
  }

  private fun shouldShowDefleet(checkinSettings: CheckInSettings): Boolean {
    // A forced workshop hides defleet regardless of the defleet settings.
    checkinSettings.workshop?.let { workshop ->
      if (workshop.forced) {
        return false
      }
    }

    // Example: enabled = true and willDefleet = false shows the option; willDefleet = true hides
    // it.
    return checkinSettings.defleetGroup.let { settings ->
      settings.enabled && !settings.willDefleet
    }
  }

  private fun shouldShowWorkshop(checkinSettings: CheckInSettings): Boolean {
    // With no workshop settings the option is hidden; a forced workshop is also hidden.
    return checkinSettings.workshop?.let {
      it.enabled && !it.forced
    } ?: false
  }
}
