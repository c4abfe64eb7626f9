package com.rendalix.account

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.google.gson.Gson
import com.rendalix.AppTest
import com.rendalix.MainActivity
import com.rendalix.R
import com.rendalix.repositories.UserLocalDataSource
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs 1, 3, 6, 7 and 8: start-up routing, session check, reset password, site choice, sign out. */
class AccountTest : AppTest() {
    private fun prefs(name: String) = compose.activity.getSharedPreferences(name, Context.MODE_PRIVATE)
    private fun token() = prefs("prefs_auth").getString("auth_token", null)
    /**
     * Builds a separate UserLocalDataSource over the activity's context and reads the first value
     * of the site-id flow, giving what the app saved.
     */
    private fun currentSiteId() = runBlocking { UserLocalDataSource(Gson(), compose.activity.applicationContext).getCurrentSiteIdFlow().first() }

    /** Calls the stand-in as the app does, with [token], and returns the HTTP status. */
    private fun call(method: String, path: String, token: String?): Int =
        (URL(backend.url + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Bearer $token")
            // For a POST, the output stream is opened and closed, so an empty body is sent before
            // the response is read.
            if (method == "POST") { doOutput = true; outputStream.close() }
            // responseCode is read before disconnect. An HTTP error such as 401 comes back as a
            // number, not an exception.
            responseCode.also { disconnect() }
        }

    /**
     * A depth-first search of the view tree for a TextView whose text is exactly equal to text.
     */
    private fun shownView(root: View, text: String): Boolean = when (root) {
        is TextView -> root.text.toString() == text
        is ViewGroup -> (0 until root.childCount).any { shownView(root.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun startWithStoredSessionAndSiteOpensDashboard() {
        signIn("anna", "secret1")
        pickSite("Berlin Airport")
        // A second MainActivity is launched to see where a cold start lands with the stored token
        // and site. The main looper is first advanced by 11 seconds of virtual time, so timed
        // start-up work has run before the wait.
        ActivityScenario.launch(MainActivity::class.java).use { again ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
            compose.waitUntil(10_000) {
                // onActivity runs its block on the main thread, so the destination id is copied
                // out through a local and compared after the block.
                var id = 0
                again.onActivity {
                    val host = it.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
                    id = host.navController.currentDestination!!.id
                }
                id == R.id.dashboardFragment
            }
        }
    }

    @Test
    fun rejectedTokenSignsOutOnReturn() {
        signIn("anna", "secret1")
        compose.waitUntil(10_000) { destination() == R.id.selectSiteFragment }
        assertEquals(200, call("POST", "mobile/auth/logout", token()))
        // Dropping to CREATED and back to RESUMED acts as a return to the app, which is what this
        // test expects to trigger the sign-out.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED)
        compose.waitUntil(10_000) { destination() == R.id.signInFragment }
        val message = compose.activity.getString(R.string.signed_out_due_authorization_problem)
        // The notice is searched for among the classic views, with a shorter wait because the
        // navigation has already happened.
        compose.waitUntil(5_000) { shownView(compose.activity.window.decorView, message) }
    }

    @Test
    fun resetPasswordSendsLogin() {
        waitForText(compose.activity.getString(R.string.authentication_required))
        compose.onNodeWithText(compose.activity.getString(R.string.forgot_password)).performClick()
        compose.waitUntil(10_000) { destination() == R.id.resetPasswordFragment }
        compose.onNode(hasText(compose.activity.getString(R.string.id)) and hasSetTextAction()).performTextInput("anna")
        compose.onNodeWithText(compose.activity.getString(R.string.environment)).performClick()
        // The region option is matched ignoring case, so it is found however its text is
        // capitalised.
        compose.onNodeWithText("de", ignoreCase = true).performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.proceed), ignoreCase = true).performClick()
        waitForText(compose.activity.getString(R.string.check_inbox))
        assertEquals("anna", backend.posts("/panel/auth/password/reset").single()["login"].asString)
    }

    @Test
    fun pickedSiteOpensItsDashboard() {
        signIn("anna", "secret1")
        pickSite("Berlin Central")
        waitForText("Berlin Central")
        assertEquals(2, currentSiteId())
    }

    @Test
    fun signOutFromSitePicker() {
        signIn("anna", "secret1")
        compose.waitUntil(10_000) { destination() == R.id.selectSiteFragment }
        // The token is read before signing out, because sign-out removes it from prefs_auth.
        val token = token()
        compose.onNodeWithText(compose.activity.getString(R.string.sign_out)).performClick()
        compose.waitUntil(10_000) { destination() == R.id.signInFragment }
        assertEquals(401, call("GET", "mobile/auth/me", token))
        assertNull(token())
    }

    @Test
    fun signOutFromProfile() {
        signIn("anna", "secret1")
        pickSite("Berlin Airport")
        val token = token()
        waitForText("Anna Berger")
        compose.onNodeWithText("Anna Berger").performClick()
        compose.waitUntil(10_000) { destination() == R.id.profileFragment }
        waitForText(compose.activity.getString(R.string.sign_out))
        compose.onNodeWithText(compose.activity.getString(R.string.sign_out)).performScrollTo().performClick()
        compose.waitUntil(10_000) { destination() == R.id.signInFragment }
        assertEquals(401, call("GET", "mobile/auth/me", token))
        assertNull(token())
        // Signing out from the profile also clears the current site.
        assertNull(currentSiteId())
        // The region stays for the next sign-in.
        assertEquals("de", prefs("prefs_env").getString("PREFS_CHOSEN_REGION", null))
    }
}
