/*
 * Runs a sales-flow card where the user picks a lead source category from a dropdown. bindView
 * looks up the views, then subscribes to the view model's categories, error, selection and
 * card-status LiveData. Clicks go back to the view model, and its changes come back through those
 * streams. Card status switches between two view groups. The lateinit views are set only in
 * bindView.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.source

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import com.google.android.material.textfield.TextInputLayout
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView

class LeadSourceCard(private val viewModel: LeadSourceViewModelImpl) : FlowCardView {

    private lateinit var leadSourceText: TextView
    private lateinit var leadSourceDropdown: TextInputLayout
    private lateinit var editButton: ImageButton
    private lateinit var continueButton: Button
    private lateinit var leadSourceDescriptionInput: TextInputLayout
    private lateinit var incompleteStateGroup: Group
    private lateinit var completeStateGroup: Group

    private lateinit var leadSourceAutocompleteTextView: AutoCompleteTextView

    override fun bindView(parentLayout: ViewGroup) {
        completeStateGroup = parentLayout.findViewById(R.id.completeStateGroup)
        incompleteStateGroup = parentLayout.findViewById(R.id.incompleteStateGroup)
        leadSourceText = parentLayout.findViewById(R.id.leadSourceText)
        leadSourceDropdown = parentLayout.findViewById(R.id.leadSourceDropdown)
        leadSourceAutocompleteTextView = parentLayout.findViewById(R.id.leadSourceAutocompleteTextView)
        editButton = parentLayout.findViewById(R.id.editCardButton)
        continueButton = parentLayout.findViewById(R.id.continueButton)

        // Each observer uses the parent's context as lifecycle owner, so that context must be an
        // AppCompatActivity or the cast throws.
        viewModel.leadSourceCategories.observe(parentLayout.context as AppCompatActivity) { list ->
            val names = viewModel.leadSourceCategories.value?.map { it.name } ?: listOf()
            val adapter = ArrayAdapter(
                parentLayout.context,
                R.layout.simple_dropdown_menu_item,
                names
            )
            leadSourceAutocompleteTextView.setAdapter(adapter)
            // The click position indexes the adapter's list, which typing may have filtered, so the
            // category is found by the clicked name.
            leadSourceAutocompleteTextView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                val name = adapter.getItem(position)
                // If names repeat, the first matching category wins.
                viewModel.leadSourceCategories.value?.firstOrNull { it.name == name }?.let {
                    viewModel.setSelectedLeadSource(it)
                }
                leadSourceDropdown.error = ""
                continueButton.isEnabled = true
            }
        }

        // The value is a string resource id, resolved here to text.
        viewModel.leadSourceError.observe(parentLayout.context as AppCompatActivity) {
            leadSourceDropdown.error = parentLayout.context.getString(it)
        }

        viewModel.selectedLeadSource.observe(parentLayout.context as AppCompatActivity) {
            leadSourceText.text = it.name
        }

        viewModel.cardStatus.observe(parentLayout.context as AppCompatActivity) {
            // Statuses other than COMPLETE and ACTIVE leave the card as it is.
            when (it) {
                SalesFlowController.CardStatus.COMPLETE -> setCardComplete()
                SalesFlowController.CardStatus.ACTIVE -> setCardActive()
                else -> {}
            }
        }

        editButton.setOnClickListener {
            viewModel.setCardActive()
            val leadSourceCategories = viewModel.leadSourceCategories.value
            // indexOf matches by equality, so a selected category that is missing from the list
            // gives -1.
            if (leadSourceCategories?.isNotEmpty() == true) {
                val selectedLeadSourceCategory =
                    viewModel.selectedLeadSource.value
                if (selectedLeadSourceCategory != null) {
                    leadSourceAutocompleteTextView.setListSelection(
                        leadSourceCategories.indexOf(selectedLeadSourceCategory)
                    )
                }
            }
            // This runs after viewModel.setCardActive(), so if that call leads at once to this
            // card's setCardActive(), the button still ends up enabled.
            continueButton.isEnabled = true
        }

        continueButton.setOnClickListener {
            // With nothing selected the click does nothing; otherwise only the category id is
            // passed on.
            viewModel.selectedLeadSource.value?.let {
                viewModel.continueClicked(it.categoryId)
            }
        }

        // Posting defers this until the view is attached and queued work runs. The card starts
        // active, and only then does viewModel.observe() begin, so any status it emits replaces
        // that default.
        parentLayout.post {
            setCardActive()
            viewModel.observe()
        }
    }

    private fun setCardActive() {
        completeStateGroup.visibility = View.GONE
        incompleteStateGroup.visibility = View.VISIBLE
        // The button stays disabled until a dropdown item is clicked or edit is pressed.
        continueButton.isEnabled = false
    }

    private fun setCardComplete() {
        completeStateGroup.visibility = View.VISIBLE
        // The continue button's enabled state is left as it was.
        incompleteStateGroup.visibility = View.GONE
    }

    companion object {
        /**
         * JvmField exposes the layout id to Java callers as a static field.
         */
        @JvmField
        val cardLayoutId: Int = R.layout.lead_source_card
    }
}
