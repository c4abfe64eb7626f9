package com.rendalix.compose.style.top_app_bar;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

import com.rendalix.compose.theme.AppColors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopAppBarColorsKt {
    /**
     * Brand-colored bar with white navigation icon, title and action icons. The brand color is
     * read from resources, so it follows the current configuration.
     */
    @Composable
    @NotNull
    public static final TopAppBarColors defaultTopAppBarColors(@Nullable Composer composer, int $changed) {
        composer.startReplaceGroup(-924474519);
        TopAppBarDefaults inst = TopAppBarDefaults.INSTANCE;
        long brand = AppColors.INSTANCE.getBrand(composer, 6);
        long white = AppColors.white;
        int stable = TopAppBarDefaults.$stable;
        // Argument order is container, scrolled container, navigation icon, title, actions; mask 2
        // leaves only the scrolled container color at the library default.
        TopAppBarColors topAppBarColors = inst.topAppBarColors_zjMxDiM(brand, 0L, white, white, white, composer, (stable << 15) | 28038, 2);
        composer.endReplaceGroup();
        return topAppBarColors;
    }

    /**
     * White bar: navigation icon and title use grey10, action icons use grey3.
     */
    @Composable
    @NotNull
    public static final TopAppBarColors whiteTopAppBarColors(@Nullable Composer composer, int $changed) {
        composer.startReplaceGroup(-1216284719);
        TopAppBarDefaults inst = TopAppBarDefaults.INSTANCE;
        long white = AppColors.white;
        long grey10 = AppColors.grey10;
        TopAppBarColors topAppBarColors = inst.topAppBarColors_zjMxDiM(white, 0L, grey10, grey10, AppColors.grey3, composer, (TopAppBarDefaults.$stable << 15) | 28038, 2);
        composer.endReplaceGroup();
        return topAppBarColors;
    }
}
