package com.rendalix

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.parcelize.Parcelize
import pl.velrabex.util.bundle.GetParcelableCompatUtil
import timber.log.Timber

class SwipablePhotoGalleryActivity : AppCompatActivity() {

    companion object {
        fun getIntent(
            packageContext: Context,
            args: Args,
        ) = Intent(packageContext, SwipablePhotoGalleryActivity::class.java)
            .apply {
                // Args is read back under the same key in the activity's args.
                putExtra(EXTRA_ARGUMENTS, args)
            }

        const val EXTRA_ARGUMENTS = "ARGUMENTS"
    }

    /**
     * This is null when there are no extras or the argument is missing. In that case the gallery
     * gets an empty list and starts at index 0.
     */
    private val args by lazy {
        intent.extras?.run {
            GetParcelableCompatUtil.getBundleParcelableCompat(this, EXTRA_ARGUMENTS, Args::class.java)
                ?.also {
                    Timber.d("extras: $it")
                }
        }
    }

    private val imageUris by lazy {
        args?.photoUri ?: emptyList()
    }

    private val initialIndex by lazy {
        args?.initialIndex ?: 0
    }

    @Parcelize
    data class Args(
        val photoUri: List<Uri>,
        val boundingBoxes: List<Rect> = emptyList(),
        val initialIndex: Int = 0,
    ) : Parcelable

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate and setContent, so the window is edge-to-edge
        // before any content is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // False requests light status bar icons, for dark content behind the bar.
            isAppearanceLightStatusBars = false
        }
        setContent {
            FullScreenPhotoGallery(
                photoUris = imageUris,
                startIndex = initialIndex,
                onClose = ::finish,
            )
        }
    }
}
