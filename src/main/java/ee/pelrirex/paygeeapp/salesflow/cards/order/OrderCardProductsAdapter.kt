/*
 * Lists the products of one order section, and each row shows the product name, the price name and
 * the amount. updateList swaps in a new list and sends out the DiffUtil updates worked out by
 * OrderCardProductsDiffCallback. The click listener is passed into every bind, so each row calls
 * it with its own triple.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.paygeeapp.databinding.OrderProductItemBinding

class OrderCardProductsAdapter : RecyclerView.Adapter<OrderCardProductsAdapter.ViewHolder>() {

    private var itemsList: MutableList<Triple<SalesPrice, SalesProduct, Amount>> =
        mutableListOf()

    var productClickListener: ((Triple<SalesPrice, SalesProduct, Amount>) -> Unit)? = null

    class ViewHolder(private val itemBinding: OrderProductItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(
            item: Triple<SalesPrice, SalesProduct, Amount>,
            productClickListener: ((Triple<SalesPrice, SalesProduct, Amount>) -> Unit)?
        ) {
            itemBinding.productNameTextView.text = item.second.name
            itemBinding.priceNameTextView.text = item.first.name
            itemBinding.amountTextView.text = item.third.toString()

            // A long press, not a tap, fires the listener. Returning true consumes the event, so
            // no plain click follows.
            itemBinding.root.setOnLongClickListener {
                productClickListener?.invoke(item)
                return@setOnLongClickListener true
            }
        }
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemsList[position], productClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: OrderProductItemBinding = OrderProductItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun updateList(newList: List<Triple<SalesPrice, SalesProduct, Amount>>) {
        // This runs while itemsList still holds the old items. Clearing first would make both
        // sides the same list, and no updates would be sent.
        val diffUtilResult = DiffUtil.calculateDiff(
            OrderCardProductsDiffCallback(
                newList,
                itemsList
            )
        )
        itemsList.clear()
        itemsList.addAll(newList)
        diffUtilResult.dispatchUpdatesTo(this)
    }
}
