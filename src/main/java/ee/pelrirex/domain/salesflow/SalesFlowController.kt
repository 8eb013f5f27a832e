/*
 * Drives the card-based sales flow. Callers register observers for the card list, sale completion,
 * the index to jump to and per-card updates, then start suspending card loading and status
 * changes.
 */
package ee.pelrirex.domain.salesflow

interface SalesFlowController {
    /**
     * States that changeCardStatus and completeSalesCase can give a card.
     */
    enum class CardStatus {
        IDLE, INACTIVE, ACTIVE, COMPLETE, ERROR
    }

    fun observeCardList(observer: (List<Card>) -> Unit)
    fun observeSaleCompleted(observer: () -> Unit)
    fun observeJumpToIndex(observer: (Int) -> Unit)
    fun observeItemUpdate(observer: (List<CardType>) -> Unit)
    suspend fun loadCards()
    suspend fun changeCardStatus(changingCardType: CardType, newStatus: CardStatus)
    fun completeSalesCase(currentCardType: CardType, status: CardStatus)
    fun updateItem(cardType: CardType)
    fun updateItems(cardTypes: List<CardType>)
}
