/*
 * Binds one follow-up case to a list row: bind calls one helper per area (status, call controls,
 * catch-up amounts, lock and quality labels, picture), each writing only its own views. Most
 * helpers set visibility on both branches, so a reused row never keeps a previous case's labels.
 * Click listeners are replaced on every bind so they capture the current item. A single phone
 * number dials directly and reports the call through markAsCalledListener, while several numbers
 * are handed to the caller's onCallClickListener.
 */
package ee.pelrirex.paygeeapp.subportfolio

import android.app.Activity
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.data.images.ImageLoader
import ee.pelrirex.data.util.createDateDiff
import ee.pelrirex.data.util.currentTimeInstant
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.LockedState
import ee.pelrirex.domain.model.QualityLevel
import ee.pelrirex.domain.portfoliohealth.CallPlaced
import ee.pelrirex.domain.portfoliohealth.FollowupStatus
import ee.pelrirex.domain.portfoliohealth.NoStatus
import ee.pelrirex.domain.portfoliohealth.SurveyCompleted
import ee.pelrirex.domain.subportfolio.SubPortfolioFollowUpData
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.SubPortfolioItemBinding
import ee.pelrirex.paygeeapp.util.launchDialer

class SubPortfolioViewHolder(
    private val imageLoader: ImageLoader,
    private val itemClickListener: ((LoanWorkoutCaseId) -> Unit)?,
    private val markAsCalledListener: ((LoanWorkoutCaseId, String) -> Unit)?,
    private val itemBinding: SubPortfolioItemBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * onCallClickListener comes per bind, while the item and mark-as-called listeners come from
     * the constructor; a null constructor listener turns that click into a no-op.
     */
    fun bind(itemData: SubPortfolioFollowUpData, onCallClickListener: (SubPortfolioFollowUpData) -> Unit) {
        itemBinding.customerNameTextView.text = itemData.customerName
        handleFollowupStatus(itemData.status)
        setupCallUi(itemData, onCallClickListener)
        setToQualityCustomer(itemData.toBecomeQualityCatchUpAmount, itemData.currency)
        setCatchUpAmount(itemData.unpaidDaysCatchUpAmount, itemData.currency)
        setLockedStatus(itemData.isLocked)
        loadCustomerImage(itemData)
        setQualityStatusText(itemData.qualityLevel)
        itemBinding.missedFirstPaymentTextView.visibility =
            if (itemData.hasMissedFirstPayment) View.VISIBLE else View.GONE
        itemBinding.root.setOnClickListener { itemClickListener?.invoke(itemData.id) }
    }

    private fun handleFollowupStatus(status: FollowupStatus) {
        val statusTextview = itemBinding.statusTextview
        // Reset to visible first, because a reused row may have been hidden by an earlier NoStatus
        // or failed date diff; only those paths hide it again.
        statusTextview.visibility = View.VISIBLE
        // Both dated statuses get their elapsed time from createDateDiff, given the localized
        // just_now text; its failure side hides the label, its success side is formatted into the
        // survey_completed or call_placed string.
        when (status) {
            is SurveyCompleted -> status.date
                .createDateDiff(statusTextview.context.getString(R.string.just_now))
                .fold({ statusTextview.visibility = View.GONE }) { timeDiff ->
                    statusTextview.text =
                        statusTextview.context.getString(R.string.survey_completed, timeDiff)
                }
            is CallPlaced -> status.date
                .createDateDiff(statusTextview.context.getString(R.string.just_now))
                .fold({ statusTextview.visibility = View.GONE }) { timeDiff ->
                    statusTextview.text = statusTextview.context.getString(R.string.call_placed, timeDiff)
                }
            NoStatus -> itemBinding.statusTextview.visibility = View.GONE
        }
    }

    private fun setupCallUi(
        followUpData: SubPortfolioFollowUpData,
        onCallClickListener: (SubPortfolioFollowUpData) -> Unit
    ) {
        // Only the first number is shown; with no numbers, or a null first number, the text and
        // dial string are empty.
        val phoneNumberString = followUpData.phoneNumbers.firstOrNull()?.phoneNumber.orEmpty()
        itemBinding.customerPhoneNumberTextView.text = phoneNumberString

        itemBinding.callCustomerButton.setOnClickListener {
            // Order matters: more than one number delegates the choice to onCallClickListener and
            // nothing is marked here; exactly one non-empty number dials; an empty string makes
            // the click do nothing.
            when {
                followUpData.phoneNumbers.size > 1 -> onCallClickListener(followUpData)
                // The root context is cast to Activity, so the row must be inflated from an
                // Activity context or this throws; the call is recorded with currentTimeInstant as
                // a string right after the dialer launches.
                phoneNumberString.isNotEmpty() -> {
                    (itemBinding.root.context as Activity).launchDialer(phoneNumberString)
                    markAsCalledListener?.invoke(followUpData.id, currentTimeInstant())
                }
            }
        }
    }

    private fun setToQualityCustomer(amount: Long, currency: String?) {
        val missingToQualityTextView = itemBinding.missingToQualityTextView
        // Only a positive amount shows the label, so zero hides it; e.g. 150 and its currency fill
        // catchup_become_quality, and legacy HTML parsing renders any markup in that resource.
        if (amount > 0) {
            missingToQualityTextView.visibility = View.VISIBLE
            missingToQualityTextView.text = HtmlCompat.fromHtml(
                missingToQualityTextView.context.getString(
                    R.string.catchup_become_quality,
                    amount,
                    currency
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            missingToQualityTextView.visibility = View.GONE
        }
    }

    private fun setCatchUpAmount(amount: Long, currency: String?) {
        val catchupTextview = itemBinding.catchUpAmountTextView
        // Same positive-only rule as setToQualityCustomer, applied to the amount needed to clear
        // unpaid days.
        if (amount > 0) {
            catchupTextview.visibility = View.VISIBLE
            catchupTextview.text = HtmlCompat.fromHtml(
                catchupTextview.context.getString(
                    R.string.catchup_clear_unpaid_days,
                    amount,
                    currency
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            catchupTextview.visibility = View.GONE
        }
    }

    private fun setLockedStatus(locked: LockedState) {
        // At most one of the two labels is visible; any state other than LOCKED or UNLOCKED hides
        // both.
        itemBinding.lockedTextView.visibility =
            if (locked == LockedState.LOCKED) View.VISIBLE else View.GONE
        itemBinding.unlockedTextView.visibility =
            if (locked == LockedState.UNLOCKED) View.VISIBLE else View.GONE
    }

    private fun loadCustomerImage(itemData: SubPortfolioFollowUpData) {
        val customerImageView = itemBinding.customerImageView
        // The !! throws if the placeholder cannot be resolved; it is passed to the loader, which
        // is keyed by remoteCustomerId rather than the case id.
        val defaultContactImage = AppCompatResources.getDrawable(
            customerImageView.context,
            R.drawable.ic_placeholder_customer
        )!!
        imageLoader.loadRoundedCustomerPicture(
            customerImageView,
            itemData.remoteCustomerId,
            defaultContactImage
        )
    }

    private fun setQualityStatusText(qualityLevel: QualityLevel) {
        // The when has no else, so adding a QualityLevel value fails compilation here until it
        // gets a string.
        val qualityStatusStringResource = when (qualityLevel) {
            QualityLevel.NON_QUALITY -> R.string.non_quality
            QualityLevel.ALMOST_NON_QUALITY -> R.string.almost_non_quality
            QualityLevel.QUALITY -> R.string.quality
        }
        itemBinding.qualityStatusTextView.text =
            itemBinding.qualityStatusTextView.context.getString(qualityStatusStringResource)
    }
}
