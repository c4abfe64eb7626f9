package com.rendalix.compose.style.checkbox;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxDefaults;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.rendalix.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CheckboxColorsKt {
    @Composable
    @NotNull
    public static final CheckboxColors checkboxColors(@Nullable Composer composer, int $changed) {
        CheckboxColors checkboxColors;
        composer.startReplaceGroup(921708222);
        CheckboxDefaults inst = CheckboxDefaults.INSTANCE;
        // These come from color resources, not the AppColors constants of the same names, so
        // editing one does not change the other.
        long color = ColorResources_androidKt.colorResource(R.color.green100, composer, 0);
        long colorResource = ColorResources_androidKt.colorResource(R.color.grey3, composer, 0);
        // Only checked and unchecked box colors are set; mask 60 (0b111100) leaves the other four
        // colors at CheckboxDefaults.
        checkboxColors = inst.colors_5tl4gsc(color, colorResource, 0L, 0L, 0L, 0L, composer, CheckboxDefaults.$stable << 18, 60);
        composer.endReplaceGroup();
        return checkboxColors;
    }
}
