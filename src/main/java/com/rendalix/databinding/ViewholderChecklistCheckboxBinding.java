/*
 * Holds the viewholder_checklist_checkbox layout, whose root is a MaterialCheckBox exposed both as
 * rootView and as checkbox. inflate creates the view, adds it to a parent only when asked, and
 * passes it to bind, which checks for null, casts and wraps it.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalix.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ViewholderChecklistCheckboxBinding implements ViewBinding {
    @NonNull
    public final MaterialCheckBox rootView;

    @NonNull
    public final MaterialCheckBox checkbox;

    public ViewholderChecklistCheckboxBinding(@NonNull MaterialCheckBox rootView,
            @NonNull MaterialCheckBox checkbox) {
        this.rootView = rootView;
        this.checkbox = checkbox;
    }

    @Override
    @NonNull
    public MaterialCheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderChecklistCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderChecklistCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it; with
        // attachToRoot false the call returns the checkbox itself, which bind needs.
        View root = inflater.inflate(R.layout.viewholder_checklist_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderChecklistCheckboxBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // checkbox and rootView refer to one object.
        MaterialCheckBox checkbox = (MaterialCheckBox) rootView;
        return new ViewholderChecklistCheckboxBinding((MaterialCheckBox) rootView, checkbox);
    }
}
