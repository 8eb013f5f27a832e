/*
 * Shows an order as a list of sections, one row per map entry, each with a title and a nested
 * product list drawn by OrderCardProductsAdapter. updateItemMap replaces the whole map and lets
 * OrderCardDataDiffCallback work out the row changes. Rows match entries by iteration order, not
 * by key. Each bound row passes productClickListener down to its inner adapter, so a long press on
 * any product reaches this one listener.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.OrderDataItemBinding

class OrderCardDataAdapter : RecyclerView.Adapter<OrderCardDataAdapter.ViewHolder>() {

    /**
     * Keyed by section number, where 0 is the upfront section; mutableMapOf keeps insertion order,
     * so row order follows the order of the map last passed in.
     */
    private var items: MutableMap<Int, List<Triple<SalesPrice, SalesProduct, Amount>>> =
        mutableMapOf()

    /**
     * Set this before rows are bound: each bind copies the current value into a new inner adapter,
     * so a later change only reaches rows bound after it.
     */
    var productClickListener: ((Triple<SalesPrice, SalesProduct, Amount>) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: OrderDataItemBinding = OrderDataItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.keys.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A map has no index lookup, so this walks the entries to find the one at this position.
        items.entries.forEachIndexed { index, item ->
            if (position == index) {
                holder.bind(item, productClickListener)
            }
        }
        // Only the last row hides its separator; with 3 sections, position 2 hides it.
        holder.hideSeparatorView(position == items.size - 1)
    }

    fun updateItemMap(itemMap: Map<Int, List<Triple<SalesPrice, SalesProduct, Amount>>>) {
        // The diff must run before items is cleared, because the callback reads this same map as
        // the old state.
        val diffUtilResult =
            DiffUtil.calculateDiff(OrderCardDataDiffCallback(itemMap, items))
        items.clear()
        items.putAll(itemMap)
        diffUtilResult.dispatchUpdatesTo(this)
    }

    class ViewHolder(private val itemBinding: OrderDataItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(
            item: Map.Entry<Int, List<Triple<SalesPrice, SalesProduct, Amount>>>,
            productClickListener: ((Triple<SalesPrice, SalesProduct, Amount>) -> Unit)?
        ) {
            defineSectionTitle(item)
            // Each bind builds a new layout manager and inner adapter, so updateList diffs against
            // an empty list and inserts every product.
            itemBinding.productsRecyclerView.layoutManager =
                LinearLayoutManager(itemBinding.root.context)
            val productsAdapter = OrderCardProductsAdapter().apply {
                this.productClickListener = productClickListener
                itemBinding.productsRecyclerView.adapter = this
            }
            productsAdapter.updateList(item.value)
        }

        fun hideSeparatorView(hide: Boolean) {
            if (hide) {
                itemBinding.separatorView.visibility = View.GONE
            } else {
                itemBinding.separatorView.visibility = View.VISIBLE
            }
        }

        private fun defineSectionTitle(item: Map.Entry<Int, List<Triple<SalesPrice, SalesProduct, Amount>>>) {
            itemBinding.sectionTitleTextView.text = when (item.key) {
                0 -> {
                    itemBinding.root.context.getString(R.string.upfront)
                }

                else -> {
                    // Sums installmentSubunit over the section, so 5 and 7 give 12; every price
                    // here needs a loan plan template with that field set, or the !! throws.
                    val amount = item.value.map {
                        it.first.loanPlanTemplate?.installmentSubunit
                    }.sumOf { it!! }
                    // The period word comes from the first price only, and a null template gives
                    // an empty string.
                    val loanPeriod = item.value.first().first.loanPlanTemplate?.run {
                        when {
                            this.isLoanForMonths() -> {
                                itemBinding.root.context.getString(R.string.months)
                            }

                            this.isLoanForDays() -> {
                                itemBinding.root.context.getString(R.string.days)
                            }

                            else -> {
                                this.installmentPeriodType ?: ""
                            }
                        }
                    } ?: ""
                    String.format(
                        itemBinding.root.context.getString(R.string.order_section_title),
                        item.key,
                        loanPeriod,
                        amount,
                        item.value.first().first.currency,
                        item.value.first().first.loanPlanTemplate?.installmentPeriodType ?: ""
                    )
                }
            }
        }
    }
}
