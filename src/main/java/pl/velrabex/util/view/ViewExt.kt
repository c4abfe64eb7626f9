/*
 * View helpers: dp-to-pixel conversion, inflation, throttled clicks, visibility from a boolean,
 * and an action-mode callback that blocks text menus. dpToPx reads the system display density, so
 * 10 at a density of 2.75 gives 27.5, rounded to 28.
 */
@file:JvmName("ViewExtKt")

package pl.velrabex.util.view

import android.content.res.Resources
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * This many dp in pixels at the screen's density, rounded to the nearest pixel.
 */
val Int.dpToPx: Int
    get() = Math.round(this * Resources.getSystem().displayMetrics.density)

/**
 * Inflates [layoutRes] with this group as parent; by default the view is not attached to it, as
 * RecyclerView view holders need.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/**
 * Sets a click listener that ignores clicks within [millis] of the last accepted one, so a double
 * tap does not run [onSafeClick] twice.
 */
fun View.setOnSafeClickListener(
    millis: Long = defaultThrottleTimeMillis,
    onSafeClick: (View) -> Unit
) {
    // Each call wraps the lambda in a new decorator, so every listener keeps its own throttle
    // state.
    setOnClickListener(OnClickListenerThrottleDecorator(millis) { onSafeClick(it) })
}

/**
 * VISIBLE when [visible], otherwise GONE.
 */
fun View.visibilityByBoolean(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * An action-mode callback that refuses to start, so no selection or insertion menu appears.
 */
@JvmField
val NOOP_ACTION_MODE_CALLBACK: ActionMode.Callback = object : ActionMode.Callback {
    // Returning false cancels the action mode before any menu is shown.
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    // Nothing is ever prepared, because the mode never starts.
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

    // No items exist, so no click is handled.
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    // Nothing was created, so there is nothing to tear down.
    override fun onDestroyActionMode(mode: ActionMode?) = Unit
}
