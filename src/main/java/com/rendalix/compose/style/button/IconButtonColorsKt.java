package com.rendalix.compose.style.button;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonDefaults;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

import com.rendalix.compose.theme.AppColors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * $default 12 marks the third and fourth colours, the disabled pair, so their 0L arguments are
 * replaced by IconButtonDefaults values. Only the container and content colours are set here.
 */
public final class IconButtonColorsKt {
   @Composable
   @NotNull
   public static final IconButtonColors defaultIconButtonColors(@Nullable Composer $composer, int $changed) {
      // Each function opens and closes its own replace group around the lookup.
      $composer.startReplaceGroup(-680643652);
      IconButtonColors colors = IconButtonDefaults.INSTANCE.iconButtonColors_ro_MJ88(AppColors.transparent, AppColors.red100, 0L, 0L, $composer, IconButtonDefaults.$stable << 12 | 54, 12);
      $composer.endReplaceGroup();
      return colors;
   }

   @Composable
   @NotNull
   public static final IconButtonColors whiteIconButtonColors(@Nullable Composer $composer, int $changed) {
      $composer.startReplaceGroup(-1641840092);
      IconButtonColors colors = IconButtonDefaults.INSTANCE.iconButtonColors_ro_MJ88(AppColors.white, AppColors.grey8, 0L, 0L, $composer, IconButtonDefaults.$stable << 12 | 54, 12);
      $composer.endReplaceGroup();
      return colors;
   }

   @Composable
   @NotNull
   public static final IconButtonColors transparentIconButtonColors(@Nullable Composer $composer, int $changed) {
      $composer.startReplaceGroup(1416803917);
      IconButtonColors colors = IconButtonDefaults.INSTANCE.iconButtonColors_ro_MJ88(AppColors.transparent, AppColors.grey3, 0L, 0L, $composer, IconButtonDefaults.$stable << 12 | 54, 12);
      $composer.endReplaceGroup();
      return colors;
   }

   @Composable
   @NotNull
   public static final IconButtonColors brandIconButtonColors(@Nullable Composer $composer, int $changed) {
      $composer.startReplaceGroup(1926199426);
      AppColors appColors = AppColors.INSTANCE;
      // Brand colours are read through the composer inside the group, so they follow the active
      // theme.
      long brand = appColors.getBrand($composer, 6);
      IconButtonColors colors = IconButtonDefaults.INSTANCE.iconButtonColors_ro_MJ88(brand, appColors.getOnBrand($composer, 6), 0L, 0L, $composer, IconButtonDefaults.$stable << 12 | 54, 12);
      $composer.endReplaceGroup();
      return colors;
   }
}
