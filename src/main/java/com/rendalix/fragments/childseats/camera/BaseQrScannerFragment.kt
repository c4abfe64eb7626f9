/*
 * Scans QR codes with the back camera for a subclass that supplies the views and decides what to
 * do with each result. The camera provider comes from the view model's LiveData, and camera
 * permission is checked before every bind. Once both are in place, preview and analysis use cases
 * are bound to the view lifecycle on the preview view's next frame. onResume rebinds, onPause
 * unbinds and onStop releases the QR processor. Each analysis frame goes through the processor on
 * a single worker thread, and the first non-blank trimmed value reaches saveResult, as does text
 * typed into the manual input sheet.
 */
package com.rendalix.fragments.childseats.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Size
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.rendalix.R
import com.rendalix.fragments.ocr.camera.ManualTextInputBottomSheetDialogFragment
import com.rendalix.imageprocessing.core.graphic.GraphicOverlay
import com.rendalix.imageprocessing.core.vision.VisionImageProcessor
import com.rendalix.imageprocessing.qr.QrScannerProcessor
import com.rendalix.imageprocessing.utils.ScopedExecutor
import com.rendalix.toDebugString
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.mlkit.vision.barcode.common.Barcode
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import pl.velrabex.util.view.setOnSafeClickListener
import timber.log.Timber

@AndroidEntryPoint
internal abstract class BaseQrScannerFragment(@LayoutRes layoutId: Int) : Hilt_BaseQrScannerFragment(layoutId) {

    private val vm: ChildSeatCameraViewModel by viewModels()

    protected abstract val previewView: PreviewView
    protected abstract val graphicOverlay: GraphicOverlay
    protected abstract val manualInputButton: View
    protected abstract val cameraPermissionOverlayRoot: View

    /**
     * Created on first use in initAnalysisUseCase; the single thread means analyzer calls run one
     * after another, never in parallel.
     */
    private val cameraExecutor by lazy { ScopedExecutor(Executors.newSingleThreadExecutor()) as Executor }
    private val cameraSelector = CameraSelector.Builder().requireLensFacing(LENS_FACING).build()
    /**
     * Starts true so the first analyzed frame sends its crop size to the overlay; the analyzer
     * clears it after that frame, and nothing here sets it back.
     */
    private var needUpdateGraphicOverlayImageSourceInfo = true

    private var previewUseCase: Preview? = null
    private var analysisUseCase: ImageAnalysis? = null
    private var imageCaptureUseCase: ImageCapture? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Created on demand by initImageProcessor and nulled in onStop, so the next bind after a stop
     * builds a new processor.
     */
    protected var imageAnalysisProcessor: VisionImageProcessor<List<Barcode>>? = null

    private val displayManager by lazy { requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager }

    /**
     * Keeps the target rotation of capture and analysis in step with the display that shows the
     * preview; the preview use case is not touched here.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayRemoved(displayId: Int) {}
        override fun onDisplayChanged(displayId: Int) {
            val view = previewView
            // A preview view that is not attached has no display, so the event is ignored.
            val display = view.display ?: return
            if (displayId == display.displayId) {
                imageCaptureUseCase?.targetRotation = display.rotation
                analysisUseCase?.targetRotation = display.rotation
            }
        }
    }

    private val requiredPermissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * Called whenever the provider LiveData emits; without permission only the overlay is shown
     * and nothing is bound.
     */
    private fun checkPermissionAndBindCamera() =
        if (requiredPermissions.all { isPermissionGranted(requireContext(), it) }) {
            bindAllCameraUseCases()
        } else {
            cameraPermissionOverlayRoot.isVisible = true
        }

    private fun allPermissionsGranted() = requiredPermissions.all {
        isPermissionGranted(requireContext(), it)
    }

    /**
     * Assigned in onViewCreated, so the overlay click that launches it only works after the view
     * exists.
     */
    private lateinit var checkPermissionForceDialogAndBindCameraLauncher: ActivityResultLauncher<Array<String>>

