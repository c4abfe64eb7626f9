/*
 * Hilt entry point installed in FragmentComponent; the component implements it, and
 * injectResetPasswordFragment fills the injected members of the given fragment.
 */
package com.rendalix.fragments.reset_password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ResetPasswordFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ResetPasswordFragment_GeneratedInjector {
    void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
