/*
 * Lists sales cases as rows, each styled by its customer state and internal flow state. updateList
 * diffs the incoming FlowData list against the held copy through MySalesDiffCallback, then
 * replaces the copy and dispatches fine-grained updates. Each view holder reads the row's state to
 * choose text, color, enabled flag and click action: opening the sales flow, the customer profile,
 * or an error dialog with the coordinator's phone number. Customer avatars load through the image
 * loader unless the customer has no valid remote ID.
 */
package ee.pelrirex.paygeeapp.mysales

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import arrow.core.getOrElse

import ee.pelrirex.data.images.ImageLoader
import ee.pelrirex.data.util.createDateDiff
import ee.pelrirex.domain.model.ClosedState
import ee.pelrirex.domain.model.CustomerState
import ee.pelrirex.domain.model.Failed
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.InvalidState
import ee.pelrirex.domain.model.MissingPayment
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.customerprofile.launchCustomerProfileActivity
import ee.pelrirex.paygeeapp.databinding.SalesCaseItemBinding
import ee.pelrirex.paygeeapp.salesflow.launchSalesFlowActivity
import ee.pelrirex.paygeeapp.util.getThemeColor
import ee.pelrirex.paygeeapp.util.showErrorDialogWithPhone

/**
 * RecyclerView adapter for showing different states of open sales cases, semi-finished customers and payment errors
 */
