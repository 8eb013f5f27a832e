/*
 * Drives one full sale for an existing lead of contractor 1001 through the app running under
 * Robolectric against the stub server. First the server's survey templates are reshaped under a
 * lock on app.server.state. Then the test walks the flow cards in order: KYC survey, photos,
 * order, price-based survey, upload and approval check. For each card the test presses its button
 * and uses app.start to follow the screens it opens, then polls the main looper with waitFor until
 * the expected view, dialog or finishing state appears. The private helpers find the survey form
 * fragment by its tag and its ViewPager, so they work only on an activity hosting that fragment.
 */
package ee.pelrirex.paygeeapp.salesflow.assessment

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.fendavel.lib.flexible_form.android.views.OtherSpinnerView
import com.google.android.material.textfield.TextInputLayout
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.start.AppRun
import ee.pelrirex.paygeeapp.start.StubServerApplication
import ee.pelrirex.paygeeapp.start.allViews
import ee.pelrirex.paygeeapp.start.card
import ee.pelrirex.paygeeapp.start.find
import ee.pelrirex.paygeeapp.start.press
import ee.pelrirex.paygeeapp.start.prices
import ee.pelrirex.paygeeapp.start.seen
import ee.pelrirex.paygeeapp.start.tap
import ee.pelrirex.paygeeapp.survey.SurveyActivity
import ee.pelrirex.stubserver.int
import ee.pelrirex.stubserver.list
import ee.pelrirex.stubserver.objs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * J9: a lead of contractor 1001 opened from the leads sheet is assessed: KYC form, photo, order (one
 * price refused by a rule), price-based survey, upload of the assessment data, approval check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerApplication::class)
class LeadAssessmentTest {

