/*
 * Opens three drawer items in turn and checks each web view's last loaded URL and its
 * Authorization header. Offline, it reopens one page and checks the offline view and its snackbar.
 * Stopping the server as well makes the balance check fail, and the snackbar must then show the
 * offline message rather than its checking text.
 */
package ee.pelrirex.paygeeapp.salesdashboard

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.start.AppRun
import ee.pelrirex.paygeeapp.start.StubServerApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J19, J20: the drawer's web pages load from the instance with the auth header; offline they show the offline view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerApplication::class)
class WebPagesTest {
    @Test
    fun webPagesLoadWithTheAuthHeaderAndShowOfflineWithoutNetwork() = AppRun().use { app ->
        val main = app.loginAndSync(1001)
        val menu = main.findViewById<NavigationView>(R.id.navigationView).menu
        // Each entry pairs a drawer item with its web view and the path that the loaded URL must
        // end with.
        val pages = listOf(
            Triple(R.id.transactionsFragment, R.id.transactionsWebView, "contractors/me/show_contractor_transactions"),
            Triple(R.id.salesDashboardFragment, R.id.dashboardWebView, "contractors/me/kpi_dashboard"),
            Triple(R.id.topSalesAgentsFragment, R.id.topSalesAgentsWebView, "contractors/sales_agent_toplist"),
        )
        for ((item, webViewId, path) in pages) {
            menu.performIdentifierAction(item, 0)
            // Waits until Robolectric's shadow has recorded a loaded URL, then reads that URL and
            // the headers sent with it.
            val web = app.waitFor { main.findViewById<WebView>(webViewId)?.takeIf { shadowOf(it).lastLoadedUrl != null } }!!
            assertEquals("https://demo.instances.example/moapi/1/$path", shadowOf(web).lastLoadedUrl)
            // The header must start with Token, the logged-in id 1001 and a colon; the rest of it
            // is not checked.
            assertTrue(shadowOf(web).lastAdditionalHttpHeaders["Authorization"].orEmpty().startsWith("Token 1001:"))
        }
        // With the network off, the same item must show the offline layout and hide its web view.
        app.online(false)
        menu.performIdentifierAction(R.id.transactionsFragment, 0)
        assertTrue(app.waitFor { main.findViewById<View>(R.id.offlineLayout)?.takeIf { it.isShown } } != null)
        assertEquals(View.GONE, main.findViewById<View>(R.id.transactionsWebView).visibility)
        val snackbar = main.findViewById<View>(R.id.transactionsSnackbarLayout)
        assertEquals("Check balance", snackbar.findViewById<TextView>(R.id.snackbarButton).text.toString())
        // The balance can't be checked while the server is out of reach, and the snackbar says so.
        app.server.stop()
        snackbar.findViewById<View>(R.id.snackbarButton).performClick()
        val message = snackbar.findViewById<TextView>(R.id.snackbarTextView)
        // The message reads the checking text while the request is running, so waiting for any
        // other text lets the assert see the result.
        assertEquals(main.getString(R.string.device_offline_error_message), app.waitFor { message.text.toString().takeIf { it != main.getString(R.string.checking) } })
    }
}
