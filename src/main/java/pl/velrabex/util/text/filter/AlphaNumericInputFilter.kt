/*
 * Input filter that strips every character that is not a letter or digit from inserted text.
 */
package pl.velrabex.util.text.filter

import android.text.InputFilter
import android.text.Spanned

class AlphaNumericInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val builder = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (c.isLetterOrDigit())
                builder.append(c)
        }
        // Returning null keeps the inserted text unchanged. For example, inserting "a-1" builds
        // "a1", whose length 2 is not 3, so the stripped text replaces it.
        return if (builder.length == end - start) null else builder.toString()
    }
}
