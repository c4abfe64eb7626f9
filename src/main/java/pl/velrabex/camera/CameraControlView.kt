/*
 * An overlay of camera controls bound to a CameraX CameraController, with a layout that can be
 * chosen by attribute. setCameraControl stores the controller and drops the observers of any
 * previous one. Once the controller's initialization future completes, it calls init, which
 * observes torch and zoom LiveData using this view as the LifecycleOwner, sets up the exposure
 * slider and sets the flash icon. The view's lifecycle is RESUMED while attached and DESTROYED on
 * detach, so those observers deliver only while the view is on screen. The flash button steps
 * through sequence, the torch button toggles the torch, and zoom changes show a label briefly.
 */
package pl.velrabex.camera

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalZeroShutterLag
import androidx.camera.core.ExposureState
import androidx.camera.core.ImageCapture
import androidx.camera.core.TorchState.OFF
import androidx.camera.core.TorchState.ON
import androidx.camera.core.ZoomState
import com.rendalix.R
import androidx.camera.view.CameraController
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import com.google.android.material.slider.Slider
import pl.velrabex.camera.util.simulateClickAtCenterPoint

class CameraControlView : FrameLayout, LifecycleOwner {

    /**
     * Lifecycle handed to LiveData.observe in init; its state is moved only by the attach and
     * detach callbacks below.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Kotlin runs the property initializers before this body, so layoutId first holds the default
     * layout and is overwritten here only when the attribute is present. It must be resolved
     * before the inflate call below.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, 0
    ) {
        if (attrs != null) {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CameraControlView,
                defStyleAttr,
                0
            ).apply {
                // The finally block recycles the TypedArray even if the lookup throws.
                try {
                    layoutId = getResourceId(
                        R.styleable.CameraControlView_camera_control_layout_id,
                        R.layout.camera_control_view
                    )
                } finally {
                    recycle()
                }
            }
        }

        LayoutInflater.from(context).inflate(layoutId, this)

        // Lets child controls take focus before this container does.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS

        closeButton = findViewById(R.id.close_button)

        flashButton = findViewById(R.id.flash_button)

        // Reads the controller's current flash mode, maps it to a FlashModeCycle and advances one
        // step; for example AUTO becomes ON. A mode with no mapping leaves the click with no
        // effect, and a null controller does nothing.
        flashButton.setOnClickListener {
            cameraController?.run {
                val currentFlashMode = fromCameraState(imageCaptureFlashMode)
                if (currentFlashMode != null) {
                    next(currentFlashMode)?.let {
                        updateFlashButton(it)
                        // The qualified this picks the view's setter instead of the controller's
                        // own setter, which would otherwise win inside run.
                        this@CameraControlView.setImageCaptureFlashMode(it.cameraState)
                    }
                }
            }
        }

        torchButton = findViewById(R.id.torch_button)

        torchButton.setOnClickListener { onTorchClick() }

        settingsButton = findViewById(R.id.settings_button)
        zoomText = findViewById(R.id.zoom_text)
        exposureSlider = findViewById(R.id.exposure_slider)

        debugText = findViewById(R.id.debug_text)
        debugButton = findViewById(R.id.dbg)
        // Hidden by default; when shown, it toggles the debug text and starts or cancels the
        // posted refresh runnable.
        debugButton.isVisible = false
        debugButton.setOnClickListener {
            if (debugText.isVisible) {
                debugText.isVisible = false
                debugText.removeCallbacks(debugRunnable)
            } else {
                debugText.isVisible = true
                debugText.post(debugRunnable)
            }
        }
    }

    lateinit var closeButton: Button
    lateinit var flashButton: ImageButton
    lateinit var torchButton: ImageButton
    lateinit var settingsButton: ImageButton
    lateinit var zoomText: TextView
    lateinit var exposureSlider: Slider
    lateinit var debugText: TextView
    lateinit var debugButton: ImageButton

    private val debugRunnable = Runnable {
        updateDebugText()
    }

    /**
     * Written only by setCameraControl; every control handler reads it and does nothing while it
     * is null.
     */
    var cameraController: CameraController? = null
        private set

