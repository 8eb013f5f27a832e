/*
 * Phone-number step of the sales flow that switches one card layout between input and summary
 * states. bindView gets the views, registers LiveData observers tied to the hosting activity, and
 * wires the keyboard and buttons to the view model. Submitted text goes to the view model for
 * validation. Results come back either as error text on the field or as a card status change.
 * Typed numbers and displayed numbers pass through the view model rather than being kept here.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer

import com.google.android.material.textfield.TextInputLayout

import ee.pelrirex.domain.salesflow.EmptyPhoneNumber
import ee.pelrirex.domain.salesflow.InvalidCharacters
import ee.pelrirex.domain.salesflow.PhoneNumberAlreadyExists
import ee.pelrirex.domain.salesflow.PhoneNumberValidation
import ee.pelrirex.domain.salesflow.PlusCharacterPhoneNumber
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.domain.salesflow.WrongFormatPhoneNumber
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView
import ee.pelrirex.paygeeapp.util.launchDialer
import ee.pelrirex.paygeeapp.util.setAsActive
import ee.pelrirex.paygeeapp.util.setAsInactive

class CustomerPhoneNumberCard(private var viewModel: CustomerPhoneNumberViewModel) : FlowCardView {

    /**
     * These lateinit views are assigned only in bindView, so calling any other method earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var phoneNumberEditText: EditText
    private lateinit var phoneNumberTextView: TextView
    private lateinit var completeStateGroup: Group
    private lateinit var incompleteStateGroup: Group
    private lateinit var continueButton: Button
    private lateinit var editButton: View
    private lateinit var callButton: View
    private lateinit var inputLayout: TextInputLayout


    override fun bindView(parentLayout: ViewGroup) {
        phoneNumberEditText = parentLayout.findViewById(R.id.customer_phone_edit)
        phoneNumberTextView = parentLayout.findViewById(R.id.customer_number_text)
        completeStateGroup = parentLayout.findViewById(R.id.complete_state_group)
        incompleteStateGroup = parentLayout.findViewById(R.id.incomplete_state_group)
        continueButton = parentLayout.findViewById(R.id.continueButton)
        editButton = parentLayout.findViewById(R.id.edit_card_button)
        callButton = parentLayout.findViewById(R.id.call_customer_button)
        inputLayout = parentLayout.findViewById(R.id.input_field)
        // The parent's context must be an AppCompatActivity or this cast fails; the activity
        // serves as the lifecycle owner for every observer below.
        val activity = parentLayout.context as AppCompatActivity
        // This runs before the validation observer is registered, because that observer reads
        // viewModel.examplePhoneNumber to build the wrong-format message.
        viewModel.generateExamplePhoneNumber()


        viewModel.cardStatus.observe(activity, Observer {
            when (it) {
                SalesFlowController.CardStatus.COMPLETE -> setCardComplete()
                SalesFlowController.CardStatus.ACTIVE -> setCardActive()
                SalesFlowController.CardStatus.IDLE -> TODO()
                SalesFlowController.CardStatus.INACTIVE -> TODO()
                else -> {}
            }
        })

        // Each validation result becomes error text on the field, and any unlisted subtype falls
        // back to generic_error; this observer sets an error on every emission and never clears
        // it.
        viewModel.phoneNumberValidationLiveData.observe(activity, Observer {
            phoneNumberEditText.setError(
                when (it) {
                    is PhoneNumberAlreadyExists -> phoneNumberEditText.context.getString(R.string.phone_number_already_exists)
                    is EmptyPhoneNumber -> phoneNumberEditText.context.getString(R.string.empty_phone_number)
                    is InvalidCharacters -> phoneNumberEditText.context.getString(R.string.invalid_phone_number)
                    is WrongFormatPhoneNumber -> phoneNumberEditText.context.getString(R.string.phone_number_error, viewModel.examplePhoneNumber)
                    is PlusCharacterPhoneNumber -> phoneNumberEditText.context.getString(R.string.plus_character_error)
                    else -> phoneNumberEditText.context.getString(R.string.generic_error)
                }
            )
        })

        // Each emitted number is written to both the summary text and the editable field, so the
        // two states show the same value.
        viewModel.phoneNumber.observe(activity, Observer {
            phoneNumberTextView.text = it
            phoneNumberEditText.setText(it)
        })

        // For IME actions the event can be null, hence the ?. before keyCode.
        phoneNumberEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                sendPhoneNumber()
            }
            // Returning false leaves the action unconsumed, so the default IME handling still runs
            // after the submit.
            false
        }

        continueButton.setOnClickListener {
            sendPhoneNumber()
        }

        editButton.setOnClickListener {
            // The layout does not change here; it changes only when cardStatus later emits ACTIVE.
            viewModel.setCardActive()
        }

        callButton.setOnClickListener {
            // This dials the current field text, which may differ from the last submitted number.
            activity.launchDialer(phoneNumberEditText.text.toString())
        }

        // The input state is shown first, once the posted runnable runs on the UI thread, and only
        // then does the view model start observing.
        parentLayout.post {
            setCardActive()
            viewModel.observe()
        }
    }

    private fun sendPhoneNumber() {
        // Validation happens in the view model, and its outcome returns through
        // phoneNumberValidationLiveData or cardStatus.
        viewModel.continueClicked(phoneNumberEditText.text.toString())
    }

    private fun setCardActive() {
        continueButton.visibility = View.VISIBLE
        callButton.visibility = View.GONE
        completeStateGroup.visibility = View.GONE
        incompleteStateGroup.visibility = View.VISIBLE
        phoneNumberEditText.setAsActive()
    }

    private fun setCardComplete() {
        // The field text is copied into the summary, so the complete state shows what was typed
        // even before phoneNumber emits.
        phoneNumberTextView.text = phoneNumberEditText.text.toString()
        completeStateGroup.visibility = View.VISIBLE
        incompleteStateGroup.visibility = View.GONE
        phoneNumberEditText.setAsInactive()
    }

    companion object {
        /**
         * This layout must contain every view id that bindView looks up.
         */
        const val cardLayoutId = R.layout.customer_phone_number_card
    }
}
