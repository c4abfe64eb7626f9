/*
 * Supplies the close icon button for the control result top bar by passing the close drawable and
 * onClose to DefaultIconButton.
 */
package com.rendalix.fragments.childseatstock.summary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.rendalix.compose.components.button.DefaultIconButton

class ChildSeatControlResultScreenCloseAction(
  @JvmField val `$onClose`: Function0<Unit>,
) {
  @Composable
  operator fun invoke(
    `$this$DefaultTopAppBar`: RowScope,
  ) {
      DefaultIconButton(
          com.rendalix.R.drawable.close,
          `$onClose`,
      )
  }
}

/**
 * Wraps onClose in the class and invokes it at once with this RowScope.
 */
@Composable
internal fun RowScope.ChildSeatControlResultTopBarActions(onClose: () -> Unit) =
    ChildSeatControlResultScreenCloseAction(onClose)(this)