    @LayoutRes
    private var layoutId: Int = R.layout.camera_control_view

    @OptIn(ExperimentalZeroShutterLag::class)
    fun debugText(): String {
        return cameraController?.run {
            """
            cameraState=${cameraInfo?.cameraState?.value}
            getSensorRotationDegrees(ROTATION_0)=${cameraInfo?.getSensorRotationDegrees(Surface.ROTATION_0)}
            
            hasFlashUnit=${cameraInfo?.hasFlashUnit()} torchState=${torchState.value?.torchStateReadable()}
            isZslSupported=${cameraInfo?.isZslSupported}
                
            isTapToFocusEnabled=${isTapToFocusEnabled}  tapToFocusState=${tapToFocusState.value?.tapToFocusReadable()}
                        
            isPinchToZoomEnabled=${isPinchToZoomEnabled} 
            zoomRatio=${zoomState.value}
                        
            previewTargetSize={$previewTargetSize}
                                
            isImageCaptureEnabled=$isImageCaptureEnabled
            imageCaptureMode=${imageCaptureMode.captureModeReadable()}
            imageCaptureTargetSize={$imageCaptureTargetSize}
            imageCaptureFlashMode=${imageCaptureFlashMode.flashModeReadable()} 
            
                    
            isImageAnalysisEnabled=$isImageAnalysisEnabled
            imageAnalysisTargetSize=$imageAnalysisTargetSize
            imageAnalysisBackpressureStrategy=$imageAnalysisBackpressureStrategy
            
            isVideoCaptureEnabled=$isVideoCaptureEnabled
            isRecording=$isRecording
            
            exposureCompensationRange=${cameraInfo?.exposureState?.exposureCompensationRange}
            exposureCompensationStep=${cameraInfo?.exposureState?.exposureCompensationStep}
            exposureCompensationIndex=${cameraInfo?.exposureState?.exposureCompensationIndex}
            exposureCompensationEV=${cameraInfo?.exposureState?.exposureCompensationValue}
            """.trimIndent()
        } ?: "null"
    }

    fun updateDebugText() {}

    fun Int.torchStateReadable(): String {
        return when (this) {
            OFF -> "OFF"
            ON -> "ON"
            else -> "UNKNOWN"
        }
    }

    @ExperimentalZeroShutterLag
    fun Int.captureModeReadable(): String {
        return when (this) {
            ImageCapture.CAPTURE_MODE_ZERO_SHUTTER_LAG -> "CAPTURE_MODE_ZERO_SHUTTER_LAG"
            ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY -> "CAPTURE_MODE_MINIMIZE_LATENCY"
            ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY -> "CAPTURE_MODE_MAXIMIZE_QUALITY"
            else -> "FLASH_MODE_UNKNOWN"
        }
    }

    fun Int.flashModeReadable(): String {
        return when (this) {
            ImageCapture.FLASH_MODE_OFF -> "FLASH_MODE_OFF"
            ImageCapture.FLASH_MODE_ON -> "FLASH_MODE_ON"
            ImageCapture.FLASH_MODE_AUTO -> "FLASH_MODE_AUTO"
            else -> "FLASH_MODE_UNKNOWN"
        }
    }

    fun Int.tapToFocusReadable(): String {
        return when (this) {
            CameraController.TAP_TO_FOCUS_NOT_STARTED -> "TAP_TO_FOCUS_NOT_STARTED"
            CameraController.TAP_TO_FOCUS_STARTED -> "TAP_TO_FOCUS_STARTED"
            CameraController.TAP_TO_FOCUS_FOCUSED -> "TAP_TO_FOCUS_FOCUSED"
            CameraController.TAP_TO_FOCUS_NOT_FOCUSED -> "TAP_TO_FOCUS_NOT_FOCUSED"
            CameraController.TAP_TO_FOCUS_FAILED -> "TAP_TO_FOCUS_FAILED"
            else -> "UNKNOWN"
        }
    }

