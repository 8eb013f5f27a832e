/*
 * Follows a manager through the team page. Both agents are listed, and the inactive chip and then
 * the active chip each leave one of them. The active agent's follow-ups lead to one case's detail,
 * whose toolbar title is the customer's name. The steps run in order on the same activities, and
 * each waits for the view to reach the expected content.
 */
package ee.pelrirex.paygeeapp.myteam

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigation.NavigationView
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.start.AppRun
import ee.pelrirex.paygeeapp.start.StubServerApplication
import ee.pelrirex.paygeeapp.start.rows
import ee.pelrirex.paygeeapp.start.texts
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J16: the manager's team, filtered by the chips; an agent's follow-ups and one case's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerApplication::class)
class MyTeamJobTest {
    @Test
    fun teamChipsAgentFollowUpsAndDetail() = AppRun().use { app ->
        app.server.state.customer(509)["phone_numbers"] = emptyList<Any>() // Faith's list and detail open without a number
        // Customer 509's numbers were emptied before the login, so the first sync brings this
        // customer in without any number.
        val main = app.loginAndSync(1001)
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.myTeamFragment, 0)
        val team = app.waitFor { main.findViewById<RecyclerView>(R.id.teamRecyclerView)?.takeIf { it.rows().size == 2 } }!!
        // containsAll keeps the check independent of the row order.
        assertTrue(team.texts(R.id.contractorNameTextView).containsAll(listOf("Alan Kiprop", "Ivy Chebet")))
        main.findViewById<View>(R.id.inactiveChip).performClick()
        assertNotNull(app.waitFor { team.takeIf { it.texts(R.id.contractorNameTextView) == listOf("Ivy Chebet") } })
        // After the active chip is clicked, only the active agent remains in the list.
        main.findViewById<View>(R.id.activeChip).performClick()
        assertNotNull(app.waitFor { team.takeIf { it.texts(R.id.contractorNameTextView) == listOf("Alan Kiprop") } })

        // Row 0 is the active agent at this point, so that agent's follow-ups are opened.
        team.rows()[0].findViewById<View>(R.id.followUpsButton).performClick()
        val followUps = app.start(main) as TeamAgentFollowUpsActivity
        val list = app.waitFor { followUps.findViewById<RecyclerView>(R.id.agentFollowUpsList)?.takeIf { it.rows().isNotEmpty() } }!!
        assertTrue(app.screen(list).contains("Faith Muthoni"))
        list.rows()[0].performClick()
        val detail = app.start(followUps) as TeamAgentFollowUpDetailActivity
        // The detail counts as loaded once the collapsing toolbar's title has become the
        // customer's name.
        assertNotNull(app.waitFor { detail.findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout).takeIf { it.title == "Faith Muthoni" } })
        detail.finish()
    }
}
