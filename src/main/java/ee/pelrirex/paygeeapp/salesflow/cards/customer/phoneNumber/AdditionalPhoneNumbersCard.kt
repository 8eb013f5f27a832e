package ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.PhoneNumber
import ee.pelrirex.domain.salesflow.PhoneNumberIndex
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView
import ee.pelrirex.paygeeapp.salesflow.PhoneNumberDialog

class AdditionalPhoneNumbersCard(
    private var viewModel: AdditionalPhoneNumbersViewModel,
) : FlowCardView {

    private val layoutConstraintSet: ConstraintSet = ConstraintSet()
    private lateinit var dialogCallbackListener: (number: PhoneNumber, index: PhoneNumberIndex) -> Unit
    private lateinit var editFirstAdditionalPhoneNumberButton: ImageButton
    private lateinit var editSecondAdditionalPhoneNumberButton: ImageButton
    private lateinit var messageTextView: TextView
    private lateinit var addPhoneNumbersButton: Button
    private lateinit var addMoreButton: Button
    private lateinit var skipButton: Button
    private lateinit var continueButton: Button
    private lateinit var firstAdditionalPhoneNumberTextView: TextView
    private lateinit var firstAdditionalPhoneNumberOwnerTextView: TextView
    private lateinit var secondAdditionalPhoneNumberTextView: TextView
    private lateinit var secondAdditionalPhoneNumberOwnerTextView: TextView
    private lateinit var firstAdditionalPhoneNumberGroup: Group
    private lateinit var secondAdditionalPhoneNumberGroup: Group
    private lateinit var buttonsLayout: ConstraintLayout
    private lateinit var parentConstraintLayout: ConstraintLayout
    private lateinit var nextStepTextView: TextView

    companion object {
        /**
         * Exposed as a static field so Java callers can read the layout id without the Companion
         * accessor.
         */
        @JvmField
        val cardLayoutId = R.layout.additional_phone_numbers_card
    }

    override fun bindView(parentLayout: ViewGroup) {
        editFirstAdditionalPhoneNumberButton = parentLayout.findViewById(R.id.editFirstAdditionalPhoneNumberButton)
        editSecondAdditionalPhoneNumberButton = parentLayout.findViewById(R.id.editSecondAdditionalPhoneNumberButton)
        messageTextView = parentLayout.findViewById(R.id.messageTextView)
        addPhoneNumbersButton = parentLayout.findViewById(R.id.addPhoneNumbersButton)
        addMoreButton = parentLayout.findViewById(R.id.addMoreButton)
        skipButton = parentLayout.findViewById(R.id.skipButton)
        continueButton = parentLayout.findViewById(R.id.continueButton)
        firstAdditionalPhoneNumberTextView = parentLayout.findViewById(R.id.firstAdditionalPhoneNumberTextView)
        firstAdditionalPhoneNumberOwnerTextView = parentLayout.findViewById(R.id.firstAdditionalPhoneNumberOwnerTextView)
        secondAdditionalPhoneNumberTextView = parentLayout.findViewById(R.id.secondAdditionalPhoneNumberTextView)
        secondAdditionalPhoneNumberOwnerTextView = parentLayout.findViewById(R.id.secondAdditionalPhoneNumberOwnerTextView)
        firstAdditionalPhoneNumberGroup = parentLayout.findViewById(R.id.firstAdditionalPhoneNumberGroup)
        secondAdditionalPhoneNumberGroup = parentLayout.findViewById(R.id.secondAdditionalPhoneNumberGroup)
        buttonsLayout = parentLayout.findViewById(R.id.buttonsLayout)
        parentConstraintLayout = parentLayout.findViewById(R.id.parentConstraintLayout)
        nextStepTextView = parentLayout.findViewById(R.id.nextStepTextView)
        // The set snapshots the layout's constraints once, at bind time. Each state then edits and
        // re-applies this same set, so an edit such as the 16 dp top margin carries into later
        // states unless a state sets it again.
        layoutConstraintSet.clone(parentConstraintLayout)
        // Requires the parent's context to be an AppCompatActivity, or the cast throws. The
        // observers below are tied to the activity's lifecycle, not to this card.
        val activity = parentLayout.context as AppCompatActivity

        viewModel.cardStatus.observe(activity) { status ->
            when (status) {
                is InitWithAdditionalPhoneNumbers -> {
                    setInitialStateWithAdditionalPhoneNumbers(status.numbers, activity)
                }

                is CompletedWithOneNumber -> {
                    setCompletedOneNumberLayout(status.phoneNumber, activity)
                }

                is CompletedWithTwoNumbers -> {
                    setCompletedTwoNumbersLayout(status.numbers, activity)
                }

                Empty -> {
                    setEmptyLayoutState(activity)
                }

                is EditSecondPhoneNumber -> {
                    // PhoneNumberIndex.ONE is the customer's second number, shown in the first
                    // additional row. EditThirdPhoneNumber uses TWO for the second row.
                    openPhoneNumberDialog(
                        status.phoneNumber,
                        atIndex = PhoneNumberIndex.ONE,
                        activity = activity
                    )
                }

                is EditThirdPhoneNumber -> {
                    openPhoneNumberDialog(
                        status.phoneNumber,
                        atIndex = PhoneNumberIndex.TWO,
                        activity = activity
                    )
                }

                // An error leaves the current views unchanged.
                Error -> {}

                is CustomerSecondPhoneNumberAdded -> {
                    setCustomerSecondPhoneNumberAddedLayout(status.phoneNumber, activity)
                }

                is CustomerThirdPhoneNumberAdded -> {
                    setCustomerThirdPhoneNumberAddedLayout(status.phoneNumber, activity)
                }

                Skipped -> {
                    setSkippedLayoutState(activity)
                }

                else -> {}
            }
        }

        // Hides Skip when a second number is mandatory. The state layouts also set Skip's
        // visibility, so whichever update runs last decides it.
        viewModel.isSecondPhoneNumberMandatory.observe(activity) { isMandatory ->
            skipButton.visibility = if (isMandatory) View.GONE else View.VISIBLE
        }

        // The dialog's result goes back to the view model under the index it was opened with. The
        // listener is set again at each bind, so a dialog restored after the activity was
        // recreated answers this card.
        dialogCallbackListener =
            { number, index -> viewModel.createOrUpdateAdditionalPhoneNumber(number, index) }
        activity.supportFragmentManager.setFragmentResultListener(PhoneNumberDialog.TAG, activity) { _, result ->
            dialogCallbackListener(
                result.getSerializable(PhoneNumberDialog.KEY_PHONE_NUMBER) as PhoneNumber,
                result.getSerializable(PhoneNumberDialog.KEY_AT_INDEX) as PhoneNumberIndex
            )
        }

        editFirstAdditionalPhoneNumberButton.setOnClickListener {
            viewModel.setEditCardStatus(PhoneNumberIndex.ONE)
        }

        editSecondAdditionalPhoneNumberButton.setOnClickListener {
            viewModel.setEditCardStatus(PhoneNumberIndex.TWO)
        }

        addPhoneNumbersButton.setOnClickListener {
            // No number is passed, so the dialog opens with null and creates a new entry at index
            // ONE.
            openPhoneNumberDialog(atIndex = PhoneNumberIndex.ONE, activity = activity)
        }

        addMoreButton.setOnClickListener {
            // Adds the customer's third number, shown in the second additional row.
            openPhoneNumberDialog(atIndex = PhoneNumberIndex.TWO, activity = activity)
        }

        // Skip and Continue both mark the card complete. They differ only in which one is visible.
        skipButton.setOnClickListener { viewModel.setCardStatusComplete() }
        continueButton.setOnClickListener { viewModel.setCardStatusComplete() }
    }

    /**
     * A null phoneNumber means create; a non-null one is edited in place at atIndex.
     */
    private fun openPhoneNumberDialog(
        phoneNumber: PhoneNumber? = null,
        atIndex: PhoneNumberIndex,
        activity: AppCompatActivity
    ) {
        val customerId: LocalCustomerId = viewModel.customerId
        PhoneNumberDialog.newInstance(customerId, phoneNumber, atIndex)
            .show(
                activity.supportFragmentManager,
                PhoneNumberDialog.TAG
            )
    }

    /**
     * Hides all number rows and buttons and leaves only the completed message.
     */
    private fun setSkippedLayoutState(context: Context) {
        nextStepTextView.visibility = View.GONE
        messageTextView.visibility = View.VISIBLE
        messageTextView.text = context.getString(R.string.additional_phone_numbers_card_completed)
        addPhoneNumbersButton.visibility = View.GONE
        firstAdditionalPhoneNumberGroup.visibility = View.GONE
        secondAdditionalPhoneNumberGroup.visibility = View.GONE
        buttonsLayout.visibility = View.GONE
        continueButton.visibility = View.GONE
    }

    /**
     * Read-only view of one additional number. Every add, skip and continue control is hidden, but
     * the edit button inside the group stays as the group leaves it.
     */
    private fun setCompletedOneNumberLayout(
        secondPhoneNumber: Pair<PhoneNumber, String>,
        context: Context
    ) {
        nextStepTextView.visibility = View.GONE
        addPhoneNumbersButton.visibility = View.GONE
        firstAdditionalPhoneNumberGroup.visibility = View.VISIBLE
        secondAdditionalPhoneNumberGroup.visibility = View.GONE
        skipButton.visibility = View.GONE
        continueButton.visibility = View.GONE
        addMoreButton.visibility = View.GONE
        messageTextView.visibility = View.GONE

        firstAdditionalPhoneNumberTextView.text = secondPhoneNumber.first.phoneNumber
        firstAdditionalPhoneNumberOwnerTextView.text =
            (retrieveOwnerInfo(secondPhoneNumber, context))

    }

    private fun setCompletedTwoNumbersLayout(
        phoneNumbers: List<Pair<PhoneNumber, String>>,
        context: Context
    ) {
        nextStepTextView.visibility = View.GONE
        firstAdditionalPhoneNumberGroup.visibility = View.VISIBLE
        secondAdditionalPhoneNumberGroup.visibility = View.VISIBLE
        messageTextView.visibility = View.GONE
        buttonsLayout.visibility = View.GONE

        // Expects at least two entries: index 0 fills the first row and index 1 the second. A
        // shorter list throws.
        firstAdditionalPhoneNumberTextView.text = phoneNumbers[0].first.phoneNumber
        firstAdditionalPhoneNumberOwnerTextView.text =
            (retrieveOwnerInfo(phoneNumbers[0], context))

        secondAdditionalPhoneNumberTextView.text = phoneNumbers[1].first.phoneNumber
        secondAdditionalPhoneNumberOwnerTextView.text = retrieveOwnerInfo(phoneNumbers[1], context)
    }

    private fun setInitialStateWithAdditionalPhoneNumbers(
        phoneNumbers: List<Pair<PhoneNumber, String>>,
        context: Context
    ) {

        // The old top anchor of buttonsLayout is cleared before connecting a new one, so the
        // buttons hang from only one view.
        layoutConstraintSet.clear(R.id.buttonsLayout, ConstraintSet.TOP)
        layoutConstraintSet.setMargin(
            R.id.buttonsLayout,
            ConstraintSet.TOP,
            16.dpToPixels(context).toInt()
        )
        // Both numbers are shown here, so the buttons sit under the second number's text.
        layoutConstraintSet.connect(
            R.id.buttonsLayout,
            ConstraintSet.TOP,
            R.id.secondAdditionalPhoneNumberTextView,
            ConstraintSet.BOTTOM
        )
        // Only views whose constraints are in the cloned set are affected. Visibility changes
        // below are applied after the constraints.
        layoutConstraintSet.applyTo(parentConstraintLayout)

        nextStepTextView.visibility = View.VISIBLE
        firstAdditionalPhoneNumberGroup.visibility = View.VISIBLE
        secondAdditionalPhoneNumberGroup.visibility = View.VISIBLE
        messageTextView.visibility = View.GONE
        continueButton.visibility = View.VISIBLE
        addPhoneNumbersButton.visibility = View.GONE
        skipButton.visibility = View.GONE

        // Expects at least two entries, as in the completed two-number state.
        firstAdditionalPhoneNumberTextView.text = phoneNumbers[0].first.phoneNumber
        firstAdditionalPhoneNumberOwnerTextView.text =
            retrieveOwnerInfo(phoneNumbers[0], context)

        secondAdditionalPhoneNumberTextView.text = phoneNumbers[1].first.phoneNumber
        secondAdditionalPhoneNumberOwnerTextView.text =
            retrieveOwnerInfo(phoneNumbers[1], context)
    }


    /**
     * Only toggles the add button, rows and message. Other controls keep whatever visibility an
     * earlier state gave them.
     */
    private fun setEmptyLayoutState(context: Context) {
        addPhoneNumbersButton.visibility = View.VISIBLE
        firstAdditionalPhoneNumberGroup.visibility = View.GONE
        secondAdditionalPhoneNumberGroup.visibility = View.GONE
        messageTextView.visibility = View.VISIBLE
        messageTextView.text = context.getString(R.string.empty_additional_phone_numbers)
    }


    private fun setCustomerSecondPhoneNumberAddedLayout(
        secondPhoneNumber: Pair<PhoneNumber, String>,
        context: Context
    ) {
        // With one additional number, the buttons are anchored under its owner text. The second
        // group is hidden in this state.
        layoutConstraintSet.clear(R.id.buttonsLayout, ConstraintSet.TOP)
        layoutConstraintSet.connect(
            R.id.buttonsLayout,
            ConstraintSet.TOP,
            R.id.firstAdditionalPhoneNumberOwnerTextView,
            ConstraintSet.BOTTOM
        )
        layoutConstraintSet.applyTo(parentConstraintLayout)

        addPhoneNumbersButton.visibility = View.GONE
        firstAdditionalPhoneNumberGroup.visibility = View.VISIBLE
        secondAdditionalPhoneNumberGroup.visibility = View.GONE
        skipButton.visibility = View.GONE
        continueButton.visibility = View.VISIBLE
        addMoreButton.visibility = View.VISIBLE
        messageTextView.visibility = View.GONE

        firstAdditionalPhoneNumberTextView.text = secondPhoneNumber.first.phoneNumber
        firstAdditionalPhoneNumberOwnerTextView.text =
            retrieveOwnerInfo(secondPhoneNumber, context)
    }

    /**
     * Keeps the first row visible and fills only the second row. The first row's text is left as
     * set by an earlier state.
     */
    private fun setCustomerThirdPhoneNumberAddedLayout(
        thirdPhoneNumber: Pair<PhoneNumber, String>,
        context: Context
    ) {
        layoutConstraintSet.clear(R.id.buttonsLayout, ConstraintSet.TOP)
        layoutConstraintSet.setMargin(
            R.id.buttonsLayout,
            ConstraintSet.TOP,
            16.dpToPixels(context).toInt()
        )
        layoutConstraintSet.connect(
            R.id.buttonsLayout,
            ConstraintSet.TOP,
            R.id.secondAdditionalPhoneNumberTextView,
            ConstraintSet.BOTTOM
        )
        layoutConstraintSet.applyTo(parentConstraintLayout)

        addMoreButton.visibility = View.GONE
        addPhoneNumbersButton.visibility = View.GONE
        skipButton.visibility = View.GONE
        continueButton.visibility = View.VISIBLE
        secondAdditionalPhoneNumberGroup.visibility = View.VISIBLE
        firstAdditionalPhoneNumberGroup.visibility = View.VISIBLE
        messageTextView.visibility = View.GONE

        secondAdditionalPhoneNumberTextView.text = thirdPhoneNumber.first.phoneNumber
        secondAdditionalPhoneNumberOwnerTextView.text =
            retrieveOwnerInfo(thirdPhoneNumber, context)
    }

    /**
     * Builds the owner line from the pair's second value and, when present, the owner category
     * description. The two parts are always joined with a space, so an empty description leaves a
     * trailing space, e.g. "<firstText> ".
     */
    private fun retrieveOwnerInfo(
        additionalPhoneNumber: Pair<PhoneNumber, String>,
        context: Context
    ): String {
        val number = additionalPhoneNumber.first

        val firstText = context.getString(
            R.string.owner_phone_number,
            additionalPhoneNumber.second
        )

        var secondText = ""

        if (number.ownerCategoryDescription.isNotEmpty()) {
            secondText = context.getString(
                R.string.owner_description,
                number.ownerCategoryDescription
            )
        }

        return "$firstText $secondText"
    }
}

/**
 * Scales by screen density: 16 dp at a density of 2.0 gives 32 pixels.
 */
fun Int.dpToPixels(context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(),
                context.resources.displayMetrics)
