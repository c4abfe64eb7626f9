/*
 * Maps the pictogram_plus_layout tree, with a FrameLayout root, onto typed fields for its eleven
 * children: a ConstraintLayout, five ImageViews, four Guidelines and a ZoomLayout2. inflate builds
 * the tree and hands it to bind, and bind finds each child by id before the constructor stores
 * them. All fields are final and set once. When a child is missing, bind throws, naming the first
 * missing id in its fixed lookup order.
 */
package com.rendalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalix.R;
import com.rendalix.fragments.check_in.damages.exterior_damage.tabs.ZoomLayout2;

public final class PictogramPlusLayoutBinding implements ViewBinding {
    /**
     * Same object getRoot returns; bind needs the layout root to be a FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout cLayout;

    @NonNull
    public final ImageView front;

    /**
     * Guideline is a ConstraintLayout helper view; exposing all four lets callers reach them like
     * any other child.
     */
    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ImageView left;

    @NonNull
    public final ImageView rear;

    @NonNull
    public final ImageView right;

    @NonNull
    public final ImageView roof;

    /**
     * The view under zoom_layout must be a ZoomLayout2, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ZoomLayout2 zoomLayout;

    /**
     * Stores its arguments as they are; only bind checks that each one was found.
     */
    public PictogramPlusLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout cLayout, @NonNull ImageView front,
            @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
            @NonNull ImageView left, @NonNull ImageView rear, @NonNull ImageView right,
            @NonNull ImageView roof, @NonNull ZoomLayout2 zoomLayout) {
        this.rootView = rootView;
        this.cLayout = cLayout;
        this.front = front;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.left = left;
        this.rear = rear;
        this.right = right;
        this.roof = roof;
        this.zoomLayout = zoomLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    @NonNull
    public static PictogramPlusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictogramPlusLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps false here so the inflater returns the layout root even with a parent, then
        // attaches it by hand when asked.
        View root = inflater.inflate(R.layout.pictogram_plus_layout, parent, false);
        // A true value with a null parent throws NullPointerException, since addView is then
        // called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs eleven lookups in the order of the fields and builds the binding only if all succeed.
     */
    @NonNull
    public static PictogramPlusLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is updated before every search so the failure path can name it. Example: if
            // guideline_top and roof are both missing, c_layout through guideline_start pass,
            // guideline_top breaks, and roof is never checked.
            id = R.id.c_layout;
            // Looks below rootView's children, so views nested at any depth there are found, and
            // the root itself is never matched; a miss gives null.
            ConstraintLayout cLayout = ViewBindings.findChildViewById(rootView, id);
            if (cLayout == null) {
                break missingId;
            }

            id = R.id.front;
            ImageView front = ViewBindings.findChildViewById(rootView, id);
            if (front == null) {
                break missingId;
            }

            id = R.id.guideline_bottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.left;
            ImageView left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.rear;
            ImageView rear = ViewBindings.findChildViewById(rootView, id);
            if (rear == null) {
                break missingId;
            }

            id = R.id.right;
            ImageView right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            id = R.id.roof;
            ImageView roof = ViewBindings.findChildViewById(rootView, id);
            if (roof == null) {
                break missingId;
            }

            id = R.id.zoom_layout;
            ZoomLayout2 zoomLayout = ViewBindings.findChildViewById(rootView, id);
            if (zoomLayout == null) {
                break missingId;
            }

            // Reached only when all eleven children were found; the FrameLayout cast throws
            // ClassCastException for any other root type.
            return new PictogramPlusLayoutBinding((FrameLayout) rootView, cLayout, front,
                    guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, left, rear, right,
                    roof, zoomLayout);
        }
        // Runs only after a break; the resource name in the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
