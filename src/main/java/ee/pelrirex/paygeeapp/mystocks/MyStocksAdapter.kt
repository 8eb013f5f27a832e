/*
 * Shows the user's stocks in a RecyclerView, one bound row per stock. A tap opens the component
 * items screen for that stock, and a long press goes to a callback the caller supplies. The
 * adapter owns its list and replaces it only through updateList, which diffs the new list against
 * the current one with MyStocksDiffCallback so only changed rows are animated and rebound.
 */
package ee.pelrirex.paygeeapp.mystocks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.domain.model.Stock
import ee.pelrirex.domain.model.StockId
import ee.pelrirex.paygeeapp.databinding.StockItemBinding

/**
 * Adapter for user's stocks.
 */
class MyStocksAdapter(private val longClickListener: (stockId: StockId, name: String) -> Unit) :
    RecyclerView.Adapter<MyStocksAdapter.StockItemViewHolder>() {

    private val stocks: MutableList<Stock> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockItemViewHolder {
        return StockItemViewHolder(
            StockItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return stocks.size
    }

    override fun onBindViewHolder(holder: StockItemViewHolder, position: Int) {
        holder.bind(stocks[position])
    }

    /**
     * The diff must be calculated before the list is cleared, because the callback holds this same
     * mutable list as its old list. For old [A, B] and new [B, C], it reports A removed and C
     * inserted, and B is kept.
     */
    fun updateList(newList: List<Stock>) {
        val diffCallback = MyStocksDiffCallback(newList, stocks)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        stocks.clear()
        stocks.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    inner class StockItemViewHolder(private val itemBinding: StockItemBinding) : RecyclerView.ViewHolder(
        itemBinding.root
    ) {
        fun bind(stock: Stock) {
            with(itemBinding) {
                stockNameTextView.text = stock.name
                primaryStockTextView.visibility = if (stock.isDefault) View.VISIBLE else View.GONE
                root.setOnClickListener {
                    root.context.launchComponentItemsActivity(stock.id)
                }
                root.setOnLongClickListener {
                    longClickListener(stock.id, stock.name)
                    // Returning true marks the long press as handled.
                    true
                }
            }
        }
    }
}
