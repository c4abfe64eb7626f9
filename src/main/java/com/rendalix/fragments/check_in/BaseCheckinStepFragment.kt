/*
 * Abstract base for check-in step screens that share one CheckInViewModel with an ancestor
 * fragment. When its view is created, it marks its own step as current and starts listening for
 * next-step events aimed at that step. On such an event, the subclass's onFinishStepClick decides
 * whether the step is reported finished to the shared view model. Each start also logs a screen
 * event to Firebase Analytics.
 */
package com.rendalix.fragments.check_in

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.rendalix.fragments.check_in.cleanliness.logScreenEvent
import com.rendalix.test.CheckinStep
import com.rendalix.utils.ViewModelStoreOwnerMarker
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import pl.velrabex.util.kotlin.flow.launchWithLifecycleOwner

@AndroidEntryPoint
abstract class BaseCheckinStepFragment : Hilt_BaseCheckinStepFragment {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    // Shared with the nearest parent fragment that declares it owns a CheckInViewModel.
    val checkInViewModel by viewModels<CheckInViewModel>(
        ownerProducer = {
            var owner: Fragment? = parentFragment
            while (owner != null) {
                // The walk stops at the first ancestor that lists CheckInViewModel; if none does,
                // owner ends null and checkNotNull throws on first access.
                if (owner is ViewModelStoreOwnerMarker && CheckInViewModel::class.java in owner.viewModelClasses()) {
                    break
                }
                owner = owner.parentFragment
            }
            checkNotNull(owner)
        }
    )

    abstract val checkinStep: CheckinStep

    /**
     * Yields "BaseCheckinStepFragment_" followed by the step's name.
     */
    val stepTag: String get() = "BaseCheckinStepFragment_${checkinStep.name}"

    abstract fun onFinishStepClick(): Boolean

    fun onFinished() {
        checkInViewModel.onFinished(checkinStep)
    }

    fun onNextEvent() {
        // A false result keeps the user on this step, and the view model is not told.
        if (onFinishStepClick()) onFinished()
    }

    override fun onStart() {
        super.onStart()
        Firebase.analytics.logScreenEvent(checkinStep.name, this::class)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only events equal to this step trigger it, and collection is tied to the view lifecycle,
        // so it stops when the view is destroyed.
        this.checkInViewModel.nextStepEvents
            .filter { it == checkinStep }
            .onEach { onNextEvent() }
            .launchWithLifecycleOwner(viewLifecycleOwner)

        // Overwrites whatever step was current, so the most recently created step view wins.
        this.checkInViewModel.currentStep
            .update { this.checkinStep }
    }

}
