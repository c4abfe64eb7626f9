/*
 * Provides the input filters for license-plate text fields through a single shared INSTANCE.
 */
package com.rendalix;

import android.text.InputFilter;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

import pl.velrabex.util.text.filter.AlphaNumericInputFilter;

@StabilityInferred(parameters = 1)
public final class TextFieldInputFilters {
    public static final int $stable = 0;

    @NotNull
    public static final TextFieldInputFilters INSTANCE = new TextFieldInputFilters();

    public TextFieldInputFilters() {
    }

    /**
     * The int argument is ignored; this builds the same stateless object as the no-argument
     * constructor.
     */
    public TextFieldInputFilters(int i) {
    }

    @NotNull
    public final InputFilter[] licensePlate() {
        // Android applies filters in array order, so text is upper-cased before
        // AlphaNumericInputFilter sees it. A new array is built on every call.
        return new InputFilter[]{new InputFilter.AllCaps(), new AlphaNumericInputFilter()};
    }
}
