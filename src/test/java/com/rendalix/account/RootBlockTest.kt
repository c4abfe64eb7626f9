/*
 * Sets the build tags to test-keys before the app starts. It then checks that the app stays on the
 * root block screen, showing its title and description with neither action button visible.
 */
package com.rendalix.account

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.rendalix.AppTest
import com.rendalix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowBuild

/** Job 2: on a rooted device (a build signed with test keys) the app stops on the root block. */
class RootBlockTest : AppTest() {
    init {
        // The device's state before the app starts, as a rooted device reports it.
        ShadowBuild.setTags("test-keys")
    }

    @Test
    fun rootedDeviceIsBlocked() {
        assertEquals(R.id.rootBlockFragment, destination())
        // The primary navigation fragment of the container's child fragment manager is the screen
        // on show. Its view holds the block's texts and buttons.
        val screen = compose.activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals("Root detected", screen.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("App can't be used on rooted devices", screen.findViewById<TextView>(R.id.description).text.toString())
        // A dead end: no button leads on.
        assertFalse(screen.findViewById<View>(R.id.positive_button).isVisible || screen.findViewById<View>(R.id.neutral_button).isVisible)
    }
}
