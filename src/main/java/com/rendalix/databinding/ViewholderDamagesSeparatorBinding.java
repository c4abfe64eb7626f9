/*
 * Wraps the viewholder_damages_separator layout, keeping only its root View with no cast, so any
 * view type is accepted. inflate creates the view and optionally attaches it, and bind wraps
 * whatever non-null view it receives.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalix.R;

public final class ViewholderDamagesSeparatorBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ViewholderDamagesSeparatorBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderDamagesSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderDamagesSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_damages_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderDamagesSeparatorBinding bind(@NonNull View rootView) {
        // bind performs no type check, so a null argument is the one case it rejects, with a
        // NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewholderDamagesSeparatorBinding(rootView);
    }
}
