package com.rendalix.update

import android.content.DialogInterface
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.example.config.update.UpdateRemoteConfiguration
import com.example.update.PreferencesUpdateStorage
import com.example.update.UpdateConfiguration
import com.example.update.UpdateConfiguration.State
import com.example.update.UpdateManager
import com.example.update.UpdateState
import com.example.update.google.GoogleUpdateManager
import com.example.update.standalone.CustomAppUpdateManager
import com.example.update.standalone.UpdateRequiredLockActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.rendalix.AppTest
import com.rendalix.MainActivity
import com.rendalix.R
import java.time.Duration
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class UpdateTest : AppTest() {
    private val activity get() = compose.activity

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun storage() = PreferencesUpdateStorage(activity)

    /** A manager whose update, if any, only this test sets, listened to by MainActivity as at start-up. */
    private fun listenTo(manager: UpdateManager) {
        MainActivity::class.java.getDeclaredField("updateManager").apply { isAccessible = true }.set(activity, manager)
        MainActivity::class.java.getDeclaredMethod("listenForAppUpdate").apply { isAccessible = true }.invoke(activity)
        idle()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog?

    private fun message() = dialog()!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()

    /** Job 4: an optional update prompts, "remind me later" stores the decline and stops the prompt; a required locking update is not cancelable and opens the lock screen. */
    @Test
    fun optionalUpdateDeclinedThenRequiredUpdateLocks() {
        val config = object : UpdateConfiguration {
            override val state = MutableStateFlow<State>(State.Available(lockApp = false, force = false, versionCode = 300, promptInterval = 2))
        }
        val storage = storage()
        listenTo(CustomAppUpdateManager(activity.lifecycleScope, storage, config, activity))
        assertTrue(dialog()!!.isShowing)
        assertEquals(activity.getString(R.string.update_available_message), message())
        dialog()!!.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()
        assertEquals(300, storage.declinedData.value?.versionCode)
        assertFalse(dialog()!!.isShowing)

        config.state.value = State.Available(lockApp = true, force = true, versionCode = 301, promptInterval = 1)
        idle()
        assertEquals(activity.getString(R.string.update_required_message), message())
        assertFalse(shadowOf(dialog()).isCancelable)
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(UpdateRequiredLockActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** Stall durations per prompt interval, and a decline is stored only below priority 4. */
    @Test
    fun declineIsStoredOnlyBelowPriorityFour() {
        val storage = storage()
        assertEquals(listOf(7.days, 5.days, 2.days, 1.days, 1.days), listOf(1, 2, 3, 0, 9).map(storage::getStallDuration))
        fun decline(version: Int, priority: Int) {
            val play = FakeAppUpdateManager(activity).apply { setUpdateAvailable(version, AppUpdateType.FLEXIBLE); setUpdatePriority(priority) }
            val manager = GoogleUpdateManager(storage, object : UpdateConfiguration {
                override val state = MutableStateFlow<State>(State.None)
            }, activity.lifecycleScope, play) { callback ->
                activity.activityResultRegistry.register("update-$version", ActivityResultContracts.StartIntentSenderForResult(), callback)
            }
            manager.updateState.launchIn(activity.lifecycleScope)
            idle()
            val state = manager.updateState.value as UpdateState.Optional
            assertTrue(state.shouldPrompt)
            state.declineUpdate()
            idle()
        }
        decline(400, priority = 4)
        assertNull(storage.declinedData.value)
        decline(401, priority = 3)
        assertEquals(401, storage.declinedData.value?.versionCode)
    }

    /** Remote config: a newer force build wins with lockApp on by default; else a newer optional build, lockApp off by default; bad JSON gives none. */
    @Test
    fun remoteConfigParsing() {
        val remote = FirebaseRemoteConfig.getInstance()
        fun parse(force: String, optional: String): State {
            // as the Remote Config console would publish them
            System.setProperty("rendalix.remoteConfig.update_force", force)
            System.setProperty("rendalix.remoteConfig.update_optional", optional)
            remote.fetchAndActivate()
            return UpdateRemoteConfiguration(245).getAndParseConfig()
        }
        assertEquals(State.Available(lockApp = true, force = true, versionCode = 246, promptInterval = 1),
            parse("""{"buildNumber":246}""", """{"buildNumber":250,"promptInterval":3}"""))
        assertEquals(State.Available(lockApp = false, force = false, versionCode = 250, promptInterval = 3),
            parse("""{"buildNumber":245,"lockApp":false}""", """{"buildNumber":250,"promptInterval":3}"""))
        assertEquals(State.None, parse("""{"buildNumber":200}""", """{"buildNumber":245}"""))
        assertEquals(State.None, parse("""{"build":300}""", """{"buildNumber":250}"""))
    }

    @After
    fun unpublishRemoteConfig() {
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
        kotlinx.coroutines.runBlocking { storage.setDeclined(java.time.Instant.now().toEpochMilli() - 3 * 86_400_000L, 300) }
        idle()
        assertEquals(listOf(false, true, true), listOf(prompts(300, 4), prompts(300, 2), prompts(301, 4)))
        assertTrue((state(State.Available(true, true, 300, 4)) as UpdateState.Required).lockApp)
    }
}
