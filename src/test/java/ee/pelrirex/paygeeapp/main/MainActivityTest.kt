/*
 * Checks the navigation drawer after a login. Its header shows the user's name and id, and its
 * menu lists eight destinations in a fixed order. Choosing each one must make it the nav
 * controller's current destination and a resumed, visible fragment.
 */
package ee.pelrirex.paygeeapp.main

import android.widget.TextView
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.start.AppRun
import ee.pelrirex.paygeeapp.start.StubServerApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J5: the drawer of a manager whose instance enables every feature lists each destination, and each opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerApplication::class)
class MainActivityTest {
    @Test
    fun drawerOpensEachDestination() = AppRun().use { app ->
        val main = app.loginAndSync() as MainActivity
        val drawer = main.findViewById<NavigationView>(R.id.navigationView)
        val header = drawer.getHeaderView(0)
        // The name arrives after the login sync, so the check waits for the text to be non-empty.
        assertEquals("Wambui Mary", app.waitFor { header.findViewById<TextView>(R.id.userNameTextView).text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("1001", header.findViewById<TextView>(R.id.userNameIdView).text.toString())

        val destinations = listOf(
            R.id.mySalesFragment, R.id.stocksFragment, R.id.subPortfolioFragment, R.id.transactionsFragment,
            R.id.myTeamFragment, R.id.salesDashboardFragment, R.id.topSalesAgentsFragment, R.id.settingsFragment,
        )
        // The menu's item ids are compared in order, so an added, missing or moved item fails
        // here.
        assertEquals(destinations, (0 until drawer.menu.size()).map { drawer.menu.getItem(it).itemId })
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        for (id in destinations.reversed()) {
            drawer.menu.performIdentifierAction(id, 0)
            // A destination counts as open only when three things hold together: the nav
            // controller reports it, the host's primary fragment is resumed, and its view is
            // shown.
            val shown = app.waitFor {
                host.childFragmentManager.primaryNavigationFragment
                    ?.takeIf { main.findNavController(R.id.nav_host_fragment).currentDestination?.id == id && it.isResumed && it.view?.isShown == true }
            }
            // The resource entry name labels a failure with the destination that did not open.
            assertNotNull(main.resources.getResourceEntryName(id), shown)
        }
    }
}
