/*
 * Binds a customer's sales cases to RecyclerView rows showing the closing date, the payment
 * number, the newest unlock code and an optional transfer button. The adapter keeps its own
 * mutable copy of the list, which updateList replaces after computing a DiffUtil result, so only
 * changed rows are notified. Row taps and transfer taps go out through two listener properties.
 * Each view holder captures their values when it is created, so the listeners must be set before
 * rows are created. The transfer button emits a PaymentData whose PaymentType marks it as a down
 * payment or a top-up.
 */
package ee.pelrirex.paygeeapp.customerprofile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import arrow.core.getOrElse
import ee.pelrirex.data.util.createDateDiff
import ee.pelrirex.data.util.parsedInstant
import ee.pelrirex.domain.model.CustomerSalesCase
import ee.pelrirex.domain.model.UnlockCode
import ee.pelrirex.domain.usecase.Downpayment
import ee.pelrirex.domain.usecase.None
import ee.pelrirex.domain.usecase.PaymentData
import ee.pelrirex.domain.usecase.PaymentType
import ee.pelrirex.domain.usecase.TopUp
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.CustomerSalesCaseItemBinding
import kotlinx.datetime.Clock

class CustomerProfileSalesCaseAdapter :
    RecyclerView.Adapter<CustomerProfileSalesCaseAdapter.CustomerSalesCaseViewHolder>() {

    var clickListener: ((CustomerSalesCase) -> Unit)? = null
    var transferMoneyListener: ((PaymentData) -> Unit)? = null

    /**
     * Backing list; only updateList changes it.
     */
    private val salesCases = mutableListOf<CustomerSalesCase>()

    class CustomerSalesCaseViewHolder(
        private val itemBinding: CustomerSalesCaseItemBinding,
        private val itemLayoutClickListener: ((CustomerSalesCase) -> Unit)?,
        private val transferMoneyListener: ((PaymentData) -> Unit)?
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(salesCase: CustomerSalesCase) {
            itemBinding.root.setOnClickListener {
                itemLayoutClickListener?.invoke(salesCase)
            }
            // A missing payment wins over top-up. missingPaymentAmount 50 with top-ups allowed
            // yields Downpayment, and amount 0 with top-ups allowed yields TopUp. Otherwise the
            // type is None, which hides the button further down.
            val transferType: PaymentType = when {
                salesCase.missingPaymentAmount > 0 -> Downpayment
                salesCase.allowsTopUpPayments -> TopUp
                else -> None
            }
            itemBinding.transferMoneyButton.setOnClickListener {
                // Built at click time from the case captured at bind. missingPaymentAmount is sent
                // even for TopUp, where it is 0 or less.
                val paymentDetails = PaymentData(
                    salesCase.paymentNumber,
                    salesCase.missingPaymentAmount,
                    salesCase.currency,
                    salesCase.remoteCustomerId,
                    transferType
                )
                transferMoneyListener?.invoke(paymentDetails)
            }
            // Arrow getOrElse: an error result from createDateDiff leaves the date text empty.
            itemBinding.dateTextView.text = createDateDiff(
                salesCase.closedAt,
                itemBinding.root.context.getString(R.string.just_now)
            ).getOrElse { "" }
            itemBinding.paymentNumberTextView.text = itemBinding.root.context.getString(
                R.string.sales_case_payment_number,
                salesCase.paymentNumber
            )

            itemBinding.transferMoneyButton.isVisible = transferType != None
            // The label is chosen by hasMissingPayment rather than the amount check above; when
            // neither flag is set, no branch assigns the text.
            when {
                salesCase.hasMissingPayment -> itemBinding.transferMoneyButton.text =
                    itemBinding.root.context.getString(
                        R.string.transfer_amount,
                        salesCase.missingPaymentAmount,
                        salesCase.currency
                    )

                salesCase.allowsTopUpPayments -> itemBinding.transferMoneyButton.text =
                    itemBinding.root.context.getString(
                        R.string.top_up
                    )
            }
            itemBinding.showUnlockCodes(salesCase.unlockCodes)
        }

        // Label and value show or hide together; with no codes the text becomes an empty string.
        private fun CustomerSalesCaseItemBinding.showUnlockCodes(unlockCodes: List<UnlockCode>) {
            val hasUnlockCode = unlockCodes.isNotEmpty()
            unlockCodeLabel.isVisible = hasUnlockCode
            unlockCodeTextView.isVisible = hasUnlockCode
            unlockCodeTextView.text = unlockCodes.getNewestUnlockCode()
        }

        /**
         * Extracts the newest unlock code token from the unlock codes list
         */
        private fun List<UnlockCode>.getNewestUnlockCode(): String {
            // Sorts by parsed createdAt, newest first. A timestamp that fails to parse counts as
            // the current time, so it ranks ahead of any past date. For codes created yesterday
            // and one with an unparseable date, the unparseable one's token is returned.
            return when {
                isEmpty() -> ""
                else -> sortedByDescending {
                    it.createdAt.parsedInstant().getOrElse { Clock.System.now() }
                }.first().token
            }
        }
    }

    override fun getItemCount(): Int = salesCases.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerSalesCaseViewHolder {
        val binding = CustomerSalesCaseItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Listeners are read here, so reassigning the properties later does not reach holders that
        // already exist.
        return CustomerSalesCaseViewHolder(binding, clickListener, transferMoneyListener)
    }

    override fun onBindViewHolder(holder: CustomerSalesCaseViewHolder, position: Int) {
        holder.bind(salesCases[position])
    }

    fun updateList(newList: List<CustomerSalesCase>) {
        // The diff is computed before the clear, because the callback receives salesCases itself
        // rather than a copy. The updates are dispatched after the swap, so the notify calls match
        // the new contents.
        val diff = DiffUtil.calculateDiff(CustomerProfileDiffCallback(newList, salesCases))
        salesCases.clear()
        salesCases.addAll(newList)
        diff.dispatchUpdatesTo(this)
    }
}