    @SuppressLint("UnsafeExperimentalUsageError", "UnsafeOptInUsageError")
    private fun bindAllCameraUseCases() {
        allPermissionsGranted().not().also { isNotGranted ->
            if (isNotGranted) {
                cameraPermissionOverlayRoot.isVisible = true
                return
            }
        }
        cameraPermissionOverlayRoot.isVisible = false

        // Posting defers the work until the preview view has been laid out, which viewPort needs;
        // it quietly does nothing if the fragment is detached or the provider has not arrived yet,
        // and the provider observer calls again later.
        previewView.post {
            if (isAdded.not()) return@post
            val activeCameraProvider = cameraProvider ?: return@post
            // Unbinding first lets repeated calls, such as onResume followed by a provider
            // emission, replace the old binding instead of adding to it.
            activeCameraProvider.unbindAll()
            initImageProcessor()
            initPreviewUseCase()
            initAnalysisUseCase()
            // A missing viewport ends the call after everything was unbound, leaving the camera
            // idle until the next bind.
            val viewPort = previewView.viewPort ?: return@post
            UseCaseGroup.Builder().let { builder ->
                previewUseCase?.let { builder.addUseCase(it) }
                analysisUseCase?.let { builder.addUseCase(it) }
                // The shared viewport gives preview and analysis the same crop, so detected codes
                // line up with what the user sees.
                builder.setViewPort(viewPort)
                builder.build()
            }.also { builtUseCaseGroup ->
                activeCameraProvider.bindToLifecycle(
                    viewLifecycleOwner,
                    cameraSelector,
                    builtUseCaseGroup,
                )
                cameraPermissionOverlayRoot.isVisible = false
            }
        }
    }

    /**
     * Called for every analyzed frame that holds a non-blank code, so it can run many times during
     * one scan, and also once for each manual entry.
     */
    protected abstract fun saveResult(result: String)

    override fun onResume() {
        super.onResume()
        startCamera()
    }

    override fun onPause() {
        super.onPause()
        stopCamera()
    }

    private fun startCamera() = bindAllCameraUseCases()

    protected fun stopCamera() {
        // Failures are only logged, so callers never see an exception.
        runCatching { cameraProvider?.unbindAll() }.onFailure { Timber.e(it) }
    }

    private fun initPreviewUseCase() {
        previewUseCase = Preview.Builder().build()
            .apply { setSurfaceProvider(previewView.surfaceProvider) }
    }

    private fun initImageProcessor() {
        try {
            // An existing processor is reused; on failure a toast is shown and the field ends up
            // null, so processImage then returns early on every frame.
            if (imageAnalysisProcessor == null) {
                imageAnalysisProcessor = QrScannerProcessor(requireContext())
            }
        } catch (e: Exception) {
            Timber.e(e, "Error while initImageProcessor")
            context?.let { ctx ->
                val msg = "Can not create image processor: ${e.localizedMessage}"
                Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show()
            }
            runCatching {
                imageAnalysisProcessor?.stop()
                imageAnalysisProcessor = null
            }
        }
    }

