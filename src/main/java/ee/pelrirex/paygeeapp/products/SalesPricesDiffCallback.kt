/*
 * Compares an old and a new list of sales prices so that DiffUtil can work out RecyclerView
 * updates. Rows match when their ids are equal. A matched row counts as unchanged only when the
 * whole price equals its old value.
 */
package ee.pelrirex.paygeeapp.products

import androidx.recyclerview.widget.DiffUtil
import ee.pelrirex.domain.model.SalesPrice

/**
 * The new list comes first and the old list second, so callers must pass them in that order.
 */
class SalesPricesDiffCallback(
    private val newSalesPrices: List<SalesPrice>,
    private val oldSalesPrices: List<SalesPrice>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldSalesPrices.size
    }

    override fun getNewListSize(): Int {
        return newSalesPrices.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldPrice = oldSalesPrices[oldItemPosition]
        val newPrice = newSalesPrices[newItemPosition]
        return oldPrice.id == newPrice.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldPrice = oldSalesPrices[oldItemPosition]
        val newPrice = newSalesPrices[newItemPosition]
        return oldPrice == newPrice
    }
}
