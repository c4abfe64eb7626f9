package com.rendalix.fragments.childseatstock.summary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer

import com.rendalix.compose.components.button.DefaultIconButtonKt

import kotlin.jvm.functions.Function3

/**
 * Top app bar action showing a single close icon button; a click invokes onClose. The row scope
 * receiver is never used.
 */
class ChildSeatControlResultScreenCloseAction(
  @JvmField val `$onClose`: Function0<Unit>,
) : Function3<RowScope, Composer, Int, Unit> {
  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  public override operator fun invoke(
    `$this$DefaultTopAppBar`: RowScope,
    p1: Composer,
    p2: Int,
  ) {
    // Skip when nothing changed and the composer allows skipping.
    if ((p2 and 0x11) == 16 && p1.skipping) {
      p1.skipToGroupEnd()
    } else {
      DefaultIconButtonKt.DefaultIconButton_PfoAEA0(
          com.rendalix.R.drawable.close,
          `$onClose`,
          null,
          false,
          null,
          0.0F,
          null,
          p1,
          0,
          124,
      )
    }

  }
}
