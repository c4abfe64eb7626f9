/*
 * Builds the sign-in UI. SignInScreen collects error and loading state from the view model, wraps
 * everything in Screen, and passes the model's form to SignInScreenContent. That function places
 * the input fields in the sheet of a bottom-sheet scaffold whose main content is empty. Pressing
 * sign-in hides the software keyboard before calling vm.signIn(). Region picking opens as a
 * separate modal sheet while the form's region selector has showSelector set.
 */
package com.rendalix.fragments.sign_in

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.rendalix.R
import com.rendalix.compose.components.SpacerHorizontal
import com.rendalix.compose.components.SpacerVertical
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.components.button.DefaultTextButton
import com.rendalix.compose.components.input.DefaultTextField
import com.rendalix.compose.components.input.SelectableField
import com.rendalix.compose.components.modal_bottom_sheet.DefaultBottomSheetScaffold
import com.rendalix.compose.components.modal_bottom_sheet.PickerModalBottomSheet
import com.rendalix.compose.components.screen.Screen
import com.rendalix.compose.style.button.transparentIconButtonColors
import com.rendalix.compose.style.button.positiveTextButtonColors
import com.rendalix.compose.style.button.transparentTextButtonColors
import com.rendalix.compose.style.text.headerTextStyle
import com.rendalix.compose.theme.AppTheme
import com.rendalix.test.form_lib.compose.core.isValid

@Composable
fun SignInScreen(
    vm: SignInViewModel,
    forgotPasswordAction: () -> Unit
) {
    // This can be null when no software keyboard controller is available, which is why the sign-in
    // lambda uses a safe call.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // Both flows are read as Compose state, so the screen recomposes whenever the view model
    // publishes a new error or loading value.
    val error by vm.error.collectAsState()
    val isLoading by vm.isLoading.collectAsState()

    // Screen receives the loading flag and the current error, and dismissing the error is
    // delegated to vm.clearErrors.
    Screen(
        isLoading = isLoading,
        appError = error,
        onClearErrorRequest = vm::clearErrors
    ) {
        // The sign-in lambda hides the keyboard first, so it is already closing when vm.signIn()
        // starts loading.
        SignInScreenContent(
            vm.form,
            forgotPasswordAction = forgotPasswordAction,
            signInAction = {
                softwareKeyboardController?.hide()
                vm.signIn()
            }
        )

        // The condition is read again on every recomposition, so the picker sheet appears and
        // disappears as the selector's showSelector flag changes.
        if (vm.form.regionSelector.showSelector)
            PickerModalBottomSheet(vm.form.regionSelector)
    }
}


@Composable
private fun BottomSheetContent(
    form: SignInForm,
    signInAction: () -> Unit,
    forgotPasswordAction: () -> Unit
) {
    val fm = LocalFocusManager.current

    // Password visibility starts hidden, and rememberSaveable keeps the toggle across
    // configuration changes such as rotation.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }

    // The background is applied before the padding, so the padded area is white too. imePadding
    // lifts the column above the keyboard, and the bottom system-bar inset keeps the buttons clear
    // of the navigation bar.
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(vertical = 20.dp, horizontal = 16.dp)
            .imePadding()
            .windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Bottom)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.authentication_required),
            style = headerTextStyle(),
            modifier = Modifier.padding(start = 4.dp)
        )

        SpacerHorizontal(16.dp)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weights split the row's width. When the region field is shown, login gets 3
            // parts and region 2, so login takes 3/5 of the width. When login is the only weighted
            // child, it fills the row. The Next action moves focus down to the password field.
            DefaultTextField(
                modifier = Modifier.weight(3f),
                form.login,
                labelText = stringResource(R.string.id),
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = { fm.moveFocus(FocusDirection.Down) }
                )
            )

            // The region field and its 8.dp gap are added only when the form asks for region
            // selection.
            if (form.showRegionSelection) {
                SpacerVertical(8.dp)

                SelectableField(
                    form.regionSelector,
                    modifier = Modifier.weight(2f)
                )
            }
        }

        SpacerHorizontal(2.dp)

        // The field's visual transformation masks the input with PasswordVisualTransformation
        // unless passwordVisible is true. The trailing icon flips that flag and switches between
        // the show and hide icons.
        DefaultTextField(
            modifier = Modifier.fillMaxWidth(),
            form.password,
            labelText = stringResource(R.string.password),
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                imeAction = ImeAction.Done
            ),
            trailingIcon = {
                DefaultIconButton(
                    vectorResId = if (passwordVisible) R.drawable.eye_hide else R.drawable.eye_show,
                    onClick = {
                        passwordVisible = !passwordVisible
                    },
                    colors = transparentIconButtonColors()
                )
            }
        )

        SpacerHorizontal(12.dp)

        // The button stays disabled until form.isValid() returns true. The check runs again on
        // each recomposition as the fields change.
        DefaultTextButton(
            text = stringResource(R.string.sign_in),
            onClick = { signInAction() },
            modifier = Modifier.fillMaxWidth(),
            enabled = form.isValid(),
            colors = positiveTextButtonColors()
        )

        DefaultTextButton(
            text = stringResource(R.string.forgot_password),
            onClick = { forgotPasswordAction() },
            modifier = Modifier.fillMaxWidth(),
            colors = transparentTextButtonColors(),
            style = TextStyle(textDecoration = TextDecoration.Underline)
        )
    }
}


/**
 * The sheet carries the whole form, and the scaffold's main content is deliberately an empty
 * lambda.
 */
@Composable
fun SignInScreenContent(
    form: SignInForm,
    forgotPasswordAction: () -> Unit,
    signInAction: () -> Unit
) {
    DefaultBottomSheetScaffold(
        sheetContent = {
            BottomSheetContent(
                form = form,
                signInAction = signInAction,
                forgotPasswordAction = forgotPasswordAction
            )
        },
        content = {}
    )
}

/**
 * The preview builds a form from two InputValue instances and passes no-op actions.
 */
@Composable
@Preview
private fun SignInScreenContentPreview() {
    AppTheme {
        SignInScreenContent(
            SignInForm(InputValue("login"), InputValue("password")),
            {},
            {}
        )
    }
}
