/*
 * Covers three journeys against the stub server after logging in as 1001. First, a sync from the
 * menu picks up a sale handed to this agent and a contract attachment added on the server. Second,
 * the update button shows the new portfolio health level after the server changes it. Third, the
 * search refuses a short query, finds one customer locally and another only online, and opens the
 * hit. Database reads run on their own thread, because Room refuses the main thread.
 */
package ee.pelrirex.paygeeapp.mysales

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.data.db.dao.SalesCaseDao
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.customerprofile.CustomerProfileActivity
import ee.pelrirex.paygeeapp.start.AppRun
import ee.pelrirex.paygeeapp.start.StubServerApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** J6, J7, J13: the sales list with its refresh, the portfolio-health update, the customer search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerApplication::class)
class MySalesJobTest {

    /** The texts [id] of the list's rows, the list laid out on a phone-sized area. */
    private fun AppRun.names(list: RecyclerView, id: Int): List<String> {
        // Measuring and laying out on a fixed area is needed before childCount reflects the rows;
        // mapNotNull skips any row that lacks the text view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    @Test
    fun salesListShowsTheSyncedSalesAndRefreshFetchesAgain() = AppRun().use { app ->
        val main = app.loginAndSync(1001)
        val list = main.findViewById<RecyclerView>(R.id.salesCaseRecyclerview)
        // The names are sorted before the comparison, so the list's own order doesn't matter.
        assertEquals(listOf("Grace Wanjiru", "Kevin Omondi", "Moses Kariuki", "Peter Otieno"), app.waitFor { app.names(list, R.id.customerNameTextView).sorted().takeIf { it.size == 4 } })
        // Someone else (the office) hands a sale to this agent: the refresh shows it.
        app.server.state.salesCases.first { it["id"] == 703L }["initiated_by_contractor_id"] = 1001L
        // The office also files a signed contract with a sale that the phone holds without one.
        app.server.state.salesCases.first { it["id"] == 701L }["attachments"] =
            mutableListOf<Any?>(linkedMapOf<String, Any?>("id" to 9001L, "role" to "SIGNED_CONTRACT", "remote_file_name" to "contract-701.jpg", "uploaded" to true))
        // Both server changes above take effect with this sync. Sale 703 now names this agent as
        // initiator, so its customer appears, and sale 701 gains the signed contract attachment.
        shadowOf(main).clickMenuItem(R.id.menu_sync)
        val names = app.waitFor { app.names(list, R.id.customerNameTextView).takeIf { "Ann Njeri" in it } }
        assertTrue(names != null)
        // Koin's global context gives the DAO the app uses, so the check reads what the sync
        // stored.
        val dao = GlobalContext.get().get<SalesCaseDao>()
        assertEquals(listOf("contract-701.jpg"), app.waitFor {
            var files: List<String?>? = null
            // Each try runs the query on a new thread and joins it at once, passing the result out
            // through the captured variable. Waiting goes on until the attachment list is
            // non-empty.
            thread { files = dao.getSalesCases().first { it.remoteSalesCaseId == 701 }.attachments?.map { it.remoteFileName } }.join()
            files?.takeIf { it.isNotEmpty() }
        })
    }

    @Test
    fun portfolioHealthUpdateShowsTheServersNewLevel() = AppRun().use { app ->
        val main = app.loginAndSync(1001)
        val status = main.findViewById<TextView>(R.id.statusTextView)
        assertEquals("Portfolio health: POOR", status.text.toString())
        // Case 302 turning quality on the server must change the shown level from POOR to GOOD
        // once the update button fetches it.
        app.server.state.workoutCases.first { it["id"] == 302L }["quality_level"] = "quality"
        main.findViewById<View>(R.id.updateButton).performClick()
        val shown = app.waitFor { status.text.toString().takeIf { !it.endsWith("POOR") } }
        assertEquals("Portfolio health: GOOD", shown)
    }

    @Test
    fun searchRefusesShortQueriesFindsLocallyThenOnlineAndOpensTheHit() = AppRun().use { app ->
        val main = app.loginAndSync(1001)
        shadowOf(main).clickMenuItem(R.id.menu_search)
        val search = app.start(main)
        val field = search.findViewById<SearchView>(R.id.searchView)
        // Two letters are too short; the refusal is read from the whole screen's text.
        field.setQuery("Gr", true)
        assertTrue(app.waitFor { app.screen().takeIf { it.contains("The search query is too short.") } } != null)

        val results = search.findViewById<RecyclerView>(R.id.searchResultsRecyclerview)
        field.setQuery("Grace", true)
        // A name the phone already holds is found without going online.
        assertEquals(listOf("Grace Wanjiru"), app.waitFor { app.names(results, R.id.customerNameTextView).takeIf { it.isNotEmpty() } })

        field.setQuery("Faith", true)
        // The pause lets the local search for this name finish; the online button then has to
        // bring the customer from the server.
        app.waitFor(2) { null }
        search.findViewById<View>(R.id.searchOnlineButton).performClick()
        val online = app.waitFor { app.names(results, R.id.customerNameTextView).takeIf { "Faith Muthoni" in it } }
        assertEquals(listOf("Faith Muthoni"), online)
        // Tapping the first result must open the customer profile.
        results.getChildAt(0).performClick()
        val opened: Activity = app.start(search)
        assertTrue(opened is CustomerProfileActivity)
    }
}
