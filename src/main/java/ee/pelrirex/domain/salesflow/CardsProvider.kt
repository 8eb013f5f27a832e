/*
 * Contract for choosing which cards to show for given flow data.
 */
package ee.pelrirex.domain.salesflow

import ee.pelrirex.domain.model.FlowData

interface CardsProvider {

    fun getCards(flowData: FlowData): List<Card>

}
