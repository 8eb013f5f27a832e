package ee.pelrirex.paygeeapp.start

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.paygeeapp.R
import org.junit.Assert.assertTrue

/** The card [type] of the sales flow, scrolled to when it is off screen. */
fun card(flow: Activity, type: CardType): View? {
    val list = flow.findViewById<RecyclerView>(R.id.cardList)
    list.findViewHolderForItemId(type.ordinal.toLong())?.let { return it.itemView }
    val adapter = list.adapter ?: return null
    (0 until adapter.itemCount).firstOrNull { adapter.getItemId(it) == type.ordinal.toLong() }?.let { list.scrollToPosition(it) }
    return null
}

/** Waits until the card [type] shows [text]. */
fun seen(app: AppRun, flow: Activity, type: CardType, text: String) =
    assertTrue(text, app.waitFor(20) { card(flow, type)?.let { find(it, text) } } != null)

/** Taps the view that shows [text], or the row that holds it. */
fun tap(app: AppRun, activity: Activity, text: String) = tap(app, activity.window.decorView, text)

fun tap(app: AppRun, root: View, text: String) {
    var view: View = app.waitFor { find(root, text) }!!
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
    app.waitFor(1) { null }
}

/** The dialog of prices that tapping a product on [products] opens. */
fun prices(app: AppRun, products: Activity) =
    app.waitFor { (products as FragmentActivity).supportFragmentManager.findFragmentByTag("sales_prices") as? DialogFragment }!!

/** Presses the button [id] of the card [type] once it is shown and wired. */
fun press(app: AppRun, flow: Activity, type: CardType, id: Int) =
    app.waitFor(10) { card(flow, type)?.findViewById<View>(id)?.takeIf { it.isShown && it.hasOnClickListeners() } }!!.performClick()
