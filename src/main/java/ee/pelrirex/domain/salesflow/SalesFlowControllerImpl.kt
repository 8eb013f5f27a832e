/*
 * Keeps the card list of one sales case flow and reports changes to it through callbacks. Each
 * load or status change reads the flow data on the IO dispatcher and gets the cards from the
 * provider. It then adjusts their statuses so that a card stays active, and passes the non-idle
 * cards to the card-list observer. Each observe method fills a single slot, so a new observer
 * replaces the old one, and events raised before registration are dropped.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.repository.FlowDataRepository
import ee.pelrirex.domain.salesflow.SalesFlowController.CardStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SalesFlowControllerImpl(
    private val cardsProvider: CardsProvider,
    private val flowDataRepository: FlowDataRepository,
    private val salesCaseId: LocalSalesCaseId,
) : SalesFlowController {

    private var cardListCallback: ((List<Card>) -> Unit)? = null
    private var itemUpdateCallback: ((List<CardType>) -> Unit)? = null
    private var jumpToIndexCallback: ((Int) -> Unit)? = null
    private var saleCompletedCallback: (() -> Unit)? = null

    override suspend fun changeCardStatus(
        changingCardType: CardType,
        newStatus: CardStatus,
    ) {
        val cards = getCards()
        updateStatus(cards, changingCardType, newStatus)
        informCardsCallback(cards)
    }

    override fun completeSalesCase(
        currentCardType: CardType,
        status: CardStatus,
    ) {
        // Only the SALE_COMPLETED card reaching COMPLETE fires the callback; any other card or
        // status is ignored.
        if (currentCardType == CardType.SALE_COMPLETED && status == CardStatus.COMPLETE) {
            saleCompletedCallback?.invoke()
        }
    }

    override fun updateItem(cardType: CardType) {
        itemUpdateCallback?.invoke(listOf(cardType))
    }

    override fun updateItems(cardTypes: List<CardType>) {
        itemUpdateCallback?.invoke(cardTypes)
    }

    override suspend fun loadCards() {
        val cards = getCards()
        // Activates the first card only when every card is still IDLE. For example, with three
        // idle cards the first becomes ACTIVE, and the next-active check then finds it and changes
        // nothing more.
        if (cards.isNotEmpty() && cards.none { it.status != CardStatus.IDLE }) {
            val firstCard = cards.first()
            updateStatus(cards, firstCard.type, CardStatus.ACTIVE)
        }
        informCardsCallback(cards)
    }

    private fun informCardsCallback(cards: List<Card>) {
        cardListCallback?.invoke(
            filterActiveCards(cards),
        )
    }

    private suspend fun getCards() =
        withContext(Dispatchers.IO) {
            // A repository error becomes null here, so observers receive an empty list rather than
            // a failure.
            val flowData = flowDataRepository.getFlowDataById(salesCaseId).getOrNull()
            if (flowData != null) {
                cardsProvider.getCards(flowData)
            } else {
                emptyList()
            }
        }

    private fun updateStatus(
        cards: List<Card>,
        changingCardType: CardType,
        newStatus: CardStatus,
    ) {
        // Only the first card of that type whose status differs is changed. If all matching cards
        // already have newStatus, nothing changes, though the next-active check below still runs.
        val currentCard =
            cards.firstOrNull {
                it.type == changingCardType && it.status != newStatus
            }
        currentCard?.status = newStatus
        // if no card is active anymore, the first idle card becomes active
        setNextCardActiveIfNeeded(cards)
    }

    private fun filterActiveCards(cards: List<Card>): List<Card> {
        // Observers see only cards that have left IDLE, so cards appear one by one as each becomes
        // active.
        return cards.filter { it.status != CardStatus.IDLE }
    }

    private fun setNextCardActiveIfNeeded(cards: List<Card>) {
        // For example, after the ACTIVE card is set to COMPLETE none is active, so the first IDLE
        // card is promoted.
        if (cards.any { it.status == CardStatus.ACTIVE }) return
        val idleCard = cards.firstOrNull { it.status == CardStatus.IDLE }
        idleCard?.status = CardStatus.ACTIVE
    }

    override fun observeCardList(observer: (List<Card>) -> Unit) {
        cardListCallback = observer
    }

    override fun observeItemUpdate(observer: (List<CardType>) -> Unit) {
        itemUpdateCallback = observer
    }

    override fun observeJumpToIndex(observer: (Int) -> Unit) {
        jumpToIndexCallback = observer
    }

    override fun observeSaleCompleted(observer: () -> Unit) {
        saleCompletedCallback = observer
    }
}
