/*
 * Tests the update prompts of the Play-backed manager, the standalone manager and the Remote
 * Config parser. It checks them at app start and also builds them directly over the running
 * activity. Update keys are published as system properties, before launch for tests whose names
 * end in AtStart, and cleared after each test. A manager built in a test gets a configuration
 * flow, the activity's lifecycle scope and, for Play, a FakeAppUpdateManager. Its updateState is
 * collected in that scope, and the main looper is idled so the state settles before it is read.
 */
package com.rendalix.update

import android.content.DialogInterface
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.example.config.update.UpdateRemoteConfiguration
import com.example.update.PreferencesUpdateStorage
import com.example.update.UpdateConfiguration
import com.example.update.UpdateConfiguration.State
import com.example.update.UpdateState
import com.example.update.google.GoogleUpdateManager
import com.example.update.standalone.CustomAppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.rendalix.AppTest
import com.rendalix.R
import com.rendalix.stubs.play.PlayStoreStandIn
import java.time.Duration
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class UpdateTest : AppTest() {
    private val activity get() = compose.activity

    /**
     * Runs the main looper's tasks that fall due within the next second of its clock, so posted
     * work and short delays both complete.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun storage() = PreferencesUpdateStorage(activity)

    /** Publishes the update keys as the Remote Config console would. */
    private fun publish(force: String, optional: String) {
        // Set before the app starts in the AtStart tests and before each fetchAndActivate in the
        // parsing test.
        System.setProperty("rendalix.remoteConfig.update_force", force)
        System.setProperty("rendalix.remoteConfig.update_optional", optional)
    }

    /**
     * Before the app starts in the tests named ...AtStart: Play's stand-in offers version 2 (the update check
     * takes the app as version 1) at priority 1, and the remote config publishes it as optional, or as forced in forced...
     */
    @get:Rule(order = -2)
    val publishedAtStart = object : TestWatcher() {
        override fun starting(description: Description) {
            if (!description.methodName.endsWith("AtStart")) return
            PlayStoreStandIn.offerUpdate(versionCode = 2, priority = 1)
            // The app counts as version 1. Forced tests publish the forced build as 2, which is
            // newer and so required. The others publish it as 1, which is not newer, so the
            // optional build 2 applies.
            publish("""{"buildNumber":${if (description.methodName.startsWith("forced")) 2 else 1}}""", """{"buildNumber":2}""")
        }
    }

    /**
     * The most recent dialog Robolectric saw shown, or null if none.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog?

    private fun message() = dialog()!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()

    /** Job 4: at start, Play's newer version published as optional prompts over the sign-in screen; "Remind me later" stores the decline and ends the prompt. */
    @Test
    fun optionalUpdateAtStart() {
        assertTrue(dialog()!!.isShowing)
        assertEquals(activity.getString(R.string.update_available_message), message())
        assertEquals(R.id.signInFragment, destination())
        // Tapping the neutral button declines the update, and the stored decline carries the
        // offered version 2.
        tap(dialog()!!.getButton(DialogInterface.BUTTON_NEUTRAL))
        idle()
        assertEquals(2, storage().declinedData.value?.versionCode)
        assertFalse(dialog()!!.isShowing)
    }

    /** Published as forced, the update is required: its dialog cannot be cancelled and start-up holds before any screen. */
    @Test
    fun forcedUpdateAtStart() {
        assertTrue(dialog()!!.isShowing)
        assertEquals(activity.getString(R.string.update_required_message), message())
        // Not cancellable, so back or a tap outside cannot dismiss it.
        assertFalse(shadowOf(dialog()).isCancelable)
        // Start-up is held on the start screen instead of reaching sign-in.
        assertEquals(R.id.startFragment, destination())
        // Turned, the activity is made anew, and the update still holds it.
        val shown = dialog()
        // Recreation replaces the activity, so the new activity must show a new dialog with the
        // same message.
        compose.activityRule.scenario.recreate()
        idle()
        assertTrue(dialog() !== shown && dialog()!!.isShowing)
        assertEquals(activity.getString(R.string.update_required_message), message())
    }

    /** Stall durations per prompt interval, and a decline is stored only below priority 4. */
    @Test
    fun declineIsStoredOnlyBelowPriorityFour() {
        val storage = storage()
        // Prompt intervals 1, 2 and 3 stall for 7, 5 and 2 days; any other value, such as 0 or 9,
        // stalls for 1 day.
        assertEquals(listOf(7.days, 5.days, 2.days, 1.days, 1.days), listOf(1, 2, 3, 0, 9).map(storage::getStallDuration))
        fun decline(version: Int, priority: Int) {
            val play = FakeAppUpdateManager(activity).apply { setUpdateAvailable(version, AppUpdateType.FLEXIBLE); setUpdatePriority(priority) }
            // A configuration with no remote update, so only Play's offer drives the state.
            val manager = GoogleUpdateManager(storage, object : UpdateConfiguration {
                override val state = MutableStateFlow<State>(State.None)
            }, activity.lifecycleScope, play) { callback ->
                activity.activityResultRegistry.register("update-$version", ActivityResultContracts.StartIntentSenderForResult(), callback)
            }
            // Collecting keeps the flow's value updated; idling lets the Play offer reach it.
            manager.updateState.launchIn(activity.lifecycleScope)
            idle()
            val state = manager.updateState.value as UpdateState.Optional
            assertTrue(state.shouldPrompt)
            state.declineUpdate()
            // Idling after the decline lets it finish before storage is read.
            idle()
        }
        // At priority 4 the decline leaves nothing stored; at priority 3 it stores version 401.
        decline(400, priority = 4)
        assertNull(storage.declinedData.value)
        decline(401, priority = 3)
        assertEquals(401, storage.declinedData.value?.versionCode)
    }

    /** A flexible update is offered once the installed version has been stale for the prompt interval (7 days below priority 2). */
    @Test
    fun flexiblePromptWaitsForStaleness() {
        fun prompts(staleDays: Int): Boolean {
            // The update priority is left at its default, so the 7-day interval applies: 3 stale
            // days do not prompt, 8 do.
            val play = FakeAppUpdateManager(activity).apply { setUpdateAvailable(500, AppUpdateType.FLEXIBLE); setClientVersionStalenessDays(staleDays) }
            val manager = GoogleUpdateManager(storage(), object : UpdateConfiguration {
                override val state = MutableStateFlow<State>(State.None)
            }, activity.lifecycleScope, play) { callback ->
                activity.activityResultRegistry.register("stale-$staleDays", ActivityResultContracts.StartIntentSenderForResult(), callback)
            }
            manager.updateState.launchIn(activity.lifecycleScope)
            idle()
            return (manager.updateState.value as UpdateState.Optional).shouldPrompt
        }
        assertEquals(listOf(false, true), listOf(prompts(3), prompts(8)))
    }

    /** Remote config: a newer force build wins with lockApp on by default; else a newer optional build, lockApp off by default; bad JSON gives none. */
    @Test
    fun remoteConfigParsing() {
        val remote = FirebaseRemoteConfig.getInstance()
        fun parse(force: String, optional: String): State {
            publish(force, optional)
            remote.fetchAndActivate()
            // The app counts as build 245, so only builds above 245 are newer.
            return UpdateRemoteConfiguration(245).getAndParseConfig()
        }
        // Force build 246 is newer, so it wins over optional 250. With no lockApp given it locks,
        // and its interval is 1, not the optional's 3.
        assertEquals(State.Available(lockApp = true, force = true, versionCode = 246, promptInterval = 1),
            parse("""{"buildNumber":246}""", """{"buildNumber":250,"promptInterval":3}"""))
        // Force build 245 is not newer, so optional 250 applies with its interval of 3 and no
        // lock.
        assertEquals(State.Available(lockApp = false, force = false, versionCode = 250, promptInterval = 3),
            parse("""{"buildNumber":245,"lockApp":false}""", """{"buildNumber":250,"promptInterval":3}"""))
        // Neither build is above 245.
        assertEquals(State.None, parse("""{"buildNumber":200}""", """{"buildNumber":245}"""))
        // A force value without buildNumber gives None, even though optional 250 is newer.
        assertEquals(State.None, parse("""{"build":300}""", """{"buildNumber":250}"""))
    }

    @After
    fun unpublishRemoteConfig() {
        // Cleared so that published keys do not carry over into the next test's start-up.
        System.clearProperty("rendalix.remoteConfig.update_force")
        System.clearProperty("rendalix.remoteConfig.update_optional")
    }

    /** The standalone manager: a declined version stays quiet for its prompt interval, a newer version or an elapsed interval prompts again, a forced one ignores the decline. */
    @Test
    fun standalonePromptFollowsDeclineAndInterval() {
        val storage = storage()
        fun state(available: State.Available): UpdateState {
            val manager = CustomAppUpdateManager(activity.lifecycleScope, storage, object : UpdateConfiguration {
                override val state = MutableStateFlow<State>(available)
            }, activity)
            manager.updateState.launchIn(activity.lifecycleScope)
            idle()
            return manager.updateState.value
        }
        fun prompts(version: Int, interval: Int) = (state(State.Available(false, false, version, interval)) as UpdateState.Optional).shouldPrompt
        // Stores a decline of version 300 made three days ago; 86_400_000 ms is one day.
        kotlinx.coroutines.runBlocking { storage.setDeclined(java.time.Instant.now().toEpochMilli() - 3 * 86_400_000L, 300) }
        idle()
        // Three days is within an interval of 4, so version 300 stays quiet. It is past an
        // interval of 2, so it prompts. Version 301 is newer than the declined one, so it prompts
        // too.
        assertEquals(listOf(false, true, true), listOf(prompts(300, 4), prompts(300, 2), prompts(301, 4)))
        // Forced, the same declined version 300 is Required and locks the app; the decline is
        // ignored.
        assertTrue((state(State.Available(true, true, 300, 4)) as UpdateState.Required).lockApp)
    }
}
