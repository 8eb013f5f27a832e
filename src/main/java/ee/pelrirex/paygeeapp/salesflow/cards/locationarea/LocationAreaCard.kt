/*
 * Binds a location-area card in the sales flow to its view model. bindView finds every view, wires
 * both the edit and add buttons to open the location area activity for the model's customer and
 * sales case, then observes four LiveData streams. One stream switches between the empty and
 * filled layouts, and the others fill in text. Every observer is tied to the hosting activity's
 * lifecycle, and viewModel.observe() runs only after all of them are attached.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.locationarea

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group

import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView
import ee.pelrirex.paygeeapp.locationarea.launchLocationAreaActivity

class LocationAreaCard(private val viewModel: LocationAreaCardViewModel) : FlowCardView {

    /**
     * Lateinit views are assigned only in bindView; reading any of them before bindView runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var addLocationButton: Button
    private lateinit var emptyLocationGroup: Group
    private lateinit var filledLocationGroup: Group
    private lateinit var locationAreaNameTextView: TextView
    private lateinit var parentAreaTextView: TextView
    private lateinit var addressTextView: TextView
    private lateinit var addressTitleTextView: TextView
    private lateinit var directionsTextView: TextView
    private lateinit var directionsTitleTextView: TextView
    private lateinit var nextStepTextView: TextView
    private lateinit var editLocationButton: ImageButton
    /**
     * Holds the latest values emitted by addressLiveData and directionsLiveData.
     */
    private var address: String? = null
    private var directions: String? = null

    override fun bindView(parentLayout: ViewGroup) {
        emptyLocationGroup = parentLayout.findViewById(R.id.emptyLocationGroup)
        filledLocationGroup = parentLayout.findViewById(R.id.filledLocationGroup)
        addLocationButton = parentLayout.findViewById(R.id.addLocationButton)
        locationAreaNameTextView = parentLayout.findViewById(R.id.locationAreaTextView)
        parentAreaTextView = parentLayout.findViewById(R.id.parentAreaTextView)
        addressTextView = parentLayout.findViewById(R.id.addressTextView)
        addressTitleTextView = parentLayout.findViewById(R.id.addressTitleTextView)
        directionsTextView = parentLayout.findViewById(R.id.directionsTextView)
        directionsTitleTextView = parentLayout.findViewById(R.id.directionsTitleTextView)
        nextStepTextView = parentLayout.findViewById(R.id.nextStepTextView)
        editLocationButton = parentLayout.findViewById(R.id.editLocationButton)
        editLocationButton.setOnClickListener { parentLayout.context.launchLocationAreaActivity(viewModel.customerId, viewModel.salesCaseId) }
        addLocationButton.setOnClickListener { parentLayout.context.launchLocationAreaActivity(viewModel.customerId, viewModel.salesCaseId) }

        // This cast throws ClassCastException when the parent's context is not an
        // AppCompatActivity; the activity is the lifecycle owner for every observer below.
        val activity = parentLayout.context as AppCompatActivity


        // Exactly one group is visible at a time: with isEmpty true the empty group shows, the
        // edit button hides and the label reads next_step; with false all four settings flip and
        // the label reads customer_address.
        viewModel.isLocationAreaEmpty.observe(activity) { isEmpty ->
            emptyLocationGroup.visibility = if (isEmpty) View.VISIBLE else View.GONE
            filledLocationGroup.visibility = if (isEmpty) View.GONE else View.VISIBLE
            nextStepTextView.text = if (isEmpty) parentLayout.context.getString(R.string.next_step) else parentLayout.context.getString(R.string.customer_address)
            editLocationButton.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }


        viewModel.locationAreaLiveData.observe(activity) {
            locationAreaNameTextView.text = it.areaName
            parentAreaTextView.text = it.parentArea
        }

        viewModel.addressLiveData.observe(activity) {
            // The address views become visible only once a value arrives, and nothing here hides
            // them again.
            addressTextView.visibility = View.VISIBLE
            addressTitleTextView.visibility = View.VISIBLE

            addressTextView.text = it
            address = it
        }
        // Like the address, the directions views become visible on the first value and then stay
        // visible.
        viewModel.directionsLiveData.observe(activity) {
            directionsTitleTextView.visibility = View.VISIBLE
            directionsTextView.visibility = View.VISIBLE
            directionsTextView.text = it
            directions = it

        }
        // Called last, so anything it emits reaches observers that are already registered.
        viewModel.observe()
    }

    companion object {
        @JvmField
        val cardLayoutId = R.layout.location_area_card
    }
}
