/*
 * Wraps screen content in a Box with a loading overlay and an error bottom sheet, and can add a
 * pull-to-refresh layer. The pull-to-refresh overload keeps a local refreshing flag that is set
 * when the user pulls and cleared once loading ends. While that flag is set, it hides the
 * full-screen loader so only the pull indicator shows. The throwable overload turns a raw
 * throwable into AppError.Unknown and passes it to the base overload, which draws content, then
 * LoadingScreen, then Error, so later children sit on top. Error needs onClearErrorRequest
 * whenever an error is present.
 */
package com.rendalix.compose.components.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.rendalix.compose.components.LoadingScreen
import com.rendalix.compose.components.modal_bottom_sheet.ErrorModalBottomSheet
import com.rendalix.compose.theme.AppColors
import com.rendalix.test.error.AppError
import com.rendalix.test.form_lib.text

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Screen(
    isLoading: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    throwable: Throwable? = null,
    appError: AppError? = null,
    onClearErrorRequest: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // Remembered across recompositions and starts false, so a first load shows the full-screen
    // loader rather than the pull indicator.
    var isRefreshing: Boolean by remember { mutableStateOf(false) }

    // Runs on every change of isRefreshing or isLoading. It clears isRefreshing only once a pull
    // refresh is active and loading is false.
    LaunchedEffect(isRefreshing, isLoading) {
        Timber.d("isRefreshing: $isRefreshing, isLoading: $isLoading")
        if (!isRefreshing) return@LaunchedEffect
        if (isLoading) return@LaunchedEffect
        isRefreshing = false
    }

    // The flag is set before onRefresh, so once the caller reports isLoading true the loader
    // argument below becomes true && !true = false and only the indicator spins; when isLoading
    // drops to false, the effect above resets the flag.
    val innerOnRefresh: () -> Unit = {
        isRefreshing = true
        onRefresh()
    }
    // With modifier given by position and throwable named, this call resolves to the throwable
    // overload, not to itself.
    Screen(
        modifier,
        isLoading = isLoading && !isRefreshing,
        throwable = throwable,
        appError = appError,
        onClearErrorRequest = onClearErrorRequest,
    ) {
        val state = rememberPullToRefreshState()

        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = innerOnRefresh,
            state = state,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = state,
                    isRefreshing = isRefreshing,
                    modifier = Modifier.align(Alignment.TopCenter),
                    color = AppColors.white,
                )
            },
            content = content
        )
    }
}

@Composable
fun Screen(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    throwable: Throwable? = null,
    appError: AppError? = null,
    onClearErrorRequest: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // An explicit appError wins; a throwable is only wrapped when appError is null, and both null
    // means no error sheet.
    val error = appError ?: if (throwable == null) null else AppError.Unknown(throwable)
    Screen(
        modifier,
        isLoading,
        error,
        onClearErrorRequest,
        content,
    )
}

/**
 * Use this to override default behaviour of error
 * */
@Composable
fun Screen(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    appError: AppError? = null,
    onClearErrorRequest: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val scope: CoroutineScope = rememberCoroutineScope()
    val sheetState: SheetState = rememberModalBottomSheetState()
    // The children draw in order, so the loader covers the content and the error sheet covers
    // both.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        content()

        LoadingScreen(isLoading = isLoading)
        Error(onClearErrorRequest, appError, sheetState, scope)
    }
}

@Composable
fun Error(
    onClearErrorRequest: (() -> Unit)?,
    appError: AppError?,
    sheetState: SheetState,
    scope: CoroutineScope
) {
    // No error means nothing is composed, and any sheet shown earlier leaves the composition.
    if (appError == null) return

    // Both sheet callbacks depend on this lambda, so without it the error could never be cleared;
    // it is logged and no sheet is shown.
    if (onClearErrorRequest == null) {
        Timber.e(IllegalStateException("onClearErrorRequest == null when appError != null"))
        return
    }
    val text = appError.message.text
    ErrorModalBottomSheet(
        title = text,
        onDismissRequest = {
            scope
                .launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    onClearErrorRequest()
                }
        },
        onActionButtonClick = { onClearErrorRequest() },
        sheetState = sheetState
    )
}
