/*
 * Builds the password-reset screen in Compose. ResetPasswordScreen reads the view model's form and
 * apiState, draws ResetPasswordScreenContent, and stacks loading, error, success and region-picker
 * overlays on top of it. Clicking proceed hides the keyboard and calls vm.requestResetPassword,
 * and the apiState that results decides which overlay appears. An overlay is removed when
 * vm.apiState becomes null, either after the sheet's hide animation finishes or through
 * vm.resetApiState when the sheet is dismissed. The preview renders only the content, once for
 * each form supplied by ParamProvider.
 */
package com.rendalix.fragments.reset_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.rendalix.R
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.LoadingScreen
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.SpacerVertical
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.input.DefaultTextField
import com.rendalix.compose.components.input.SelectableField
import com.rendalix.compose.components.modal_bottom_sheet.ErrorModalBottomSheet
import com.rendalix.compose.components.modal_bottom_sheet.InfoModalBottomSheet
import com.rendalix.compose.components.modal_bottom_sheet.PickerModalBottomSheet
import com.rendalix.compose.style.button.positiveTextButtonColors
import com.rendalix.compose.style.button.transparentTextButtonColors
import com.rendalix.compose.theme.AppTheme
import com.rendalix.test.form_lib.compose.core.isValid

import kotlinx.coroutines.launch

@Composable
fun ResetPasswordScreen(
    vm: ResetPasswordViewModel,
    backAction: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The scope is tied to this composition, so sheet animations launched from click handlers are
    // cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()
    val errorSheetState = rememberModalBottomSheetState()
    val successSheetState = rememberModalBottomSheetState()
    // apiState is copied into a local val so the is-checks below can smart-cast it and read resId,
    // headerResId and descriptionResId; a mutable property could not be smart-cast this way.
    val apiState = vm.apiState

    // Surface stacks its children, so each overlay composed after the content is drawn above it.
    Surface(
        modifier = Modifier.fillMaxSize(),
    ) {
        ResetPasswordScreenContent(
            form = vm.form,
            onResetPasswordClick = {
                keyboardController?.hide()
                vm.requestResetPassword()
            },
            onBackClick = {
                backAction()
            }
        )

        if (apiState is ResetPasswordApiState.Loading) {
            LoadingScreen()
        }

        if (apiState is ResetPasswordApiState.Error) {
            ErrorModalBottomSheet(
                title = stringResource(apiState.resId),
                onActionButtonClick = {
                    scope.launch {
                        // hide suspends until the slide-out animation ends, and only then does
                        // invokeOnCompletion clear the state; clearing it first would remove the
                        // sheet from composition in the middle of its animation.
                        errorSheetState.hide()
                    }.invokeOnCompletion {
                        vm.apiState = null
                    }
                },
                onDismissRequest = vm::resetApiState,
                sheetState = errorSheetState
            )
        }

        if (apiState is ResetPasswordApiState.Success) {
            InfoModalBottomSheet(
                title = stringResource(apiState.headerResId).capitalize(LocaleList.current),
                description = stringResource(apiState.descriptionResId).capitalize(
                    LocaleList.current
                ),
                state = successSheetState,
                onDismissRequest = vm::resetApiState
            ) {
                DefaultTextButton(
                    text = stringResource(R.string.back).capitalize(LocaleList.current),
                    onClick = {
                        scope.launch {
                            successSheetState.hide()
                        }.invokeOnCompletion {
                            // The state is cleared before backAction runs, so the success sheet is
                            // not shown again if this screen is recomposed later.
                            vm.apiState = null
                            backAction()
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = transparentTextButtonColors()
                )
            }
        }

        // The picker depends only on the selector's own flag and not on apiState, so it can appear
        // at the same time as an api overlay.
        if (vm.form.regionSelector.showSelector) {
            PickerModalBottomSheet(state = vm.form.regionSelector)
        }
    }
}

@Composable
fun ResetPasswordScreenContent(
    form: ResetPasswordForm,
    onResetPasswordClick: () -> Unit,
    onBackClick: () -> Unit
) {
    Scaffold(
        topBar = {
            DefaultTopAppBar(
                title = stringResource(R.string.reset_password),
                navigationIcon = {
                    DefaultIconButton(
                        vectorResId = R.drawable.ic_arrow_left,
                        onClick = onBackClick
                    )
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weights 3f and 2f split the row 60/40 when the region field is present; when it
                // is hidden, this field is the only weighted child and fills the whole width.
                DefaultTextField(
                    modifier = Modifier.weight(3f),
                    validatable = form.login,
                    labelText = stringResource(id = R.string.id),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                )
                // showRegionSelection decides whether the region is picked together with the
                // login.
                if (form.showRegionSelection) {
                    SpacerVertical(8.dp)
                    SelectableField(
                        modifier = Modifier.weight(2f),
                        selector = form.regionSelector
                    )
                }
            }

            SpacerHorizontal(12.dp)

            // The button is enabled only while form.isValid() returns true, and this is
            // re-evaluated on every recomposition as the fields change.
            DefaultTextButton(
                text = stringResource(R.string.proceed),
                onClick = onResetPasswordClick,
                enabled = form.isValid(),
                modifier = Modifier.fillMaxWidth(),
                colors = positiveTextButtonColors()
            )
        }
    }
}

/**
 * One preview is generated for each ResetPasswordForm that ParamProvider yields, and the click
 * callbacks do nothing.
 */
@Composable
@Preview
fun ResetPasswordScreenContentPreview(
    @PreviewParameter(ParamProvider::class) state: ResetPasswordForm
) {
    AppTheme {
        ResetPasswordScreenContent(
            form = state,
            onResetPasswordClick = {},
            onBackClick = {}
        )
    }
}
