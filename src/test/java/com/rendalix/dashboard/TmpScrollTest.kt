package com.rendalix.dashboard

import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.rendalix.AppTest
import com.rendalix.R
import org.junit.Test

class TmpScrollTest : AppTest() {
    @Test
    fun t() {
        signIn("anna", "secret1")
        pickSite("Berlin Airport")
        waitForText("Buffer")
        val name = compose.activity.getString(R.string.custom_service)
        repeat(4) {
            println("TAP ${compose.onNodeWithText(name).fetchSemanticsNode().boundsInRoot} root ${compose.onAllNodes(isRoot()).fetchSemanticsNodes().map { it.boundsInRoot }}")
            compose.onNodeWithText(compose.activity.getString(R.string.service_check_in)).performTouchInput { swipeUp(startY = bottom + 150f, endY = top - 50f, durationMillis = 1000) }
        }
        println("TAP ${compose.onNodeWithText(name).fetchSemanticsNode().boundsInRoot}")
        compose.onNodeWithText(name).performClick()
        compose.waitUntil(10_000) { destination() == R.id.customServiceFragment }
    }
}
