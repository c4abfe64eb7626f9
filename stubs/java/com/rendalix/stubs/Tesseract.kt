// Debian's `tesseract` (package tesseract-ocr) run as a process: the OCR tool that the ML Kit text
// stand-in and the plate-service stand-in hand their pictures to.
package com.rendalix.stubs

object Tesseract {
    /**
     * The words tesseract reads in [image], as its TSV rows of level 5 (block [2], paragraph [3],
     * line [4], left [6], top [7], width [8], height [9], confidence [10], text [11]); null when it
     * can't read the picture.
     */
    fun words(image: ByteArray): List<List<String>>? {
        val process = ProcessBuilder("tesseract", "-", "-", "tsv").redirectError(ProcessBuilder.Redirect.DISCARD).start()
        process.outputStream.use { it.write(image) }
        val rows = process.inputStream.bufferedReader().readLines()
        if (process.waitFor() != 0) return null
        return rows.drop(1).map { it.split('\t') }.filter { it.size == 12 && it[0] == "5" && it[11].isNotBlank() }
    }
}
