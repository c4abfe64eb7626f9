/*
 * Turns CameraController's callback-based capture calls into suspend functions. Each variant
 * starts a capture inside suspendCoroutine and resumes the caller from whichever callback fires:
 * with the result on success, or by throwing the ImageCaptureException on failure. Callbacks run
 * on the given executor or, when none is given, on one derived from the caller's coroutine
 * context.
 */
package pl.velrabex.camera.util

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.CameraController
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Captures into memory, and the returned ImageProxy belongs to the caller, who must close it.
 * suspendCoroutine does not react to cancellation, so the caller stays suspended until one of the
 * callbacks fires.
 */
suspend fun CameraController.takePicture(executor: Executor? = null): ImageProxy {

    return suspendCoroutine { continuation ->

        takePicture(
            executor ?: continuation.context.asExecutor(),
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(imageProxy: ImageProxy) {

                    continuation.resume(imageProxy)
                }

                override fun onError(throwable: ImageCaptureException) {

                    continuation.resumeWithException(throwable)
                }
            }
        )
    }
}

/**
 * Same pattern, but CameraX writes the image to the target in outputFileOptions and hands back
 * only the save results.
 */
suspend fun CameraController.takePicture(
    outputFileOptions: ImageCapture.OutputFileOptions,
    executor: Executor? = null
): ImageCapture.OutputFileResults {

    return suspendCoroutine { continuation ->

        takePicture(
            outputFileOptions,
            executor ?: continuation.context.asExecutor(),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(throwable: ImageCaptureException) {

                    continuation.resumeWithException(throwable)
                }

                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {

                    continuation.resume(outputFileResults)
                }
            }
        )
    }
}
