/*
 * Runs the fuel step of the check-in flow as a Compose screen backed by CheckInStepFuelViewModel.
 * After the view exists, the view model is seeded from the shared checkInViewModel. A finish-step
 * click only asks the view model to submit. The fragment advances only when the view model emits
 * FuelFinished, which triggers nextStep to copy the form into checkInViewModel, publish empty
 * results under REQUEST_KEY and call onFinished.
 */
package com.rendalix.fragments.check_in.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.rendalix.compose.theme.AppTheme
import com.rendalix.test.CheckinStep
import com.rendalix.utils.setResult
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class CheckInStepFuelFragment : Hilt_CheckInStepFuelFragment() {

  /**
   * Created through viewModels(), so it is scoped to this fragment and its form state outlives
   * configuration changes but not the fragment.
   */
  val checkInStepFuelViewModel: CheckInStepFuelViewModel by viewModels()

  override val checkinStep = CheckinStep.FUEL

  companion object {

    // Unique per process, used both as fragment result key and nav result key
    val REQUEST_KEY = UUID.randomUUID().toString()
    fun newInstance(): CheckInStepFuelFragment {
      return CheckInStepFuelFragment()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    checkInStepFuelViewModel.setInitialData(
      checkInViewModel.flowVehicle?.vehicle, checkInViewModel.checkInRequest,
      defaults = checkInViewModel.checkInSettingsValue?.fuel?.defaults
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = ComposeView(requireContext()).apply {
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    setContent {
      // The constant key starts the collector once per composition. The collector is cancelled
      // when the view tree lifecycle destroys the composition.
      LaunchedEffect(null) {
        checkInStepFuelViewModel.events.collect { event ->
          when (event) {
            is CheckInStepFuelViewModel.EventData.FuelFinished -> nextStep()
          }
        }
      }
      AppTheme {
        CheckInStepFuelScreen(checkInStepFuelViewModel = checkInStepFuelViewModel)
      }
    }
  }

  /**
   * The step does not advance here; that waits for the FuelFinished event from the view model.
   */
  override fun onFinishStepClick(): Boolean {
    checkInStepFuelViewModel.onSubmit()
    return false
  }

  fun nextStep() {
    val state = checkInStepFuelViewModel.state
    // This throws if no fuel value is set, and photos without a localUrl are silently dropped.
    checkInViewModel.setFuel(
      fuelReceipt = state.form.isReceiptChecked.value,
      adBlueMissing = state.form.isAdblueChecked.value,
      fuel = state.form.fuel.value ?: throw IllegalArgumentException("Required value was null."),
      mileage = state.form.mileage.value.toInt(),
      photos = state.photoSession.photos.value.mapNotNull { it.localUrl }.toMutableList(),
    )

    // The same empty result goes out through both the fragment result API and the nav controller
    // before onFinished runs.
    setFragmentResult(REQUEST_KEY, bundleOf())
    findNavController().setResult(REQUEST_KEY, bundleOf())
    onFinished()
  }
}
