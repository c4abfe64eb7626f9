/*
 * Wraps the viewholder_damages_expandable_damage layout: a MaterialCardView root with an alert
 * message container, a badge container with note and photos badges, datetime and description
 * texts, an icon, an arrow icon and one more LinearLayout. inflate creates the card and passes it
 * to bind, which resolves every child by ID and throws on the first absent one, so a returned
 * binding has no unset field. card is the root itself.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewholderDamagesExpandableDamageBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final RelativeLayout alertMessageContainer;

    @NonNull
    public final LinearLayoutCompat badgeContainer;

    @NonNull
    public final MaterialTextView badgeNote;

    @NonNull
    public final MaterialTextView badgePhotos;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView datetime;

    @NonNull
    public final TextView description;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView iconArrow;

    @NonNull
    public final LinearLayout x;

    public ViewholderDamagesExpandableDamageBinding(@NonNull MaterialCardView rootView,
            @NonNull RelativeLayout alertMessageContainer,
            @NonNull LinearLayoutCompat badgeContainer, @NonNull MaterialTextView badgeNote,
            @NonNull MaterialTextView badgePhotos, @NonNull MaterialCardView card,
            @NonNull TextView datetime, @NonNull TextView description,
            @NonNull AppCompatImageView icon, @NonNull AppCompatImageView iconArrow,
            @NonNull LinearLayout x) {
        this.rootView = rootView;
        this.alertMessageContainer = alertMessageContainer;
        this.badgeContainer = badgeContainer;
        this.badgeNote = badgeNote;
        this.badgePhotos = badgePhotos;
        this.card = card;
        this.datetime = datetime;
        this.description = description;
        this.icon = icon;
        this.iconArrow = iconArrow;
        this.x = x;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderDamagesExpandableDamageBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderDamagesExpandableDamageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the card itself, using parent only for
        // layout params; adding it to parent afterwards is what attachToParent controls, and a
        // true value needs a non-null parent.
        View root = inflater.inflate(R.layout.viewholder_damages_expandable_damage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderDamagesExpandableDamageBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it names the view that was not
        // found; lookups run in constructor-argument order, so with both badge_note and icon
        // missing the message names badge_note.
        int id;
        missingId: {
            id = R.id.alert_message_container;
            RelativeLayout alertMessageContainer = ViewBindings.findChildViewById(rootView, id);
            if (alertMessageContainer == null) {
                break missingId;
            }

            id = R.id.badge_container;
            // badgeNote and badgePhotos are searched from rootView, not from badgeContainer, so
            // the badges need only be somewhere under the card.
            LinearLayoutCompat badgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
                break missingId;
            }

            id = R.id.badge_note;
            MaterialTextView badgeNote = ViewBindings.findChildViewById(rootView, id);
            if (badgeNote == null) {
                break missingId;
            }

            id = R.id.badge_photos;
            MaterialTextView badgePhotos = ViewBindings.findChildViewById(rootView, id);
            if (badgePhotos == null) {
                break missingId;
            }

            // card is the root cast rather than looked up; as it follows four successful lookups,
            // a wrong root type is only detected once those children exist.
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
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.icon_arrow;
            AppCompatImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
            if (iconArrow == null) {
                break missingId;
            }

            id = R.id.x;
            LinearLayout x = ViewBindings.findChildViewById(rootView, id);
            if (x == null) {
                break missingId;
            }

            // rootView and card are the same MaterialCardView instance in the new binding.
            return new ViewholderDamagesExpandableDamageBinding((MaterialCardView) rootView,
                    alertMessageContainer, badgeContainer, badgeNote, badgePhotos, card, datetime,
                    description, icon, iconArrow, x);
        }
        // Only a break lands here; getResourceName turns the int ID into a name, such as one
        // ending in id/icon_arrow, for the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
