/*
 * A card pairs a type with a mutable status, and equality and hashing use only the type, so two
 * cards of one type match whatever their status.
 */
package ee.pelrirex.domain.salesflow

data class CardImpl(
    override val type: CardType,
    override var status: SalesFlowController.CardStatus = SalesFlowController.CardStatus.IDLE,
) : Card {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CardImpl

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int = type.hashCode()

}
