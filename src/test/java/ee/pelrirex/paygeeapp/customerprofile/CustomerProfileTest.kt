/*
 * Drives the app against the server that AppRun holds, from the main screen's search to a
 * customer's profile and one of its sales cases. The single test logs in as contractor 1001,
 * searches for and opens a customer, then checks the sales case row, the address, the numbers
 * dialog and the location dialog. It then forces a sync and tops up 150. It checks that the server
 * moved 15000 subunits from the contractor's main account to the customer's payment account, and
 * finally opens the sales case's detail. The helpers lay out a RecyclerView or a dialog window at
 * a fixed size so their views exist, then search the visible text.
 */
package ee.pelrirex.paygeeapp.customerprofile

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.salescasedetail.SalesCaseDetailActivity
import ee.pelrirex.paygeeapp.start.AppRun
import ee.pelrirex.paygeeapp.start.StubServerApplication
import ee.pelrirex.stubserver.long
import ee.pelrirex.stubserver.objs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J14: from my sales, a customer's profile: details, numbers and location, sync, a top-up that moves money on the server, a sales case's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerApplication::class)
class CustomerProfileTest {
    @Test
    fun profileShowsTheCustomerAndTopsUpHisAccount() = AppRun().use { app ->
        val main = app.loginAndSync(1001)
        // app.start(main) is then used to obtain the activity that main started from this click.
        shadowOf(main).clickMenuItem(R.id.menu_search)
        val search = app.start(main)
        search.findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).setQuery("Grace", true)
        // Rows appear only once the search completes, so waitFor retries. A null result fails with
        // the visible text, to show what the list held.
        app.waitFor { search.findViewById<RecyclerView>(R.id.searchResultsRecyclerview).row(app, "Grace Wanjiru") }.let { it ?: error("Search shows: " + app.screen()) }.performClick()
        val profile = app.start(search) as CustomerProfileActivity
        val cases = profile.findViewById<RecyclerView>(R.id.customerSalesCasesRecyclerView)
        // This is the payment number whose account balance the balances lambda later reads.
        assertNotNull(app.waitFor { cases.row(app, "70000501") })
        assertTrue("Kangemi, plot 12" in app.screen())

        profile.findViewById<View>(R.id.callLayout).performClick()
        assertTrue(app.dialogShows(profile, "customer_profile_numbers_dialog", "+254733100501"))
        profile.findViewById<View>(R.id.locationLayout).performClick()
        assertTrue(app.dialogShows(profile, "profile_location_dialog", "Kangemi, plot 12"))

        // A reload from the network replaces the stored sales cases, so each one is awaited before the next step.
        val profileState = profile.getViewModel<CustomerProfileViewModel>().customerProfileLiveData
        // shown keeps the value from before the sync. Waiting for a different instance (!==)
        // detects the reload even when its content is equal.
        var shown = profileState.value
        shadowOf(profile).clickMenuItem(R.id.menu_sync)
        app.waitFor { profileState.value.takeIf { it !== shown } }
        // Reads both balances under the server state's lock as a pair. The first is the
        // contractor's main account; the second is the customer's account with payment number
        // 70000501. Either value may be null, hence the !! below.
        val balances = { val s = app.server.state; synchronized(s) { s.contractor(1001).long("main_payment_account_balance_subunit") to
            s.customer(501).objs("payment_accounts").first { it["payment_number"] == "70000501" }.long("balance_subunit") } }
        val before = balances()
        app.waitFor { cases.row(app, "70000501") }!!.findViewById<View>(R.id.transferMoneyButton).performClick()
        val topUp = app.waitFor { profile.dialog("top_up") }!!.requireView()
        val amount = topUp.findViewById<EditText>(R.id.topUpEditText)
        // Zero and a number with a leading zero are refused by the field, which stays empty.
        for (refused in listOf("0", "05")) {
            amount.setText(refused)
            assertEquals("", amount.text.toString())
        }
        amount.setText("150")
        topUp.findViewById<View>(R.id.topUpButton).performClick()
        // Taken just before confirming, so the wait below sees the reload that the top-up causes.
        shown = profileState.value
        app.waitFor { profile.dialog("confirm top up") }!!.requireView().findViewById<View>(R.id.topUpButton).performClick()
        // Waiting for the server's change and then for the profile's reload keeps that reload from
        // replacing the rows that the next step clicks.
        app.waitFor { balances().takeIf { it != before } }
        app.waitFor { profileState.value.takeIf { it !== shown } }
        val after = balances()
        // The 150 entered shows on the server as 15000 subunits, taken from the contractor's main
        // balance and added to the customer's account.
        assertEquals(-15000L to 15000L, after.first!! - before.first!! to after.second!! - before.second!!)

        app.waitFor { cases.row(app, "70000501") }!!.performClick()
        val detail = app.start(profile)
        assertTrue(detail is SalesCaseDetailActivity)
        // Waits until the detail shows the payment number, then requires that no visible text
        // contains a percent sign.
        assertTrue(app.waitFor { app.screen().takeIf { "70000501" in it.joinToString() } }!!.none { "%" in it })
    }

    /**
     * RecyclerView adds child views only during layout. Measuring and laying the list out at 1080
     * by 1920 first lets this return the first row whose visible text contains the string, or
     * null.
     */
    private fun RecyclerView.row(app: AppRun, text: String): View? {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }.firstOrNull { row -> app.screen(row).any { text in it } }
    }

    /**
     * Null when no fragment has this tag or when the fragment found is not a DialogFragment.
     */
    private fun AppCompatActivity.dialog(tag: String) =
        supportFragmentManager.findFragmentByTag(tag) as? DialogFragment

    /**
     * Lays out the dialog's window with a height of at most 1920, using the measured height for
     * layout. The result is true once any visible text in the dialog contains the string before
     * waitFor gives up.
     */
    private fun AppRun.dialogShows(activity: AppCompatActivity, tag: String, text: String): Boolean = waitFor {
        activity.dialog(tag)?.dialog?.window?.decorView?.let { root ->
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            root.layout(0, 0, 1080, root.measuredHeight)
            screen(root).takeIf { t -> t.any { text in it } }
        }
    } != null
}
