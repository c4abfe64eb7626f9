/*
 * Binds the viewholder_damages_damage layout: a MaterialCardView root holding an alert message
 * container, datetime and description texts, an icon and a review-damage button. inflate creates
 * the card and passes it to bind, which fetches each child by ID and throws if any is absent, so
 * every field of a returned binding is set. card is the root itself rather than a child.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ViewholderDamagesDamageBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final RelativeLayout alertMessageContainer;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView datetime;

    @NonNull
    public final TextView description;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialButton reviewDamageButton;

    public ViewholderDamagesDamageBinding(@NonNull MaterialCardView rootView,
            @NonNull RelativeLayout alertMessageContainer, @NonNull MaterialCardView card,
            @NonNull TextView datetime, @NonNull TextView description,
            @NonNull AppCompatImageView icon, @NonNull MaterialButton reviewDamageButton) {
        this.rootView = rootView;
        this.alertMessageContainer = alertMessageContainer;
        this.card = card;
        this.datetime = datetime;
        this.description = description;
        this.icon = icon;
        this.reviewDamageButton = reviewDamageButton;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderDamagesDamageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderDamagesDamageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_damages_damage, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderDamagesDamageBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID in id before searching, so a break leaves id naming the first
        // missing view in the order alert_message_container, datetime, description, icon,
        // review_damage_button.
        int id;
        missingId: {
            id = R.id.alert_message_container;
            RelativeLayout alertMessageContainer = ViewBindings.findChildViewById(rootView, id);
            if (alertMessageContainer == null) {
                break missingId;
            }

            // card needs no lookup: it is the root cast to MaterialCardView, so a root of another
            // type throws ClassCastException here, before the later children are checked.
            MaterialCardView card = (MaterialCardView) rootView;

            id = R.id.datetime;
            TextView datetime = ViewBindings.findChildViewById(rootView, id);
            if (datetime == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.icon;
            // findChildViewById is generic, so a view found under this ID but of another class
            // fails with ClassCastException on this assignment, not with the missing-view message.
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.review_damage_button;
            MaterialButton reviewDamageButton = ViewBindings.findChildViewById(rootView, id);
            if (reviewDamageButton == null) {
                break missingId;
            }

            return new ViewholderDamagesDamageBinding((MaterialCardView) rootView,
                    alertMessageContainer, card, datetime, description, icon, reviewDamageButton);
        }
        // Reached only through a break; getResourceName gives the full resource name of id, for
        // example one ending in id/icon when the icon is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
