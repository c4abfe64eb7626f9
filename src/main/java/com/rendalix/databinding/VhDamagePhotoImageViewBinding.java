/*
 * Binds the vh_damage_photo_image_view layout, a FrameLayout root wrapping one child under
 * detected_damage. Instead of exposing that child as a raw view, bind passes it to
 * DamagePhotoImageViewBinding.bind, so callers reach its inner views through a nested binding. The
 * flow is inflate, then bind, then the constructor, and bind throws if detected_damage is missing.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;

public final class VhDamagePhotoImageViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * A nested binding rather than a view; its own getRoot leads to the child found under
     * detected_damage.
     */
    @NonNull
    public final DamagePhotoImageViewBinding detectedDamage;

    public VhDamagePhotoImageViewBinding(@NonNull FrameLayout rootView,
            @NonNull DamagePhotoImageViewBinding detectedDamage) {
        this.rootView = rootView;
        this.detectedDamage = detectedDamage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VhDamagePhotoImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VhDamagePhotoImageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.vh_damage_photo_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhDamagePhotoImageViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.detected_damage;
            // Typed as plain View because the lookup only has to find it; typed access comes from
            // the nested bind below.
            View detectedDamage = ViewBindings.findChildViewById(rootView, id);
            if (detectedDamage == null) {
                break missingId;
            }
            // Any further checks on the child are made by DamagePhotoImageViewBinding.bind.
            DamagePhotoImageViewBinding binding_detectedDamage = DamagePhotoImageViewBinding.bind(detectedDamage);

            return new VhDamagePhotoImageViewBinding((FrameLayout) rootView, binding_detectedDamage);
        }
        // Reached only when detected_damage is absent from the tree.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
