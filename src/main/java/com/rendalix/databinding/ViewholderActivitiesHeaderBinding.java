/*
 * Wraps the viewholder_activities_header layout, a lone TextView that serves as both root and
 * header title. inflate creates the view, optionally adds it to a parent, and hands it to bind,
 * which casts it once and stores the same object in both fields.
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

public final class ViewholderActivitiesHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView headerTitle;

    public ViewholderActivitiesHeaderBinding(@NonNull TextView rootView,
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
    public static ViewholderActivitiesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderActivitiesHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_activities_header, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderActivitiesHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // headerTitle and rootView are the same TextView, so a change made through one field shows
        // through the other.
        TextView headerTitle = (TextView) rootView;
        return new ViewholderActivitiesHeaderBinding((TextView) rootView, headerTitle);
    }
}
