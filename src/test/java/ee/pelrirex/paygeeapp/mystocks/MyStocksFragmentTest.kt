/*
 * Hosts MyStocksFragment in a plain AppCompatActivity under the default test application. The test
 * therefore seeds the database and the stored default stock itself, through Koin. Two stocks go in
 * with stock 1 as the default, so only the first row may carry the primary label. A long press on
 * the second row, confirmed with the dialog's positive button, must move both the label and the
 * stored default to stock 2. stopKoin after each test ends the Koin context this application
 * started.
 */
package ee.pelrirex.paygeeapp.mystocks

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.data.db.dao.StockDao
import ee.pelrirex.data.model.StockEntity
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.paygeeapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread

/**
 * J18: the stocks list labels the primary stock, and a long press confirmed with Yes makes the
 * pressed stock the primary one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MyStocksFragmentTest {

    @After
    fun stopKoinOfThisApplication() = stopKoin()

    @Test
    fun longPressAndYesMakesTheStockThePrimaryOne() {
        val koin = GlobalContext.get()
        val stockDao = koin.get<StockDao>()
        // Room refuses the main thread.
        thread { stockDao.insertStocks(listOf(StockEntity(1, "Main store"), StockEntity(2, "Van"))) }.join()
        // Stock 1 is stored as the default before the fragment is added, so the first display
        // labels row 0.
        val storage = koin.get<UserDataStorage>()
        storage.defaultStockId = 1

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup(), so the views are created with it.
        controller.get().setTheme(R.style.AppTheme_Production)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MyStocksFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.stocksRecyclerView)
        // Rows appear only after the stocks load, so the check waits for both rows.
        waitFor { list.childCount == 2 }
        assertEquals(listOf(true, false), primaryLabels(list))

        // The long press opens a confirmation AlertDialog, and its positive button confirms the
        // change.
        list.getChildAt(1).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { primaryLabels(list) == listOf(false, true) }
        assertEquals(2, storage.defaultStockId)
    }

    /**
     * Gives one Boolean per row, true where that row's primary label is visible.
     */
    private fun primaryLabels(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.primaryStockTextView).visibility == View.VISIBLE
    }

    /** The use case reads on Dispatchers.IO and posts on the main looper. */
    private fun waitFor(condition: () -> Boolean) {
        // Tries up to 100 rounds of 50 ms, about five seconds. Each round first runs the main
        // looper's queued work, so results posted from the background are applied before the
        // check. On timeout it returns quietly and leaves the next assert to fail.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }
}