class MySalesAdapter(
    private val userDataStorage: UserDataStorage,
    private val imageLoader: ImageLoader
) : RecyclerView.Adapter<MySalesAdapter.SalesCaseViewHolder>() {

    /**
     * The adapter's own copy of the shown rows; updateList is the only place it changes.
     */
    private val salesCases: MutableList<FlowData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SalesCaseViewHolder {
        val binding =
            SalesCaseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SalesCaseViewHolder(userDataStorage, imageLoader, binding)
    }

    override fun getItemCount(): Int {
        return salesCases.size
    }

    override fun onBindViewHolder(holder: SalesCaseViewHolder, position: Int) {
        holder.bind(salesCases[position])
    }

    /**
     * The diff must run before clearing, because the callback holds this same list as its old
     * list, and clearing first would compare against an empty list. Move detection is off, so
     * reordered rows show as a remove plus an insert.
     */
    fun updateList(newList: List<FlowData>) {
        val result = DiffUtil.calculateDiff(MySalesDiffCallback(newList, salesCases), false)
        salesCases.clear()
        salesCases.addAll(newList)
        result.dispatchUpdatesTo(this)
    }

    class SalesCaseViewHolder(
        private val userDataStorage: UserDataStorage,
        private val imageLoader: ImageLoader,
        private val itemBinding: SalesCaseItemBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(flowData: FlowData) {
            // Assumes the item view was inflated with an Activity context; any other context makes
            // this cast throw.
            val activity = itemBinding.root.context as Activity
            itemBinding.customerNameTextView.text = flowData.customer.name
            // Passive or rejected customers take the failed path whatever their flow state is.
            if (shouldDisableSaleForCustomerState(flowData)) {
                itemBinding.root.isEnabled = true
                showFailedState(flowData, activity)
            } else {
                // Rows are recycled and showClosed may disable a row, so enabling is reset here
                // before each state renders.
                itemBinding.root.isEnabled = true
                when (flowData.internalState) {
                    is ClosedState -> showClosed(flowData, activity)
                    is MissingPayment -> showMissingPayment(flowData, activity)
                    is Failed, is InvalidState -> showFailedState(flowData, activity)
                    else -> showUnfinished(flowData, activity)
                }
            }

            // A customer without a valid remote ID gets the static placeholder instead of a remote
            // picture.
            if (flowData.customer.remoteId != RemoteCustomerId.invalid()) {
                imageLoader.loadRoundedCustomerPicture(
                    itemBinding.customerAvatarImage,
                    flowData.customer.remoteId,
                    getPlaceHolder()
                )
            } else {
                itemBinding.customerAvatarImage.setImageResource(R.drawable.ic_placeholder_customer)
            }
        }

        // Disable payment on rejected or passive customers
        private fun shouldDisableSaleForCustomerState(flowData: FlowData) =
            when (flowData.customer.state) {
                CustomerState.PASSIVE, CustomerState.REJECTED -> true
                else -> false
            }

        /**
         * Used for failed or invalid flow states and for passive or rejected customers; a click
         * shows a generic payment error dialog with the coordinator's phone number.
         */
        private fun showFailedState(flowData: FlowData, activity: Activity) {
            itemBinding.salescaseStateTextView.setTextColor(
                activity.getThemeColor(R.attr.colorSecondary)
            )
            flowData.internalState.messageId?.let {
                itemBinding.salescaseStateTextView.text = activity.getString(it)
            }
            itemBinding.root.setOnClickListener {
                activity.showErrorDialogWithPhone(
                    activity.getString(R.string.error_dialog_title),
                    activity.getString(R.string.payment_generic_error),
                    userDataStorage.coordinator.phoneNumber.phoneNumber
                )
            }
        }

        /**
         * Fallback for any other flow state: primary-colored status text, and a click resumes the
         * sales flow by its local sales case ID.
         */
        private fun showUnfinished(flowData: FlowData, activity: Activity) {
            itemBinding.salescaseStateTextView.setTextColor(
                activity.getThemeColor(R.attr.colorPrimary)
            )
            flowData.internalState.messageId?.let {
                itemBinding.salescaseStateTextView.text = activity.getString(it)
            }
            itemBinding.root.setOnClickListener {
                activity.launchSalesFlowActivity(
                    flowData.salesCase.localSalesCaseId
                )
            }
        }

        /**
         * Shows the missing payment message and opens customer details on click
         */
        private fun showMissingPayment(flowData: FlowData, activity: Activity) {
            itemBinding.salescaseStateTextView.setTextColor(
                activity.getThemeColor(R.attr.colorSecondary)
            )
            // The status string is formatted with the payment number as its argument.
            flowData.internalState.messageId?.let {
                itemBinding.salescaseStateTextView.text = activity.getString(
                    it, flowData.salesCase.paymentNumber
                )
            }
            itemBinding.root.setOnClickListener {
                activity.launchCustomerProfileActivity(flowData.customer)
            }
        }

        /**
         * Does anything only when the state carries a message ID. The message is formatted with
         * the relative time since closing, and a failed date diff becomes an empty argument. If
         * the formatted text is empty, the row shows the waiting-for-finalization text in the
         * secondary color, is disabled and gets no click listener; otherwise it uses the sub-text
         * color and opens the customer profile.
         */
        private fun showClosed(flowData: FlowData, activity: Activity) {
            flowData.internalState.messageId?.let {
                val diff = flowData.salesCase.closedAt.createDateDiff(activity.getString(R.string.just_now)).getOrElse { "" }
                val formattedDiff = activity.getString(
                    it, diff
                )
                itemBinding.salescaseStateTextView.text = formattedDiff.ifEmpty {
                    activity.getString(R.string.waiting_for_finalization)
                }
                itemBinding.salescaseStateTextView.setTextColor(
                    if (formattedDiff.isEmpty()) {
                        activity.getThemeColor(R.attr.colorSecondary)
                    } else {
                        ContextCompat.getColor(
                            activity,
                            R.color.sub_text
                        )
                    }
                )

                val clickListener = if (formattedDiff.isNotEmpty()) {
                    View.OnClickListener {
                        activity.launchCustomerProfileActivity(flowData.customer)
                    }
                } else {
                    null
                }

                itemBinding.root.isEnabled = formattedDiff.isNotEmpty()
                // Passing null clears any listener left from a previous binding of this recycled
                // row.
                itemBinding.root.setOnClickListener(clickListener)
            }
        }

        /**
         * Throws IllegalArgumentException if the placeholder drawable cannot be loaded.
         */
        private fun getPlaceHolder(): Drawable {
            return requireNotNull(
                AppCompatResources
                    .getDrawable(itemBinding.root.context, R.drawable.ic_placeholder_customer)
            )
        }

    }

}
