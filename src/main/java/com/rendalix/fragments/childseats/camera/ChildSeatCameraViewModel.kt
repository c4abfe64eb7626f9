/*
 * Obtains the CameraX process camera provider in the background and hands it to observers through
 * LiveData. Reading either property for the first time starts the lookup. When the future
 * finishes, observers get the provider on the main thread. If the lookup fails, the error is only
 * logged and the LiveData never gets a value.
 */
package com.rendalix.fragments.childseats.camera

import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class ChildSeatCameraViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application) {

    /**
     * This is a read-only view of the same lazy holder, so reading it also starts the lookup.
     */
    val processCameraProvider: LiveData<ProcessCameraProvider>
        get() = cameraProviderLiveData

    val cameraProviderLiveData: MutableLiveData<ProcessCameraProvider> by lazy {
        MutableLiveData<ProcessCameraProvider>().also {
            getApplication<Application>().let { application ->
                val cameraProviderFuture = ProcessCameraProvider.getInstance(application)
                // The listener runs on the main executor, so it can set value directly instead of
                // posting it.
                cameraProviderFuture.addListener({
                    try {
                        // Here it is the MutableLiveData from also, since the Runnable lambda has
                        // no parameter of its own.
                        it.value = cameraProviderFuture.get()
                    } catch (e: ExecutionException) {
                        Timber.e(e, "Unhandled exception")
                    } catch (e: InterruptedException) {
                        Timber.e(e, "Unhandled exception")
                    }
                }, ContextCompat.getMainExecutor(application))
            }
        }
    }
}
