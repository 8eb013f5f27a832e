/*
 * Maps each sales-flow card type to the layout resource to inflate and to a card view built from
 * flow data.
 */
package ee.pelrirex.paygeeapp.salesflow.cards

import androidx.annotation.LayoutRes
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.paygeeapp.base.FlowCardView

interface FlowCardViewFactory {
    @LayoutRes
    fun getFlowCardLayout(type: CardType): Int
    fun getFlowCardInfo(type: CardType, flowData: FlowData): FlowCardView
}
