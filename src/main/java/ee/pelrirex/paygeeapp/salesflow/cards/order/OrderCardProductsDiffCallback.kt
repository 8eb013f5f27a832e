/*
 * Compares the old and new product lists for OrderCardProductsAdapter, with an identity check and
 * a content check on each triple.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.order

import androidx.recyclerview.widget.DiffUtil
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProduct

class OrderCardProductsDiffCallback(
    private val newOrderCardItems: List<Triple<SalesPrice, SalesProduct, Amount>>,
    private val oldOrderCardItems: List<Triple<SalesPrice, SalesProduct, Amount>>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldOrderCardItems.size
    }

    override fun getNewListSize(): Int {
        return newOrderCardItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The amount value is part of identity, so a product whose amount goes from 1 to 2 is
        // removed and inserted, not updated in place.
        return oldOrderCardItems[oldItemPosition].first.id == newOrderCardItems[newItemPosition].first.id &&
                oldOrderCardItems[oldItemPosition].second.id == newOrderCardItems[newItemPosition].second.id &&
                oldOrderCardItems[oldItemPosition].third.value == newOrderCardItems[newItemPosition].third.value
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Compares price, product and amount with their own equals, so any field change makes
        // DiffUtil rebind the row.
        return oldOrderCardItems[oldItemPosition].first == newOrderCardItems[newItemPosition].first &&
                oldOrderCardItems[oldItemPosition].second == newOrderCardItems[newItemPosition].second &&
                oldOrderCardItems[oldItemPosition].third == newOrderCardItems[newItemPosition].third
    }
}
