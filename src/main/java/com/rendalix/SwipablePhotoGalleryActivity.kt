/*
 * Shows a full-screen, swipeable gallery of images passed in through the launching intent. The
 * Args parcelable is read lazily from the extras and reduced to a URI list and a start index.
 * These go to FullScreenPhotoGallery, whose HorizontalPager shows each image zoomable, with a
 * loading overlay. A translucent TopBar sits over the pager, and the back button, the close icon
 * and an empty image list all end in finish().
 */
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
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.rendalix.compose.components.LoadingScreen
import com.rendalix.compose.theme.AppTheme
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

class SwipablePhotoGalleryActivity : AppCompatActivity() {

    companion object {
        /**
         * Stores args under EXTRA_ARGUMENTS, the same key the args property reads, so intents
         * built here are the ones this activity can parse.
         */
        fun getIntent(
            packageContext: Context,
            args: Args,
        ) = Intent(packageContext, SwipablePhotoGalleryActivity::class.java)
            .apply {
                putExtra(EXTRA_ARGUMENTS, args)
            }

        const val EXTRA_ARGUMENTS = "ARGUMENTS"
    }

    /**
     * Null when the intent has no extras or has no Args under the key. imageUris and initialIndex
     * then fall back to an empty list and 0, which makes the gallery close itself.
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
        // Content is laid out behind the system bars, which is why TopBar gets statusBarsPadding.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // False asks for light status bar icons, so they stay visible over the black image
            // background.
            isAppearanceLightStatusBars = false
        }
        setContent {
            FullScreenPhotoGallery(
                imageUris = imageUris,
                initialPage = initialIndex,
                onClose = ::finish,
            )
        }
    }
}

/**
 * Clamps the start page into the list: with 3 images an initialPage of 7 becomes 2, and with no
 * images it becomes 0. The page count is read through a lambda, so it follows the current list
 * size.
 */
@Composable
fun FullScreenPhotoGallery(
    imageUris: List<Any>, // List of image models
    initialPage: Int = 0, // Starting page index
    onClose: () -> Unit, // Callback when the viewer is dismissed
    onPageChanged: ((Int) -> Unit)? = null // Top bar action, receives the current page
) {
    // Ensure initialPage is valid
    val validInitialPage = initialPage.coerceIn(0, (imageUris.size - 1).coerceAtLeast(0))

    // Create a pager state for navigation
    val pagerState = rememberPagerState(
        initialPage = validInitialPage,
        pageCount = { imageUris.size }
    )
    // Keyed on the list, so it runs again whenever a different list arrives. An empty list closes
    // the viewer because there is nothing to page through.
    LaunchedEffect(imageUris) {
        if (imageUris.isEmpty()) {
            onClose()
        }
    }
    // Handle system back button to close the viewer
    BackHandler {
        onClose()
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            val scrollableState = rememberZoomState()
            // Held per page and updated from all three AsyncImage callbacks. Only the Loading
            // state shows the overlay, while a failed load shows the image_failed drawable
            // instead.
            var imageState by remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }

            Box {
                AsyncImage(
                    model = imageUris[page],
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black)
                        .zoomable(scrollableState),
                    error = painterResource(id = R.drawable.image_failed),
                    onLoading = {
                        imageState = it
                    },
                    onSuccess = {
                        imageState = it
                    },
                    onError = {
                        imageState = it
                    }
                )

                // Drawn after the image in the same Box, so the overlay covers the image until
                // loading ends.
                if (imageState is AsyncImagePainter.State.Loading) {
                    LoadingScreen()
                }
            }
        }

        // Placed after the pager so it draws on top of the images. The action icon appears only
        // when onPageChanged is given, and it reports the page that is current at click time, not
        // at composition.
        TopBar(
            modifier = Modifier.statusBarsPadding(),
            onClose = onClose,
            onAction = onPageChanged?.let { { it(pagerState.currentPage) } }
        )
    }
}
@Preview
@Composable
fun Preview() {
    AppTheme(false) {
        TopBar(onClose = { }, onAction = {

        })
    }
}

@Composable
fun TopBar(modifier: Modifier=Modifier,
           onClose: () -> Unit,
           onAction: (() -> Unit)? = null) {
    // The black background is applied before the caller's modifier, so with statusBarsPadding the
    // tint still extends under the status bar while the icons sit below it.
    Row(
        modifier = Modifier
            .background(Color.Black.alpha(0.6f))
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        IconButton(onClick = onClose) {
            Icon(
                painter = painterResource(R.drawable.baseline_arrow_back_24),
                contentDescription = "Close",
                tint = Color.White
            )
        }

        // Takes the remaining width, pushing the optional action icon to the far end.
        Spacer(modifier = Modifier.weight(1f))

        onAction?.let {
            IconButton(onClick = onAction) {
                Icon(
                    Icons.Default.Favorite,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * Returns a copy with only alpha changed; 0.6f gives black at 60% opacity.
 */
fun Color.alpha(alpha: Float): Color = copy(alpha = alpha)
