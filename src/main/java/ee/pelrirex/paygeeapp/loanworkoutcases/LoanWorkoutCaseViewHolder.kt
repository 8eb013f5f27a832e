/*
 * Fills one list row from a FollowUpData item: name, follow-up status line, call button, two
 * catch-up amounts, lock labels, photo, quality label and missed-first-payment flag. bind calls
 * the private setters one after another. Every setter that toggles visibility sets it on each
 * call, in both directions, so a recycled row never keeps views shown or hidden for an earlier
 * item. The item-click and mark-as-called listeners are fixed per holder and may be null, while
 * the call-choice listener is supplied again on each bind.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

import android.app.Activity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import arrow.core.None
import arrow.core.Some
import ee.pelrirex.data.images.ImageLoader
import ee.pelrirex.data.util.createDateDiff
import ee.pelrirex.data.util.currentTimeInstant
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.LockedState
import ee.pelrirex.domain.model.QualityLevel
import ee.pelrirex.domain.portfoliohealth.CallPlaced
import ee.pelrirex.domain.portfoliohealth.FollowUpData
import ee.pelrirex.domain.portfoliohealth.FollowupStatus
import ee.pelrirex.domain.portfoliohealth.NoStatus
import ee.pelrirex.domain.portfoliohealth.SurveyCompleted
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.LoanWorkoutCaseItemBinding
import ee.pelrirex.paygeeapp.util.launchDialer

class LoanWorkoutCaseViewHolder(
    private val imageLoader: ImageLoader,
    private val itemClickListener: ((LoanWorkoutCaseId) -> Unit)?,
    private val markAsCalledListener: ((loanWorkoutCaseId: LoanWorkoutCaseId, time: String) -> Unit)?,
    private val itemBinding: LoanWorkoutCaseItemBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * onCallClickListener is used only when the item has more than one phone number, letting the
     * caller offer a choice.
     */
    fun bind(itemData: FollowUpData, onCallClickListener: (FollowUpData) -> Unit) {

        itemBinding.customerNameTextView.text = itemData.customerName

        handleFollowupStatus(itemData.status)

        setupCallUi(itemData, onCallClickListener)

        setToQualityCustomer(itemData.toBecomeQualityCatchUpAmount, itemData.currency)

        setCatchUpAmount(itemData.unpaidDaysCatchUpAmount, itemData.currency)

        setLockedStatus(itemData.isLocked)

        loadCustomerImage(itemData)

        setQualityStatusText(itemData.qualityLevel)

        itemBinding.missedFirstPaymentTextView.isVisible = itemData.hasMissedFirstPayment

        // The listener is replaced on each bind and captures the current item, so a recycled row
        // reports its new id.
        itemBinding.root.setOnClickListener {
            itemClickListener?.invoke(itemData.loanWorkoutCaseId)
        }
    }

    private fun setQualityStatusText(qualityLevel: QualityLevel) {
        // when is used as an expression, so adding a QualityLevel value will not compile until it
        // is given a string here.
        val resId = when (qualityLevel) {
            QualityLevel.QUALITY -> R.string.quality
            QualityLevel.NON_QUALITY -> R.string.non_quality
            QualityLevel.ALMOST_NON_QUALITY -> R.string.almost_non_quality
        }

        itemBinding.qualityStatusTextView.text = itemBinding.qualityStatusTextView.context.getString(resId)
    }

    private fun setLockedStatus(locked: LockedState) {
        // Any state other than LOCKED and UNLOCKED hides both labels.
        itemBinding.lockedTextView.isVisible = locked == LockedState.LOCKED
        itemBinding.unlockedTextView.isVisible = locked == LockedState.UNLOCKED
    }

    private fun setToQualityCustomer(toBecomeQualityCatchUpAmount: Long, currency: String) {
        // An amount of 0 or less hides the view and leaves its old text, which is harmless while
        // it is hidden. For example, 1500 and "EUR" become format arguments of the string
        // resource, and the result is parsed as legacy HTML so the resource can carry markup.
        itemBinding.missingToQualityTextView.isVisible = toBecomeQualityCatchUpAmount > 0
        if (toBecomeQualityCatchUpAmount > 0) {
            itemBinding.missingToQualityTextView.text = HtmlCompat.fromHtml(
                itemBinding.missingToQualityTextView.context.getString(
                    R.string.catchup_become_quality,
                    toBecomeQualityCatchUpAmount,
                    currency
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    private fun setCatchUpAmount(unpaidDaysCatchUpAmount: Long, currency: String) {
        // Same show, hide and HTML formatting rule as setToQualityCustomer, applied to the amount
        // that clears unpaid days.
        itemBinding.catchUpAmountTextView.isVisible = unpaidDaysCatchUpAmount > 0
        if (unpaidDaysCatchUpAmount > 0) {
            itemBinding.catchUpAmountTextView.text = HtmlCompat.fromHtml(
                itemBinding.catchUpAmountTextView.context.getString(
                    R.string.catchup_clear_unpaid_days,
                    unpaidDaysCatchUpAmount,
                    currency
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    private fun setupCallUi(followUpData: FollowUpData, onCallClickListener: (FollowUpData) -> Unit) {
        // Only the first number is shown. An empty list gives null and an empty label, and then a
        // tap on the button does nothing because neither branch below matches.
        val customerPhoneNumber = followUpData.phoneNumbers.firstOrNull()?.phoneNumber
        itemBinding.customerPhoneNumberTextView.text = customerPhoneNumber.orEmpty()

        itemBinding.callCustomerButton.setOnClickListener {
            // with several numbers the caller picks one, otherwise the first number is dialed directly
            if (followUpData.phoneNumbers.size > 1) {
                onCallClickListener(followUpData)
            } else if (customerPhoneNumber != null) {
                (itemBinding.root.context as Activity).launchDialer(customerPhoneNumber)
                // The case is marked as called only on this direct-dial path and not when the
                // choice is handed to onCallClickListener. This path needs the row's context to be
                // an Activity for the cast above.
                markAsCalledListener?.invoke(followUpData.loanWorkoutCaseId, currentTimeInstant())
            }
        }
    }

    private fun loadCustomerImage(itemData: FollowUpData) {
        val customerImageView = itemBinding.customerImageView
        val placeholder = AppCompatResources.getDrawable(
            customerImageView.context,
            R.drawable.ic_placeholder_customer
        )!!
        // The loader looks the picture up by remoteCustomerId and is given the bundled placeholder
        // drawable.
        imageLoader.loadRoundedCustomerPicture(customerImageView, itemData.remoteCustomerId, placeholder)
    }

    private fun handleFollowupStatus(status: FollowupStatus) {
        val statusTextview = itemBinding.statusTextview
        // Reset to visible first because a recycled row may have been hidden; each branch below
        // can hide it again.
        statusTextview.isVisible = true
        when (status) {
            // show string describing the last follow-up job status update
            is CallPlaced -> {
                // The "just now" text is handed to createDateDiff as its wording for very recent
                // dates; a None result hides the line instead of showing an empty date.
                when (val dateDiff = createDateDiff(status.date, statusTextview.context.getString(R.string.just_now))) {
                    is None -> statusTextview.isVisible = false
                    is Some -> {
                        statusTextview.text = statusTextview.context.getString(
                            R.string.last_call_placed,
                            dateDiff.value
                        )
                    }
                }
            }

            is SurveyCompleted -> {
                // Same date handling as CallPlaced, only with the survey-completed wording.
                when (val dateDiff = createDateDiff(status.date, statusTextview.context.getString(R.string.just_now))) {
                    is None -> statusTextview.isVisible = false
                    is Some -> {
                        statusTextview.text = statusTextview.context.getString(
                            R.string.survey_completed,
                            dateDiff.value
                        )
                    }
                }
            }

            NoStatus -> {
                itemBinding.statusTextview.isVisible = false
            }
        }
    }
}
