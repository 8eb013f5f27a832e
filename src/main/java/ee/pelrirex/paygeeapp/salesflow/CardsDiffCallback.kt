/*
 * Compares two card lists for RecyclerView's DiffUtil: cards of equal type count as the same item,
 * and full equality decides whether that item's contents changed.
 */
package ee.pelrirex.paygeeapp.salesflow

import androidx.recyclerview.widget.DiffUtil

import ee.pelrirex.domain.salesflow.Card

/**
 * The new list comes first in the constructor, then the old one.
 */
class CardsDiffCallback(private val newCards: List<Card>, private val oldCards: List<Card>) :
        DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldCards[oldItemPosition].type == newCards[newItemPosition].type

    override fun getOldListSize(): Int = oldCards.size

    override fun getNewListSize(): Int = newCards.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldCards[oldItemPosition] == newCards[newItemPosition]
}
