/*
 * Drives the follow-ups screen end to end against the stub server. It logs in, opens the list from
 * the main screen, narrows it through the filter sheet and clears it, and calls one customer. It
 * then visits the location groups and each customer's details, and ends with a survey. One
 * RecyclerView serves every list step, so each check waits for the row count it expects instead of
 * reading at once. The server state is read after a sync to see that the call reached it, and
 * again after the survey to find the stored answer. The order matters: the survey starts only for
 * the customer already called.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.followupdetail.FollowUpDetailsActivity
import ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation.LocationGroupsActivity
import ee.pelrirex.paygeeapp.start.AppRun
import ee.pelrirex.paygeeapp.start.StubServerApplication
import ee.pelrirex.paygeeapp.start.rows
import ee.pelrirex.paygeeapp.start.texts
import ee.pelrirex.paygeeapp.start.views
import ee.pelrirex.paygeeapp.survey.SurveyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** J15: follow-ups from the portfolio-health dashboard: list, sort, filter, call, groups, details, survey after a call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerApplication::class)
class FollowUpsJobTest {
    @Test
    fun followUpsAreSortedFilteredCalledAndSurveyed() = AppRun().use { app ->
        val main = app.loginAndSync(1001)
        // The button is awaited until shown and enabled, because the main screen may still be
        // filling after the login sync.
        app.waitFor { main.findViewById<View>(R.id.followUpsButton)?.takeIf { it.isShown && it.isEnabled } }!!.performClick()
        val followUps = app.start(main) as FollowUpsActivity
        // A sync from the menu brings the follow-ups onto this screen; the list must then hold
        // exactly two names, in the order shown before any sorting.
        followUps.onOptionsItemSelected(RoboMenuItem(R.id.menu_sync))
        val list = followUps.findViewById<RecyclerView>(R.id.followUpCustomersList)
        assertEquals(listOf("Grace Wanjiru", "Kevin Omondi"), app.waitFor { list.texts(R.id.customerNameTextView).takeIf { it.size == 2 } })

        // The sheet: names Z–A and only the almost non-quality customers, then cleared again.
        fun sheet() = followUps.findViewById<View>(R.id.filterContainerLayout).performClick().let {
            // Clicking the filter area opens the sheet; sheet() returns its show button once that
            // is enabled, so the sheet is ready for the next taps.
            app.waitFor { followUps.findViewById<View>(R.id.showFollowUpsButton)?.takeIf { it.isEnabled } }!!
        }
        // This wait's lambda never yields a value, so it serves only as a short pause that lets
        // each change on the sheet be handled before the next tap.
        fun settle() = app.waitFor(1) { null }
        sheet()
        followUps.findViewById<RadioButton>(R.id.nameAscendingRadioButton).isChecked = true
        settle()
        followUps.findViewById<View>(R.id.almostNonQualityChip).performClick()
        settle()
        followUps.findViewById<View>(R.id.showFollowUpsButton).performClick()
        // With the chip on, only one of the two customers is left, so the check waits for a single
        // row.
        assertEquals(listOf("Kevin Omondi"), app.waitFor { list.texts(R.id.customerNameTextView).takeIf { it.size == 1 } })
        // Clear all resets the sort and the filter, and showing the list again brings back both
        // customers.
        sheet().let { followUps.findViewById<View>(R.id.clearAllButton).performClick() }
        settle()
        followUps.findViewById<View>(R.id.showFollowUpsButton).performClick()
        assertNotNull(app.waitFor { list.texts(R.id.customerNameTextView).takeIf { it.size == 2 } })
        // Rows are found by the shown name, not by position, because sorting has changed their
        // order.
        fun row(name: String) = list.rows().first { it.findViewById<TextView>(R.id.customerNameTextView).text == name }

        // Kevin has one number: the call dials it and marks the case called on the server.
        row("Kevin Omondi").findViewById<View>(R.id.callCustomerButton).performClick()
        // The call button must start another activity, the dialer, which Robolectric records
        // instead of running.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // The view model has to return to its SetFollowUpData state before the menu sync. After
        // that sync the server's workout case 302 must gain called_at, and the longer wait
        // argument allows for the upload.
        app.waitFor { list.takeIf { followUps.viewModel.followUpsScreenStateLiveData.value is SetFollowUpData } }
        followUps.onOptionsItemSelected(RoboMenuItem(R.id.menu_sync))
        assertNotNull(app.waitFor(10) { app.server.state.workoutCase(302)["called_at"] })

        // The location groups screen only has to open; finishing it returns to the follow-ups list
        // for the detail steps.
        followUps.findViewById<View>(R.id.groupByLocationCard).performClick()
        assertTrue(app.start(followUps) is LocationGroupsActivity)
        app.current.finish()

        // Grace was never called: the survey waits for a call.
        row("Grace Wanjiru").performClick()
        // This customer has no recorded call, so the survey button must show a dialog and start no
        // activity.
        val graceDetails = app.start(followUps) as FollowUpDetailsActivity
        app.waitFor { graceDetails.findViewById<View>(R.id.startSurveyButton)?.takeIf { it.isShown } }!!.performClick()
        assertTrue(app.waitFor { ShadowDialog.getLatestDialog() }!!.isShowing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        // Finishing the details screen returns to the same list, whose rows are looked up again by
        // name.
        graceDetails.finish()

        row("Kevin Omondi").performClick()
        val kevinDetails = app.start(followUps) as FollowUpDetailsActivity
        app.waitFor { kevinDetails.findViewById<View>(R.id.startSurveyButton)?.takeIf { it.isShown } }!!.performClick()
        val survey = app.start(kevinDetails) as SurveyActivity
        // The pager is awaited until its pages hold radio buttons, which shows that the survey
        // questions have loaded.
        val pager = app.waitFor { survey.findViewById<ViewPager>(R.id.pager)?.takeIf { p -> views<RadioButton>(p).isNotEmpty() } }!!
        views<RadioButton>(pager).first { it.text == "Promised to pay" }.isChecked = true
        // The pager is expected to hold three pages, and the last one, at index 2, carries the
        // complete button.
        app.waitFor { pager.takeIf { it.adapter!!.count == 3 } }!!.currentItem = 2
        app.waitFor { survey.findViewById<Button>(R.id.button_complete)?.takeIf { it.isShown } }!!.performClick()
        // The newest survey answer on the server must belong to workout case 302, the case whose
        // call was recorded above.
        val answer = app.waitFor(10) { app.server.state.surveyAnswers.lastOrNull() }!!
        assertEquals(302L, (answer["loan_workout_case_id"] as Number).toLong())
    }
}