    private fun initAnalysisUseCase() {
        val graphicOverlay = graphicOverlay
        val analyzer = ImageAnalysis.Analyzer {
            processImage(it, needUpdateGraphicOverlayImageSourceInfo, graphicOverlay)
            needUpdateGraphicOverlayImageSourceInfo = false
        }
        // KEEP_ONLY_LATEST drops frames that arrive while one is still being processed, so slow
        // decoding never builds a queue.
        analysisUseCase = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setTargetResolution(REAR_CAMERA_TARGET_OUTPUT_RESOLUTION)
            .build().apply {
                setAnalyzer(cameraExecutor, analyzer)
            }
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun processImage(
        imageProxy: ImageProxy,
        needUpdateGraphicOverlayImageSourceInfo: Boolean,
        graphicOverlay: GraphicOverlay,
    ) {
        if (imageProxy.image == null) {
            Timber.d("imageProxy.image == null")
            return
        }
        // With no processor, for example after a creation failure or after onStop, the frame is
        // skipped.
        val imageProcessor = imageAnalysisProcessor ?: return
        with(imageProxy) {
            if (needUpdateGraphicOverlayImageSourceInfo) {
                // Width and height are swapped when the image is rotated by 90 or 270 degrees
                imageInfo.rotationDegrees.let { rot ->
                    if (rot == 0 || rot == 180) {
                        // Example: an 800x360 crop at 90 degrees is reported to the overlay as 360
                        // wide and 800 high; at 0 or 180 it stays 800x360.
                        graphicOverlay.setImageSourceInfo(
                            imageProxy.cropRect.width(),
                            imageProxy.cropRect.height(),
                            false,
                        )
                    } else {
                        graphicOverlay.setImageSourceInfo(
                            imageProxy.cropRect.height(),
                            imageProxy.cropRect.width(),
                            false,
                        )
                    }
                }
            }
            try {
                // Only the first barcode in the list is used. Its raw value is trimmed, and a null
                // or blank result is dropped. For example "  ABC\n" becomes "ABC", while "   "
                // saves nothing.
                imageProcessor.processImageProxy(this, graphicOverlay) { qrCodes ->
                    val rawString = qrCodes.firstOrNull()?.rawValue
                    val trimmedQr = rawString
                        ?.trim()
                        ?.takeIf { it.isNotBlank() }

                    if (trimmedQr != null) {
                        Timber.d("Captured QR raw: |$rawString|")
                        Timber.d("Captured QR processed: |$trimmedQr|")
                        saveResult(trimmedQr)
                    }
                }
            } catch (e: Exception) {
                // Processing errors are reported through onError, which shows nothing unless the
                // fragment is resumed.
                onError("Error while processing image", e)
            }
        }
    }

    override fun onStop() {
        // Wrapped so that a failing stop is logged and super.onStop still runs.
        runCatching {
            imageAnalysisProcessor?.stop()
            imageAnalysisProcessor = null
        }.onFailure {
            it.let(Timber::e)
        }
        super.onStop()
    }

    /**
     * Logs and shows a toast only while resumed. The toast is posted to the main executor because
     * callers such as processImage run on the camera thread.
     */
    protected fun onError(message: String, throwable: Exception? = null) {
        if (isResumed) {
            Timber.e(throwable, message)
            val ctx = requireContext()
            ContextCompat.getMainExecutor(ctx).execute {
                Toast.makeText(ctx, "$message: ${throwable?.localizedMessage}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered on the activity's registry with the view lifecycle owner, so it is dropped
        // when the view is destroyed and registered again with the next view.
        checkPermissionForceDialogAndBindCameraLauncher = requireActivity().activityResultRegistry.register(
            "permission_request",
            viewLifecycleOwner,
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions ->
            if (permissions.values.all { it }) {
                bindAllCameraUseCases()
            } else {
                cameraPermissionOverlayRoot.isVisible = true

                val context = requireContext()
                // The builder starts empty, so start is 0 and the color span covers the whole
                // label.
                val openSettingsText = SpannableStringBuilder().apply {
                    val start = length
                    append(context.getString(R.string.open_settings))
                    setSpan(
                        ForegroundColorSpan(context.getColor(R.color.green100)),
                        start,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                }
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(context.getString(R.string.alert_title_allow_permission_camera_storage))
                    .setMessage(context.getString(R.string.alert_message_allow_permission_camera_storage))
                    .setPositiveButton(openSettingsText) { _, _ ->
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // The package URI opens the details screen of this app, where the user
                            // can grant the camera permission by hand.
                            data = Uri.fromParts("package", context.packageName, null)
                        }
                        ContextCompat.startActivity(context, intent, null)
                    }
                    .setNegativeButton(context.getString(R.string.not_now)) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
        cameraPermissionOverlayRoot.setOnSafeClickListener {
            checkPermissionForceDialogAndBindCameraLauncher.launch(requiredPermissions)
        }

        // A null handler delivers display callbacks on the looper of the calling thread, which
        // here is the main thread.
        displayManager.registerDisplayListener(displayListener, null)

        // Each new provider is stored and triggers a fresh permission check and bind.
        vm.cameraProviderLiveData.observe(viewLifecycleOwner) { provider ->
            cameraProvider = provider
            checkPermissionAndBindCamera()
        }

        // Bundles that Results.from cannot read are ignored; a valid one goes to saveResult
        // untrimmed, unlike camera results.
        setFragmentResultListener("ManualTextInputBottomSheetDialogFragment_EXTRA_KEY") { _, bundle ->
            Timber.i("fragment result ManualSearchSheetDialogFragment bundle=${bundle.toDebugString()}")
            val results = ManualTextInputBottomSheetDialogFragment.Results.from(bundle = bundle)
                ?: return@setFragmentResultListener
            saveResult(results.input)
        }
        manualInputButton.setOnClickListener {
            ManualTextInputBottomSheetDialogFragment.newInstanceQr()
                .show(parentFragmentManager, ManualTextInputBottomSheetDialogFragment::class.java.name)
        }
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated so the listener does not outlive the view
        // it reads.
        displayManager.unregisterDisplayListener(displayListener)
        super.onDestroyView()
    }

    companion object {
        private const val LENS_FACING = CameraSelector.LENS_FACING_BACK
        /**
         * The analysis target resolution is 800x360 on the back lens.
         */
        private var REAR_CAMERA_TARGET_OUTPUT_RESOLUTION = Size(800, 360)

        /**
         * Logs the outcome of every check, so each permission test in a bind shows up in the logs.
         */
        fun isPermissionGranted(context: Context, permission: String) = if (
            ContextCompat.checkSelfPermission(
                context,
                permission,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Timber.i("Permission granted: $permission")
            true
        } else {
            Timber.i("Permission NOT granted: $permission")
            false
        }
    }
}
