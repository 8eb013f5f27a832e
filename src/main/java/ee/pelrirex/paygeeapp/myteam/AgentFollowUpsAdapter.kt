/*
 * Shows one row per follow-up, where each follow-up is a loan workout case paired with its
 * customer search result and a currency string. updateList compares the incoming list with the one
 * held here, replaces the contents and dispatches the changes, after which RecyclerView rebinds
 * only the affected rows. Each view holder fills in the name, lock status, phone and call button,
 * the two amounts, the picture and the last-call status, and sends the case id to
 * itemClickListener when the row is tapped. A holder reads the listener when it is created, so
 * holders created before the listener is set keep the earlier value.
 */
package ee.pelrirex.paygeeapp.myteam

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import arrow.core.Some
import ee.pelrirex.data.images.ImageLoader
import ee.pelrirex.data.util.createDateDiff
import ee.pelrirex.domain.model.CustomerSearchResult
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.LockedState
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.AgentFollowUpItemBinding
import ee.pelrirex.paygeeapp.util.launchDialer

class AgentFollowUpsAdapter(private val imageLoader: ImageLoader) : RecyclerView.Adapter<AgentFollowUpsAdapter.FollowUpsViewHolder>() {

    /**
     * Backing list for every position lookup; only updateList changes it.
     */
    private val followUps = mutableListOf<Triple<LoanWorkoutCase, CustomerSearchResult, String>>()
    var itemClickListener : ((LoanWorkoutCaseId) -> Unit)? = null

    /**
     * The diff is computed while followUps still holds the old rows, then the list is swapped,
     * then the updates are dispatched so the adapter reports the new count. Example: old ids [1,2]
     * and new ids [2,3] give a removal of 1 and an insertion of 3, with 2 kept and rebound only if
     * its triple differs.
     */
    fun updateList(newList : List<Triple<LoanWorkoutCase, CustomerSearchResult, String>>){
        val diffResult = DiffUtil.calculateDiff(AgentFollowUpDiffCallback(newList,followUps))
        followUps.clear()
        followUps.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    class FollowUpsViewHolder(
        private val imageLoader: ImageLoader,
        private val itemBinding: AgentFollowUpItemBinding,
        private val itemClickListener: ((LoanWorkoutCaseId) -> Unit)?
        ) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(followUp: Triple<LoanWorkoutCase, CustomerSearchResult, String>) {

            // The third component is the currency shown beside both amounts.
            val (loanWorkoutCase, customerSearchResult, currency) = followUp

            itemBinding.customerNameTextView.text = customerSearchResult.name

            setLockedStatus(loanWorkoutCase.isLocked())

            // Empty if the customer has no phone numbers, or if the first entry or its number is
            // null.
            val customerPhoneNumber = customerSearchResult.phoneNumbers.firstOrNull()?.phoneNumber.orEmpty()

            setupCallUi(customerPhoneNumber)
            setToQualityCustomer(loanWorkoutCase.toBecomeQualityCatchUpAmount, currency)
            setCatchUpAmount(loanWorkoutCase.unpaidDaysCatchUpAmount, currency)
            loadCustomerImage(customerSearchResult.remoteId)
            setCalledPlacedUi(loanWorkoutCase.calledAt)

            // Set again on each bind, so a recycled holder reports the id of the row it now shows.
            itemBinding.root.setOnClickListener {
                itemClickListener?.invoke(followUp.first.id)
            }

        }

        /**
         * A blank `calledAt` hides the status, and so does one that gives no date difference.
         */
        private fun setCalledPlacedUi(calledAt: String) {

            itemBinding.statusTextview.visibility =
                if (calledAt.isNotBlank()) View.VISIBLE else View.GONE

            val justNow = itemBinding.root.context.getString(R.string.just_now)

            // Some sets the text but not the visibility, so the status shows only when calledAt
            // was non-blank.
            when (val dateDiff = createDateDiff(calledAt, justNow)) {
                is None -> itemBinding.statusTextview.visibility = View.GONE
                is Some -> itemBinding.statusTextview.text =
                    itemBinding.root.context.getString(R.string.last_call_placed, dateDiff.value)
            }
        }

        private fun loadCustomerImage(remoteCustomerId: RemoteCustomerId) {

            val imageView = itemBinding.customerImageView

            // The placeholder drawable must resolve, since `!!` throws otherwise.
            imageLoader.loadRoundedCustomerPicture(
                imageView,
                remoteCustomerId,
                AppCompatResources.getDrawable(
                    imageView.context,
                    R.drawable.ic_placeholder_customer
                )!!
            )
        }

        /**
         * A state other than LOCKED or UNLOCKED would hide both labels.
         */
        private fun setLockedStatus(locked: LockedState) {

            itemBinding.lockedTextView.visibility = if (locked == LockedState.LOCKED) {
                View.VISIBLE
            } else {
                View.GONE
            }

            itemBinding.unlockedTextView.visibility = if (locked == LockedState.UNLOCKED) {
                View.VISIBLE
            } else {
                View.GONE
            }

        }

        private fun setToQualityCustomer(amount: Long, currency:String){
            val missingToQuality = itemBinding.missingToQualityTextView

            // A zero or negative amount hides the line. A positive amount is formatted with the
            // currency, and the result is read as HTML: for example, 150 and "EUR" go into the
            // missing_to_quality format.
            if(amount>0){
                missingToQuality.visibility =  View.VISIBLE
                missingToQuality.text = HtmlCompat.fromHtml(missingToQuality.context.getString(R.string.missing_to_quality,amount, currency), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }else{
                missingToQuality.visibility =  View.GONE
            }
        }

        private fun setCatchUpAmount(amount: Long, currency: String){
            val catchUpAmountTextView = itemBinding.catchUpAmountTextView

            // Same rule as setToQualityCustomer, using the catch_up_amount format.
            if(amount>0){
                catchUpAmountTextView.visibility = View.VISIBLE
                catchUpAmountTextView.text = HtmlCompat.fromHtml(catchUpAmountTextView.context.getString(R.string.catch_up_amount,amount,currency), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }else{
                catchUpAmountTextView.visibility = View.GONE
            }
        }

        private fun setupCallUi(mainPhoneNumber: String) {

            itemBinding.customerPhoneNumberTextView.text = mainPhoneNumber

            itemBinding.callCustomerButton.setOnClickListener {
                // An empty number makes the button do nothing; a non-empty one needs the row's
                // context to be an Activity for the cast.
                if (mainPhoneNumber.isNotEmpty()) {
                    (itemBinding.root.context as Activity).launchDialer(mainPhoneNumber)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowUpsViewHolder {
        return FollowUpsViewHolder(
            imageLoader,
            AgentFollowUpItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            itemClickListener
        )
    }

    override fun onBindViewHolder(holder: FollowUpsViewHolder, position: Int) {
        holder.bind(followUps[position])
    }

    override fun getItemCount(): Int {
        return followUps.size
    }
}
