/*
 * A sales flow card with a fixed type and a mutable status.
 */
package ee.pelrirex.domain.salesflow

interface Card {
    val type: CardType
    var status: SalesFlowController.CardStatus
}
