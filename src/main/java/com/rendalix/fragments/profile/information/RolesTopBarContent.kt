/*
 * Builds the role sheet's top bar, whose close button first animates the sheet hidden, then calls
 * the given close action.
 */
package com.rendalix.fragments.profile.information

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.rendalix.R
import com.rendalix.compose.components.DefaultTopAppBar
import com.rendalix.compose.components.button.DefaultIconButton
import com.rendalix.compose.style.top_app_bar.whiteTopAppBarColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RolesTopBarContent(
  private val scope: CoroutineScope,
  private val rolesSheetState: SheetState,
  private val closeSheetAction: () -> Unit
) {
  @Composable
  public operator fun invoke() {
    DefaultTopAppBar(
      title = stringResource(R.string.role),
      colors = whiteTopAppBarColors(),
      actions = {
        val onClick = remember(scope, rolesSheetState, closeSheetAction) {
          {
            scope.launch {
              rolesSheetState.hide()
            }.invokeOnCompletion {
              closeSheetAction()
            }
            // Makes the lambda return Unit instead of the DisposableHandle from
            // invokeOnCompletion.
            Unit
          }
        }
        DefaultIconButton(R.drawable.close,
            onClick = onClick)
      },
    )
  }
}
