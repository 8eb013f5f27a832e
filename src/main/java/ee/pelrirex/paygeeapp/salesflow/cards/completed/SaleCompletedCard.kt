/*
 * Binds the sale-completed card: binding at once marks the card complete through the view model,
 * and the finish button ends the sales flow.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.completed

import android.view.View
import android.view.ViewGroup

import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView

class SaleCompletedCard(private val viewModel: SaleCompletedViewModel) :
    FlowCardView {

    override fun bindView(parentLayout: ViewGroup) {
        val finishButton = parentLayout.findViewById<View>(R.id.finishButton)

        viewModel.setCompleteStatus()
        finishButton.setOnClickListener {
            viewModel.finishSaleFlow()
        }
    }

    companion object {
        /**
         * JvmField exposes the layout id as a plain static field for Java callers.
         */
        @JvmField
        val cardLayoutId = R.layout.sale_complete_card
    }
}