    @Test
    fun leadIsAssessedUploadedAndApproved() = AppRun().use { app ->
        // This server gives the loan purposes as numbers, and a fifth occupation, so the occupations
        // are picked in a dialog.
        synchronized(app.server.state) {
            // Template 2's first question becomes the loan-purpose question, and its options get
            // return values 1, 2, 3… as Longs in list order. The option at index 1 therefore
            // answers 2, which is the value the final assertion expects.
            val loanPurpose = app.server.state.surveyTemplates.first { it.int("id") == 2 }.objs("questions").first()
            loanPurpose.objs("options").forEachIndexed { i, option -> option["return_value"] = i + 1L }
            // Appending a fifth option to the occupation question of template 1 means the page
            // shows the choice through a dialog instead of inline.
            val occupation = app.server.state.surveyTemplates.first { it.int("id") == 1 }.objs("questions").first { it["key"] == "occupation" }
            occupation.list("options").add(linkedMapOf<String, Any?>("title" to "Student", "return_value" to "student", "page_id" to "3"))
        }
        // loginAndSync ends on the main screen after the first sync, and start follows every
        // activity the tap launches until one stays, which is the flow screen.
        val main = app.loginAndSync(1001)
        tap(app, main, "Create sale for the existing lead")
        val flow = app.start(main)

        press(app, flow, CardType.KYC_SURVEY, R.id.continueFormButton)
        val kyc = app.start(flow)
        assertTrue(kyc is SurveyActivity)
        question<TextInputLayout>(app, kyc, "National ID number").editText!!.setText("12345678")
        question<TextView>(app, kyc, "Date of birth").performClick()
        // The date picker is a DialogFragment tagged "datePicker" in the form fragment's child
        // manager. Its confirm button is clicked only once enabled, which keeps the picker's
        // default date.
        val picker = app.waitFor { form(kyc).childFragmentManager.findFragmentByTag("datePicker") as? DialogFragment }!!
        app.waitFor { picker.view?.findViewById<View>(com.google.android.material.R.id.confirm_button)?.takeIf { it.isEnabled } }!!.performClick()
        nextPage(app, kyc)
        // The user picks Trader and leaves the app before the dialog has closed itself; back in it,
        // the dialog is gone and the answer stays.
        question<View>(app, kyc, "Main occupation").performClick()
        // The occupation dialog is the latest dialog ShadowDialog recorded, taken only while it is
        // showing.
        val occupations = app.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        allViews(occupations.window!!.decorView).first { (it as? RadioButton)?.text == "Trader" }.performClick()
        // leaveAndReturn pauses and stops the activity, sleeps 1000 ms, then restarts and resumes
        // it. The following two seconds of looper time let queued work run before the check.
        app.leaveAndReturn(kyc, 1000)
        app.waitFor(2) { null }
        // Both conditions must hold: no "RadioGroupDialog" fragment is left, and the captured
        // dialog is no longer showing.
        assertTrue((kyc as FragmentActivity).supportFragmentManager.findFragmentByTag("RadioGroupDialog") == null && !occupations.isShowing)
        nextPage(app, kyc)
        question<TextInputLayout>(app, kyc, "Monthly income (KES)").editText!!.setText("15000")
        nextPage(app, kyc)
        question<CheckBox>(app, kyc, "The customer agrees to the terms of the loan").performClick()
        nextPage(app, kyc)
        complete(app, kyc)
        seen(app, flow, CardType.KYC_SURVEY, "All questions answered.")

        // Mounting external storage and granting camera and storage permissions has to happen
        // before the photo screen opens, because pickPhoto writes its picture there.
        app.phoneStorage()
        card(flow, CardType.CUSTOMER_PHOTOS).also { app.waitFor(1) { null } } // the card reads its sales case after 500 ms
        press(app, flow, CardType.CUSTOMER_PHOTOS, R.id.photosContinueButton)
        val photos = app.start(flow)
        // Rows are picked at positions 0, 1 and 2, and each pick waits until its row reads "View
        // photo".
        for ((i, label) in listOf("Customer photo", "Scan of the identity document", "Customer declaration").withIndex()) app.pickPhoto(photos, i, label)
        tap(app, photos, "Continue")
        // takeIf turns false into null, so waitFor keeps polling until the activity finishes, and
        // the !! fails the test after five seconds.
        app.waitFor { photos.isFinishing.takeIf { it } }!!

        press(app, flow, CardType.ORDER, R.id.addProductsButton)
        val products = app.start(flow)
        tap(app, products, "Home 80 kit")
        val prices = prices(app, products)
        app.waitFor { find(prices.requireDialog().window!!.decorView, "Home 80 pay-as-you-go") }!!
        // Quantity is raised to two before the pay-as-you-go price is chosen, so the rule must
        // refuse it. The refusal is any other showing dialog, and it must contain the one-product
        // message.
        prices.requireView().findViewById<View>(R.id.increaseQuantityButton).performClick()
        tap(app, prices.requireDialog().window!!.decorView, "Home 80 pay-as-you-go")
        val refusal = app.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it !== prices.dialog && it.isShowing } }!!
        assertTrue(allViews(refusal.window!!.decorView).any { (it as? TextView)?.text == products.getString(R.string.can_sell_only_one_product) })
        (refusal as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The quantity goes back down before the loan price is chosen, and choosing that price
        // closes the products screen.
        prices.requireView().findViewById<View>(R.id.decreaseQuantityButton).performClick()
        tap(app, prices.requireDialog().window!!.decorView, "Home 80 on loan, 12 months")
        app.waitFor { products.isFinishing.takeIf { it } }!!
        press(app, flow, CardType.ORDER, R.id.completeOrderButton)

        press(app, flow, CardType.PRICE_BASED_SURVEY, R.id.fillOutSingleSurveyButton)
        val loanPurpose = app.start(flow)
        // Selecting index 1 picks the option whose return value was set to 2 above.
        question<OtherSpinnerView>(app, loanPurpose, "What will the system be used for?").spinner.setSelection(1)
        nextPage(app, loanPurpose)
        nextPage(app, loanPurpose)
        complete(app, loanPurpose)
        seen(app, flow, CardType.PRICE_BASED_SURVEY, "All surveys completed.")

        // The office has withdrawn the loan-purpose survey: its answer is refused and the card says
        // so; once it is back, the upload is tried again.
        val withdrawn = synchronized(app.server.state) { app.server.state.surveyTemplates.removeAt(1) }
        // removeAt(1) takes out whatever template sits at list index 1, so the first upload must
        // show the generic error. The same object is then put back at index 1, and the second
        // press must succeed.
        press(app, flow, CardType.UPLOAD_ASSESSMENT_DATA, R.id.uploadAssessmentDataButton)
        seen(app, flow, CardType.UPLOAD_ASSESSMENT_DATA, flow.getString(R.string.generic_error))
        synchronized(app.server.state) { app.server.state.surveyTemplates.add(1, withdrawn) }
        press(app, flow, CardType.UPLOAD_ASSESSMENT_DATA, R.id.uploadAssessmentDataButton)
        seen(app, flow, CardType.UPLOAD_ASSESSMENT_DATA, "Assessment data uploaded.")
        // The server state is read under the same lock: the last sales case, its customer, the
        // order items, the survey answers and the uploaded attachments.
        synchronized(app.server.state) {
            val state = app.server.state
            val case = state.salesCases.last()
            val customer = state.customer((case["customer_id"] as Number).toInt())
            assertEquals("Lucy Akinyi", customer["name"])
            val items = ((case["sales_order"] as Map<*, *>)["sales_order_items"] as List<*>).map { it as Map<*, *> }
            // After the refusal and the decrease, the order holds a single item, price 1101 with
            // amount 1.
            assertEquals(listOf("1101 x 1"), items.map { "${it["sales_price_id"]} x ${it["amount"]}" })
            val answers = state.surveyAnswers.filter { it["customer_id"].toString() == customer["id"].toString() }
            // toString lets ids stored as numbers or as strings compare alike, and sorting removes
            // any dependence on upload order.
            assertEquals(listOf("1", "2"), answers.map { it["survey_template_id"].toString() }.sorted())
            assertTrue(answers.first { it["survey_template_id"].toString() == "1" }.toString().contains("12345678"))
            assertEquals("2", (answers.first { it["survey_template_id"].toString() == "2" }["answer_json"] as Map<*, *>)["loan_purpose"])
            val uploaded = (customer["attachments"] as List<*>).map { it as Map<*, *> }.filter { it["uploaded"] == true }
            assertEquals(listOf("CUSTOMER_DECLARATION", "CUSTOMER_IDENTITY_DOCUMENT_SCAN", "CUSTOMER_PHOTO"), uploaded.map { it["role"].toString() }.sorted())
        }

        press(app, flow, CardType.CHECK_CUSTOMER_APPROVAL, R.id.checkApprovalButton)
        seen(app, flow, CardType.CHECK_CUSTOMER_APPROVAL, flow.getString(R.string.customer_is_approved))
    }

    /**
     * !! makes a survey activity without the "SURVEY_TAG" fragment throw at once.
     */
    private fun form(survey: Activity) = (survey as FragmentActivity).supportFragmentManager.findFragmentByTag("SURVEY_TAG")!!

    private fun pager(survey: Activity) = form(survey).requireView().findViewById<ViewPager>(com.fendavel.lib.flexible_form.R.id.pager)

    /** The view that answers the question titled [title] on the shown page. */
    private inline fun <reified T : View> question(app: AppRun, survey: Activity, title: String): T = app.waitFor {
        // The answering view is the label's next sibling. as? yields null for a wrong type, so
        // waitFor keeps polling, and one extra second of looper time follows the match.
        find(pager(survey), title)?.let { label ->
            val parent = label.parent as ViewGroup
            parent.getChildAt(parent.indexOfChild(label) + 1) as? T
        }
    }!!.also { app.waitFor(1) { null } }

    /** Swipes to the next page once the shown one is complete. */
    private fun nextPage(app: AppRun, survey: Activity) {
        val pager = pager(survey)
        // On page 0, next is 1, and the wait lasts until the adapter counts at least two pages.
        val next = pager.currentItem + 1
        app.waitFor { pager.adapter!!.count.takeIf { it > next } }!!
        pager.currentItem = next
        app.waitFor(1) { null }
    }

    private fun complete(app: AppRun, survey: Activity) {
        // The complete button is clicked only once it is shown, and then the survey activity must
        // finish.
        app.waitFor { form(survey).requireView().findViewById<View>(com.fendavel.lib.flexible_form.R.id.button_complete).takeIf { it.isShown } }!!.performClick()
        app.waitFor { survey.isFinishing.takeIf { it } }!!
    }
}
