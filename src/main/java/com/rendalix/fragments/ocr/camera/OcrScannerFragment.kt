/*
 * Runs a camera screen that takes one photo per tap, crops it to the on-screen scanner frame and
 * hands the result to a shared view model before opening a verification sheet. The camera follows
 * the fragment lifecycle: onResume builds and binds a fresh LifecycleCameraController, and onPause
 * unbinds it. Without camera permission the screen shows a blocking overlay, and tapping it runs
 * the permission launcher, whose answer comes back through tryStartCamera. Capture work moves from
 * the main thread, where view geometry is read, to an IO thread for bitmap cropping, then back to
 * the main thread. Results from the verification or manual-entry child sheets are relayed to the
 * parent as a single Result parcel.
 */
package com.rendalix.fragments.ocr.camera

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.style.ForegroundColorSpan
import android.util.Size
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.MainThread
import androidx.annotation.OptIn
import androidx.annotation.WorkerThread
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ExperimentalZeroShutterLag
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.TorchState
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.camera.view.TransformExperimental
import androidx.concurrent.futures.await
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import com.rendalix.R
import com.rendalix.databinding.LicensePlateScannerFragmentBinding
import com.rendalix.toDebugString
import com.rendalix.utils.ViewModelStoreOwnerMarker
import com.rendalix.utils.logAndGet
import com.rendalix.utils.setChildFragmentResultListener
import com.rendalix.views.snackbar.ErrorSnackbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

import pl.velrabex.camera.util.simulateClickAtCenterPoint
import pl.velrabex.camera.util.takePicture
import pl.velrabex.imageprocessing.ImageUtils
import pl.velrabex.util.activity.result.ActivityResultLauncherWithDefaultInput
import pl.velrabex.util.activity.result.withConstantInput
import pl.velrabex.util.lifecycle.isStarted

import timber.log.Timber

import kotlin.time.measureTimedValue

