/*
 * Binds one damage-photo cell, asking the listener for an image URI for the item. With no URI it
 * clears the view and shows the progress bar. Otherwise Coil loads the URI into the image view,
 * and the request callbacks toggle the progress bar. Only a successful load attaches a tap handler
 * that opens the gallery with that single URI.
 */
package com.rendalix.fragments.check_in.damages.wen.photo_snap

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.Coil
import coil.dispose
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.rendalix.DefaultViewHolder
import com.rendalix.R
import com.rendalix.SwipablePhotoGalleryActivity
import pl.velrabex.util.view.inflate
import pl.velrabex.util.view.setOnSafeClickListener

class PhotoSnapViewHolder(
    parent: ViewGroup,
    listener: ImageUriProvider,
) : DefaultViewHolder<ImageSource?, ImageUriProvider>(
    parent.inflate(R.layout.vh_damage_photo_image_view).apply {
        /**
         * Clips the inflated cell's drawing to its view outline.
         */
        clipToOutline = true
    },
    listener
) {
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
    private val imageView: ImageView = itemView.findViewById(R.id.image)

    override fun bindData(item: ImageSource?, pos: Int, size: Int) {
        // No image yet: keep showing the progress indicator
        val imageUri = listener.provideImageUri(item) ?: run {
            // Cancels any load still running from an earlier binding, so it cannot fill this view
            // after it has been cleared.
            imageView.dispose()
            imageView.setImageDrawable(null)
            imageView.setOnClickListener(null)
            progressBar.isVisible = true
            return
        }
        val loader = Coil.imageLoader(imageView.context)
        val request =
            ImageRequest.Builder(imageView.context).data(imageUri).target(imageView)
                .apply { imageView.setOnClickListener(null) }
                .listener(object : ImageRequest.Listener {
                    override fun onCancel(request: ImageRequest) {
                        // A cancelled load, such as one replaced when this view is bound again,
                        // must also hide the spinner, or it would stay visible.
                        progressBar.isGone = true
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        progressBar.isGone = true
                    }

                    override fun onStart(request: ImageRequest) {
                        progressBar.isVisible = true
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        progressBar.isGone = true
                        // The gallery gets a one-element list holding just this cell's URI.
                        imageView.setOnSafeClickListener { _: View ->
                                val context = imageView.context
                                ContextCompat.startActivity(
                                    context,
                                    SwipablePhotoGalleryActivity.getIntent(
                                        context,
                                        SwipablePhotoGalleryActivity.Args(
                                            listOf(imageUri)
                                        )
                                    ),
                                    null
                                )
                        }
                    }
                })
                .build()
        // The load runs asynchronously, and the listener above reports its outcome.
        loader.enqueue(request)
    }
}
