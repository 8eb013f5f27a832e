/*
 * Tells DiffUtil how two stock lists relate. Rows match when their ids are equal, and a matched
 * row skips rebinding only when the whole Stock objects compare equal. The constructor takes the
 * new list first.
 */
package ee.pelrirex.paygeeapp.mystocks

import androidx.recyclerview.widget.DiffUtil
import ee.pelrirex.domain.model.Stock

class MyStocksDiffCallback(
    private val newStocks: List<Stock>,
    private val oldStocks: List<Stock>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldStocks.size
    }

    override fun getNewListSize(): Int {
        return newStocks.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldStocks[oldItemPosition].id == newStocks[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldStocks[oldItemPosition] == newStocks[newItemPosition]
    }
}
