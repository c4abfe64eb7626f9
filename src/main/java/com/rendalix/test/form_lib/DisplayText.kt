/*
 * Models UI text as a raw string, a string resource, a resource with format arguments, or a
 * concatenation, and resolves it against Android Resources only when read. Resolution recurses:
 * concatenations join their resolved parts, and format arguments that are themselves DisplayText
 * are resolved before formatting. The composable helpers take Resources from the current context
 * while also reading the configuration, so composed text follows configuration changes.
 */
package com.rendalix.test.form_lib

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

sealed interface DisplayText {

    companion object {
        val empty: DisplayText = from("")
    }
    fun <T : CharSequence> getText(res: Resources): T

    /**
     * Only the left side is flattened: (a + b) + c gives [a, b, c], while a + (b + c) gives [a,
     * [b, c]].
     */
    operator fun plus(other: DisplayText): DisplayText =
        if (this is ConcatenationDisplayText) ConcatenationDisplayText(array + other)
        else ConcatenationDisplayText(arrayOf(this, other))

    @JvmInline
    @Immutable
    value class RawDisplayText(
        val text: CharSequence,
    ) : DisplayText {
        @Suppress("UNCHECKED_CAST")
        override fun <T : CharSequence> getText(res: Resources): T = text as T
    }

    @JvmInline
    @Immutable
    value class ResDisplayText(
        @field:StringRes
        val resId: Int,
    ) : DisplayText {
        @Suppress("UNCHECKED_CAST")
        override fun <T : CharSequence> getText(res: Resources): T = res.getString(resId) as T
    }

    @Immutable
    class ResWithArgsDisplayText(
        @field:StringRes
        val resId: Int,
        val args: Array<Any>,
    ) : DisplayText {
        @Suppress("UNCHECKED_CAST")
        override fun <T : CharSequence> getText(res: Resources): T =
            res.getString(
                resId,
                *args.map { if (it is DisplayText) it.getText<CharSequence>(res) else it }
                    .toTypedArray()
            ) as T
    }

    @Immutable
    @JvmInline
    value class ConcatenationDisplayText(
        val array: Array<DisplayText>,
    ) : DisplayText {
        @Suppress("UNCHECKED_CAST")
        override fun <T : CharSequence> getText(res: Resources): T =
            array.map { it.getText<CharSequence>(res) }.joinToString("") as T
    }
}

fun DisplayText.Companion.from(
    value: String
): DisplayText = DisplayText.RawDisplayText(value)

/**
 * With no arguments a plain resource lookup is used, so from(id) yields ResDisplayText and
 * from(id, 3) yields ResWithArgsDisplayText; the spread copies the vararg array.
 */
fun DisplayText.Companion.from(
    @StringRes resId: Int,
    vararg args: Any,
): DisplayText =
    if (args.isEmpty()) DisplayText.ResDisplayText(resId)
    else DisplayText.ResWithArgsDisplayText(resId, arrayOf(*args))

@Composable
@Stable
fun DisplayText.getString(): String =
    getText<CharSequence>().toString()

fun DisplayText.getString(
    res: Resources,
): String =
    getText<CharSequence>(res).toString()

@Composable
@Stable
fun <T : CharSequence> DisplayText.getText(): T =
    getText(resources())

/**
 * A null receiver resolves to the empty raw text.
 */
fun DisplayText?.orEmpty(): DisplayText = this ?: DisplayText.empty

@Composable
@ReadOnlyComposable
fun resources(): Resources {
    // Read so that callers recompose when the configuration changes.
    LocalConfiguration.current
    return LocalContext.current.resources
}

fun String.toDisplayText(): DisplayText = DisplayText.from(this)

/**
 * The resolved text, read in composition with the current resources.
 */
val DisplayText.text: String
    @Composable
    get() = getString()
