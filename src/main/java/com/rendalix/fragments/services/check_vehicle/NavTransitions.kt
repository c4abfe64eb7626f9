/*
 * Holds navigation enter and exit animations as lambdas on
 * AnimatedContentTransitionScope<NavBackStackEntry>, the form navigation-compose destinations take
 * for their transitions. Enter and Exit each offer a horizontal slide, a pop slide, a vertical
 * slide, a slide factory for any direction, and a default. Every exit slide runs on a tween of
 * defaultTweenDuration. Enter slides leave the spec to slideIntoContainer's own default, so the
 * two halves of one navigation can differ in timing.
 */
package com.rendalix.fragments.services.check_vehicle

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object NavTransitions {
    /**
     * Duration in milliseconds, since tween takes milliseconds; only the Exit slides read it.
     */
    const val defaultTweenDuration = 300

    internal object Enter {
        val slideHorizontal: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
            { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) }

        /**
         * Mirror of slideHorizontal: the incoming content moves toward the right.
         */
        val popSlideHorizontal: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
            { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right) }

        val slideVertical: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
            { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up) }

        /**
         * Each call builds a new lambda that captures direction; with no argument it behaves like
         * slideHorizontal.
         */
        fun slide(
            direction: AnimatedContentTransitionScope.SlideDirection = AnimatedContentTransitionScope.SlideDirection.Left,
        ): AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
            { slideIntoContainer(direction) }

        /**
         * No animation, so the incoming screen appears at once.
         */
        val default: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
            { EnterTransition.None }
    }

    internal object Exit {
        val slideHorizontal: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
            { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = tween(defaultTweenDuration)) }

        val popSlideHorizontal: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
            { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = tween(defaultTweenDuration)) }

        /**
         * Leaves downward, opposite to the upward entry of Enter.slideVertical.
         */
        val slideVertical: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
            { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down, animationSpec = tween(defaultTweenDuration)) }

        /**
         * The default direction is Right, the opposite of Enter.slide's default of Left.
         */
        fun slide(
            direction: AnimatedContentTransitionScope.SlideDirection = AnimatedContentTransitionScope.SlideDirection.Right,
        ): AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
            { slideOutOfContainer(direction, animationSpec = tween(defaultTweenDuration)) }

        /**
         * Fades the outgoing screen with fadeOut's default spec; unlike Enter.default it still
         * animates.
         */
        val default: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
            { fadeOut() }
    }
}