@AndroidEntryPoint
class OcrScannerFragment :
    Hilt_OcrScannerFragment(R.layout.license_plate_scanner_fragment),
    ViewModelStoreOwnerMarker by ViewModelStoreOwnerMarker.of(LicensePlateScanViewModel::class.java) {

    /**
     * CAMERA
     */
    private val imageCaptureOutputSize = CameraController.OutputSize(Size(720, 1280))
    /**
     * Replaced on every startCamera call and null until the first one; the async setup compares
     * against this field to notice that a newer controller took over.
     */
    private var cameraController: LifecycleCameraController? = null

    /**
     * MISC
     */
    private val requiredPermissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
    /**
     * Assigned in onViewCreated before setupBindings wires the overlay click that calls launch(),
     * so it is set before anything can use it.
     */
    private lateinit var checkPermissionForceDialogAndBindCameraLauncher:
            ActivityResultLauncherWithDefaultInput<Array<String>>

    /**
     * VIEW MODEL
     */
    private val vm by viewModels<LicensePlateScanViewModel>()

    /**
     * VIEW
     */
    private val binding by viewBinding(LicensePlateScannerFragmentBinding::bind)

    /**
     * Unbinds before super so the camera is released while the fragment is still resumed; onResume
     * creates a new controller rather than rebinding this one.
     */
    override fun onPause() {
        unbindCamera()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        tryStartCamera()
    }

    private fun onTorchClick() {
        // Any state other than ON counts as off, including a null state when there is no
        // controller, so the click asks to enable; with no controller the safe call does nothing.
        val enable = cameraController?.torchState?.value != TorchState.ON
        cameraController?.cameraControl?.enableTorch(enable)
    }

    /**
     * Receives TorchState values once startCamera registers it. The button appears on the first
     * state, is enabled only if the camera has a flash unit, and is shown as selected while the
     * torch is ON.
     */
    private val torchObserver = Observer<Int> { enabled ->
        binding.torchButton.isVisible = true
        binding.torchButton.isEnabled = cameraController?.cameraInfo?.hasFlashUnit() ?: false
        binding.torchButton.isSelected = enabled == TorchState.ON
    }

    /**
     * Builds the dialog shown after a denied permission request; the positive button label is the
     * open-settings text, tinted green through a span.
     */
    private fun buildAlertDialogPermissionRationale(): AlertDialog {
        val context = requireContext()
        val message = buildSpannedString {
            inSpans(
                ForegroundColorSpan(context.getColor(R.color.green100)),
            ) {
                append(context.getString(R.string.open_settings))
            }
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(context.getString(R.string.alert_title_allow_permission_camera_storage))
            .setMessage(context.getString(R.string.alert_message_allow_permission_camera_storage))
            .setPositiveButton(message) { _: DialogInterface, _: Int ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A "package" URI with this app's package name makes the settings intent open this
                // app's detail page.
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                ContextCompat.startActivity(context, intent, null)
            }
            .setNegativeButton(context.getString(R.string.not_now)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .create()
    }

    /**
     * Always logs, but shows the snackbar only while attached, because getString and the binding
     * need a host.
     */
    @MainThread
    private fun handleError(t: Throwable) {
        Timber.e(t)
        if (!isAdded) return
        val message = getString(R.string.error_capture_photo)
        ErrorSnackbar.make(binding.rootView, message)
            .show()
    }

    /**
     * Returns true if we have already gained permission for using the camera.
     */
    private fun hasCameraPermission(): Boolean =
        requiredPermissions.all { permission ->
            ContextCompat.checkSelfPermission(
                requireContext(), permission
            ) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Hit rect of the scanner frame in its parent's coordinates; roiRect treats it as preview
     * coordinates. It touches views, so onCapturePhotoClick reads it on the main thread before
     * switching to IO.
     */
    @get:MainThread
    val previewRoiCropRect: Rect
        get() {
            val cropRect = Rect()
            binding.scannerRoi.getHitRect(cropRect)
            return cropRect
        }

    /**
     * Converts the whole frame to a bitmap, crops it to the proxy's cropRect in sensor
     * orientation, and applies rotationDegrees in the same createBitmap call, so the output is
     * upright. For example, at 90° a 1280x720 crop becomes 720x1280. Each stage is timed and
     * logged.
     */
    private fun getRotatedCropRectBitmap(imageProxy: ImageProxy): Bitmap {
        return measureTimedValue {
            val imageRotationDegrees = imageProxy.imageInfo.rotationDegrees.toFloat()
            val imageCropRect = imageProxy.cropRect
            val rotatedBitmap = measureTimedValue { imageProxy.toBitmap() }.logAndGet("convert image to bitmap")
            measureTimedValue {
                val imageRotationMatrix =
                    if (imageRotationDegrees == 0f) null else Matrix().apply { postRotate(imageRotationDegrees) }
                Bitmap.createBitmap(
                    rotatedBitmap,
                    imageCropRect.left,
                    imageCropRect.top,
                    imageCropRect.width(),
                    imageCropRect.height(),
                    imageRotationMatrix,
                    // filter only when the bitmap is actually rotated
                    imageRotationMatrix != null,
                )
            }.logAndGet("rotatedCropRectBitmap")
        }.logAndGet("getRotatedCropRectBitmap")
    }

    /**
     * The launcher is registered on the activity's registry under a fixed key and tied to
     * viewLifecycleOwner. withConstantInput binds requiredPermissions, so launch() needs no
     * argument.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // For requesting camera permission if it hasn't been granted.
        val resultRegistry = requireActivity().activityResultRegistry
        checkPermissionForceDialogAndBindCameraLauncher =
            resultRegistry.register(
                "permission_request", viewLifecycleOwner, ActivityResultContracts.RequestMultiplePermissions()
            ) { isGranted ->
                Timber.i("checkPermissionForceDialogAndBindCameraLauncher result isGranted=$isGranted ")
                // The callback can arrive after the fragment is detached, when binding and dialogs
                // cannot be used.
                if (!isAdded) {
                    Timber.e("checkPermissionForceDialogAndBindCameraLauncher isAdded=false")
                    return@register
                } else {
                    // True when every requested permission is granted, and also when the map is
                    // empty.
                    val allGranted = isGranted.values.none { !it }
                    if (allGranted) {
                        // Passing the flag explicitly means a denial here shows the settings
                        // rationale, not the manual-entry sheet that onResume would open.
                        tryStartCamera(hasCameraPermission = true, showForcePermissionDialog = true)
                    } else {
                        tryStartCamera(hasCameraPermission = false, showForcePermissionDialog = true)
                    }
                }
            }.withConstantInput(requiredPermissions)
        setupResultListeners()
        setupBindings()
    }

    /**
     * Relays both child sheets' results upward. A bundle that Results.from cannot parse is
     * ignored. A null plate from the verification sheet becomes an empty string, and its region
     * becomes the country code.
     */
    private fun setupResultListeners() {
        setChildFragmentResultListener(
            VerifyOcrResultSheetDialogFragment.REQUEST,
        ) { _, resultBundle: Bundle ->
            Timber.i("fragment result VerifyOcrResultSheetDialogFragment bundle=${resultBundle.toDebugString()}")
            val result = VerifyOcrResultSheetDialogFragment.Results.from(resultBundle)
                ?: return@setChildFragmentResultListener
            setFragmentResult(
                plate = result.plate ?: "",
                countryCode = result.region,
            )
        }

        // This literal request key must match the one the manual-entry sheet posts under. Manual
        // input carries no country code.
        setChildFragmentResultListener(
            "ManualTextInputBottomSheetDialogFragment_EXTRA_KEY",
        ) { _, resultBundle: Bundle ->
            Timber.i("fragment result ManualTextInputBottomSheetDialogFragment bundle=${resultBundle.toDebugString()}")
            val result = ManualTextInputBottomSheetDialogFragment.Results.from(resultBundle)
                ?: return@setChildFragmentResultListener
            setFragmentResult(
                plate = result.input,
            )
        }
    }

    /**
     * COMPATIBLE mode makes the preview use a TextureView.
     */
    private fun setupBindings() {
        binding.cameraPreview.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        binding.torchButton.setOnClickListener { onTorchClick() }
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.capturePhotoButton.setOnClickListener {
            onCapturePhotoClick()
        }
        binding.cameraPermissionOverlayRoot.setOnClickListener {
            checkPermissionForceDialogAndBindCameraLauncher.launch()
        }
        binding.manualButton.setOnClickListener {
            showManualEntry()
        }
    }

    /**
     * launchWhenStarted suspends the work while the view lifecycle is below STARTED. The order of
     * steps: disable the button, take the picture, read view geometry on the main thread, crop on
     * IO, then push the result. Errors and the button reset are skipped if the fragment is no
     * longer started.
     */
    @OptIn(ExperimentalGetImage::class, TransformExperimental::class)
    private fun onCapturePhotoClick() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            onStartProcessing()
            try {
                val imageProxy: ImageProxy = measureTimedValue {
                    // With no controller, requireNotNull throws, and the catch below turns that
                    // into the error snackbar.
                    requireNotNull(cameraController).takePicture()
                }.logAndGet("takePicture")
                val previewRoiCropRect = this@OcrScannerFragment.previewRoiCropRect
                val previewRect = Rect(0, 0, binding.cameraPreview.width, binding.cameraPreview.height)
                val scanInputDeferred: LicensePlateScanInput = withContext(Dispatchers.IO) {
                    // use closes the ImageProxy even if processing throws; the bitmaps built from
                    // it outlive the proxy.
                    imageProxy.use {
                        processImageProxy(imageProxy, previewRect, previewRoiCropRect)
                    }
                }
                onResult(scanInputDeferred)
            } catch (e: Throwable) {
                if (isStarted()) {
                    handleError(e)
                }
            } finally {
                if (isStarted()) {
                    onEndProcessing()
                }
            }
        }
    }

    /**
     * The input reaches the view model before the verification sheet opens.
     */
    fun onResult(scanInput: LicensePlateScanInput) {
        vm.pushInput(scanInput)
        showConfirmationModal()
    }

    @MainThread
    private fun onStartProcessing() {
        Timber.i("onStartProcessing")
        // Disabled for the whole capture so that a second tap cannot start an overlapping capture.
        binding.capturePhotoButton.isEnabled = false
        binding.loadingIndicator.isVisible = true
    }

    @MainThread
    private fun onEndProcessing() {
        Timber.i("onEndProcessing")
        binding.capturePhotoButton.isEnabled = true
        binding.loadingIndicator.isGone = true
    }

    @MainThread
    private fun showConfirmationModal() {
        val dialog = VerifyOcrResultSheetDialogFragment.newInstance()
        dialog.showOnce(childFragmentManager)
    }

    @MainThread
    private fun showManualEntry() {
        val dialog = ManualTextInputBottomSheetDialogFragment.newInstanceVehicle()
        dialog.showOnce(childFragmentManager)
    }

    /**
     * The permission default is evaluated at call time. Without permission, onResume passes
     * showForcePermissionDialog false, so each resume without permission opens manual entry. After
     * a launcher result it is true, so the settings rationale appears instead.
     */
    private fun tryStartCamera(
        hasCameraPermission: Boolean = this@OcrScannerFragment.hasCameraPermission(),
        showForcePermissionDialog: Boolean = false,
    ) {
        if (hasCameraPermission) {
            binding.cameraPermissionOverlayRoot.isVisible = false
            binding.blackscreen.isVisible = false
            startCamera()
            binding.capturePhotoButton.isEnabled = true
        } else {
            binding.cameraPermissionOverlayRoot.isVisible = true
            binding.blackscreen.isVisible = true
            if (showForcePermissionDialog) {
                buildAlertDialogPermissionRationale().show()
            } else {
                showManualEntry()
            }
        }
    }

    /**
     * Only detaches this controller's observer and use cases; the field still points at it until
     * startCamera replaces it.
     */
    private fun unbindCamera() {
        cameraController?.torchState?.removeObserver(torchObserver)
        cameraController?.unbind()
    }

    @OptIn(ExperimentalZeroShutterLag::class)
    private fun startCamera() {
        // Each start builds a new controller, so settings below are reapplied every resume.
        val cameraController = LifecycleCameraController(requireActivity())
        // Stored before the async setup starts, so an onPause in between can still unbind it and
        // the setup below can tell that it was replaced.
        this.cameraController = cameraController
        viewLifecycleOwner.lifecycleScope.launch {
            cameraController.initializationFuture.await()
            // Drops the setup if onPause or a later start happened while initialization was
            // pending.
            if (this@OcrScannerFragment.cameraController !== cameraController || !isResumed) return@launch
            cameraController.cameraInfo?.isZslSupported
            // Asks for zero-shutter-lag capture, which needs the controller to be initialized,
            // hence after the await.
            cameraController.imageCaptureMode = ImageCapture.CAPTURE_MODE_ZERO_SHUTTER_LAG
            cameraController.torchState.observe(viewLifecycleOwner, torchObserver)
            cameraController.isTapToFocusEnabled = true
            cameraController.isPinchToZoomEnabled = false
            // Requests 720x1280 captures, which sets the image size that roiRect later scales the
            // preview rect to.
            cameraController.setImageCaptureTargetSize(imageCaptureOutputSize)
            // Only image capture is enabled among the optional use cases; the preview is attached
            // through the PreviewView controller below.
            cameraController.setEnabledUseCases(CameraController.IMAGE_CAPTURE)
            binding.cameraPreview.controller = cameraController
            // Binding to the view lifecycle also unbinds the camera automatically when the view is
            // destroyed.
            cameraController.bindToLifecycle(viewLifecycleOwner)
            initialAutoFocus()
        }
    }

    /**
     * Relies on tap-to-focus being enabled in startCamera: after 200 ms a simulated tap at the
     * preview center triggers the first focus.
     */
    private fun initialAutoFocus() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Wait briefly, then simulate a tap at the preview center
            // to trigger the initial autofocus.
            delay(200)
            binding.cameraPreview.simulateClickAtCenterPoint()
        }
    }

    /**
     * Produces the upright cropped frame, maps the on-screen frame into it, and crops that area
     * again. The result carries both bitmaps plus the integer ROI within the larger one.
     */
    @OptIn(ExperimentalGetImage::class, TransformExperimental::class)
    @WorkerThread
    private fun processImageProxy(
        imageProxy: ImageProxy, previewRect: Rect, previewRoiCropRect: Rect
    ): LicensePlateScanInput = measureTimedValue {
        Timber.d("processImageProxy previewRect=")
        val rotatedCropRectBitmap = getRotatedCropRectBitmap(imageProxy)
        val imageRect = Rect(0, 0, rotatedCropRectBitmap.width, rotatedCropRectBitmap.height)
        val roiRect = roiRect(
            imageRect = imageRect, previewRect = previewRect, previewRoiCropRect = previewRoiCropRect,
        )
        val iRoiRect = Rect()
        // roundOut grows the float rect to integer edges, for example left 60.4 to 60 and right
        // 659.2 to 660. Since the rect was already clipped to the integer image bounds, it stays
        // inside the bitmap.
        roiRect.roundOut(iRoiRect)
        val roiRectBitmap = measureTimedValue {
            Bitmap.createBitmap(
                rotatedCropRectBitmap,
                iRoiRect.left,
                iRoiRect.top,
                iRoiRect.width(),
                iRoiRect.height(),
            )
        }.logAndGet("crop bitmap")
        LicensePlateScanInput(
            sourceBitmap = rotatedCropRectBitmap,
            roiBitmap = roiRectBitmap,
            roiRect = iRoiRect,
        )
    }.logAndGet("processImageProxy")

    /**
     * Scales the on-screen rect from the origin by the ratio of the shorter sides, with no
     * translation, so it lines up when image and preview share aspect ratio and framing. Example:
     * image 720x1280, preview 1080x1920, scale 720/1080 ≈ 0.667. An ROI of (90, 600, 990, 900)
     * becomes (60, 400, 660, 600), then it is clipped to the image.
     */
    private fun roiRect(imageRect: Rect, previewRect: Rect, previewRoiCropRect: Rect): RectF =
        measureTimedValue {
            // preview to cropRect may be of different orientation, so we have to find
            // the one that scales it down to actual cropRect;
            // this would be the smaller dimension between width/height.
            val scaleFactor =
                imageRect.run { kotlin.math.min(width(), height()) } / previewRect.run { kotlin.math.min(width(), height()) }.toFloat()

            val message = "roiRect: " + StringBuilder().apply {
                append("\nimageRect=${RectF(imageRect)}, ")
                append("\nimageRect.size=${ImageUtils.size(imageRect)}, ")
                append("\nimageRect.size.ratio=${ImageUtils.rational(ImageUtils.size(imageRect))}, ")
                append("\npreviewRect=${RectF(previewRect)}, ")
                append("\npreviewRect.size=${ImageUtils.size(previewRect)}, ")
                append("\npreviewRect.size.ratio=${ImageUtils.rational(ImageUtils.size(previewRect))}, ")
                append("\npreviewRoiCropRect=${RectF(previewRoiCropRect)},")
                append("\npreviewRoiCropRect.size=${ImageUtils.size(previewRoiCropRect)}, ")
                append("\npreviewRoiCropRect.size.ratio=${ImageUtils.rational(ImageUtils.size(previewRoiCropRect))}, ")
                append("\npreview-cropRect scaleFactor=${scaleFactor}, ")
            }
            Timber.v("$message\n")
            val roiRect = RectF(previewRoiCropRect)
            Matrix().apply {
                setScale(scaleFactor, scaleFactor)
            }.mapRect(roiRect)
            // Clips the scaled rect to the image bounds so that the later crop cannot run past the
            // bitmap edges.
            roiRect.intersect(RectF(imageRect))
            Timber.v("roiRect=$roiRect")
            Timber.v("roiRect.size=${ImageUtils.size(roiRect)}")
            Timber.v("roiRect.size.ratio=${ImageUtils.rational(ImageUtils.size(roiRect))}")
            roiRect
        }.logAndGet("create roiRect")

    /**
     * Parcel sent to the parent under the RESULT key; input holds the plate text, and countryCode
     * is null for manual entry.
     */
    @Parcelize
    data class Result(
        val input: String = "",
        val countryCode: String? = null,
    ) : Parcelable

    /**
     * Wraps the androidx setFragmentResult extension, which has a different signature, so both
     * relay paths post the same request key and bundle shape.
     */
    private fun setFragmentResult(
        plate: String,
        countryCode: String? = null,
    ) {
        Timber.i("setFragmentResult result=$plate")
        val result = Result(input = plate, countryCode = countryCode)
        setFragmentResult(
            REQUEST_RESULT,
            bundleOf(RESULT to result),
        )
    }

    /**
     * Keys are derived from TAG, so parents must listen on REQUEST_RESULT
     * ("ScannerFragment_EXTRA_KEY") and read RESULT ("ScannerFragment_EXTRA_ARGS").
     */
    companion object {
        val TAG = "ScannerFragment"
        const val ARG_SERVICE_NAME = "service_name"
        val RESULT = "${TAG}_EXTRA_ARGS"
        val REQUEST_RESULT = "${TAG}_EXTRA_KEY"

        /**
         * Stores the service name in the arguments under ARG_SERVICE_NAME.
         */
        fun newInstance(
            serviceName: String,
        ): OcrScannerFragment = OcrScannerFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SERVICE_NAME, serviceName)
            }
        }
    }
}
