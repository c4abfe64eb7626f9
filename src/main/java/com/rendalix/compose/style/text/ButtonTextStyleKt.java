package com.rendalix.compose.style.text;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import com.rendalix.compose.theme.AppTypography;

import org.jetbrains.annotations.NotNull;

public final class ButtonTextStyleKt {
    /**
     * Builds a new style on each call; only size, line height, weight, family and alignment are
     * set.
     */
    @NotNull
    public static final TextStyle defaultButtonTextStyle() {
        int textAlign;
        FontFamily fontFamily = AppTypography.defaultFontFamily;
        FontWeight bold = FontWeight.Companion.getBold();
        // 16sp text on a 20sp line gives 1.25x spacing; the small variant uses 14sp on 18sp, about
        // 1.29x.
        long fontSize = TextUnitKt.getSp(16.0f);
        long lineHeight = TextUnitKt.getSp(20.0f);
        textAlign = TextAlign.Center;
        return new TextStyle(0L, fontSize, bold, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, lineHeight, null, null, null, 0, 0, null, 16613337, null);
    }

    /**
     * Same as defaultButtonTextStyle except for the smaller font size and line height.
     */
    @NotNull
    public static final TextStyle defaultSmallButtonTextStyle() {
        int textAlign;
        FontFamily fontFamily = AppTypography.defaultFontFamily;
        FontWeight bold = FontWeight.Companion.getBold();
        long fontSize = TextUnitKt.getSp(14.0f);
        long lineHeight = TextUnitKt.getSp(18.0f);
        textAlign = TextAlign.Center;
        return new TextStyle(0L, fontSize, bold, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0, lineHeight, null, null, null, 0, 0, null, 16613337, null);
    }
}
