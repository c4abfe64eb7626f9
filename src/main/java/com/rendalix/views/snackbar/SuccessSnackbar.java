package com.rendalix.views.snackbar;

import androidx.compose.runtime.internal.StabilityInferred;

import com.rendalix.R;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class SuccessSnackbar extends PredefinedSnackbarResImpl {
   public static final int $stable = 0;
   @NotNull
   public static final SuccessSnackbar INSTANCE = new SuccessSnackbar();

   public SuccessSnackbar() {
      // Fixed colour pair for the base class: green100 first, then white.
      super(R.color.green100, R.color.white);
   }
}
