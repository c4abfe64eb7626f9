/*
 * Runs OCR on pushed scan inputs and exposes the latest input and the screen state as StateFlows.
 * pushInput cancels any running scan, stores the input, resets the screen state and starts a scan
 * when the input is non-null. launchScan runs the detector on roiBitmap on the IO dispatcher and
 * writes loading, then result or error, into the screen state. Only one scan job is kept, so a
 * newer scan cancels the older one. The detector is created lazily and closed when the ViewModel
 * is cleared.
 */
package com.rendalix.fragments.ocr.camera

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendalix.imageprocessing.scanner.ImageWithMetadata
import com.rendalix.imageprocessing.scanner.OcrScanner
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.internal.closeQuietly
import timber.log.Timber

@HiltViewModel
class LicensePlateScanViewModel @Inject constructor() : ViewModel() {

    private val detector by lazy { OcrScanner() }

    private val _scanInputState = MutableStateFlow<LicensePlateScanInput?>(null)
    val scanInputState = _scanInputState.asStateFlow()

    private var scanJob: Job? = null

    private val _screenState = MutableStateFlow(ScreenState())
    val screenState = _screenState.asStateFlow()

    override fun onCleared() {
        detector.closeQuietly()
    }

    /**
     * Clears screen state error and result.
     * */
    fun pushInput(input: LicensePlateScanInput?) {
        Timber.d("pushInput: $input")
        scanJob?.cancel()
        _scanInputState.update { input }
        _screenState.update { ScreenState() }
        if (input != null) {
            launchScan(input)
        }
    }


    fun launchScan(licensePlateScanInput: LicensePlateScanInput) {
        Timber.d("startScan")
        scanJob?.cancel()
        scanJob = viewModelScope.launch(Dispatchers.IO) {
            _screenState.update { ScreenState(isLoading = true) }
            runCatching {
                // Only the first detector result is kept, and an empty result throws, which ends
                // in the error state.
                detector.process(ImageWithMetadata(licensePlateScanInput.roiBitmap, 0)).first()
            }
                .onSuccess { ocr ->
                    Timber.d("startScan: onSuccess: $ocr")
                    // A cancelled job returns early so it cannot overwrite the state written by a
                    // newer scan or reset.
                    if (!isActive) return@launch
                    _screenState.update { it.copy(isLoading = false, result = ocr) }
                }
                .onFailure { e ->
                    Timber.e(e, "startScan: onFailure")
                    if (!isActive) return@launch
                    _screenState.update { it.copy(isLoading = false, error = e) }
                }
        }
    }
}
