// Stand-in for ML Kit's com.google.mlkit.vision.text.Text (play-services-mlkit-text-recognition-common):
// the recognised text as blocks of lines, each line with its text and bounding box.
package com.google.mlkit.vision.text

import android.graphics.Rect

class Text(val textBlocks: List<TextBlock>) {
    class TextBlock(val lines: List<Line>)

    class Line(val text: String, val boundingBox: Rect?)
}
