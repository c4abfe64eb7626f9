// Stand-in for ML Kit's com.google.mlkit.vision.text.latin.TextRecognizerOptions
// (play-services-mlkit-text-recognition): the Latin-script options that TextRecognition takes.
package com.google.mlkit.vision.text.latin

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

/**
 * There is no Builder here, unlike ML Kit.
 */
class TextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    companion object {
        val DEFAULT_OPTIONS = TextRecognizerOptions()
    }
}
