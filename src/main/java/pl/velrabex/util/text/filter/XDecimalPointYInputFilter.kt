/*
 * Input filter that allows an edit only if the whole resulting text matches: an optional integer
 * part with no leading zero, then an optional point and at most afterDecimal digits.
 */
package pl.velrabex.util.text.filter

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class XDecimalPointYInputFilter(val afterDecimal: Int = 2) : InputFilter {
    val pat2 =
        "(0|[1-9]+[0-9]*)?(\\.[0-9]{0,$afterDecimal})?"
    var mPattern: Pattern = Pattern.compile(pat2)
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Builds the text as it would look after the edit: the kept prefix, the inserted source,
        // then the kept suffix.
        val builder = StringBuilder()
            .append(dest.subSequence(0, dstart))
            .append(source)
            .append(dest.subSequence(dend, dest.length))
        val matcher = mPattern.matcher(builder)
        // Returning the replaced span of dest cancels the edit. For example, with afterDecimal 2,
        // typing 5 after "1.23" gives "1.235", which fails the pattern, so the text stays
        // unchanged.
        return if (!matcher.matches()) dest.subSequence(dstart, dend) else null
    }
}
