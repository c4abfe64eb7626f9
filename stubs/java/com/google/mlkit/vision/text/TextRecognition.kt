// Stand-in for ML Kit's on-device text recognition (com.google.mlkit:text-recognition, whose bundled
// model cannot load on the host JVM): TextRecognition.getClient and TextRecognizer.process/close.
// The work is handed on to Debian's `tesseract` (com.rendalix.stubs.Tesseract) on the picture; its
// words become the lines and blocks of a Text, in the picture's upright coordinates.
package com.google.mlkit.vision.text

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.rendalix.stubs.Tesseract
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.util.concurrent.Executors

interface TextRecognizer : Closeable {
    fun process(bitmap: Bitmap, rotationDegrees: Int): Task<Text>

    override fun close()
}

object TextRecognition {
    private val executor = Executors.newCachedThreadPool { Thread(it, "text-recognition").apply { isDaemon = true } }

    /**
     * The options are ignored, where ML Kit picks its script model from them; tesseract runs with
     * its default language whatever is passed.
     */
    fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer = object : TextRecognizer {
        @Volatile private var closed = false

        override fun process(bitmap: Bitmap, rotationDegrees: Int): Task<Text> = Tasks.call(executor) {
            check(!closed) { "The recognizer is closed" }
            val upright = if (rotationDegrees % 360 == 0) bitmap else Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(rotationDegrees.toFloat()) }, true)
            val png = ByteArrayOutputStream().also { upright.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            recognise(png)
        }

        override fun close() { closed = true }
    }

    /** Runs tesseract on [image] and groups its words into lines and blocks. */
    private fun recognise(image: ByteArray): Text {
        val words = checkNotNull(Tesseract.words(image)) { "tesseract could not read the picture" }
        return Text(words.groupBy { it[2] }.values.map { block ->
            Text.TextBlock(block.groupBy { it[3] to it[4] }.values.map { line ->
                val box = Rect()
                line.forEach { val (l, t, w, h) = it.subList(6, 10).map(String::toInt); box.union(l, t, l + w, t + h) }
                Text.Line(line.joinToString(" ") { it[11] }, box)
            })
        })
    }
}
