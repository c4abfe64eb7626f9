/*
 * Runs a full-screen camera screen that captures photos into the cache directory, shows each one
 * for the user to accept or reject, and returns the accepted ones to the caller. Clicks on the
 * capture button pass through a conflated callback flow into takePicture. Its result goes to
 * showTakenPhotoConfirmation and then to the accept and deny handlers. The camera controller is
 * created only once permissions are granted, is unbound while a photo is reviewed, and is rebound
 * after either choice. Accepted URIs build up in one list that survives recreation through the
 * saved state and is written into the result intent on every acceptance.
 */
package com.rendalix.views

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator

import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import coil.load

import com.rendalix.R
import com.rendalix.databinding.ActivityCapturePhotoBinding
import com.rendalix.utils.logAndGet
import com.rendalix.views.snackbar.ErrorSnackbar

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.time.TimeSource
import kotlin.time.measureTimedValue

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import pl.velrabex.camera.util.takePicture
import pl.velrabex.util.bundle.GetParcelableCompatUtil
import pl.velrabex.util.view.dpToPx
import pl.velrabex.util.view.setOnSafeClickListener

import timber.log.Timber

@AndroidEntryPoint
open class CapturePhotoActivity : Hilt_CapturePhotoActivity() {

    private val binding by viewBinding {
        ActivityCapturePhotoBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until startCamera runs, which happens only once every required permission is
     * granted; takePicture and the accept and deny handlers use safe calls because of that.
     */
    private var cameraController: LifecycleCameraController? = null
    /**
     * Holds the running preview animation so that a new animation, a new photo or onDestroy can
     * cancel it before it touches the views again.
     */
    private var previewAnimationJob: Job? = null

    /**
     * Used as the target for both the capture and the preview output, so both streams request the
     * same 720 by 1920 size.
     */
    private val outputTargetSize: Size = Size(720, 1920)
    /**
     * Every accepted photo in order; it is restored in onCreate and written back to the result
     * intent in full by savePhoto.
     */
    private val acceptedPhotoUriList: ArrayList<Uri> = arrayListOf()
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    companion object {
        const val REQUEST_CODE_PERMISSIONS = 10
        val tag = "javaClass"

        @JvmField
        val PHOTO_URI = "${CapturePhotoActivity::class.java.name}.PHOTO_URI"

        private val dateFormatter =
            SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
        // listOfNotNull drops the storage entry on newer releases, so the array holds one
        // permission above Android 9 and two at or below it.
        private val REQUIRED_PERMISSIONS = listOfNotNull(
            Manifest.permission.CAMERA,
            // only needed for Android 9 and below
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) Manifest.permission.WRITE_EXTERNAL_STORAGE
            else null,
        ).toTypedArray()

        fun getIntent(context: Context) = Intent(context, CapturePhotoActivity::class.java)

    }

    /**
     * Logs the capture failure with its stack trace, then shows its message, or a fixed text when
     * the exception has none.
     */
    private fun showError(exception: ImageCaptureException) {
        Timber.e(exception)
        showError(exception.localizedMessage ?: "Failed to take photo")
    }

    private fun showError(text: String) {
        ErrorSnackbar.make(binding.root, text).show()
    }

    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Builds a new controller limited to image capture, attaches it to the preview view and binds
     * it to this activity's lifecycle, so the camera opens and closes as the activity starts and
     * stops.
     */
    private fun startCamera() {
        val newCameraController =
            LifecycleCameraController(baseContext)
        cameraController = newCameraController

        newCameraController.setImageCaptureTargetSize(CameraController.OutputSize(outputTargetSize))
        newCameraController.setPreviewTargetSize(CameraController.OutputSize(outputTargetSize))
        newCameraController.setEnabledUseCases(CameraController.IMAGE_CAPTURE)
        binding.cameraView.setController(newCameraController)
        newCameraController.bindToLifecycle(this)
    }

