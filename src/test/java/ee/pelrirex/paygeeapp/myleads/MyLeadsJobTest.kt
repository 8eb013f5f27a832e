/*
 * Runs the leads sheet on the main screen against the stub server. The test reads the list,
 * assigns another lead on the server and syncs it in, and sorts by name. It then marks the first
 * lead passive and starts a sale from the one left. Each step waits for the list to show the
 * expected names, and then checks the server state where the step writes to it.
 */
package ee.pelrirex.paygeeapp.myleads

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.salesflow.SalesFlowActivity
import ee.pelrirex.paygeeapp.start.AppRun
import ee.pelrirex.paygeeapp.start.StubServerApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J12: the leads sheet sorts, syncs, marks a lead passive on the server and starts a sale from a lead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerApplication::class)
class MyLeadsJobTest {

    /**
     * The list is laid out on a fixed 1080 by 4000 area before reading, because an unmeasured
     * RecyclerView has no child rows; only rows that fit in that area are read.
     */
    private fun names(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.leadNameTextView).text.toString() }
    }

    @Test
    fun leadsSortSyncPassiveAndSale() = AppRun().use { app ->
        val main = app.loginAndSync(1001) as FragmentActivity
        // The last leads fragment in the manager is taken as the sheet on screen.
        val sheets = main.supportFragmentManager.fragments.filterIsInstance<MyLeadsFragment>()
        val sheet = sheets.last().requireView()
        val list = sheet.findViewById<RecyclerView>(R.id.leadsRecyclerView)
        assertEquals(listOf("Lucy Akinyi"), app.waitFor { names(list).takeIf { it.isNotEmpty() } })
        // A new lead assigned on the server comes in with the sync.
        app.server.state.customers.first { it["id"] == 504L }["assigned_to_contractor_id"] = 1001L
        // Customer 504 now has this user's id as its assignee, so the sync should add it as a
        // second lead.
        sheet.findViewById<View>(R.id.syncLeadsButton).performClick()
        assertTrue(app.waitFor { names(list).takeIf { it.size == 2 } } != null)

        sheet.findViewById<View>(R.id.sortingLayout).performClick()
        // The sort dialog may belong to the activity or to a fragment's child manager, so both
        // levels are searched for a DialogFragment whose dialog is showing.
        val dialog = app.waitFor { main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().firstOrNull()?.takeIf { it.dialog?.isShowing == true } }!!
        dialog.dialog!!.findViewById<View>(R.id.nameAscendingRadioButton).performClick()
        dialog.dialog!!.findViewById<View>(R.id.acceptButton).performClick()
        val sorted = app.waitFor { names(list).takeIf { it == listOf("Lucy Akinyi", "John Kamau") } }
        assertTrue(sorted != null)

        // After the sort, row 0 holds the lead with server id 503; marking it passive removes it
        // from the list and sets its state on the server to passive.
        list.getChildAt(0).findViewById<View>(R.id.markAsPassiveButton).performClick()
        val left = app.waitFor { names(list).takeIf { it == listOf("John Kamau") } }
        assertEquals("passive", app.server.state.customers.first { it["id"] == 503L }["state"])
        assertTrue(left != null)

        // The sale button on the remaining row must start the sales flow.
        list.getChildAt(0).findViewById<View>(R.id.newSaleButton).performClick()
        val sale = app.start(main)
        assertTrue(sale is SalesFlowActivity)
    }
}
