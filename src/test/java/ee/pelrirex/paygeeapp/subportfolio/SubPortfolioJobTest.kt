/*
 * Drives the sub-portfolio screens of the app, signed in as contractor 1001 against the stub
 * server, through one workout case. Before any call, the details screen's survey button only opens
 * a dialog and starts no activity. After the list's call button is pressed, the server must record
 * called_at on workout case 304. The same survey button then starts SurveyActivity, and completing
 * it with "Not reachable" must post an answer tied to case 304. Each visit to the details screen
 * is a separate SubPortfolioDetailsActivity started from the same list row.
 */
package ee.pelrirex.paygeeapp.subportfolio

import android.view.View
import android.widget.Button
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.start.AppRun
import ee.pelrirex.paygeeapp.start.StubServerApplication
import ee.pelrirex.paygeeapp.start.rows
import ee.pelrirex.paygeeapp.start.texts
import ee.pelrirex.paygeeapp.start.views
import ee.pelrirex.paygeeapp.subportfoliodetail.SubPortfolioDetailsActivity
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
import org.robolectric.shadows.ShadowDialog

/** J17: the sub-portfolio: the survey waits for a call; the call is sent to the server; then the survey is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerApplication::class)
class SubPortfolioJobTest {
    @Test
    fun surveyWaitsForTheCallThenIsSent() = AppRun().use { app ->
        val main = app.loginAndSync(1001)
        // Opens the sub-portfolio through its navigation menu item, as a tap on the drawer would,
        // rather than by starting a screen directly.
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.subPortfolioFragment, 0)
        // rows() idles the main looper and lays the screen out at 1080 by 4000, so a non-empty
        // result means the adapter's rows are bound and attached.
        val list = app.waitFor { main.findViewById<RecyclerView>(R.id.subPortfolioCustomersList)?.takeIf { it.rows().isNotEmpty() } }!!
        // Exactly one row is expected, and every rows()[0] below relies on it.
        assertEquals(listOf("Samuel Mutua"), list.texts(R.id.customerNameTextView))

        list.rows()[0].performClick()
        // The cast fails with ClassCastException if the row started any other activity.
        val before = app.start(main) as SubPortfolioDetailsActivity
        app.waitFor { before.findViewById<View>(R.id.startSurveyButton)?.takeIf { it.isShown } }!!.performClick()
        // Before a call the survey button gives a dialog; the next line checks that nothing,
        // including the survey, was started.
        assertTrue(app.waitFor { ShadowDialog.getLatestDialog() }!!.isShowing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        before.finish()

        list.rows()[0].findViewById<View>(R.id.callCustomerButton).performClick()
        // nextStartedActivity also removes the recorded intent from Robolectric's queue, unlike
        // the peek above.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // The stub server sets called_at through its PUT loan_workout_cases/{} route, so this
        // waits for the app to have sent that request.
        assertNotNull(app.waitFor(10) { app.server.state.workoutCase(304)["called_at"] })

        list.rows()[0].performClick()
        val after = app.start(main) as SubPortfolioDetailsActivity
        app.waitFor { after.findViewById<View>(R.id.startSurveyButton)?.takeIf { it.isShown } }!!.performClick()
        val survey = app.start(after) as SurveyActivity
        val pager = app.waitFor { survey.findViewById<ViewPager>(R.id.pager)?.takeIf { p -> views<RadioButton>(p).isNotEmpty() } }!!
        views<RadioButton>(pager).first { it.text == "Not reachable" }.isChecked = true
        // Moves to the third page once the adapter reports three pages; the complete button is
        // then awaited as shown.
        app.waitFor { pager.takeIf { it.adapter!!.count == 3 } }!!.currentItem = 2
        app.waitFor { survey.findViewById<Button>(R.id.button_complete)?.takeIf { it.isShown } }!!.performClick()
        val answer = app.waitFor(10) { app.server.state.surveyAnswers.lastOrNull() }!!
        // Read as Number because the stub server normalizes whole JSON numbers to Long before
        // storing a request body.
        assertEquals(304L, (answer["loan_workout_case_id"] as Number).toLong())
    }
}
