/*
 * Builds a form section where a checkbox reveals a multi-line note field. The state-taking
 * overload reads checked, _value and hasError from a NoteSectionState and hands them to the
 * stateless overload, along with callbacks that write back to that state. The stateless overload
 * owns no data, so callers decide what a toggle or an edit does. Three previews show it unchecked,
 * checked with text, and checked but empty with the error flag set.
 */
package com.rendalix.compose.components.sections

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.CheckboxWithLabel
import com.rendalix.compose.components.DefaultCard
import com.rendalix.compose.components.SectionLabel
import com.rendalix.compose.components.input.DefaultTextField
import com.rendalix.fragments.services.park.NoteSectionState

@Composable
fun NoteSection(state : NoteSectionState){


    // A checkbox change is written straight into state.checked, while a text edit goes through
    // state.update.
    NoteSection(
        checked = state.checked,
        text = state._value,
        onCheckedChange = { state.checked = it },
        onTextChange = state::update,
        isError = state.hasError,
    )
}

@Composable
fun NoteSection(
    checked : Boolean,
    text : String,
    onCheckedChange : (Boolean) -> Unit,
    onTextChange : (String) -> Unit,
    isError: Boolean = false,
){
    SectionLabel(text = stringResource(R.string.additional_information))
    // animateContentSize lets the card's height ease as the note field appears or disappears,
    // instead of jumping.
    DefaultCard(Modifier.animateContentSize()) {
        CheckboxWithLabel(
            text = stringResource(R.string.add_note),
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.padding(horizontal = 12.dp),
        )

        // The field is only shown while checked. Unchecking hides it but does not clear the text,
        // so the text comes back on re-check.
        AnimatedVisibility(checked) {
            // minLines 5 with an unbounded maxLines makes the field start five lines tall and grow
            // with its content.
            DefaultTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start=12.dp, end=12.dp, top=0.dp, bottom=16.dp),
                value = text,
                label = stringResource(R.string.note),
                minLines = 5,
                maxLines = Int.MAX_VALUE,
                singleLine = false,
                onValueChange = onTextChange,
                isError = isError,
            )
        }

    }
}


@Preview
@Composable
fun NoteSectionPreview1(){
    NoteSection(
        checked = false,
        text = "",
        onCheckedChange = {},
        onTextChange = {},
    )
}


@Preview
@Composable
fun NoteSectionPreview2(){
    NoteSection(
        checked = true,
        text = "text",
        onCheckedChange = {},
        onTextChange = {},
    )
}


@Preview
@Composable
fun NoteSectionPreview3(){
    // Shows the error styling on an empty, checked field.
    NoteSection(
        checked = true,
        text = "",
        onCheckedChange = {},
        onTextChange = {},
        isError = true,
    )
}
