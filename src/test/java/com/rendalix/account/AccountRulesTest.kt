/*
 * Tests the rules under sign-in and the session on the app context alone, with no activity. They
 * cover form validation, which region the sign-in screen preselects, how the saved region becomes
 * the API URL, and when checking the user forces a logout. The fields wire AuthRepository by hand
 * from the same provider methods the app's modules expose. Each test therefore runs the real chain
 * from token storage through OkHttp to the backend.
 */
package com.rendalix.account

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.rendalix.AuthLocalDataSource
import com.rendalix.AuthRepository
import com.rendalix.EnvironmentManager
import com.rendalix.HostRunner
import com.rendalix.SupportedRegion
import com.rendalix.di.NetworkModule
import com.rendalix.di.SerializationModule
import com.rendalix.fragments.sign_in.SignInForm
import com.rendalix.fragments.sign_in.SignInViewModel
import com.rendalix.repositories.ExternalLogoutEvent
import com.rendalix.repositories.InputValidationErrorTexts
import com.rendalix.repositories.UserLocalDataSource
import com.rendalix.stubs.backend.BackendStandIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith

/** The rules under sign-in and the session: form validation, region choice, region → API URL, 401 → logout. */
@RunWith(HostRunner::class)
class AccountRulesTest {
    private val app: Context = ApplicationProvider.getApplicationContext()
    private val env = EnvironmentManager(app)
    private val gson = SerializationModule().provideGson()
    private val authLocal = AuthLocalDataSource(app)
    /**
     * The same authLocal instance goes into the OkHttp client and into AuthRepository. A token a
     * test writes through authLocal is therefore the one the next request carries.
     */
    private val auth = NetworkModule().run {
        val okhttp = provideApiOkhttp(provideBaseOkhttp(provideCache(app)), authLocal)
        AuthRepository(provideApiClientProvider(okhttp, env, gson), UserLocalDataSource(gson, app), authLocal)
    }

    /** As AppTest does: ML Kit's provider refuses to set its static context twice in one sandbox. */
    @After
    fun forgetMlKitContext() {
        com.google.mlkit.common.sdkinternal.MlKitContext::class.java.getDeclaredField("zzb").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Writes a raw title straight into prefs_env, bypassing selectRegion, so values the region
     * list cannot produce can be stored. commit() writes synchronously, so the next read sees the
     * value.
     */
    private fun saveRegionTitle(title: String) =
        app.getSharedPreferences("prefs_env", Context.MODE_PRIVATE).edit().putString(EnvironmentManager.PREFS_CHOSEN_REGION, title).commit()

    @Test
    fun signInFormNeedsLoginPasswordAndRegion() {
        val form = SignInForm(env.supportedRegions)
        assertFalse(form.validate())
        assertEquals(InputValidationErrorTexts.required, form.login.error)
        assertEquals(InputValidationErrorTexts.required, form.password.error)
        assertEquals(InputValidationErrorTexts.requiredNotNull, form.regionSelector.error)

        // A login of spaces only still fails as required. The password error clears once the
        // password has a value.
        form.login.update("   ")
        form.password.update("secret1")
        form.regionSelector.update(SupportedRegion.DE)
        assertFalse(form.validate()) // blank login
        assertEquals(InputValidationErrorTexts.required, form.login.error)
        assertNull(form.password.error)

        form.login.update("anna")
        assertTrue(form.validate())
    }

    @Test
    fun initialRegionIsSavedOneStillOfferedElseTheOnlyOne() = runBlocking<Unit> {
        val vm = SignInViewModel(auth, env)
        val offered = env.supportedRegions
        // The second call shows that when only one region is offered, that region is preselected
        // even though nothing is saved.
        assertNull(vm.getInitialSelectedRegion(offered)) // nothing saved, several offered: user chooses
        assertEquals(SupportedRegion.FR, vm.getInitialSelectedRegion(setOf(SupportedRegion.FR)))

        env.selectRegion(SupportedRegion.ES)
        assertEquals(SupportedRegion.ES, vm.getInitialSelectedRegion(offered))
        // A saved ES is ignored when the offered set lacks it, and the only region offered is
        // chosen instead.
        assertEquals(SupportedRegion.DE, vm.getInitialSelectedRegion(setOf(SupportedRegion.DE))) // saved one not offered

        saveRegionTitle("dev") // not a region of this build
        // An unknown saved title gives the same result as no saved region.
        assertNull(vm.getInitialSelectedRegion(offered))
    }

    @Test
    fun savedRegionGivesApiUrl() = runBlocking<Unit> {
        // The URL is only compared in this test and is never called.
        System.setProperty("rendalix.apiUrl", "http://127.0.0.1:9/api/")
        // With no saved region, getApiUrl throws IllegalArgumentException instead of falling back
        // to a default.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { env.getApiUrl() } }

        env.selectRegion(SupportedRegion.AT)
        // Once a region is saved, the URL is the rendalix.apiUrl property exactly as given.
        assertEquals("http://127.0.0.1:9/api/", env.getApiUrl())
        assertEquals(SupportedRegion.AT, env.getSavedRegion())

        saveRegionTitle("dk") // a region this build does not offer
        assertNull(env.getSavedRegion())
        // A saved title the build does not offer counts as no region, so the URL lookup fails
        // again.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { env.getApiUrl() } }
    }

    @Test
    fun onlyRejectedTokenForcesLogout() = runBlocking<Unit> {
        val backend = BackendStandIn.start()
        System.setProperty("rendalix.apiUrl", backend.url)
        env.selectRegion(SupportedRegion.DE)
        val events = mutableListOf<ExternalLogoutEvent>()
        // Unconfined runs the collector at once on this thread up to its first suspension. It is
        // therefore subscribed before the first checkUser, and each event lands in events as soon
        // as it is emitted.
        val collector = launch(Dispatchers.Unconfined) { auth.externalLogoutEvents.collect { events += it } }
        try {
            auth.checkUser() // not signed in: nothing to check
            assertTrue(auth.logIn("anna", "secret1").isSuccess)
            auth.checkUser() // accepted token
            assertTrue(events.isEmpty())

            authLocal.setAuthToken("no-longer-valid") // a token the backend does not know
            auth.checkUser()
            assertEquals(listOf(ExternalLogoutEvent.unauthorized), events)

            // With the backend stopped the request gets no response at all, and the event count
            // stays at one.
            backend.stop() // backend unreachable: not a reason to sign out
            auth.checkUser()
            assertEquals(1, events.size)
        } finally {
            // The collector is a child of runBlocking and never completes by itself, so it must be
            // cancelled for the test to return. stop is wrapped in runCatching because the backend
            // may already have been stopped above.
            collector.cancel()
            runCatching { backend.stop() }
        }
    }
}
