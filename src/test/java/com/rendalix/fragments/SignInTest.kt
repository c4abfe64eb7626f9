package com.rendalix.fragments

import com.rendalix.AppTest
import com.rendalix.R
import org.junit.Assert.assertEquals
import org.junit.Test

class SignInTest : AppTest() {
    @Test
    fun signInOpensSitePicker() {
        assertEquals(R.id.signInFragment, destination())
        signIn("anna", "secret1")
        compose.waitUntil(10_000) { destination() == R.id.selectSiteFragment }
    }
}
