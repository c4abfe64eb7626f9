package com.rendalix.account

import android.content.Context
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.rendalix.AppTest
import com.rendalix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 5: sign in with login, password and region. */
class SignInTest : AppTest() {
    private fun storedToken() =
        compose.activity.getSharedPreferences("prefs_auth", Context.MODE_PRIVATE).getString("auth_token", null)

    @Test
    fun signInOpensSitePicker() {
        assertEquals(R.id.signInFragment, destination())
        signIn("anna", "secret1")
        compose.waitUntil(10_000) { destination() == R.id.selectSiteFragment }
        assertEquals("anna", backend.posts("/mobile/auth/login").single()["login"].asString)
        // The picked region is read back from prefs_env under the key PREFS_CHOSEN_REGION.
        assertEquals("de", compose.activity.getSharedPreferences("prefs_env", Context.MODE_PRIVATE).getString("PREFS_CHOSEN_REGION", null))
        assertTrue(storedToken() != null)
    }

    @Test
    fun wrongPasswordShowsCantSignIn() {
        signIn("anna", "wrong")
        waitForText(compose.activity.getString(R.string.cant_sign_in))
        assertEquals(R.id.signInFragment, destination())
        // A rejected sign-in leaves no token in prefs_auth.
        assertNull(storedToken())
    }

    @Test
    fun incompleteFormCannotBeSent() {
        waitForText(compose.activity.getString(R.string.authentication_required))
        val signInButton = compose.onNodeWithText(compose.activity.getString(R.string.sign_in))
        signInButton.assertIsNotEnabled()
        compose.onNode(hasText(compose.activity.getString(R.string.id)) and hasSetTextAction()).performTextInput("anna")
        compose.onNode(hasText(compose.activity.getString(R.string.password)) and hasSetTextAction()).performTextInput("secret1")
        // No region chosen yet: still not sendable.
        signInButton.assertIsNotEnabled()
        compose.onNodeWithText(compose.activity.getString(R.string.environment)).performClick()
        compose.onNodeWithText("de", ignoreCase = true).performClick()
        signInButton.assertIsEnabled()
        assertTrue(backend.posts("/mobile/auth/login").isEmpty())
    }
}
