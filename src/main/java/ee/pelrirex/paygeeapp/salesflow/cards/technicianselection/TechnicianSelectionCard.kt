/*
 * Shows the sales-flow card for choosing a technician, switching between a prompt and a "done"
 * display based on state from TechnicianSelectionCardViewModel. bindView looks up the card's
 * views, observes the view model's state with the hosting activity as lifecycle owner, and wires
 * the button to open technician selection for the view model's sales case. It then calls init,
 * which loads the current selection and pushes the first state. The state setters use the lateinit
 * views, so bindView must run before any state is delivered.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.technicianselection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView
import ee.pelrirex.paygeeapp.technicianselection.launchTechnicianSelectionActivity

class TechnicianSelectionCard(private val viewModel: TechnicianSelectionCardViewModel) : FlowCardView {

    private lateinit var selectTechnicianButton: Button
    private lateinit var titleTextView: View
    private lateinit var descriptionTextView: TextView

    override fun bindView(parentLayout: ViewGroup) {
        selectTechnicianButton = parentLayout.findViewById(R.id.selectTechnicianButton)
        titleTextView = parentLayout.findViewById(R.id.titleTextView)
        descriptionTextView = parentLayout.findViewById(R.id.descriptionTextView)

        val context = parentLayout.context
        // The activity serves both as the lifecycle owner for the observer and as the launcher for
        // the selection screen.
        val appCompatActivity = context as AppCompatActivity

        viewModel.technicianCardStateLiveData.observe(appCompatActivity, { technicianCardState ->
            when (technicianCardState) {
                TechnicianSelectionCardViewModel.TechnicianCardState.SelectTechnician -> {
                    setSelectTechnicianState(appCompatActivity)
                }

                is TechnicianSelectionCardViewModel.TechnicianCardState.Complete -> {
                    setCompleteState(appCompatActivity, technicianCardState.fullName)
                }
            }
        })

        selectTechnicianButton.setOnClickListener {
            appCompatActivity.launchTechnicianSelectionActivity(viewModel.salesCaseId)
        }

        // Triggers the load that produces the first state. The observer above is already
        // registered, so it receives that state.
        viewModel.init()
    }

    private fun setCompleteState(context: Context, technicianName: String) {
        // INVISIBLE rather than GONE keeps the title's space in the layout, so the card's height
        // does not change between states.
        titleTextView.visibility = View.INVISIBLE
        selectTechnicianButton.text = context.getString(R.string.edit_technician_selection)
        // The resource is formatted with the technician's name, then parsed as HTML (flag 0 is the
        // legacy mode) so markup in the string is rendered.
        descriptionTextView.text = HtmlCompat.fromHtml(context.getString(R.string.select_technician_done, technicianName), 0)
    }

    private fun setSelectTechnicianState(context: Context) {
        titleTextView.visibility = View.VISIBLE
        selectTechnicianButton.text = context.getString(R.string.select_technician)
        descriptionTextView.text = context.getString(R.string.select_technician_text)
    }

    companion object {

        @JvmField
        val cardLayoutId = R.layout.technician_selection_card
    }
}
