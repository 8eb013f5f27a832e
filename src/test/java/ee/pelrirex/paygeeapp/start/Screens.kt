package ee.pelrirex.paygeeapp.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/** The rows a list shows once its screen is laid out as on a phone. */
fun RecyclerView.rows(): List<View> {
    shadowOf(Looper.getMainLooper()).idle()
    rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    rootView.layout(0, 0, 1080, 4000)
    return (0 until childCount).map { getChildAt(it) }
}

/** The text of the view [id] in each row. */
fun RecyclerView.texts(id: Int): List<String> = rows().map { it.findViewById<TextView>(id).text.toString() }

/** Every view of type [T] under [root]. */
inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

fun allViews(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

/** The shown text view under [root] that reads [text]. */
fun find(root: View, text: String): View? =
    allViews(root).firstOrNull { it is TextView && it.text?.toString() == text && it.isShown }
