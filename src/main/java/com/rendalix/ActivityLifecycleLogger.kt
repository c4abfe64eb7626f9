/*
 * Logs each callback of Application.ActivityLifecycleCallbacks, including the pre and post
 * variants, through Timber once this object is registered for them. Each line is tagged with the
 * activity's localClassName and starts with the instance hashCode, so two live instances of the
 * same screen can be told apart. Created, destroyed and paused log at info, resumed and stopped at
 * debug, and started, save-state and all pre and post hooks at verbose. Bundles are turned into
 * JSON text by toDebugString from the extension file next to this one.
 */
package com.rendalix

import android.app.Activity
import android.app.Application
import android.os.Bundle
import timber.log.Timber

class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A first launch has no saved state, so the safe call yields null and the line reads
        // "savedInstanceState=null" instead of calling toDebugString.
        activity.asTag().i("{@${activity.hashCode()}} onActivityCreated " +
            "savedInstanceState=${savedInstanceState?.toDebugString()}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        activity.asTag().i("{@${activity.hashCode()}} onActivityDestroyed ")
    }

    override fun onActivityPaused(activity: Activity) {
        activity.asTag().i("{@${activity.hashCode()}} onActivityPaused ")
    }

    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
        activity.asTag().v("{@${activity.hashCode()}} onActivityPostCreated " +
            "savedInstanceState=${savedInstanceState?.toDebugString()}")
        // Each pre and post override logs first and then hands on to the interface's default
        // method. The plain callbacks have nothing to hand on to.
        super.onActivityPostCreated(activity, savedInstanceState)
    }

    override fun onActivityPostDestroyed(activity: Activity) {
        activity.asTag().v("{@${activity.hashCode()}} onActivityPostDestroyed ")
        super.onActivityPostDestroyed(activity)
    }

    override fun onActivityPostPaused(activity: Activity) {
        activity.asTag().v("{@${activity.hashCode()}} onActivityPostPaused ")
        super.onActivityPostPaused(activity)
    }

    override fun onActivityPostResumed(activity: Activity) {
        activity.asTag().v("{@${activity.hashCode()}} onActivityPostResumed ")
        super.onActivityPostResumed(activity)
    }

    /**
     * The same outState Bundle is logged before and after the activity saves into it, so comparing
     * the pre and post lines shows what the activity added.
     */
    override fun onActivityPostSaveInstanceState(activity: Activity, outState: Bundle) {
        activity.asTag().v("{@${activity.hashCode()}} onActivityPostSaveInstanceState " +
            "outState=${outState.toDebugString()}")
        super.onActivityPostSaveInstanceState(activity, outState)
    }

    override fun onActivityPostStarted(activity: Activity) {
        activity.asTag().v("{@${activity.hashCode()}} onActivityPostStarted ")
        super.onActivityPostStarted(activity)
    }

    override fun onActivityPostStopped(activity: Activity) {
        activity.asTag().v("{@${activity.hashCode()}} onActivityPostStopped ")
        super.onActivityPostStopped(activity)
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        activity.asTag().v("{@${activity.hashCode()}} onActivityPreCreated " +
            "savedInstanceState=${savedInstanceState?.toDebugString()}")
        super.onActivityPreCreated(activity, savedInstanceState)
    }

    override fun onActivityPreDestroyed(activity: Activity) {
        activity.asTag().v("{@${activity.hashCode()}} onActivityPreDestroyed ")
        super.onActivityPreDestroyed(activity)
    }

    override fun onActivityPrePaused(activity: Activity) {
        activity.asTag().v("{@${activity.hashCode()}} onActivityPrePaused ")
        super.onActivityPrePaused(activity)
    }

    override fun onActivityPreResumed(activity: Activity) {
        activity.asTag().v("{@${activity.hashCode()}} onActivityPreResumed ")
        super.onActivityPreResumed(activity)
    }

    override fun onActivityPreSaveInstanceState(activity: Activity, outState: Bundle) {
        activity.asTag().v("{@${activity.hashCode()}} onActivityPreSaveInstanceState " +
            "outState=${outState.toDebugString()}")
        super.onActivityPreSaveInstanceState(activity, outState)
    }

    override fun onActivityPreStarted(activity: Activity) {
        activity.asTag().v("{@${activity.hashCode()}} onActivityPreStarted ")
        super.onActivityPreStarted(activity)
    }

    override fun onActivityPreStopped(activity: Activity) {
        activity.asTag().v("{@${activity.hashCode()}} onActivityPreStopped ")
        super.onActivityPreStopped(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // Resumed and stopped log at debug, one level above the verbose hooks around them. With a
        // tree that drops verbose, they still mark when a screen comes into view and leaves it.
        activity.asTag().d("{@${activity.hashCode()}} onActivityResumed ")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        activity.asTag().v("{@${activity.hashCode()}} onActivitySaveInstanceState " +
            "outState=${outState.toDebugString()}")
    }

    override fun onActivityStarted(activity: Activity) {
        activity.asTag().v("{@${activity.hashCode()}} onActivityStarted ")
    }

    override fun onActivityStopped(activity: Activity) {
        activity.asTag().d("{@${activity.hashCode()}} onActivityStopped ")
    }

    /**
     * Timber.tag sets a tag used only by the next log call on the same thread, so the tag is
     * fetched again for every message. localClassName is the class name with the app package
     * removed, so a class directly in the package logs under its short name.
     */
    private fun Activity.asTag() : Timber.Tree
        = Timber.tag(localClassName)

}
