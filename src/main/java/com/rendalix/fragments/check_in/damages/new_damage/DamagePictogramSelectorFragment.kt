/*
 * Shows five vehicle-section pictograms (rear, left, right, front, roof) and reports which one the
 * user taps back to the caller as a fragment result. The caller builds it with newInstance, which
 * stores the PictogramSet in the arguments under EXTRA_KEY, and args reads it back lazily. For
 * each section the image bytes come from the API repository and Coil renders them, while taps go
 * through partClick, which publishes a Result under KEY_RESULT. A listener reads that Result with
 * Result.fromBundle, and the fragment stays open after publishing.
 */
package com.rendalix.fragments.check_in.damages.new_damage

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ImageRequest
import com.rendalix.LegacyApiRepository
import com.rendalix.R
import com.rendalix.databinding.FragmentPictogramSelectorBinding
import com.rendalix.fragments.check_in.damages.exterior_damage.tabs.fixPictogramSizesOnLayout
import com.rendalix.repositories.api.response.PictogramSet
import com.rendalix.repositories.api.response.SectionKey
import com.rendalix.utils.onBackPressed
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import pl.velrabex.util.bundle.GetParcelableCompatUtil
import pl.velrabex.util.fragmentArgs
import pl.velrabex.util.view.setOnSafeClickListener

@AndroidEntryPoint
class DamagePictogramSelectorFragment : Hilt_DamagePictogramSelectorFragment(R.layout.fragment_pictogram_selector) {

    @Inject
    lateinit var apiRepository: LegacyApiRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            close.setOnSafeClickListener { onBackPressed() }
            pictogram.fixPictogramSizesOnLayout()

            drawPictogram(binding)
        }
    }

    /**
     * Runs on the IO dispatcher in the view lifecycle scope, so a pending load is cancelled when
     * the view is destroyed. If the set has no id for the section, no request is made and that
     * image stays empty, but it still remains clickable.
     */
    private fun loadPictogram(imageView: ImageView, sectionKey: SectionKey) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val pictogramId = args.pictogramSet.getPictogramId(sectionKey) ?: return@launch
            val pictogramBytes = apiRepository.getPictogramBytes(pictogramId)
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(pictogramBytes)
                    .target(imageView)
                    .build()
            )
        }
    }

    /**
     * Each loadPictogram call launches its own coroutine, so the five loads run concurrently and
     * can finish in any order.
     */
    private fun drawPictogram(binding: FragmentPictogramSelectorBinding) = with(binding.pictogram) {
        loadPictogram(rear, SectionKey.Rear)
        rear.setOnSafeClickListener(onSafeClick = ::partClick)
        loadPictogram(left, SectionKey.Left)
        left.setOnSafeClickListener(onSafeClick = ::partClick)
        loadPictogram(right, SectionKey.Right)
        right.setOnSafeClickListener(onSafeClick = ::partClick)
        loadPictogram(front, SectionKey.Front)
        front.setOnSafeClickListener(onSafeClick = ::partClick)
        loadPictogram(roof, SectionKey.Roof)
        roof.setOnSafeClickListener(onSafeClick = ::partClick)
    }

    private fun partClick(view: View) = with(binding.pictogram) {
        // Only these five views get this listener, so the else branch is reached only if it is
        // attached elsewhere.
        val sectionKey = when (view) {
            rear -> SectionKey.Rear
            left -> SectionKey.Left
            right -> SectionKey.Right
            front -> SectionKey.Front
            roof -> SectionKey.Roof
            else -> throw RuntimeException()
        }
        // KEY_RESULT is the request key that parents listen on, while the Result itself sits
        // inside the bundle under ARG_RESULT.
        setFragmentResult(KEY_RESULT, Result(sectionKey).toBundle())
    }

    @Parcelize
    data class Args(val pictogramSet: PictogramSet) : Parcelable {
        fun toBundle() = bundleOf(EXTRA_KEY to this)
    }

    @Parcelize
    data class Result(val sectionKey: SectionKey) : Parcelable {
        fun toBundle() = bundleOf(ARG_RESULT to this)

        companion object {
            // Returns null when the bundle has no Result under ARG_RESULT.
            fun fromBundle(bundle: Bundle): Result? =
                GetParcelableCompatUtil.getBundleParcelableCompat(bundle, ARG_RESULT, Result::class.java)
        }
    }

    companion object {

        /**
         * Inside a companion object, javaClass is the companion's class, so this value ends in
         * "DamagePictogramSelectorFragment$Companion_ARG_RESULT".
         */
        val ARG_RESULT = javaClass.name + "_ARG_RESULT"
        val KEY_RESULT = javaClass.name + "_KEY_RESULT"
        val EXTRA_KEY = javaClass.name + "_EXTRA_KEY"

        fun newInstance(pictogramSet: PictogramSet) = DamagePictogramSelectorFragment().apply {
            arguments = Args(pictogramSet).toBundle()
        }
    }

    private val binding by viewBinding(FragmentPictogramSelectorBinding::bind)
    private val args by fragmentArgs<Args>(EXTRA_KEY)
}
