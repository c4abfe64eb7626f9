/*
 * Supplies five ResetPasswordForm values for Compose previews. They are handed to
 * CollectionPreviewParameterProvider as a list in array order, so each form drives its own
 * preview.
 */
package com.rendalix.fragments.reset_password;

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider;

import com.rendalix.SupportedRegion;

import kotlin.collections.CollectionsKt;

public final class ParamProvider extends CollectionPreviewParameterProvider<ResetPasswordForm> {
    // Built before the super call, since the preview forms are needed as its argument.
    private static ResetPasswordForm[] createForms() {
        SupportedRegion supportedRegion = SupportedRegion.DEV;
        SupportedRegion supportedRegion2 = SupportedRegion.DE;
        // The forms cover a two-region list with no selected region (twice, differing only in the
        // third argument), the same list with DEV selected, and a DEV-only list with DEV selected
        // (twice, again differing only in the third argument). Each form gets its own list
        // instance.
        return new ResetPasswordForm[]{new ResetPasswordForm(CollectionsKt.listOf(supportedRegion, supportedRegion2), null, ""), new ResetPasswordForm(CollectionsKt.listOf(supportedRegion, supportedRegion2), null, "selectedRegion=null"), new ResetPasswordForm(CollectionsKt.listOf(supportedRegion, supportedRegion2), supportedRegion, "selectedRegion=DEV"), new ResetPasswordForm(CollectionsKt.listOf(supportedRegion), supportedRegion, "selectedRegion=DEV"), new ResetPasswordForm(CollectionsKt.listOf(supportedRegion), supportedRegion, "")};
    }

    public ParamProvider() {
        super(CollectionsKt.listOf(createForms()));
    }
}
