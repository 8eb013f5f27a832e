/*
 * Shows a list of sales prices in a RecyclerView, rendering each as an upfront price or a loan
 * plan, with money values multiplied by one shared amount. The adapter owns the price list, the
 * amount and the selected id. setSalesPrices diffs new data against the current list and
 * dispatches targeted updates, while setAmount redraws every row. onBindViewHolder works out
 * selection, the last-row divider and compatibility, then hands them to the holder, which only
 * formats text and toggles views; clicks reach clickListener for compatible prices.
 */
package ee.pelrirex.paygeeapp.products

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.InstallmentPeriodType
import ee.pelrirex.domain.model.PriceId
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.toAmount
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.SalesPriceItemBinding
import ee.pelrirex.paygeeapp.util.getThemeColor

class SalesPricesAdapter(
    var selectedPriceId: PriceId = PriceId.invalid(),
    val isCollateralProduct: Boolean,
    private val clickListener: (SalesPrice) -> Unit
) : RecyclerView.Adapter<SalesPricesAdapter.SalesPriceViewHolder>() {

    /**
     * Reassigned on every inflation, so it refers only to the most recently created row; each
     * holder keeps its own binding.
     */
    private var itemBinding: SalesPriceItemBinding? = null
    /**
     * Multiplier for every displayed money value; starts at 1 so prices show as listed until
     * setAmount is called.
     */
    private var amount: Amount = 1.toAmount()
    private val salesPrices = mutableListOf<SalesPrice>()

    class SalesPriceViewHolder(
        private val itemBinding: SalesPriceItemBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(
            price: SalesPrice,
            amount: Amount,
            isCollateralProduct: Boolean,
            isPriceCompatible: Boolean,
            clickListener: (SalesPrice) -> Unit
        ) {
            // Only prices compatible with the order react to clicks
            if (price.isCompatibleWithOrder) {
                // The listener captures this exact price, so a recycled view must always get a new
                // listener or null, never keep an old one.
                itemBinding.root.setOnClickListener { clickListener(price) }
            } else {
                itemBinding.root.setOnClickListener(null)
            }
            itemBinding.apply {
                titleTextView.text = price.name

                // The collateral chip and its divider appear only when the price needs collateral
                // and the product is not itself a collateral product.
                chipDivider.isVisible = price.isCollateralNeeded && !isCollateralProduct
                onlineOnlyChip.isVisible = price.downPaymentConfirmationRequired
                requiresCollateralChip.isVisible = price.isCollateralNeeded && !isCollateralProduct
                val resources = root.context.resources
                if (price.paymentType == SalesPrice.PaymentType.UPFRONT || price.paymentType == SalesPrice.PaymentType.ALMS_CASH) {
                    onLoanTextView.isVisible = false

                    // A zero upfront price hides the upfront text instead of showing a zero total.
                    if (price.priceSubunit != 0L) {
                        upfrontTextView.isVisible = true
                        showUpfrontPrices(resources, price, amount)
                    } else {
                        upfrontTextView.isVisible = false
                    }
                } else {
                    showOnLoanPrices(resources, price, amount)
                }
                // Incompatible rows get a grey mask and are disabled, so they look inactive and
                // ignore touches even if a listener were attached.
                transparentGreyMask.isVisible = !isPriceCompatible
                salesPriceContainerLayout.isClickable = isPriceCompatible
                root.isClickable = isPriceCompatible
                root.isEnabled = isPriceCompatible
            }
        }

        private fun showUpfrontPrices(resources: Resources, price: SalesPrice, amount: Amount) {
            // Example: priceSubunit 500 with amount 3 shows "1500", then the currency, then the
            // upfront label.
            itemBinding.upfrontTextView.text =
                ("${price.priceSubunit * amount.value} ${price.currency} ${resources.getString(R.string.upfront_price_text)}")
        }

        private fun showOnLoanPrices(resources: Resources, price: SalesPrice, amount: Amount) {
            // With no loan plan template the row's price texts are left as they are.
            price.loanPlanTemplate?.let { loanPlan ->
                val installmentPeriodString =
                    if (loanPlan.installmentPeriodType == InstallmentPeriodType.A_MONTH.value) {
                        resources.getString(R.string.monthly_installment_period)
                    } else {
                        resources.getString(R.string.daily_installment_period)
                    }
                // On a loan the down payment is shown in the upfront slot and the installment on
                // its own line, both multiplied by amount.
                itemBinding.upfrontTextView.text =
                    ("${loanPlan.downPaymentSubunit * amount.value} ${price.currency} ${resources.getString(R.string.upfront_price_text)}")

                itemBinding.onLoanTextView.text =
                    ("${loanPlan.installmentSubunit * amount.value} ${price.currency} $installmentPeriodString")

                itemBinding.upfrontTextView.isVisible = true
                itemBinding.onLoanTextView.isVisible = true
            }
        }

        fun hideDivider(hide: Boolean, selected: Boolean) {
            // The divider is hidden on the last row and on the selected row, whose tinted
            // background already separates it.
            itemBinding.divider.isVisible = !hide && !selected
        }

        fun setSelected(selected: Boolean) {
            val context = itemBinding.root.context
            val bgRes =
                if (selected) R.color.sales_price_bg_selected else R.color.sales_price_bg
            val rippleColor =
                ColorStateList.valueOf(context.getThemeColor(R.attr.colorControlHighlight))
            val selectedColor = ContextCompat.getColor(context, bgRes)
            // The flat colour sits inside a RippleDrawable so the selected or plain background
            // still gives touch feedback.
            itemBinding.root.background = RippleDrawable(
                rippleColor,
                ColorDrawable(selectedColor),
                null
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesPriceViewHolder {
        itemBinding = SalesPriceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SalesPriceViewHolder(itemBinding!!)
    }

    override fun onBindViewHolder(holder: SalesPriceViewHolder, position: Int) {
        val price = salesPrices[position]
        // Selection is matched by id, so it survives list updates that change positions; the
        // default invalid id selects no row.
        val selected = selectedPriceId == price.id
        holder.setSelected(selected)
        holder.hideDivider(position == itemCount - 1, selected)
        holder.bind(
            price,
            amount,
            isCollateralProduct,
            price.isCompatibleWithOrder,
            clickListener
        )
    }

    override fun getItemCount() = salesPrices.size

    fun setSalesPrices(newSalesPrices: List<SalesPrice>) {
        val diffCallback = SalesPricesDiffCallback(newSalesPrices, salesPrices)
        // The diff must be computed before the list is cleared, because the callback is given this
        // same mutable list as the current data.
        val diffPrices = DiffUtil.calculateDiff(diffCallback)
        salesPrices.clear()
        salesPrices.addAll(newSalesPrices)
        diffPrices.dispatchUpdatesTo(this)
    }

    fun setAmount(newAmount: Amount) {
        amount = newAmount
        // Every row shows totals that depend on amount, so all rows are rebound.
        notifyDataSetChanged()
    }
}
