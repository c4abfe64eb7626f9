// Stand-in for the device's camera (and for androidx.camera:camera-testing, which no registry
// serves here): one back camera written against CameraX's camera-core interfaces (CameraFactory,
// CameraInternal, CameraInfoInternal, CameraControlInternal, the surface manager and the image
// readers the use cases read from). As a phone's, its sensor is landscape (4:3, mounted at 90
// degrees), its streams are 4:3 and 16:9 and its exposure compensation spans -2..+2 EV in sixths.
// The sensor sees the picture the test supplies with [CameraStandIn.install], held upright: a
// still capture delivers it JPEG-encoded at the stream's size with the rotation in its EXIF, an
// analysis stream delivers it as YUV_420_888 frames. install() puts the camera in place
// of the app's Camera2Config with ProcessCameraProvider.configureInstance, so the app's own CameraX
// code (LifecycleCameraController, ImageCapture, ImageAnalysis) runs unchanged.
package com.rendalix.stubs.camera

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.AttachedSurfaceInfo
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.Exif
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.ImmutableZoomState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

object CameraStandIn {
    /** What the lens sees; null keeps the sensor dark (no frames). */
    @Volatile
    private var scene: Bitmap? = null

    /** The sensor's output sizes, landscape as the sensor; the first is the whole sensor. */
    private val sizes = listOf(Size(1920, 1440), Size(1920, 1080), Size(1280, 960), Size(1280, 720), Size(640, 480))
    private val readers = CopyOnWriteArrayList<Reader>()
    private val camera by lazy { Camera() }
    private val installed by lazy { ProcessCameraProvider.configureInstance(config()) }

    /** True while a use case is bound to the camera, as CameraX's camera state reports. */
    val isOpen: Boolean get() = camera.info.cameraState.value?.type == CameraState.Type.OPEN

    /** Puts [scene] before the lens and, once per process, the camera in place of Camera2. */
    fun install(scene: Bitmap) {
        this.scene = scene
        installed
    }

