/*
 * Shows customer search results in a RecyclerView, one card per result, and reports taps back to
 * the caller. updateList replaces the backing list and uses SearchDiffCallback to dispatch only
 * the rows that changed. onBindViewHolder then passes each row's result to
 * SearchItemViewHolder.bind, which fills in the name, phone, remote markers, background,
 * assigned-to line and state chip. A tap runs callback with the bound result and then notifies
 * tracker.
 */
package ee.pelrirex.paygeeapp.mysales.search

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.CustomerSearchResult
import ee.pelrirex.domain.model.CustomerState
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.SearchItemBinding
import ee.pelrirex.paygeeapp.util.Tracker

class SearchAdapter(
    val tracker: Tracker,
    val loggedInContractorId: ContractorId,
    val callback: (CustomerSearchResult) -> Unit,
) : RecyclerView.Adapter<SearchAdapter.SearchItemViewHolder>() {

    /**
     * Owned by the adapter and changed only in updateList, so positions match the last dispatched
     * diff.
     */
    private val searchResults = mutableListOf<CustomerSearchResult>()

    inner class SearchItemViewHolder(private val itemBinding: SearchItemBinding, val callback: (CustomerSearchResult) -> Unit) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(searchResult: CustomerSearchResult) {
            val context = itemBinding.root.context
            // The cast requires the RecyclerView's context to be an Activity itself; any other
            // Context type throws ClassCastException here.
            val activity = context as Activity

            itemBinding.customerNameTextView.text = searchResult.name
            // Only the first phone number is shown; an empty list writes "" so a recycled row does
            // not keep its previous number.
            itemBinding.phoneNumberTextView.text = searchResult.phoneNumbers.firstOrNull()?.phoneNumber ?: ""
            itemBinding.remoteIcon.visibility = if (searchResult.isRemote) View.VISIBLE else View.GONE
            // Shown only for remote results with at least one active payment number.
            itemBinding.paymentNumbersTextView.visibility =
                if (searchResult.isRemote && searchResult.activePaymentNumbers.isNotEmpty()) View.VISIBLE else View.GONE

            // For remote results the text is set even when the view is hidden; for example, active
            // numbers "A1" and "B2" are joined as "A1, B2" and formatted into payment_numbers.
            if (searchResult.isRemote) {
                val paymentNumbers = searchResult.activePaymentNumbers.joinToString(", ")
                itemBinding.paymentNumbersTextView.text = activity.getString(R.string.payment_numbers, paymentNumbers)
            }

            // Background and click listener are reset on every bind because rows are recycled; the
            // listener captures this bind's searchResult.
            itemBinding.root.apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        if (searchResult.isRemote) R.color.remote_search_result else R.color.card_background
                    )
                )
                setOnClickListener {
                    callback(searchResult)
                    tracker.trackSearchItemClicked()
                }
            }

            setAssignedTo(searchResult, activity)
            setStateChip(searchResult, activity)
        }

        // LEAD, APPROVED and PASSIVE show the enum name in upper case, APPLIED shows the
        // waiting_for_approval string, and any other state, including null, hides the chip and
        // clears its text.
        private fun setStateChip(searchResult: CustomerSearchResult, activity: Activity) {
            itemBinding.customerStateChip.visibility =
                when (searchResult.state) {
                    CustomerState.LEAD, CustomerState.APPROVED, CustomerState.APPLIED, CustomerState.PASSIVE -> View.VISIBLE
                    else -> View.GONE
                }
            itemBinding.customerStateChip.text =
                when (searchResult.state) {
                    CustomerState.LEAD, CustomerState.APPROVED, CustomerState.PASSIVE -> searchResult.state?.name?.uppercase() ?: ""
                    CustomerState.APPLIED -> activity.getString(R.string.waiting_for_approval)
                    else -> ""
                }
        }

        private fun setAssignedTo(searchResult: CustomerSearchResult, context: Context) {
            val assignedTo = searchResult.assignedTo
            // The line appears only for LEAD results whose assignee differs from
            // ContractorId.invalid(); every other case hides it, so a recycled row never keeps an
            // old assignee.
            if (searchResult.state == CustomerState.LEAD && assignedTo != ContractorId.invalid()) {
                itemBinding.assignedToTextView.visibility = View.VISIBLE
                itemBinding.assignedToTextView.text =
                    if (loggedInContractorId == assignedTo) {
                        context.getString(R.string.assigned_to_you)
                    } else {
                        context.getString(R.string.assigned_to_contractor, assignedTo.toEntity().toString())
                    }
            } else {
                itemBinding.assignedToTextView.visibility = View.GONE
            }
        }
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches row views itself.
        val binding = SearchItemBinding.inflate(inflater, parent, false)
        return SearchItemViewHolder(binding, callback)
    }

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        holder.bind(searchResults[position])
    }

    override fun getItemCount() = searchResults.size

    fun updateList(newList: List<CustomerSearchResult>) {
        // The diff must be computed before the clear, because the callback reads searchResults as
        // the old list. Clearing first would diff the new list against itself and dispatch no
        // changes.
        val diffResults = DiffUtil.calculateDiff(SearchDiffCallback(newList, searchResults))
        searchResults.clear()
        searchResults.addAll(newList)
        // Dispatching after the list is replaced keeps getItemCount in step with the notifications
        // the adapter receives.
        diffResults.dispatchUpdatesTo(this)
    }
}