    /**
     * Shrinks the preview to 30 percent in the top-left corner, holds it, then slides it off to
     * the left and hides it, all in one cancellable coroutine. With the default centre pivot the
     * offset must cancel the shrink on each side: with width 1080 and a margin of 36 px,
     * translationX is -(1080 × 0.7 / 2 − 36) = −342, which leaves the scaled left edge at 36 px.
     * The same holds vertically, with the toolbar height in place of the margin.
     */
    private fun animatePhotoPreview() {
        previewAnimationJob?.cancel()
        
        previewAnimationJob = lifecycleScope.launch {
            with(binding.takenPhotoPreviewContainer) {
                // A transparent background lets the camera preview show around the shrinking
                // photo; resetPhotoPreview sets it back to black.
                binding.takenPhotoPreviewContainer.setBackgroundColor(Color.TRANSPARENT)
                binding.takenPhotoPreview.engine.zoomTo(1f, true)
                
                val margin = 12.dpToPx
                val topToolbarHeight = 48.dpToPx
                val scale = 0.3f
                val translationX =
                    -(width.toFloat() * (1 - scale) / 2f - margin)
                val translationY =
                    -(binding.takenPhotoPreviewContainer.height.toFloat() * (1 - scale) / 2f - topToolbarHeight)
                
                val animScaleX = ObjectAnimator.ofFloat(
                    this, View.SCALE_X,
                    scale,
                )
                val animScaleY = ObjectAnimator.ofFloat(
                    this, View.SCALE_Y,
                    scale,
                )
                val animTranslateX =
                    ObjectAnimator.ofFloat(
                        this, View.TRANSLATION_X,
                        translationX,
                    )
                val animTranslateY =
                    ObjectAnimator.ofFloat(
                        this, View.TRANSLATION_Y,
                        translationY,
                    )
                
                AnimatorSet()
                    .apply {
                        playTogether(animScaleX, animScaleY, animTranslateX, animTranslateY)
                        duration = 400
                        interpolator = AccelerateDecelerateInterpolator()
                        start()
                    }
                    .awaitEnd()
                
                // Hold for a moment
                delay(1500)
                
                // Targets minus the full root width, so the shrunken preview ends fully off the
                // left edge of the screen.
                val animSwipeLeft =
                    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, -binding.root.width.toFloat())
                
                AnimatorSet()
                    .apply {
                        playTogether(animSwipeLeft)
                        duration = 400
                        interpolator = AccelerateDecelerateInterpolator()
                        start()
                    }
                    .awaitEnd()
                
                // Reached only after the swipe finishes; a cancelled job stops earlier and leaves
                // the view where it was until resetPhotoPreview runs.
                this.visibility = View.GONE
            }
            
        }
    }

    /**
     * Names the file after the app name with spaces removed, an underscore and a timestamp down to
     * milliseconds, inside the app cache directory.
     */
    private fun getNewFile(): File {
        val newFileName =
            resources.getString(R.string.app_name).replace(" ", "") + "_" + dateFormatter.format(
                System.currentTimeMillis()
            )
        return File("$cacheDir${File.separator}${newFileName}.jpg")
    }

    @SuppressLint("ClickableViewAccessibility")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // On recreation the list is refilled from the key written in onSaveInstanceState, and a
        // missing list becomes empty.
        savedInstanceState?.let {
            acceptedPhotoUriList.clear()
            acceptedPhotoUriList.addAll(
                GetParcelableCompatUtil.getBundleParcelableArrayListCompat(
                    it,
                    "acceptedPhotoUriList",
                    Uri::class.java
                ) ?: listOf()
            )
        }

        binding.cameraView.cameraControlView.closeButton.setOnSafeClickListener {
            finish()
        }

        // Each click sends Unit into the flow; awaitClose removes the listener when collection
        // stops, which flowWithLifecycle does whenever the activity drops below started.
        callbackFlow {
            binding.capturePhotoButton.setOnSafeClickListener {
                Timber.d("capturePhotoButton clicked")
                // With conflate the channel keeps only the newest click while a capture is
                // running, so repeated taps give at most one more capture instead of a queue.
                trySend(Unit).onFailure(Timber::e)
            }
            awaitClose {
                binding.capturePhotoButton.setOnClickListener(null)
            }
        }
            .conflate()
            .flowWithLifecycle(lifecycle)
            .onEach {
                // The button stays disabled and the spinner stays shown for the whole capture; the
                // finally block restores both even on failure or cancellation.
                binding.capturePhotoButton.isEnabled = false

                binding.loadingIndicator.visibility = View.VISIBLE

                // CancellationException is rethrown so that lifecycle-driven cancellation still
                // stops the collector; other errors are only logged, so the flow keeps running.
                try {
                    takePicture()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Timber.e(e)
                } finally {
                    binding.loadingIndicator.visibility = View.GONE

                    binding.capturePhotoButton.isEnabled = true
                }
            }
            .catch { Timber.e(it) }
            .launchIn(lifecycleScope)

        // Request camera permissions
        if (allPermissionsGranted()) {
            // The camera starts at once when the permissions are already held; otherwise
            // onRequestPermissionsResult starts it after the dialog.
            startCamera()
        } else {
            ActivityCompat.requestPermissions(
                this,
                REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS
            )
        }
    }

    override fun onDestroy() {
        // Cancels the animation before the views go away and stops the executor's thread.
        previewAnimationJob?.cancel()

        cameraExecutor.shutdown()

        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Any other request code is ignored; a denial of any listed permission closes the screen,
        // since the camera cannot start.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera()

            } else {
                ErrorSnackbar
                    .make(
                        binding.root,
                        "Permissions not granted by the user."
                    )
                    .show()
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads back.
        outState.putParcelableArrayList("acceptedPhotoUriList", acceptedPhotoUriList)
    }

    /**
     * Undoes the scale, offset and transparent background left by animatePhotoPreview and clears
     * the old image, so the next photo appears full screen.
     */
    private fun resetPhotoPreview() {
        binding.takenPhotoPreviewContainer.apply {
            scaleX = 1f
            scaleY = 1f
            translationX = 0f
            translationY = 0f
            setBackgroundColor(Color.BLACK)
            setPadding(0, 0, 0, 0)
        }

        binding.takenPhotoPreview.apply {
            setImageDrawable(null)
            engine.zoomTo(1f, false)
        }
    }

    /**
     * Ignores a null uri. Otherwise it appends the uri and sets the result to the launching intent
     * carrying the whole list, so the last call returns every photo accepted so far.
     */
    open fun savePhoto(
        uri: Uri?,
    ) {
        Timber.d("invoke savePhoto uri=$uri")
        uri ?: return
        acceptedPhotoUriList.add(uri)

        setResult(
            RESULT_OK,
            intent.putParcelableArrayListExtra(PHOTO_URI, acceptedPhotoUriList)
        )
    }

    /**
     * Stops capture by unbinding the camera, resets the preview view and loads the file with Coil.
     * The accept and deny controls appear only after the image has loaded, and a load error shows
     * a snackbar instead.
     */
    @MainThread
    private fun showTakenPhotoConfirmation(
        uri: Uri?,
    ) {
        previewAnimationJob?.cancel()

        cameraController?.unbind()

        resetPhotoPreview()

        binding.takenPhotoPreviewContainer.visibility = View.VISIBLE

        // An empty listener makes the preview clickable, so taps on it go no further.
        binding.takenPhotoPreview.setOnClickListener { }

        binding.takenPhotoPreview.load(uri) {
            crossfade(200)
            listener(
                onStart = {},
                onCancel = {},
                onSuccess = { _, _ ->
                    showTakenPhotoConfirmationControls(uri)

                    binding.takenPhotoPreview.engine.zoomTo(1f, false)
                },
                onError = { _, result ->
                    showTakenPhotoError(
                        result.throwable
                    )
                }
            )
        }
    }

    /**
     * Accept runs the animation, saves the uri and rebinds the camera. animatePhotoPreview only
     * launches its own job and returns, so the controls hide and the photo is saved while the
     * animation still plays. Deny rebinds at once, hides the preview and deletes the file off the
     * main thread.
     */
    private fun showTakenPhotoConfirmationControls(uri: Uri?) {
        binding.takePhotoConfirmationControls.visibility = View.VISIBLE

        binding.takenPhotoAccept.setOnSafeClickListener {
            lifecycleScope.launch {
                binding.takenPhotoAccept.isEnabled = false
                animatePhotoPreview()
                binding.takePhotoConfirmationControls.visibility = View.GONE
                binding.takenPhotoAccept.isEnabled = true

                savePhoto(uri)

                cameraController?.bindToLifecycle(this@CapturePhotoActivity)
            }
        }

        binding.takenPhotoDeny.setOnSafeClickListener {
            cameraController?.bindToLifecycle(this@CapturePhotoActivity)

            binding.takePhotoConfirmationControls.visibility = View.GONE
            binding.takenPhotoPreviewContainer.visibility = View.GONE

            GlobalScope.launch {
                runCatching {
                    // toFile accepts only file URIs and throws for any other scheme; runCatching
                    // turns that, and any delete failure, into a log entry.
                    uri?.toFile()?.delete()
                }.onFailure {
                    Timber.e(it, "")
                }
            }
        }
    }

    private fun showTakenPhotoError(throwable: Throwable) {
        Timber.e(throwable)
        showError(throwable.localizedMessage ?: "Failed to load taken photo")
    }

    /**
     * Only logs when no controller exists yet. Otherwise it writes into a new cache file, times
     * the capture and passes the saved URI to the confirmation screen.
     */
    private suspend fun takePicture() {
        Timber.d("invoke takePicture")
        cameraController?.also {
            val outputFileOptions =
                ImageCapture.OutputFileOptions.Builder(getNewFile()).build()

            runCatching {
                TimeSource.Monotonic.measureTimedValue {
                    it.takePicture(outputFileOptions)
                }
                    .logAndGet("takePicture")
                    .savedUri
            }
                .onSuccess { showTakenPhotoConfirmation(it) }
                .onFailure {
                    // runCatching also catches cancellation, so it is rethrown here to keep the
                    // coroutine's cancellation working.
                    if (it is CancellationException) throw it
                    if (it is ImageCaptureException) showError(it)
                    else showError(it.localizedMessage ?: "Failed to take photo")
                }

        } ?: run {
            Timber.w("Camera controller is null, skipping takePicture")
        }
    }

}
