package com.rendalix.compose.components.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged

class DefaultDropdownFieldLambda<Value>(
    val onExpandedChange: (Boolean) -> Unit,
    val value: Value?,
    val valueMapper: (Value) -> String?,
    val labelText: String,
    val errorText: String,
    val expanded: Boolean,
    val possibleValues: List<Value>,
    val onValueChange: (Value) -> Unit
) : (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit {

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    override fun invoke(
        scope: ExposedDropdownMenuBoxScope,
        composer1: Composer,
        i: Int
    ) {
        var i = i
        // When the low flags of i are clear, scope's change state is unknown, so the composer is
        // asked and the answer is stored as 4 (changed) or 2 (unchanged).
        if ((i and 6) == 0) {
            i = i or if (if ((i and 8) == 0) composer1.changed(scope) else composer1.changedInstance(scope)) 4 else 2
        }
        // The body is skipped only when the composer allows skipping and the masked flags equal
        // 18; every other combination redraws the field and menu.
        if ((i and 19) != 18 || !composer1.skipping) {
            val modifier1: Modifier = with(scope) { Modifier.fillMaxWidth().menuAnchor() }
            composer1.startReplaceGroup(-35467430)
            val z: Boolean = composer1.changed(onExpandedChange)
            var rememberedValue: Any? = composer1.rememberedValue()
            // The focus callback is rebuilt only when onExpandedChange changes, so recompositions
            // keep the same listener.
            if (z || rememberedValue === Composer.Companion.Empty) {
                // Focusing the text field opens the menu
                rememberedValue = { it: FocusState ->
                    if (it.isFocused) {
                        onExpandedChange(true)
                    }
                }
                composer1.updateRememberedValue(rememberedValue)
            }
            composer1.endReplaceGroup()
            val modifier2: Modifier = modifier1.onFocusChanged(rememberedValue as Function1<FocusState, Unit>)
            // A null value, or a mapper returning null, shows an empty field.
            val textValue: String = value?.let { valueMapper(it) } ?: ""
            val errorMessage: String = errorText
            composer1.startReplaceGroup(-35457700)
            var rememberedValue2: Any? = composer1.rememberedValue()
            // Remembered without keys, so one no-op handler is reused for the whole life of this
            // call site.
            if (rememberedValue2 === Composer.Companion.Empty) {
                // The field is read-only, typed text is ignored
                rememberedValue2 = { _: String ->
                }
                composer1.updateRememberedValue(rememberedValue2)
            }
            val onTextChange: Function1<String, Unit> = rememberedValue2 as Function1<String, Unit>
            composer1.endReplaceGroup()
            DefaultTextField(
                modifier2,
                textValue,
                labelText,
                null,
                errorMessage,
                false,
                true,
                0,
                0,
                false,
                onTextChange,
                false,
                null,
                null,
                null,
                null,
                rememberComposableLambda(1101242586, true, DropdownFieldContentLambda(expanded), composer1, 54),
                null,
                null,
                composer1,
                1572864,
                1572870,
                457640
            )
            composer1.startReplaceGroup(-35442827)
            val z2: Boolean = composer1.changed(onExpandedChange)
            var rememberedValue3: Any? = composer1.rememberedValue()
            // Dismissing the menu reports collapse through the same callback, rebuilt only when
            // onExpandedChange changes.
            if (z2 || rememberedValue3 === Composer.Companion.Empty) {
                rememberedValue3 = { onExpandedChange(false) }
                composer1.updateRememberedValue(rememberedValue3)
            }
            composer1.endReplaceGroup()
            // The shifted i passes scope's change flags on to the menu's own flag slot.
            scope.ExposedDropdownMenu(
                expanded,
                rememberedValue3 as Function0<Unit>,
                null,
                null,
                false,
                null,
                0L,
                0.0f,
                0.0f,
                null,
                rememberComposableLambda(
                    -561997742,
                    true, DropdownMenuContentLambda(possibleValues, onValueChange, onExpandedChange, valueMapper), composer1, 54
                ), composer1, 0, ExposedDropdownMenuBoxScope.`$stable` shl 3 or 6 or (i shl 3 and 112), 1020
            )
        } else {
            // Nothing relevant changed, so the UI already shown is kept.
            composer1.skipToGroupEnd()
        }
    }
}