    /**
     * Expects an initialized controller; setCameraControl calls it only after the initialization
     * future completes. The observers use this view as owner, so LiveData drops them when the
     * lifecycle reaches DESTROYED.
     */
    fun init(cameraController: CameraController) {
        cameraController.torchState.observe(this, torchObserver)
        cameraController.zoomState.observe(this, zoomStateObserver)

        cameraController.cameraInfo?.exposureState?.let {
            // The slider works in EV, that is index × step. For example, a range of [-4, 4] with
            // step 1/3 gives about -1.33..1.33, and index 3 shows 1.0. Any exception while
            // configuring it hides the slider.
            runCatching {
                exposureSlider.visibility = View.VISIBLE
                exposureSlider.value = it.exposureCompensationIndex * it.exposureCompensationStep.toFloat()
                exposureSlider.valueFrom = it.exposureCompensationRange.lower * it.exposureCompensationStep.toFloat()
                exposureSlider.valueTo = it.exposureCompensationRange.upper * it.exposureCompensationStep.toFloat()

                exposureSlider.addOnChangeListener { _, value, fromUser ->
                    if (!fromUser) return@addOnChangeListener
                    // Converts EV back to an index by dividing by the step and truncating toward
                    // zero (1.0 / (1/3) → 3). The index is then clamped to the range, and
                    // setExposureCompensationIndex clamps it again.
                    val index = (value / it.exposureCompensationStep.toFloat()).toInt()
                    val indexLimited = if (index < it.exposureCompensationRange.lower) {
                        it.exposureCompensationRange.lower
                    } else if (index > it.exposureCompensationRange.upper) {
                        it.exposureCompensationRange.upper
                    } else index
                    setExposureCompensationIndex(indexLimited)
                }
            }.onFailure {
                exposureSlider.visibility = View.GONE
            }
        } ?: run {
            exposureSlider.visibility = View.GONE
        }

        // ensure the button image is initialized to the correct image
        // after attaching CameraControlView to CameraController
        updateFlashButton(fromCameraState(cameraController.imageCaptureFlashMode))

        // simulate a tap at the center of the root view once it is attached
        rootView.postDelayed({
            // Checked because the view may have been detached during the 200 ms delay.
            if (isAttachedToWindow) rootView.simulateClickAtCenterPoint()
        }, 200)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Moving to RESUMED activates the LiveData observers registered in init.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        // Drops a pending zoom-label hide so it cannot run after detach.
        removeCallbacks(hideZoomRunnable)
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        super.onDetachedFromWindow()
    }

    fun onTorchClick() {
        // A null torch state counts as off, so a click then asks to enable the torch.
        val isTorchEnabled = cameraController?.torchState?.value == ON
        cameraController
            ?.cameraControl
            ?.enableTorch(!isTorchEnabled)
    }

    /**
     * Listens for [CameraController] torch state.
     */
    private val torchObserver: Observer<Int> by lazy {
        // Created lazily, on first use in init or release. The button is shown on the first state,
        // stays disabled without a flash unit, and its icon follows ON versus any other value.
        Observer {
            torchButton.isVisible = true
            torchButton.isEnabled = cameraController?.cameraInfo?.hasFlashUnit() == true
            if (it == ON) {
                torchButton.setImageResource(R.drawable.flashlight)
            } else {
                torchButton.setImageResource(R.drawable.flashlight_off)
            }
        }
    }

    private val hideZoomRunnable = Runnable { zoomText.isVisible = false }

    /**
     * Listens for zoom state.
     */
    private val zoomStateObserver: Observer<ZoomState> by lazy {
        // lastZoom lives in the lazy closure and is shared across controllers. Starting at 1.0
        // means a first emission of 1.0 shows no label, while 2.0 shows "2.0x".
        var lastZoom = 1.0f
        Observer { zoomState: ZoomState ->
            if (lastZoom != zoomState.zoomRatio) {
                lastZoom = zoomState.zoomRatio
                updateZoomIndicator(zoomState.zoomRatio)
            }
        }
    }

    /**
     * String.format uses the default locale, so the decimal separator follows the device, for
     * example "1,5x".
     */
    fun Float.format(digits: Int): String = "%.${digits}f".format(this)

