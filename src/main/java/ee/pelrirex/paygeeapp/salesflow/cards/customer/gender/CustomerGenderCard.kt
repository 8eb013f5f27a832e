/*
 * Runs one sales-flow card in which the customer picks a gender, switching its views between an
 * editable state and a summary state. bindView finds the views, wires both buttons to the view
 * model and observes its cardStatus and gender LiveData. Status updates choose setCardActive or
 * setCardComplete, and gender updates fill the summary text. Clicks only call into the view model,
 * and it answers only through those LiveData values.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.gender

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import ee.pelrirex.domain.model.Gender
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView
import ee.pelrirex.paygeeapp.util.getThemeColor

class CustomerGenderCard(private val viewModel: CustomerGenderViewModel) : FlowCardView {

    /**
     * Assigned only in bindView, so calling any listener or state method before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var continueButton: Button
    private lateinit var genderRadioGroup: RadioGroup
    private lateinit var editCardButton: ImageButton
    private lateinit var selectedGenderTextView: TextView
    private lateinit var genderLabelTextView: TextView

    override fun bindView(parentLayout: ViewGroup) {
        continueButton = parentLayout.findViewById(R.id.continueButton)
        genderRadioGroup = parentLayout.findViewById(R.id.genderRadioGroup)
        editCardButton = parentLayout.findViewById(R.id.editCardButton)
        selectedGenderTextView = parentLayout.findViewById(R.id.selectedGenderTextView)
        genderLabelTextView = parentLayout.findViewById(R.id.genderLabelTextView)
        // Precondition: the parent's context must be an AppCompatActivity or this cast throws,
        // since it is both the LifecycleOwner and the resource source.
        val activity = parentLayout.context as AppCompatActivity
        setClickListeners()

        // The posted block runs after bindView returns, so both observers below are already
        // registered when the view model starts observing and can push a status or gender.
        parentLayout.post {
            setCardActive(activity)
            viewModel.observe()
        }

        // Only COMPLETE and ACTIVE change the layout; any other status leaves the views as they
        // are.
        viewModel.cardStatus.observe(activity, Observer { status ->
            when (status) {
                SalesFlowController.CardStatus.COMPLETE -> setCardComplete(activity)
                SalesFlowController.CardStatus.ACTIVE -> setCardActive(activity)
                else -> {}
            }
        })

        // Any value other than FEMALE, including null, shows the male string.
        viewModel.gender.observe(activity, Observer { gender ->
            val genderStringRes = when (gender) {
                Gender.FEMALE -> R.string.gender_female
                else -> R.string.gender_male
            }
            activity.getString(genderStringRes).also {
                selectedGenderTextView.text = it
            }
        })
    }

    private fun setClickListeners() {
        continueButton.setOnClickListener {
            // An unchecked group (-1) or any checked button other than femaleRadioButton is sent
            // as MALE.
            val gender = when (genderRadioGroup.checkedRadioButtonId) {
                R.id.femaleRadioButton -> Gender.FEMALE
                else -> Gender.MALE
            }
            viewModel.continueClicked(gender)
        }

        editCardButton.setOnClickListener {
            viewModel.setCardActive()
        }
    }

    private fun setCardActive(activity: AppCompatActivity) {
        genderLabelTextView.text = activity.getString(R.string.customer_gender_hint)
        // getDimension already returns pixels, so the size is given in PX to avoid scaling it a
        // second time.
        genderLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.tiny_text))
        genderLabelTextView.setTextColor(activity.getThemeColor(R.attr.colorPrimary))
        continueButton.visibility = View.VISIBLE
        selectedGenderTextView.visibility = View.GONE
        genderRadioGroup.visibility = View.VISIBLE
        editCardButton.visibility = View.GONE
    }

    private fun setCardComplete(activity: AppCompatActivity) {
        genderLabelTextView.text = activity.getString(R.string.customer_gender_label)
        genderLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.small_text))
        genderLabelTextView.setTextColor(ContextCompat.getColor(activity, R.color.sub_text))
        continueButton.visibility = View.GONE
        selectedGenderTextView.visibility = View.VISIBLE
        genderRadioGroup.visibility = View.GONE
        editCardButton.visibility = View.VISIBLE
    }

    companion object {
        @JvmField
        val cardLayoutId = R.layout.customer_gender_card
    }
}
