/*
 * Binds the special_service_main_fragment layout, whose FrameLayout root holds a
 * FragmentContainerView. bind needs one lookup, for content_container, and takes contentRoot from
 * the root itself, so rootView and contentRoot refer to the same object. A missing container makes
 * bind throw.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;

public final class SpecialServiceMainFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView contentContainer;

    /**
     * Same object as rootView, set in bind without a lookup.
     */
    @NonNull
    public final FrameLayout contentRoot;

    public SpecialServiceMainFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull FragmentContainerView contentContainer, @NonNull FrameLayout contentRoot) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.contentRoot = contentRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpecialServiceMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpecialServiceMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the returned view is the layout root; attaching, when requested, happens
        // in the next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.special_service_main_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only content_container is searched for; if it exists and the root is a FrameLayout, bind
     * cannot fail.
     */
    @NonNull
    public static SpecialServiceMainFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.content_container;
            // The search skips rootView itself and looks only below its children.
            FragmentContainerView contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            // Taken from the root directly, because the lookup helper never matches the root view.
            FrameLayout contentRoot = (FrameLayout) rootView;

            return new SpecialServiceMainFragmentBinding((FrameLayout) rootView, contentContainer,
                    contentRoot);
        }
        // Reached only when content_container is absent; the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
