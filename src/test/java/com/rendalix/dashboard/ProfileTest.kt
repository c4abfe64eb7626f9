/*
 * Exercises the profile screen through the UI: its information tab with site switching and the
 * role permissions sheet, and its activities tab before and after work is recorded. openProfile
 * signs in as one user and opens the profile by tapping that user's name on the dashboard. To
 * create activities, the test sends HTTP requests straight to the backend through call, as another
 * device of the same user would. It then pull-refreshes so the screen fetches them.
 */
package com.rendalix.dashboard

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.rendalix.AppTest
import com.rendalix.R
import com.rendalix.utils.DateTimeParser
import com.rendalix.utils.DateTimePattern
import java.net.HttpURLConnection
import java.net.URL
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class ProfileTest : AppTest() {
    /**
     * Formats a string resource with arguments, as the version line needs.
     */
    private fun text(id: Int, vararg args: Any) = compose.activity.getString(id, *args)

    /**
     * Takes a literal text rather than a resource, for names and values that come from the backend
     * data.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun openProfile(site: String) {
        signIn("anna", "secret1")
        pickSite(site)
        waitForText("Anna Berger")
        compose.onNodeWithText("Anna Berger").performClick()
        compose.waitUntil(10_000) { destination() == R.id.profileFragment }
    }

    /** Job 11: user, version and scan method shown; the site sheet switches site, the role sheet lists the new site's permissions. */
    @Test
    fun informationSwitchesSiteAndListsItsPermissions() {
        openProfile("Berlin Airport")
        // The ID label is shown in capitals and followed by the user id.
        waitForText(text(R.string.id).uppercase() + " 1")
        // The version text is formatted with 1.16.0 and 245; each assert's message is the text it
        // looked for.
        listOf(text(R.string.version, "1.16.0", 245), text(R.string.manual_selection)).forEach { assert(shown(it)) { it } }
        compose.onNodeWithText(text(R.string.site)).performClick()
        waitForText("Berlin Central")
        compose.onNodeWithText("Berlin Central").performClick()
        waitForText(text(R.string.site_changed_successfully))
        // The switch is done only when the old site name has gone and the value 6 appears.
        compose.waitUntil(10_000) { !shown("Berlin Airport") && shown("6") }
        compose.onNodeWithText(text(R.string.role)).performClick()
        waitForText(text(R.string.permission_check_in))
        // The role sheet now lists Berlin Central's permissions, which include check-in but not
        // defueling.
        assert(!shown(text(R.string.permission_defueling)))
    }

    /** Job 12: no activities gives the empty state; after work today and yesterday, a refresh lists both days, today's opening its tasks. */
    @Test
    fun activitiesEmptyThenGroupedByDay() {
        openProfile("Berlin Airport")
        compose.onNodeWithText(text(R.string.profile_tabs_1)).performClick()
        waitForText(text(R.string.no_activities))
        assert(shown(text(R.string.no_tasks_completed)))
        // Logs in over HTTP for a token and cuts it out of the response text between "token":" and
        // the next quote.
        val token = call("mobile/auth/login", """{"login":"anna","password":"secret1"}""", null)
            .substringAfter("\"token\":\"").substringBefore('"')
        val now = OffsetDateTime.now()
        // Records one park movement a day ago and one now; OffsetDateTime prints ISO-8601 with its
        // offset, and each movement starts and ends at the same instant.
        for (time in listOf(now.minusDays(1), now))
            call("mobile/flow/movement", """{"vehicleId":1003,"service":"PARK","startTime":"$time","endTime":"$time"}""", token)
        compose.onNodeWithText(text(R.string.no_tasks_completed)).performTouchInput { swipeDown(startY = top, endY = top + 1200f) }
        val parser = DateTimeParser()
        // Formats yesterday's date the way the list labels its day groups.
        val yesterday = parser.parseDate(now.minusDays(1).toLocalDate().toString(), DateTimePattern.DAY_MONTH_NAMES)
        waitForText(yesterday)
        // Today's group header is matched ignoring case.
        assert(compose.onAllNodes(hasText(text(R.string.today), ignoreCase = true)).fetchSemanticsNodes().isNotEmpty())
        assert(!shown(text(R.string.no_activities)))
        compose.onNodeWithText(parser.parseDate(now.toLocalDate().toString(), DateTimePattern.DAY_MONTH_NAMES)).performClick()
        waitForText("B-RX 1003")
        // Exactly one node shows the plate, so only the opened day's task is listed even though
        // both movements used vehicle 1003.
        assertEquals(1, compose.onAllNodes(hasText("B-RX 1003")).fetchSemanticsNodes().size)
    }

    /** A request to the backend stand-in as another device of the user would send it. */
    private fun call(path: String, json: String, token: String?): String {
        // Sends a POST request with a JSON body and adds a bearer header only when a token is
        // given.
        val connection = URL(backend.url + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.outputStream.use { it.write(json.toByteArray()) }
        // The status is asserted before the body is read, so a rejected request fails with its
        // code instead of at inputStream.
        assertEquals(200, connection.responseCode)
        return connection.inputStream.bufferedReader().readText()
    }
}
