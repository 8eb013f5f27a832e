/*
 * Tells DiffUtil how the section map changed, with each map entry, in iteration order, as one row.
 * A section keeps its identity when its first product triple matches on price id, product id and
 * amount value. It keeps its content only when its whole list is equal.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.order

import androidx.recyclerview.widget.DiffUtil
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProduct

class OrderCardDataDiffCallback(
    private val newOrderCardItems: Map<Int, List<Triple<SalesPrice, SalesProduct, Amount>>>,
    private val oldOrderCardItems: Map<Int, List<Triple<SalesPrice, SalesProduct, Amount>>>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldOrderCardItems.keys.size
    }

    override fun getNewListSize(): Int {
        return newOrderCardItems.keys.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Positions index the map entries in order, not the section keys
        val oldProductItem = oldOrderCardItems.values.elementAtOrNull(oldItemPosition)?.first()
        val newProductItem = newOrderCardItems.values.elementAtOrNull(newItemPosition)?.first()

        // A change to a later triple leaves the section the same item, so DiffUtil redraws it as a
        // change rather than a remove and insert.
        return oldProductItem?.first?.id == newProductItem?.first?.id &&
                oldProductItem?.second?.id == newProductItem?.second?.id &&
                oldProductItem?.third?.value == newProductItem?.third?.value
    }

    /**
     * Full equality of every triple in the section, in order.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldProductItems = oldOrderCardItems.values.elementAtOrNull(oldItemPosition)
        val newProductItems = newOrderCardItems.values.elementAtOrNull(newItemPosition)

        return oldProductItems == newProductItems
    }
}
