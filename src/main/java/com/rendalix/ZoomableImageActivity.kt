/*
 * Shows one photo full screen in a zoomable view, optionally with bounding boxes drawn over it.
 * Callers build the intent with getIntent, which stores an Args parcelable under EXTRA_ARGUMENTS.
 * onCreate reads it through args, enqueues a Coil request into the ZoomImageView and toggles the
 * loading indicator from the request listener. onPostCreate then hides system bars.
 */
package com.rendalix

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowInsets

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.rendalix.coil.BoundingBoxOverlayTransformation
import com.rendalix.databinding.ActivityZoomableImageBinding
import com.otaliastudios.zoom.ZoomImageView

import kotlinx.parcelize.Parcelize

import pl.velrabex.util.bundle.GetParcelableCompatUtil

import timber.log.Timber

class ZoomableImageActivity : AppCompatActivity() {

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityZoomableImageBinding.inflate(
            layoutInflater,
            null,
            false
        )

        setContentView(binding.rootView)

        val imageView: ZoomImageView = binding.imageView

        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
            .data(args?.photoUri)
            .target(imageView)
            .apply {
                // The overlay transformation is added whenever args is present, including with the
                // default empty list of boxes.
                args?.boundingBoxes?.let { transformations(BoundingBoxOverlayTransformation(it)) }
            }
            .listener(object : ImageRequest.Listener {
                // The indicator is cleared on cancel, error and success alike, so it shows only
                // between onStart and whichever of these ends the request.
                override fun onCancel(request: ImageRequest) {
                    binding.loading.isVisible = false
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    Timber.e(result.throwable, "Error loading image")
                    binding.loading.isVisible = false
                }

                override fun onStart(request: ImageRequest) {
                    binding.loading.isVisible = true
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    binding.loading.isVisible = false
                }
            })
            .build()
        imageLoader.enqueue(request)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Runs after onCreate, so binding is already initialised here.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // API 30 and above hide only the status bar through the WindowInsetsController. Older
        // releases fall back to systemUiVisibility flags, which also hide the navigation bar and
        // keep the layout stable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            binding.rootView.windowInsetsController?.hide(WindowInsets.Type.statusBars())
        else binding.rootView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Lazy, so the extras are read on first access in onCreate. It is null when the intent carries
     * no extras.
     */
    val args: Args? by lazy {
        intent.extras?.let {
            GetParcelableCompatUtil.getBundleParcelableCompat(it, EXTRA_ARGUMENTS, Args::class.java)
        }
    }
    /**
     * Assigned in onCreate; the listener callbacks and onPostCreate rely on that having happened.
     */
    lateinit var binding: ActivityZoomableImageBinding

    @Parcelize
    data class Args(
        val photoUri: Uri,
        val boundingBoxes: List<Rect> = emptyList()
    ) : Parcelable

    companion object {
        const val AUTO_HIDE = true

        const val AUTO_HIDE_DELAY_MILLIS = 3000

        const val UI_ANIMATION_DELAY = 300
        const val EXTRA_ARGUMENTS = "ARGUMENTS"

        /**
         * Puts args under EXTRA_ARGUMENTS, the key that args reads back in the started activity.
         */
        fun getIntent(packageContext: Context, args: Args): Intent =
            Intent(packageContext, ZoomableImageActivity::class.java).apply {
                putExtra(EXTRA_ARGUMENTS, args)
            }
    }

}
