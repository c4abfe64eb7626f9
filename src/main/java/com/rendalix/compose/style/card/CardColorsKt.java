package com.rendalix.compose.style.card;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

import com.rendalix.compose.theme.AppColors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * $default 14 (2 | 4 | 8) replaces content, disabled container and disabled content with
 * CardDefaults values, so only the container colour is chosen here.
 */
public final class CardColorsKt {
   @Composable
   @NotNull
   public static final CardColors defaultCardColors(@Nullable Composer $composer, int $changed) {
      $composer.startReplaceGroup(1827405763);
      CardColors colors = CardDefaults.INSTANCE.cardColors_ro_MJ88(AppColors.white, 0L, 0L, 0L, $composer, CardDefaults.$stable << 12 | 6, 14);
      $composer.endReplaceGroup();
      return colors;
   }

   @Composable
   @NotNull
   public static final CardColors greyCardColors(@Nullable Composer $composer, int $changed) {
      $composer.startReplaceGroup(-1711639491);
      // Same as the default card colours but with a grey1 container.
      CardColors colors = CardDefaults.INSTANCE.cardColors_ro_MJ88(AppColors.grey1, 0L, 0L, 0L, $composer, CardDefaults.$stable << 12 | 6, 14);
      $composer.endReplaceGroup();
      return colors;
   }
}
