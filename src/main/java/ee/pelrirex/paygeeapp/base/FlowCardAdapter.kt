/*
 * RecyclerView adapter that shows one card per CardType, each inflated into a shared card frame
 * with a content layout chosen by the factory. updateList replaces the whole list through
 * DiffUtil, and updateCard redraws one existing card. Both also replace the shared flowData that
 * onBindViewHolder hands to the factory, so one of them must run before any item is bound.
 */
package ee.pelrirex.paygeeapp.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.salesflow.Card
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.salesflow.CardsDiffCallback
import ee.pelrirex.paygeeapp.salesflow.cards.FlowCardViewFactory

class FlowCardAdapter(private val factory: FlowCardViewFactory) : RecyclerView.Adapter<CardViewHolder>() {

    private val cards = mutableListOf<Card>()
    lateinit var flowData: FlowData

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val cardView: ViewGroup = inflater.inflate(R.layout.card_view, parent, false) as ViewGroup
        val contentLayout = cardView.findViewById<ViewGroup>(R.id.card_content)
        inflater.inflate(getCardLayoutId(viewType), contentLayout, true)
        return CardViewHolder(cardView)
    }

    override fun getItemCount() = cards.count()

    override fun getItemViewType(position: Int): Int = cards[position].type.ordinal

    /**
     * The type's ordinal serves as both view type and stable id, so two cards of the same type
     * would share one id.
     */
    override fun getItemId(position: Int): Long = cards[position].type.ordinal.toLong()

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(factory.getFlowCardInfo(cards[position].type, flowData))
    }

    fun updateList(salesData: Pair<List<Card>, FlowData>) {
        val newList = salesData.first
        this.flowData = salesData.second
        // The diff is computed while the old contents are still present, and it is dispatched only
        // after the new list is in place.
        val diffResult = DiffUtil.calculateDiff(CardsDiffCallback(newList, this.cards))
        this.cards.clear()
        this.cards.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    fun updateCard(salesData: Pair<CardType, FlowData>) {
        val updatedCard = salesData.first
        this.flowData = salesData.second
        // A type that is not in the current list is ignored; only flowData changes then.
        val updatedCardIndex = cards.indexOfFirst { it.type == updatedCard }
        if (updatedCardIndex != -1) {
            notifyItemChanged(updatedCardIndex)
        }
    }

    @LayoutRes
    private fun getCardLayoutId(viewType: Int): Int {
        return factory.getFlowCardLayout(getCardTypeFromViewType(viewType))
    }

    private fun getCardTypeFromViewType(viewType: Int): CardType {
        // Maps a view type back by searching the current cards, so this throws if no card with
        // that ordinal is in the list.
        return cards.first { it.type.ordinal == viewType }.type
    }
}
