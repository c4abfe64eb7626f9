package com.rendalix.compose.components.snackbar;

import androidx.compose.material3.SnackbarDefaults;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

import com.rendalix.compose.theme.AppColors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SnackbarColorsKt {
   /**
    * Neutral palette: grey10 container, white content. $default 12 (4 | 8) means the two 0L action
    * colours are ignored and come from SnackbarDefaults.
    */
   @Composable
   @NotNull
   public static final SnackbarColors neutralSnackbarColors(@Nullable Composer $composer, int $changed) {
      $composer.startReplaceGroup(1501687672);
      SnackbarColors colors = snackbarColors_ro_MJ88(AppColors.grey10, AppColors.white, 0L, 0L, $composer, 54, 12);
      $composer.endReplaceGroup();
      return colors;
   }

   @Composable
   @NotNull
   public static final SnackbarColors snackbarColors_ro_MJ88(long containerColor, long contentColor, long actionContentColor, long dismissActionContentColor, @Nullable Composer $composer, int $changed, int $default) {
      long resolvedContainerColor = containerColor;
      // The group must be closed by endReplaceGroup before returning, and all defaults are read
      // inside it.
      $composer.startReplaceGroup(-1903992895);
      // Each set bit of $default replaces the matching colour with the SnackbarDefaults one.
      if (($default & 1) != 0) {
         resolvedContainerColor = SnackbarDefaults.INSTANCE.getColor($composer, SnackbarDefaults.$stable);
      }

      long resolvedContentColor = contentColor;
      if (($default & 2) != 0) {
         resolvedContentColor = SnackbarDefaults.INSTANCE.getContentColor($composer, SnackbarDefaults.$stable);
      }

      long resolvedActionContentColor = actionContentColor;
      if (($default & 4) != 0) {
         resolvedActionContentColor = SnackbarDefaults.INSTANCE.getActionContentColor($composer, SnackbarDefaults.$stable);
      }

      long resolvedDismissActionContentColor = dismissActionContentColor;
      if (($default & 8) != 0) {
         resolvedDismissActionContentColor = SnackbarDefaults.INSTANCE.getDismissActionContentColor($composer, SnackbarDefaults.$stable);
      }

      // Example: $default 12 keeps the given container and content colours and replaces only the
      // two action colours.
      SnackbarColors colors = new SnackbarColors(resolvedContainerColor, resolvedContentColor, resolvedActionContentColor, resolvedDismissActionContentColor);
      $composer.endReplaceGroup();
      return colors;
   }
}
