package ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber

import android.content.Context
import android.util.TypedValue

/**
 * Scales by screen density: 16 dp at a density of 2.0 gives 32 pixels.
 */
fun Int.dpToPixels(context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(),
                context.resources.displayMetrics)
