/*
 * Exercises the sales flow from the main screen's start-sale button against the stub server. The
 * flow shows one card per step, and the helpers find a card by its CardType, fill its field and
 * press its button. The lead entered by enterLead feeds both the registration test and the
 * quick-sale test. Checks read the stub server's state, locked by synchronizing on that object
 * while the server may write, or the app's Room database through Koin DAOs on a separate thread.
 * Each card appears only after the one before it is continued, so the steps must keep their order.
 */
package ee.pelrirex.paygeeapp.salesflow

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import ee.pelrirex.data.db.dao.CategoryDao
import ee.pelrirex.data.db.dao.SalesCaseDao
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.start.AppRun
import ee.pelrirex.paygeeapp.start.StubServerApplication
import ee.pelrirex.paygeeapp.start.card as shownCard
import ee.pelrirex.paygeeapp.start.find
import ee.pelrirex.paygeeapp.start.press
import ee.pelrirex.paygeeapp.start.prices
import ee.pelrirex.paygeeapp.start.tap
import ee.pelrirex.paygeeapp.start.views
import ee.pelrirex.stubserver.objOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread

/** J8 (new sale: register a lead), J6's quick sale and J11 (sale note), from the main screen's start-sale button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerApplication::class)
class NewSaleTest {

    @Test
    fun newLeadIsRegisteredOnTheServer() = AppRun().use { app ->
        val flow = enterLead(app, newSale(app), turn = true)
        app.card(flow, CardType.UPLOAD_LEAD).findViewById<View>(R.id.registerLeadButton).performClick()

        // Registration has succeeded once the KYC survey card follows; the new lead is the last
        // customer the server holds.
        assertNotNull(app.waitFor { app.card(flow, CardType.KYC_SURVEY) })
        val lead = app.server.state.customers.last()
        // The expected list follows enterLead's input in the order the fields are read from the
        // lead map: name, state, the three picked ids, address and directions.
        assertEquals("[Mary Wambui, lead, 2, 2, 2, Plot 12, Mpaka Road, Behind the market]",
            listOf(lead["name"], lead["state"], lead["gender"], lead["lead_source_category_id"], lead["location_area_id"], lead["address"], lead["directions"]).toString())
        // The first number entered as 0712345678 is stored with its leading 0 replaced by +254.
        // The second number carries the owner category of the tag chosen in the dialog.
        assertEquals("[{phone_number=+254712345678}, {phone_number=+254722000111, owner_category_id=11}]", lead["phone_numbers"].toString())
    }

    /** J6: where the lead's registration is optional, a cash sale made wholly on the phone is uploaded from my sales as a quick sale. */
    @Test
    fun saleMadeOnThePhoneIsUploadedAsAQuickSale() = AppRun().use { app ->
        synchronized(app.server.state) {
            // The instance is changed under its lock before the login, so the first sync gives the
            // app an instance without a KYC survey and with these four features off.
            val instance = app.server.state.instance
            instance.remove("kyc_survey_id")
            val flags = instance.objOrNull("feature_configurations")!!
            for (flag in listOf("lead_registration_mandatory", "customer_photos", "price_based_survey", "handover_photos")) flags[flag] = false
        }
        val main = app.loginAndSync(1001)
        val flow = newSale(app, main)
        enterLead(app, flow)
        press(app, flow, CardType.UPLOAD_LEAD, R.id.skipRegisterLeadButton)
        press(app, flow, CardType.ORDER, R.id.addProductsButton)
        val products = app.start(flow)
        // Tab index 1 holds the cable, which is tapped by its text and then sold at its cash price
        // from the prices dialog.
        products.findViewById<TabLayout>(R.id.productsTabLayout).getTabAt(1)!!.select() // Lanterns and accessories
        tap(app, products, "Phone charging cable")
        tap(app, prices(app, products).requireDialog().window!!.decorView, "Cable cash")
        // Choosing the price closes the products screen, and the order is completed only after it
        // has finished.
        app.waitFor { products.isFinishing.takeIf { it } }!!
        press(app, flow, CardType.ORDER, R.id.completeOrderButton)
        press(app, flow, CardType.UPLOAD_ASSESSMENT_DATA, R.id.skipUploadAssessmentDataButton)
        press(app, flow, CardType.PAYMENT, R.id.skipButton)
        press(app, flow, CardType.HANDOVER, R.id.continueHandoverButton)
        val handover = app.start(flow)
        app.waitFor { handover.findViewById<View>(R.id.completeHandoverButton)?.takeIf { it.isShown } }!!.performClick()
        app.waitFor { handover.isFinishing.takeIf { it } }!!
        press(app, flow, CardType.SALE_COMPLETED, R.id.finishButton)
        app.waitFor { flow.isFinishing.takeIf { it } }!!

        // Back on the main screen, the server's sale count is taken under the lock, and new sales
        // are counted from there.
        app.back(main)
        val known = synchronized(app.server.state) { app.server.state.salesCases.size }
        app.pressSnackbar(main, "1 sale to upload")
        // Only a sale added after that count and carrying handover_at is taken as the uploaded
        // quick sale.
        val sale = app.waitFor(10) { synchronized(app.server.state) { app.server.state.salesCases.drop(known).firstOrNull { it["handover_at"] != null } } }!!
        synchronized(app.server.state) {
            val customer = app.server.state.customer((sale["customer_id"] as Number).toInt())
            assertEquals("[Mary Wambui, active, [{phone_number=+254712345678}, {phone_number=+254722000111, owner_category_id=11}]]",
                listOf(customer["name"], customer["state"], customer["phone_numbers"]).toString())
            // The order must hold one item at price 2201, and the handover one item of product 4,
            // each with amount 1.
            val order = (sale["sales_order"] as Map<*, *>)["sales_order_items"] as List<*>
            val handedOver = (sale["sales_handover"] as Map<*, *>)["outgoing_items"] as List<*>
            assertEquals("[2201 x 1] [4 x 1]", order.map { (it as Map<*, *>).let { i -> "${i["sales_price_id"]} x ${i["amount"]}" } }.toString() + " " +
                handedOver.map { (it as Map<*, *>).let { i -> "${i["product_id"]} x ${i["amount"]}" } })
        }
    }

    @Test
    fun oneWordNameAndNumberInvalidInKenyaAreRefused() = AppRun().use { app ->
        val flow = newSale(app)
        val name = fill(app, flow, CardType.CUSTOMER_NAME, R.id.customer_name_edit, "Mary")
        // A one-word name gets the two-words error on its own field.
        assertEquals(flow.getString(R.string.less_than_two_words), app.waitFor { name.findViewById<EditText>(R.id.customer_name_edit).error })
        fill(app, flow, CardType.CUSTOMER_NAME, R.id.customer_name_edit, "Mary Wambui")
        val phone = fill(app, flow, CardType.CUSTOMER_PHONE_NUMBER, R.id.customer_phone_edit, "12345")
        // A five-digit number gets the phone error, whose text includes a sample number. The next
        // card must not appear within the short wait, and in that case waitFor gives null.
        assertEquals(flow.getString(R.string.phone_number_error, "0712 123456"), app.waitFor { phone.findViewById<EditText>(R.id.customer_phone_edit).error }.toString())
        assertNull(app.waitFor(2) { shownCard(flow, CardType.CUSTOMER_ADDITIONAL_PHONE_NUMBERS) })
    }

    /** Number owners and lead sources that neither the phone nor the server holds: the number dialog and the lead-source card say so. */
    @Test
    fun categoriesThatCannotBeLoadedAreReported() = AppRun().use { app ->
        val main = app.loginAndSync(1001)
        // Categories are removed on both sides after the login. They go from the server under its
        // lock, and from the phone's table on a joined thread, because Room refuses the main
        // thread.
        synchronized(app.server.state) { app.server.state.categories.clear() }
        thread { GlobalContext.get().get<CategoryDao>().delete() }.join()
        val flow = newSale(app, main)
        fill(app, flow, CardType.CUSTOMER_NAME, R.id.customer_name_edit, "Mary Wambui")
        fill(app, flow, CardType.CUSTOMER_PHONE_NUMBER, R.id.customer_phone_edit, "0712345678")
        // The short pause before the click lets the card finish its loading first.
        app.card(flow, CardType.CUSTOMER_ADDITIONAL_PHONE_NUMBERS).also { app.waitFor(2) { null } }
            .findViewById<View>(R.id.addPhoneNumbersButton).performClick()
        val error = flow.getString(R.string.generic_error)
        // Without owner categories a dialog with the generic error shows first. It is dismissed,
        // and then the number dialog is cancelled.
        app.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && find(it.window!!.decorView, error) != null } }!!.dismiss()
        app.waitFor { (flow as FragmentActivity).supportFragmentManager.findFragmentByTag("phone_number_dialog")?.view }!!
            .findViewById<View>(R.id.cancelPhoneButton).performClick()
        press(app, flow, CardType.CUSTOMER_ADDITIONAL_PHONE_NUMBERS, R.id.skipButton)
        app.card(flow, CardType.CUSTOMER_GENDER).apply { findViewById<View>(R.id.femaleRadioButton).performClick() }
            .findViewById<View>(R.id.continueButton).performClick()
        // The lead-source card must show the same generic error on its drop-down.
        assertEquals(error, app.waitFor { app.card(flow, CardType.LEAD_SOURCE).findViewById<TextInputLayout>(R.id.leadSourceDropdown).error?.toString() })
    }

    @Test
    fun noteIsStoredAsTheSalesCaseComment() = AppRun().use { app ->
        val flow = newSale(app)
        fill(app, flow, CardType.CUSTOMER_NAME, R.id.customer_name_edit, "Mary Wambui")
        tapMenu(app, flow, R.id.note)
        // The note dialog is found by its fragment tag once its view exists.
        val note = app.waitFor { (flow as FragmentActivity).supportFragmentManager.findFragmentByTag("Note Dialog")?.view }!!
        note.findViewById<EditText>(R.id.noteEditText).setText("Call after 5 pm")
        note.findViewById<View>(R.id.saveButton).performClick()
        val dao = GlobalContext.get().get<SalesCaseDao>()
        // The comment is read on a joined thread from the flow data of the customer with this
        // name, and the read repeats until a value is stored.
        assertEquals("Call after 5 pm", app.waitFor {
            var comment: String? = null
            thread { comment = dao.getFlowData().firstOrNull { it.customer.name == "Mary Wambui" }?.salesCase?.comment }.join()
            comment
        })
    }

    private fun newSale(app: AppRun, main: Activity = app.loginAndSync(1001)): Activity {
        // The default main logs in first; tests that change the server or the database before the
        // flow opens pass their own main screen.
        app.waitFor { main.findViewById<View>(R.id.startSaleButton)?.takeIf { it.isShown } }!!.performClick()
        return app.start(main)
    }

    /**
     * Fills the new lead's cards: name, numbers, gender, lead source and location; with [turn], the
     * phone is turned while the number dialog is open. Returns the sale's screen.
     */
    private fun enterLead(app: AppRun, start: Activity, turn: Boolean = false): Activity {
        var flow = start
        fill(app, flow, CardType.CUSTOMER_NAME, R.id.customer_name_edit, "Mary Wambui")
        fill(app, flow, CardType.CUSTOMER_PHONE_NUMBER, R.id.customer_phone_edit, "0712345678")
        app.card(flow, CardType.CUSTOMER_ADDITIONAL_PHONE_NUMBERS).also { app.waitFor(2) { null } } // its view model loads the customer
            .findViewById<View>(R.id.addPhoneNumbersButton).performClick()
        // A lambda, so that after the turn the dialog is looked up again in the new activity's
        // fragment manager.
        val numberDialog = { app.waitFor { (flow as FragmentActivity).supportFragmentManager.findFragmentByTag("phone_number_dialog")?.view }!! }
        var dialog = numberDialog()
        if (turn) {
            flow = app.turn(flow)
            dialog = numberDialog()
        }
        // The number is pasted twice, the second time over the same text.
        repeat(2) { dialog.findViewById<EditText>(R.id.phoneNumberEditText).setText("0722000111") }
        // The first tag chip is selected, and confirm is pressed only once it becomes enabled.
        app.waitFor { dialog.findViewById<ViewGroup>(R.id.tagsChipGroup).getChildAt(0) }!!.performClick() // Spouse
        app.waitFor { dialog.findViewById<View>(R.id.confirmPhoneButton).takeIf { it.isEnabled } }!!.performClick()
        app.waitFor { app.card(flow, CardType.CUSTOMER_ADDITIONAL_PHONE_NUMBERS).findViewById<View>(R.id.continueButton).takeIf { it.isShown } }!!.performClick()
        app.card(flow, CardType.CUSTOMER_GENDER).apply { findViewById<View>(R.id.femaleRadioButton).performClick() }
            .findViewById<View>(R.id.continueButton).performClick()
        // Typing part of the source name filters the drop-down before the full suggestion is
        // picked.
        app.card(flow, CardType.LEAD_SOURCE).apply { pick(app, findViewById(R.id.leadSourceAutocompleteTextView), "Referral", typed = "Ref") }
            .findViewById<View>(R.id.continueButton).performClick()
        app.card(flow, CardType.LOCATION_AREA).findViewById<View>(R.id.addLocationButton).performClick()
        // The location card opens its own screen for area, address and directions.
        val location = app.start(flow)
        pick(app, location.findViewById(R.id.areaNameView), "Westlands", typed = "West")
        location.findViewById<EditText>(R.id.addressEditText).setText("Plot 12, Mpaka Road")
        location.findViewById<EditText>(R.id.directionsEditText).setText("Behind the market")
        // Continue on that screen's toolbar returns to the flow, which is handed back for the
        // caller's next card.
        tapMenu(app, location, R.id.continue_menu_item)
        return flow
    }

    /** Types [text] into the field [field] of the card [type] and presses its Continue. */
    private fun fill(app: AppRun, flow: Activity, type: CardType, field: Int, text: String): View =
        app.card(flow, type).apply {
            findViewById<EditText>(field).setText(text)
            findViewById<View>(R.id.continueButton).performClick()
        }

    /** Opens the drop-down of [view] (after typing [typed], if any) and taps the suggestion [text]. */
    private fun pick(app: AppRun, view: AutoCompleteTextView, text: String, typed: String? = null) {
        // Typing filters the suggestions, and the pause lets the adapter update before the
        // drop-down opens.
        typed?.let { view.setText(it) }
        app.waitFor(1) { null }
        view.showDropDown()
        // The suggestion's index is found by its text in the adapter; first throws if the text is
        // missing.
        val i = (0 until view.adapter.count).first { view.adapter.getItem(it).toString() == text }
        // The popup is read by reflection from the private mPopup field, because clicking an item
        // at an index needs it. The wait lets its list view create at least i + 1 rows.
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(view) as ListPopupWindow
        app.waitFor { popup.listView?.takeIf { it.childCount > i } }
        popup.performItemClick(i)
        app.waitFor(1) { null }
    }

    /** Taps the item [id] of the screen's toolbar menu once it is shown. */
    private fun tapMenu(app: AppRun, activity: Activity, id: Int) {
        // The first Toolbar in the window is taken as the screen's. The item is awaited until it
        // is visible and enabled, because the menu may be filled after the screen starts.
        val menu = views<Toolbar>(activity.window.decorView).first().menu
        app.waitFor { menu.findItem(id)?.takeIf { it.isVisible && it.isEnabled } }!!
        menu.performIdentifierAction(id, 0)
        app.waitFor(1) { null }
    }

    /**
     * Waits for the card of that type to be shown, and fails with a null-pointer error through !!
     * if it never is.
     */
    private fun AppRun.card(flow: Activity, type: CardType): View = waitFor { shownCard(flow, type) }!!
}
