// Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognizerOptionsInterface
// (play-services-mlkit-text-recognition-common): the type of a recognizer's options.
package com.google.mlkit.vision.text

interface TextRecognizerOptionsInterface
