/*
 * Opens the stocks page from the drawer after the login sync. Both synced stocks must be listed in
 * the expected order, with exactly one labelled primary. Tapping the second row opens its
 * component items, whose screen must show both expected product names.
 */
package ee.pelrirex.paygeeapp.mystocks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.start.AppRun
import ee.pelrirex.paygeeapp.start.StubServerApplication
import ee.pelrirex.paygeeapp.start.rows
import ee.pelrirex.paygeeapp.start.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J18 from the start: the stocks the first sync brought, one labelled primary; a tap opens its items. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerApplication::class)
class MyStocksJobTest {
    @Test
    fun syncedStocksOpenTheirItems() = AppRun().use { app ->
        val main = app.loginAndSync(1001)
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.stocksFragment, 0)
        // The page loads asynchronously, so the list is awaited until it has two rows.
        val list = app.waitFor { main.findViewById<RecyclerView>(R.id.stocksRecyclerView)?.takeIf { it.rows().size == 2 } }!!
        assertEquals(listOf("Westlands hub store", "Van stock"), list.texts(R.id.stockNameTextView))
        // Exactly one row may show the primary label, whichever it is.
        assertEquals(1, list.rows().count { it.findViewById<View>(R.id.primaryStockTextView).visibility == View.VISIBLE })

        // The second row's items are opened and checked by the text anywhere on the new screen.
        list.rows()[1].performClick()
        val items = app.start(main) as ComponentItemsActivity
        assertNotNull(app.waitFor { app.screen().takeIf { "Solar lantern" in it && "LED bulb" in it } })
        items.finish()
    }
}