    fun updateZoomIndicator(zoomRatio: Float) {
        zoomText.text = "${zoomRatio.format(1)}x"
        zoomText.isVisible = true
        // Cancelling and reposting restarts the timer, so the label hides 500 ms after the last
        // change.
        removeCallbacks(hideZoomRunnable)
        postDelayed(hideZoomRunnable, 500)
    }

    /**
     * Removes the observers from camera controller.
     */
    fun release(cameraController: CameraController) {
        // Removal matches on observer instance, which is why the same lazily created observers are
        // used here as in init.
        cameraController.torchState.removeObserver(torchObserver)
        cameraController.zoomState.removeObserver(zoomStateObserver)
    }

    /**
     * Links the view with [CameraController] to receive changes.
     */
    fun setCameraControl(cameraController: CameraController?) {
        // Releases the previous controller only when a different one replaces it.
        this.cameraController?.let {
            if (it !== cameraController) release(it)
        }
        // The main executor posts the listener, so the assignment below has already run when init
        // executes. init is skipped if the view is detached by then, and a null argument just
        // clears the reference.
        cameraController?.initializationFuture?.addListener({
            if (isAttachedToWindow) {
                init(cameraController)
            }
        }, ContextCompat.getMainExecutor(context))
        this.cameraController = cameraController
    }

    /**
     * Shows the flash button with the icon of the given flash mode
     */
    fun updateFlashButton(flashMode: FlashModeCycle?) {
        // A null mode, meaning the controller reported an unmapped value, shows the alert icon.
        flashButton.isVisible = true
        flashButton.setImageResource(flashMode?.resId ?: R.drawable.flash_alert)
    }

    // order in which the flash button cycles through the flash modes
    val sequence = arrayOf(
        FlashModeCycle.FLASH_MODE_OFF,
        FlashModeCycle.FLASH_MODE_AUTO,
        FlashModeCycle.FLASH_MODE_ON
    )

    /**
     * Wraps around: ON at index 2 gives (2 + 1) % 3 = 0, which is OFF.
     */
    fun next(x: FlashModeCycle) =
        sequence[(sequence.indexOf(x) + 1) % sequence.size]

    /**
     * Maps each ImageCapture flash constant to its cycle entry; any other value gives null from
     * fromCameraState.
     */
    val sequenceByCameraState =
        sequence.associateBy { it.cameraState }

    fun fromCameraState(cameraState: Int) =
        sequenceByCameraState[cameraState]

    fun setImageCaptureFlashMode(flashMode: Int) {
        // Does nothing when no controller is set.
        cameraController?.imageCaptureFlashMode = flashMode
    }

    fun setExposureCompensationIndex(exposureCompensationIndex: Int) {
        // Clamps to the upper bound, then the lower bound; with range [-6, 6], 9 becomes 6 and -8
        // becomes -6. Does nothing without camera info or exposure state.
        cameraController?.cameraInfo?.exposureState?.let {
            val indexLimited = if (exposureCompensationIndex > it.exposureCompensationRange.upper) {
                it.exposureCompensationRange.upper
            } else {
                exposureCompensationIndex
            }.let { indexLimited ->
                if (indexLimited < it.exposureCompensationRange.lower) {
                    it.exposureCompensationRange.lower
                } else {
                    indexLimited
                }
            }

            cameraController?.cameraControl?.setExposureCompensationIndex(indexLimited)
        }
    }

    /**
     * EV equals step × index; for example, step 1/6 with index 3 gives 0.5.
     */
    val ExposureState.exposureCompensationValue: Float
        get() = exposureCompensationStep.toFloat() * exposureCompensationIndex

    /**
     * Each entry pairs the button icon with the ImageCapture flash constant sent to the
     * controller.
     */
    sealed class FlashModeCycle(
        @DrawableRes val resId: Int,
        @ImageCapture.FlashMode val cameraState: Int
    ) {
        object FLASH_MODE_OFF : FlashModeCycle(R.drawable.flash_off, ImageCapture.FLASH_MODE_OFF)
        object FLASH_MODE_ON : FlashModeCycle(R.drawable.flash, ImageCapture.FLASH_MODE_ON)
        object FLASH_MODE_AUTO : FlashModeCycle(R.drawable.flash_auto, ImageCapture.FLASH_MODE_AUTO)
    }
}
