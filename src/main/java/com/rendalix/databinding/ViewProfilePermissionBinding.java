/*
 * Gives typed access to the view_profile_permission layout, whose only view is its TextView root.
 * Both inflate overloads create the view and hand it to bind, which casts and wraps it; bind can
 * also be called on a view that already exists.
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

public final class ViewProfilePermissionBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ViewProfilePermissionBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfilePermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfilePermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the inflated root rather than parent;
        // attaching by hand below keeps that.
        View root = inflater.inflate(R.layout.view_profile_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProfilePermissionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewProfilePermissionBinding((TextView) rootView);
    }
}
