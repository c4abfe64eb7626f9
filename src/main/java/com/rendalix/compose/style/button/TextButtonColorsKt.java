package com.rendalix.compose.style.button;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.rendalix.R;
import com.rendalix.compose.theme.AppColors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Functions passing $default 0 set all four colours, so disabled buttons use a grey2 container and
 * grey3 content. Those passing 12 leave the disabled pair to ButtonDefaults.
 */
public final class TextButtonColorsKt {
   @Composable
   @NotNull
   public static final ButtonColors defaultTextButtonColors(@Nullable Composer $composer, int $changed) {
      $composer.startReplaceGroup(-705539869);
      // These colours come from Android colour resources rather than AppColors, so they resolve
      // through the resource system and its configuration qualifiers.
      ButtonColors colors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(ColorResources_androidKt.colorResource(R.color.primary_neutral, $composer, 0), ColorResources_androidKt.colorResource(R.color.white, $composer, 0), 0L, 0L, $composer, ButtonDefaults.$stable << 12, 12);
      $composer.endReplaceGroup();
      return colors;
   }

   @Composable
   @NotNull
   public static final ButtonColors greyTextButtonColors(@Nullable Composer $composer, int $changed) {
      $composer.startReplaceGroup(-1869835939);
      // With $default 0, the grey2 and grey3 disabled colours are used as given rather than
      // replaced by defaults.
      ButtonColors colors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(AppColors.grey3, AppColors.white, AppColors.grey2, AppColors.grey3, $composer, ButtonDefaults.$stable << 12 | 3510, 0);
      $composer.endReplaceGroup();
      return colors;
   }

   @Composable
   @NotNull
   public static final ButtonColors positiveTextButtonColors(@Nullable Composer $composer, int $changed) {
      $composer.startReplaceGroup(1400122231);
      ButtonColors colors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(AppColors.green100, AppColors.white, AppColors.grey2, AppColors.grey3, $composer, ButtonDefaults.$stable << 12 | 3510, 0);
      $composer.endReplaceGroup();
      return colors;
   }

   @Composable
   @NotNull
   public static final ButtonColors negativeTextButtonColors(@Nullable Composer $composer, int $changed) {
      $composer.startReplaceGroup(357878195);
      ButtonColors colors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(AppColors.red100, AppColors.white, AppColors.grey2, AppColors.grey3, $composer, ButtonDefaults.$stable << 12 | 3510, 0);
      $composer.endReplaceGroup();
      return colors;
   }

   @Composable
   @NotNull
   public static final ButtonColors brandTextButtonColors(@Nullable Composer $composer, int $changed) {
      $composer.startReplaceGroup(361818281);
      AppColors appColors = AppColors.INSTANCE;
      // Brand secondary is read from the composer before the call, so these colours track the
      // active theme.
      long brandSecondary = appColors.getBrandSecondary($composer, 6);
      ButtonColors colors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(brandSecondary, appColors.getOnBrandSecondary($composer, 6), AppColors.grey2, AppColors.grey3, $composer, ButtonDefaults.$stable << 12 | 3510, 0);
      $composer.endReplaceGroup();
      return colors;
   }

   @Composable
   @NotNull
   public static final ButtonColors transparentTextButtonColors(@Nullable Composer $composer, int $changed) {
      $composer.startReplaceGroup(-1334262796);
      // Transparent container with grey3 content. $default 12 leaves the disabled colours to
      // ButtonDefaults, so the two 0L values never apply.
      ButtonColors colors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(AppColors.transparent, AppColors.grey3, 0L, 0L, $composer, ButtonDefaults.$stable << 12 | 54, 12);
      $composer.endReplaceGroup();
      return colors;
   }
}
