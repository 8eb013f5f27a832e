package ee.pelrirex.paygeeapp.salesflow.assessment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ee.pelrirex.paygeeapp.salesflow.SalesFlowActivity
import ee.pelrirex.paygeeapp.start.AppRun
import ee.pelrirex.paygeeapp.survey.SurveyActivity
import ee.pelrirex.paygeeapp.start.StubServerApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J9: a lead of contractor 1001 opened from the leads sheet goes into the sales flow and opens the KYC form (template 1). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerApplication::class)
class LeadAssessmentTest {

    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text?.toString() == text && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    private fun AppRun.click(text: String) = waitFor { find(current.window.decorView, text) }!!.performClick()

    @Test
    fun leadOfTheSheetOpensTheKycForm() = AppRun().use { app ->
        val main = app.loginAndSync(1001)
        app.click("Create sale for the existing lead")
        val flow = app.start(main)
        assertTrue(flow is SalesFlowActivity)
        app.click("Continue")
        val survey = app.start(flow)
        assertTrue(survey is SurveyActivity)
        app.waitFor { find(survey.window.decorView, "National ID number") }
        assertTrue(app.screen().containsAll(listOf("Know your customer", "National ID number", "Date of birth")))
    }
}
