package com.rendalix

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.fragment.NavHostFragment
import com.rendalix.di.GsonProvider
import com.rendalix.entities.PendingRequests
import com.rendalix.repositories.PendingRequestsLocalDataSource
import com.rendalix.stubs.backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.time.Duration
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.runner.RunWith

/**
 * A test of a job as a user runs it: the backend stand-in is up before the app starts, then the
 * real MainActivity is launched under Robolectric, as the app itself joins its parts.
 */
@RunWith(HostRunner::class)
abstract class AppTest {
    /**
     * Field initialisers run before JUnit applies the rule, so the property is already set when
     * MainActivity launches.
     */
    val backend: BackendStandIn = BackendStandIn.start().also { System.setProperty("rendalix.apiUrl", it.url) }

    /** Effects resume on the main thread, as on a device, and not on the thread that resumed them. */
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>(effectContext = StandardTestDispatcher())

    /** Start-up waits for the update check, which Play's stand-in and the remote config answer at once. */
    @Before
    fun startUp() {
        // Runs the main-looper tasks scheduled within one second of simulated time, which is
        // enough for the instant answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Then lets Compose settle whatever those tasks recomposed.
        compose.waitForIdle()
    }

    /**
     * JUnit creates a new instance for each test, so each test stops the backend it started.
     */
    @After
    fun stopBackend() = backend.stop()

    /**
     * ML Kit keeps its context in a static field that its content provider refuses to set twice;
     * the next test in this sandbox installs the providers again, so the field is cleared here.
     */
    @After
    fun forgetMlKitContext() {
        // Reflection on a private static field: the null receiver passed to set makes it write the
        // static value.
        com.google.mlkit.common.sdkinternal.MlKitContext::class.java.getDeclaredField("zzb").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The id of the navigation destination on screen. A frame passes first: coroutines that wait
     * on the test dispatcher (taps, effects) run only when the main clock moves on.
     */
    fun destination(): Int {
        compose.mainClock.advanceTimeByFrame()
        compose.waitForIdle()
        val host = compose.activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        // !! throws when the graph has no current destination.
        return host.navController.currentDestination!!.id
    }

    /** A finger's tap through [view]'s window, at ([x], [y]) of [view]: what covers the view takes it. */
    fun tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        // The window coordinates of the view's top-left corner, so (x, y) becomes a point in the
        // window.
        val at = IntArray(2).also(view::getLocationInWindow)
        // Down and up share one time stamp, which gives a tap with no hold.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Sent to the root view, so hit-testing picks whichever view lies at that point.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, it, at[0] + x, at[1] + y, 0))
        }
    }

    /** Waits until the screen shows [text]. */
    fun waitForText(text: String, timeoutMillis: Long = 10_000) =
        compose.waitUntil(timeoutMillis) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Signs in on the sign-in screen with the region DE, as a user taps it. */
    fun signIn(login: String, password: String) {
        // The form is touched only once the sign-in prompt is showing.
        waitForText(compose.activity.getString(R.string.authentication_required))
        // A frame passes, as on a device before a user can type: the screen's effects start and
        // listen for the sign-in result.
        compose.mainClock.advanceTimeByFrame()
        // Combining with hasSetTextAction picks the editable field with that label, not other text
        // that shows the same word.
        compose.onNode(hasText(compose.activity.getString(R.string.id)) and hasSetTextAction()).performTextInput(login)
        compose.onNode(hasText(compose.activity.getString(R.string.password)) and hasSetTextAction()).performTextInput(password)
        compose.onNodeWithText(compose.activity.getString(R.string.environment)).performClick()
        // ignoreCase matches the region however it is capitalised.
        compose.onNodeWithText("de", ignoreCase = true).performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.sign_in)).performClick()
    }

    /** Taps the site named [name] on the site picker, after signing in, and waits for the dashboard. */
    fun pickSite(name: String) {
        // Each poll of destination() advances a frame, so navigation coroutines keep running
        // during the wait; waitUntil throws after 10 seconds.
        compose.waitUntil(10_000) { destination() == R.id.selectSiteFragment }
        waitForText(name)
        compose.onNodeWithText(name).performClick()
        compose.waitUntil(10_000) { destination() == R.id.dashboardFragment }
    }

    /** The offline queue, read as the app reads it. */
    fun queue(): PendingRequests =
        runBlocking { PendingRequestsLocalDataSource(compose.activity, GsonProvider.gson).getPendingRequests() }

    /** Waits until [kind] of the queue holds a request, and returns that one request. */
    fun <T> queued(kind: (PendingRequests) -> List<T>): T {
        // queue() reads the storage again on every poll.
        compose.waitUntil(10_000) { kind(queue()).isNotEmpty() }
        // single() throws when more than one request is queued, so a duplicate enqueue fails the
        // test.
        return kind(queue()).single()
    }
}
