/*
 * Runs the customer-name step of the sales flow as a card that switches between an editable layout
 * and a completed one. bindView finds the views and observes the view model's LiveData, so status,
 * saved name and validation errors update the screen. Names are sent through the keyboard's done
 * or Enter key or the continue button, and the edit button reopens the card.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.name

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer

import com.google.android.material.textfield.TextInputLayout

import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView
import ee.pelrirex.paygeeapp.util.setAsActive
import ee.pelrirex.paygeeapp.util.setAsInactive

class CustomerNameCard(private val viewModel: CustomerNameViewModel) : FlowCardView {

    companion object{
        @JvmField
        val cardLayoutId = R.layout.customer_name_card
    }

    /**
     * All views are assigned in bindView, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customerNameEditText: EditText
    private lateinit var completeStateGroup: Group
    private lateinit var incompleteStateGroup: Group
    private lateinit var customerNameTextView: TextView
    private lateinit var continueButton: View
    private lateinit var editButton: ImageButton
    private lateinit var inputLayout: TextInputLayout

    override fun bindView(parentLayout: ViewGroup) {
        customerNameEditText = parentLayout.findViewById(R.id.customer_name_edit)
        completeStateGroup = parentLayout.findViewById(R.id.complete_state_group)
        incompleteStateGroup = parentLayout.findViewById(R.id.incomplete_state_group)
        customerNameTextView = parentLayout.findViewById(R.id.customer_name_text)
        editButton = parentLayout.findViewById(R.id.edit_card_button)
        continueButton = parentLayout.findViewById(R.id.continueButton)
        inputLayout = parentLayout.findViewById(R.id.input_field)

        // The cast throws ClassCastException unless the card's context is an AppCompatActivity,
        // which serves as lifecycle owner for the observers below.
        val context = parentLayout.context as AppCompatActivity

        // Only COMPLETE and ACTIVE change the layout, and any other status leaves the views as
        // they are.
        viewModel.cardStatus.observe(context, Observer { status ->
            when (status) {
                SalesFlowController.CardStatus.COMPLETE -> setCardComplete()
                SalesFlowController.CardStatus.ACTIVE -> setCardActive()
                else -> {}
            }
        })

        viewModel.userNameLiveData.observe(context, Observer {
            customerNameEditText.setText(it)
        })

        viewModel.errorMessageLiveData.observe(context, Observer {
            // The view model posts a string resource id, which is resolved here into the error
            // shown on the field.
            customerNameEditText.error = customerNameEditText.context.getString(it)
        })

        customerNameEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                sendCustomerName()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        continueButton.setOnClickListener { sendCustomerName() }
        editButton.setOnClickListener { viewModel.setCardActive() }
        // Starts receiving verification results from the use case, which reach the views through
        // the LiveData observed above.
        viewModel.observe()

    }

    private fun sendCustomerName() {
        viewModel.continueClicked(customerNameEditText.text.toString())
    }

    private fun setCardActive() {
        continueButton.visibility = View.VISIBLE
        completeStateGroup.visibility = View.GONE
        incompleteStateGroup.visibility = View.VISIBLE
        customerNameEditText.setAsActive()
    }

    private fun setCardComplete() {
        // Copies whatever the field holds; the view model puts the saved name into the field
        // before marking the card complete, so this shows the verified name.
        customerNameTextView.text = customerNameEditText.text.toString()
        completeStateGroup.visibility = View.VISIBLE
        incompleteStateGroup.visibility = View.GONE
        customerNameEditText.setAsInactive()
    }
}
