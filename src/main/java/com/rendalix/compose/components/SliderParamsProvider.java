/*
 * Supplies sample SliderParams values that a Compose preview can iterate over to render each case.
 */
package com.rendalix.compose.components;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

public final class SliderParamsProvider implements PreviewParameterProvider<SliderParams> {
    /**
     * Eight fixed samples: two have a null first argument, and one of those carries an error
     * message. Three pair first arguments 0, 1 and 2 with 2. One pairs 52 with 100, and two pair 7
     * with 10, with and without an error message. The sequence is built once per provider, and
     * getValues returns that same object.
     */
    @NotNull
    public final Sequence<SliderParams> values = SequencesKt.sequenceOf(new SliderParams[]{new SliderParams(null, 2, null), new SliderParams(null, 5, "Error message"), new SliderParams(0, 2, null), new SliderParams(1, 2, null), new SliderParams(2, 2, null), new SliderParams(52, 100, null), new SliderParams(7, 10, null), new SliderParams(7, 10, "Error message")});

    @Override // androidx.compose.ui.tooling.preview.PreviewParameterProvider
    @NotNull
    public Sequence<SliderParams> getValues() {
        return this.values;
    }
}
