package ee.pelrirex.paygeeapp.base

import android.view.ViewGroup

/**
 * Card that fills a supplied parent layout with its own views.
 */
interface FlowCardView {
    fun bindView(parentLayout: ViewGroup)
}
