/*
 * Binds a customer header layout to a live customer value. Each time the observed customer
 * changes, the header is shown and its name and call button are filled in; the avatar and id text
 * are filled in only for customers with a valid remote id. Observation is tied to the activity's
 * lifecycle, so updates stop when the activity is destroyed.
 */
package ee.pelrirex.paygeeapp.salesflow

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import ee.pelrirex.data.images.ImageLoader
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.mainPhoneNumber
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.util.launchDialer

class CustomerHeaderView constructor(
    private val activity: AppCompatActivity,
    customerLiveData: MutableLiveData<Customer>,
    private val customerHeaderLayout: View,
    private val imageLoader: ImageLoader
) {

    private val customerIdTextView: TextView = customerHeaderLayout.findViewById(R.id.customerIdTextView)
    private val customerNameTextView: TextView = customerHeaderLayout.findViewById(R.id.customerNameTextView)
    private val callImageButton: View = customerHeaderLayout.findViewById(R.id.callImageButton)
    private val customerAvatarImage: ImageView = customerHeaderLayout.findViewById(R.id.customerAvatarImage)

    init {
        customerLiveData.observe(activity, Observer { customer ->
            customerHeaderLayout.visibility = View.VISIBLE
            // With an invalid remote id, the avatar and id text keep whatever they showed before.
            if (customer.remoteId != RemoteCustomerId.invalid()) {
                imageLoader.loadRoundedCustomerPicture(customerAvatarImage, customer.remoteId, placeHolder)
                customerIdTextView.text =
                        activity.getString(R.string.customer_id, customer.remoteId.toEntity())
                customerIdTextView.visibility = View.VISIBLE
            }
            customerNameTextView.text = customer.name
            // The listener is replaced on each update, so the dialer always gets the latest
            // customer's main number.
            callImageButton.setOnClickListener { activity.launchDialer(customer.mainPhoneNumber) }
        })
    }

    /**
     * This property has no backing field, so the observer set up in init can read it even though
     * it is declared later. Each read loads a new drawable, and !! throws if the resource can't be
     * loaded.
     */
    private val placeHolder: Drawable
        get() = AppCompatResources.getDrawable(activity, R.drawable.ic_placeholder_customer)!!
}
