/*
 * Binds the viewholder_missing_equipments_header layout, a single TextView that is both root and
 * header title. inflate creates the view, attaches it to parent only on request, and passes it to
 * bind, which null-checks, casts and stores the same object in both fields.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalix.R;

public final class ViewholderMissingEquipmentsHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView headerTitle;

    public ViewholderMissingEquipmentsHeaderBinding(@NonNull TextView rootView,
            @NonNull TextView headerTitle) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderMissingEquipmentsHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderMissingEquipmentsHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated TextView, not parent; parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.viewholder_missing_equipments_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderMissingEquipmentsHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // headerTitle is rootView under a second name; a root of another type throws
        // ClassCastException.
        TextView headerTitle = (TextView) rootView;
        return new ViewholderMissingEquipmentsHeaderBinding((TextView) rootView, headerTitle);
    }
}
