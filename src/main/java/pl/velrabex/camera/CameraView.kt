/*
 * Inflates a camera layout, which XML attributes may replace, and exposes the preview and control
 * views found in it. The layout must contain views with ids camera_preview and camera_control.
 * setController hands one controller to both, and enableTorch reaches that controller through the
 * preview.
 */
package pl.velrabex.camera

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.UiThread
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import com.rendalix.R

class CameraView : FrameLayout {
    private var layoutId = R.layout.camera_view

    private var useController = true
    private var surfaceType = 2

    lateinit var preview: PreviewView
        private set
    lateinit var cameraControlView: CameraControlView
        private set

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, 0) {
        if (attrs != null) {
            // Any attribute missing from the XML keeps the default set in the field initializers.
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CameraView, defStyleAttr, 0)
            try {
                layoutId = a.getResourceId(R.styleable.CameraView_camera_layout_id, layoutId)
                surfaceType = a.getInt(R.styleable.CameraView_surface_type, surfaceType)
                useController = a.getBoolean(R.styleable.CameraView_use_controller, useController)
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                a.recycle()
            }
        }
        // Passing this as root attaches the inflated children directly to this layout.
        LayoutInflater.from(context).inflate(layoutId, this)
        // Children get focus first; this view takes focus only when none of them can.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        preview = findViewById(R.id.camera_preview)
        cameraControlView = findViewById(R.id.camera_control)
    }

    fun enableTorch(torchEnabled: Boolean) {
        // Does nothing until a controller has been set.
        preview.controller?.enableTorch(torchEnabled)
    }

    /**
     * Only checks that it is called on the main thread; returns nothing.
     */
    @UiThread
    fun getController() {
        Threads.checkMainThread()
    }

    /**
     * Sets a [CameraController] on the preview and on the camera control view.
     *
     * @param cameraController the camera controller for this view.
     */
    @UiThread
    fun setController(cameraController: CameraController?) {
        Threads.checkMainThread()
        preview.setController(cameraController)
        cameraControlView.setCameraControl(cameraController)
    }


    companion object {
        const val SURFACE_TYPE_SURFACE_VIEW = 1
        /**
         * The default surfaceType of 2 equals this value.
         */
        const val SURFACE_TYPE_TEXTURE_VIEW = 2
    }
}
