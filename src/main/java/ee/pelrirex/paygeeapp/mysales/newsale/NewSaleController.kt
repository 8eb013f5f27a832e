/*
 * Connects a start-sale button to NewSaleViewModel: a click asks the view model to check, and each
 * observed StartSaleState either shows a dialog or launches the sales flow. With a valid customer
 * id, customer data is loaded first and the upselling flag drives button visibility.
 */
package ee.pelrirex.paygeeapp.mysales.newsale

import android.app.Activity
import android.view.View

import androidx.lifecycle.LifecycleOwner

import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.salesflow.launchSalesFlowActivity
import ee.pelrirex.paygeeapp.util.Tracker
import ee.pelrirex.paygeeapp.util.showEmptyReferenceNumbersDialog
import ee.pelrirex.paygeeapp.util.showNotRegisteredToMarketHubDialog

class NewSaleController(private val viewModel: NewSaleViewModel, private val tracker: Tracker) {
    fun onViewCreated(
        baseView: View,
        lifecycleOwner: LifecycleOwner,
        activity: Activity,
        customerId: RemoteCustomerId = RemoteCustomerId.invalid()
    ) {
        // The default invalid id skips the customer lookup entirely.
        if (customerId != RemoteCustomerId.invalid()) {
            viewModel.initCustomerData(customerId)
        }

        val saleButton = baseView.findViewById<View>(R.id.startSaleButton)

        saleButton.findViewById<View>(R.id.startSaleButton).setOnClickListener {
            viewModel.checkIfSaleCanStart()
        }

        viewModel.startSaleLiveData.observe(lifecycleOwner) {
            when (it) {
                StartSaleState.ReferenceNumbersEmpty -> activity.showEmptyReferenceNumbersDialog()
                is StartSaleState.NotRegisteredWithMarketHub -> activity.showNotRegisteredToMarketHubDialog(
                    it.phoneNumber
                )
                StartSaleState.StartSale -> startNewSale(activity, customerId)
                StartSaleState.NoSaleToStart -> {}
            }
        }
        viewModel.isUpsellingEnabled().observe(lifecycleOwner) { upSellingEnabled ->
            if (customerId != RemoteCustomerId.invalid()) {
                saleButton.visibility = if (upSellingEnabled) View.VISIBLE else View.GONE
            }
        }
    }

    private fun startNewSale(activity: Activity, customerId: RemoteCustomerId) {
        // The value may be null; it is passed to the sales flow as is.
        val localCustomerId = viewModel.localCustomerIdLiveData.value
        activity.launchSalesFlowActivity(localCustomerId = localCustomerId)
        viewModel.saleStarted()
        // Only a non-null, valid local id counts as an existing-customer sale for tracking.
        if (localCustomerId != null && localCustomerId != LocalCustomerId.invalid()) {
            tracker.trackExistingCustomerSale(customerId)
        }
    }
}