    private fun config(): CameraXConfig {
        val unpackers = MutableOptionsBundle.create().apply {
            insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
            insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
            // The use cases read this camera's frames from its readers, as from a device's ImageReader.
            val provider = ImageReaderProxyProvider { w, h, format, depth, _ -> Reader(w, h, format, depth).also { readers += it } }
            insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, provider)
            insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, provider)
        }
        return CameraXConfig.Builder()
            .setCameraFactoryProvider { _, _, _, _, _, _ -> Factory(camera) }
            .setDeviceSurfaceManagerProvider { _, _, _ -> SurfaceManager }
            .setUseCaseConfigFactoryProvider { UseCaseConfigFactory { _, _ -> OptionsBundle.from(unpackers) } }
            .build()
    }

    /** The readers behind [surfaces]. */
    private fun readersOf(surfaces: Collection<androidx.camera.core.impl.DeferrableSurface>): List<Reader> {
        val targets = surfaces.mapNotNull { runCatching { it.surface.get(0, TimeUnit.SECONDS) }.getOrNull() }
        return readers.filter { r -> targets.any { it === r.getSurface() } }
    }

    /**
     * One exposure of [scene] at the reader's size and format. The upright scene, turned a quarter
     * to the sensor's landscape, fills the sensor; a stream sees the sensor's centre at its own
     * aspect ratio. A JPEG's EXIF says the [rotation] that turns it upright, as a device's HAL writes.
     */
    private fun expose(reader: Reader, tags: TagBundle, rotation: Int = 0): Boolean {
        val s = scene ?: return false
        val w = reader.width; val h = reader.height
        val scale = max(sizes[0].width / s.height.toFloat(), sizes[0].height / s.width.toFloat()) /
            min(sizes[0].width / w.toFloat(), sizes[0].height / h.toFloat())
        val picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        Canvas(picture).drawBitmap(s, Matrix().apply {
            setRotate(-90f); postTranslate(0f, s.width.toFloat()); postScale(scale, scale)
            postTranslate((w - s.height * scale) / 2, (h - s.width * scale) / 2)
        }, Paint(Paint.FILTER_BITMAP_FLAG))
        val info = ImmutableImageInfo.create(tags, System.nanoTime(), 0, Matrix(), 0)
        val planes = when (reader.imageFormat) {
            ImageFormat.JPEG -> File.createTempFile("capture", ".jpg").let { f ->
                f.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                Exif.createFromFile(f).apply { rotate(rotation); save() }
                f.readBytes().also { f.delete() }
            }.let { arrayOf<ImageProxy.PlaneProxy>(Plane(ByteBuffer.wrap(it), 0, 0)) }
            else -> yuv(picture)
        }
        reader.deliver(Frame(reader.imageFormat, reader.width, reader.height, planes, info))
        return true
    }

    /** ARGB to YUV 4:2:0 (BT.601, full range), chroma planes subsampled 2x2. */
    private fun yuv(b: Bitmap): Array<ImageProxy.PlaneProxy> {
        val w = b.width; val h = b.height; val cw = (w + 1) / 2
        val px = IntArray(w * h).also { b.getPixels(it, 0, w, 0, 0, w, h) }
        val y = ByteArray(w * h); val u = ByteArray(cw * ((h + 1) / 2)); val v = ByteArray(u.size)
        for (j in 0 until h) for (i in 0 until w) {
            val c = px[j * w + i]; val r = c shr 16 and 255; val g = c shr 8 and 255; val bl = c and 255
            y[j * w + i] = (0.299 * r + 0.587 * g + 0.114 * bl).toInt().coerceIn(0, 255).toByte()
            if (i % 2 == 0 && j % 2 == 0) {
                u[j / 2 * cw + i / 2] = (128 - 0.168736 * r - 0.331264 * g + 0.5 * bl).toInt().coerceIn(0, 255).toByte()
                v[j / 2 * cw + i / 2] = (128 + 0.5 * r - 0.418688 * g - 0.081312 * bl).toInt().coerceIn(0, 255).toByte()
            }
        }
        return arrayOf(Plane(ByteBuffer.wrap(y), w, 1), Plane(ByteBuffer.wrap(u), cw, 1), Plane(ByteBuffer.wrap(v), cw, 1))
    }

    private class Plane(private val buffer: ByteBuffer, private val rowStride: Int, private val pixelStride: Int) : ImageProxy.PlaneProxy {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = pixelStride
        override fun getBuffer(): ByteBuffer = buffer
    }

    private class Frame(
        private val format: Int, private val width: Int, private val height: Int,
        private val planes: Array<ImageProxy.PlaneProxy>, private val info: ImageInfo,
    ) : ImageProxy {
        private var crop = Rect(0, 0, width, height)
        /**
         * Closing a frame does nothing here, and the reader's depth counts only frames still
         * queued; a device's ImageReader counts every acquired image until it is closed and
         * refuses further acquires once maxImages are held.
         */
        override fun close() {}
        override fun getCropRect() = Rect(crop)
        override fun setCropRect(rect: Rect?) { crop = rect?.let { Rect(it) } ?: Rect(0, 0, width, height) }
        override fun getFormat() = format
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getPlanes() = planes
        override fun getImageInfo() = info
        /** The frame as the media Image a device's ImageReader hands out, over the same planes. */
        override fun getImage(): android.media.Image = object : android.media.Image() {
            override fun getFormat(): Int = this@Frame.format
            override fun getWidth(): Int = this@Frame.width
            override fun getHeight(): Int = this@Frame.height
            override fun getTimestamp(): Long = info.timestamp
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes(): Array<Plane> = this@Frame.planes.map { p ->
                object : Plane() {
                    override fun getRowStride(): Int = p.rowStride
                    override fun getPixelStride(): Int = p.pixelStride
                    override fun getBuffer(): ByteBuffer = p.buffer
                }
            }.toTypedArray()
            override fun close() {}
        }
    }

    /** The queue of frames between the sensor and a use case, as an ImageReader's. */
    private class Reader(private val w: Int, private val h: Int, private val format: Int, private val depth: Int) : ImageReaderProxy {
        private val target = Surface()
        private val frames = ArrayDeque<ImageProxy>()
        private var listener: ImageReaderProxy.OnImageAvailableListener? = null
        private var executor: Executor? = null

        fun deliver(frame: ImageProxy) {
            synchronized(frames) { if (frames.size >= depth) return; frames.addLast(frame) }
            val l = listener ?: return
            executor?.execute { l.onImageAvailable(this) }
        }

        override fun acquireLatestImage(): ImageProxy? = synchronized(frames) {
            while (frames.size > 1) frames.removeFirst().close()
            frames.removeFirstOrNull()
        }
        override fun acquireNextImage(): ImageProxy? = synchronized(frames) { frames.removeFirstOrNull() }
        override fun close() { readers.remove(this); synchronized(frames) { frames.clear() } }
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getImageFormat() = format
        override fun getMaxImages() = depth
        override fun getSurface() = target
        override fun setOnImageAvailableListener(l: ImageReaderProxy.OnImageAvailableListener, e: Executor) { listener = l; executor = e }
        override fun clearOnImageAvailableListener() { listener = null; executor = null }
    }

    /** Resolutions: each use case gets the first size CameraX ranked for it. */
    private object SurfaceManager : CameraDeviceSurfaceManager {
        override fun transformSurfaceConfig(cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: StreamUseCase) =
            SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW)

        override fun getSuggestedStreamSpecs(
            cameraMode: Int, cameraId: String, existingSurfaces: List<AttachedSurfaceInfo>,
            newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>,
            isPreviewStabilizationOn: Boolean, hasVideoCapture: Boolean, isFeatureComboInvocation: Boolean, findMaxSupportedFrameRate: Boolean,
        ) = SurfaceStreamSpecQueryResult(
            newUseCaseConfigsSupportedSizeMap.mapValues { (_, s) -> StreamSpec.builder(s.firstOrNull() ?: sizes[1]).build() },
            existingSurfaces.associateWith { StreamSpec.builder(it.size).build() }, 30,
        )

        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    private class Factory(private val camera: Camera) : CameraFactory {
        override fun getCamera(cameraId: String): CameraInternal = camera
        override fun getAvailableCameraIds() = linkedSetOf("0")
        override fun getCameraCoordinator(): CameraCoordinator = Coordinator
        override fun getCameraManager(): Any? = null
        override fun getCameraPresenceSource() = ConstantObservable.withValue(listOf(CameraIdentifier.create("0")))
        override fun onCameraIdsUpdated(cameraIds: List<String>) {}
    }

    /** One camera, so never concurrent. */
    private object Coordinator : CameraCoordinator {
        override fun getConcurrentCameraSelectors() = emptyList<List<CameraSelector>>()
        override fun getActiveConcurrentCameraInfos() = emptyList<CameraInfo>()
        override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) {}
        override fun getPairedConcurrentCameraId(cameraId: String): String? = null
        override fun getCameraOperatingMode() = CameraCoordinator.CAMERA_OPERATING_MODE_SINGLE
        override fun setCameraOperatingMode(cameraOperatingMode: Int) {}
        override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun shutdown() {}
        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    /** The camera: open while a use case is attached; streams analysis frames while one is active. */
    private class Camera : CameraInternal {
        private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
        private val attached = mutableSetOf<UseCase>()
        private val active = CopyOnWriteArrayList<UseCase>()
        private val sensor = Executors.newSingleThreadScheduledExecutor { Thread(it, "camera-stand-in").apply { isDaemon = true } }
        val control = Control()
        val info = Info(control)

        init {
            // The repeating stream: every 100 ms one frame of the scene to each active use case's readers.
            sensor.scheduleWithFixedDelay({
                if (info.cameraState.value?.type == CameraState.Type.OPEN) {
                    active.flatMap { readersOf(it.sessionConfig.surfaces) }.distinct()
                        .filter { it.imageFormat != ImageFormat.JPEG }.forEach { expose(it, TagBundle.emptyBundle()) }
                }
            }, 100, 100, TimeUnit.MILLISECONDS)
        }

        override fun open() { setState(CameraInternal.State.OPEN, CameraState.Type.OPEN) }
        override fun close() { setState(CameraInternal.State.CLOSED, CameraState.Type.CLOSED) }
        private fun setState(s: CameraInternal.State, t: CameraState.Type) { state.postValue(s); info.cameraState.postValue(CameraState.create(t)) }
        override fun release() = Futures.immediateFuture<Void>(null)
        override fun getCameraState() = state
        override fun attachUseCases(useCases: Collection<UseCase>) {
            useCases.forEach { if (attached.add(it)) { it.onSessionStart(); it.onCameraControlReady() } }
            if (attached.isNotEmpty()) open()
        }
        override fun detachUseCases(useCases: Collection<UseCase>) {
            useCases.forEach { if (attached.remove(it)) { active.remove(it); it.onSessionStop() } }
            if (attached.isEmpty()) close()
        }
        override fun getCameraControlInternal(): CameraControlInternal = control
        override fun getCameraInfoInternal(): CameraInfoInternal = info
        override fun onUseCaseActive(useCase: UseCase) { if (useCase !in active) active += useCase }
        override fun onUseCaseInactive(useCase: UseCase) { active.remove(useCase) }
        override fun onUseCaseUpdated(useCase: UseCase) {}
        override fun onUseCaseReset(useCase: UseCase) {}
    }

    private class Control : CameraControlInternal {
        private var flashMode = 2
        @Volatile var exposureIndex = 0
        val torch = MutableLiveData(TorchState.OFF)

        /** Each still capture exposes the scene once to the capture's reader. */
        override fun submitStillCaptureRequests(captureConfigs: List<CaptureConfig>, captureMode: Int, flashType: Int) =
            Futures.allAsList(captureConfigs.map { config ->
                config.cameraCaptureCallbacks.forEach { it.onCaptureStarted(config.id) }
                val rotation = config.implementationOptions.retrieveOption(CaptureConfig.OPTION_ROTATION, 0)!!
                val exposed = readersOf(config.surfaces).map { expose(it, config.tagBundle, rotation) }
                if (exposed.any { it }) {
                    config.cameraCaptureCallbacks.forEach { it.onCaptureCompleted(config.id, CameraCaptureResult.EmptyCameraCaptureResult()) }
                    Futures.immediateFuture<Void>(null)
                } else {
                    Futures.immediateFailedFuture(IllegalStateException("nothing before the lens"))
                }
            })

        override fun getFlashMode() = flashMode
        override fun setFlashMode(flashMode: Int) { this.flashMode = flashMode }
        override fun addZslConfig(sessionConfigBuilder: SessionConfig.Builder) {}
        override fun clearZslConfig() {}
        override fun setZslDisabledByUserCaseConfig(disabled: Boolean) {}
        /**
         * This always reports ZSL as disabled and drops what setZslDisabledByUserCaseConfig was
         * given, whereas CameraX's Camera2 control reports the value last set.
         */
        override fun isZslDisabledByByUserCaseConfig() = true
        override fun getSessionConfig(): SessionConfig = SessionConfig.defaultEmptySessionConfig()
        override fun addInteropConfig(config: Config) {}
        override fun clearInteropConfig() {}
        override fun getInteropConfig(): Config = OptionsBundle.emptyBundle()
        override fun enableTorch(torch: Boolean) = Futures.immediateFailedFuture<Void>(IllegalStateException("no flash unit"))
        /**
         * This completes at once with an empty result, which reports no successful focus, and runs
         * no auto-focus or metering as a Camera2 device would.
         */
        override fun startFocusAndMetering(action: FocusMeteringAction) = Futures.immediateFuture(FocusMeteringResult.emptyInstance())
        override fun cancelFocusAndMetering() = Futures.immediateFuture<Void>(null)
        /**
         * The ratio is ignored and the future succeeds for any value; CameraX fails it with
         * IllegalArgumentException when the ratio lies outside the zoom range, and this camera's
         * range is 1..1.
         */
        override fun setZoomRatio(ratio: Float) = Futures.immediateFuture<Void>(null)
        /**
         * Any linear zoom succeeds and is ignored here, while CameraX fails values outside 0..1
         * with IllegalArgumentException.
         */
        override fun setLinearZoom(linearZoom: Float) = Futures.immediateFuture<Void>(null)
        /**
         * Any index is stored and echoed, even outside the -12..12 range Info reports, and the
         * future completes at once; CameraX fails out-of-range indices with
         * IllegalArgumentException and completes only after the new exposure has converged.
         */
        override fun setExposureCompensationIndex(value: Int) = Futures.immediateFuture(value).also { exposureIndex = value }
    }

    private class Info(private val control: Control) : CameraInfoInternal {
        val cameraState = MutableLiveData(CameraState.create(CameraState.Type.CLOSED))
        private val exposure = object : ExposureState {
            override fun getExposureCompensationIndex() = control.exposureIndex
            override fun getExposureCompensationRange() = Range(-12, 12)
            override fun getExposureCompensationStep() = Rational(1, 6)
            override fun isExposureCompensationSupported() = true
        }

        override fun getCameraId() = "0"
        override fun getLensFacing() = CameraSelector.LENS_FACING_BACK
        override fun getSensorRotationDegrees() = 90
        override fun getSensorRotationDegrees(relativeRotation: Int) =
            (450 - relativeRotation * 90) % 360
        override fun hasFlashUnit() = false
        override fun getTorchState(): LiveData<Int> = MutableLiveData(TorchState.OFF)
        override fun getZoomState() = MutableLiveData(ImmutableZoomState.create(1f, 1f, 1f, 0f))
        override fun getExposureState() = exposure
        override fun getCameraState(): LiveData<CameraState> = cameraState
        override fun getImplementationType() = CameraInfo.IMPLEMENTATION_TYPE_FAKE
        /**
         * This returns Unit rather than the CameraCharacteristics object CameraX's Camera2
         * implementation returns, so this camera has no characteristics to read through Camera2
         * interop.
         */
        override fun getCameraCharacteristics(): Any = Unit
        override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
        override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
        override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
        override fun getCameraQuirks() = Quirks(emptyList())
        override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
        override fun getTimebase() = Timebase.UPTIME
        override fun getSupportedOutputFormats() = setOf(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE)
        override fun getSupportedResolutions(format: Int) = sizes
        override fun getSupportedHighResolutions(format: Int) = emptyList<Size>()
        override fun getSupportedDynamicRanges() = setOf(DynamicRange.SDR)
        override fun isHighSpeedSupported() = false
        override fun getSupportedHighSpeedFrameRateRanges() = emptySet<Range<Int>>()
        override fun getSupportedHighSpeedFrameRateRangesFor(size: Size) = emptySet<Range<Int>>()
        override fun getSupportedHighSpeedResolutions() = emptyList<Size>()
        override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>) = emptyList<Size>()
        override fun getSensorRect() = Rect(0, 0, sizes[0].width, sizes[0].height)
        override fun isPreviewStabilizationSupported() = false
        override fun isVideoStabilizationSupported() = false
    }
}
