/*
 * Exposes the viewholder_damages_footer layout, a single TextView held both as rootView and, under
 * the name headerTitle, as its text view. inflate creates the view and optionally adds it to a
 * parent before handing it to bind, which null-checks, casts and wraps it.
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

public final class ViewholderDamagesFooterBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView headerTitle;

    public ViewholderDamagesFooterBinding(@NonNull TextView rootView,
            @NonNull TextView headerTitle) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to turn the root's layout attributes into
     * layout params.
     */
    @NonNull
    public static ViewholderDamagesFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderDamagesFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_damages_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderDamagesFooterBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // One cast serves both fields, so they point to the same TextView.
        TextView headerTitle = (TextView) rootView;
        return new ViewholderDamagesFooterBinding((TextView) rootView, headerTitle);
    }
}
