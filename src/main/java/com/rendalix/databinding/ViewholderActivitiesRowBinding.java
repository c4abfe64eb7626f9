/*
 * Binds the viewholder_activities_row layout: a LinearLayout root holding the hour, service and
 * vehicle_number TextViews. inflate creates the row and passes it to bind, which looks up each
 * child by ID and stops at the first one absent, so a returned binding has all three views set.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;

public final class ViewholderActivitiesRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView hour;

    @NonNull
    public final TextView service;

    @NonNull
    public final TextView vehicleNumber;

    public ViewholderActivitiesRowBinding(@NonNull LinearLayout rootView, @NonNull TextView hour,
            @NonNull TextView service, @NonNull TextView vehicleNumber) {
        this.rootView = rootView;
        this.hour = hour;
        this.service = service;
        this.vehicleNumber = vehicleNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderActivitiesRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderActivitiesRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_activities_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderActivitiesRowBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after a break it names the view that was not
        // found; lookups run in field order, so with both service and vehicle_number absent the
        // message names service.
        int id;
        missingId: {
            id = R.id.hour;
            TextView hour = ViewBindings.findChildViewById(rootView, id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.service;
            TextView service = ViewBindings.findChildViewById(rootView, id);
            if (service == null) {
                break missingId;
            }

            id = R.id.vehicle_number;
            TextView vehicleNumber = ViewBindings.findChildViewById(rootView, id);
            if (vehicleNumber == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all children are found; a root of
            // another type throws ClassCastException here.
            return new ViewholderActivitiesRowBinding((LinearLayout) rootView, hour, service,
                    vehicleNumber);
        }
        // getResourceName turns the integer ID into its full resource name for the message, for
        // example one ending in id/hour.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
