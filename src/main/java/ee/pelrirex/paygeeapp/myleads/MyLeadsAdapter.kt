/*
 * Shows leads as rows with name, lead age, phone, location, address, directions and buttons to
 * call, mark passive and start or continue a sale. The adapter owns a copy of the lead list and a
 * nullable no-sale callback, and updateList replaces both: it diffs the old copy against the new
 * list with MyLeadsDiffCallback and dispatches the changes. Each holder gets the passive callback
 * when it is created and the current no-sale callback on every bind, because onBindViewHolder
 * pushes it in before bind runs. Row views need an Activity context, and the sale buttons cast
 * that context to MainActivity.
 */
package ee.pelrirex.paygeeapp.myleads

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.data.util.createDateDiff
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.mainPhoneNumber
import ee.pelrirex.domain.myleads.LeadData
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.LeadItemBinding
import ee.pelrirex.paygeeapp.main.MainActivity
import ee.pelrirex.paygeeapp.salesflow.launchSalesFlowActivity
import ee.pelrirex.paygeeapp.util.launchDialer

/**
 * passiveCallback is called with both ids of the row's customer when its passive button is tapped.
 */
class MyLeadsAdapter(
    private val passiveCallback:
        (LocalCustomerId, RemoteCustomerId) -> Unit,
) : RecyclerView.Adapter<MyLeadsAdapter.LeadViewHolder>() {

    /**
     * When set, tapping create sale on a row without a sales case hands the activity to this
     * callback instead of opening the sales flow.
     */
    private var noSaleCallBack: ((Activity) -> Unit)? = null

    /**
     * Only updateList changes this list, so each diff compares against what the rows currently
     * show.
     */
    private val leads: MutableList<LeadData> = mutableListOf()

    class LeadViewHolder(
        private val passiveCallback:
            (LocalCustomerId, RemoteCustomerId) -> Unit,
        private var noSaleCallBack: ((Activity) -> Unit)?,
        private val itemBinding: LeadItemBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        // Cast once per holder; a non-Activity context throws ClassCastException here.
        private val activity = itemBinding.root.context as Activity

        // A recycled holder would otherwise keep the callback it was created with.
        internal fun updateNoSaleCallBack(callback: ((Activity) -> Unit)?) {
            noSaleCallBack = callback
        }

        fun bind(lead: LeadData) {
            val (customer, leadLocationName, leadSalesCaseId) = lead
            itemBinding.leadNameTextView.text = customer.name
            // The left branch of createDateDiff folds to an empty string, which hides the
            // created-at view below.
            val createdAtText = customer.createdAt.createDateDiff(activity.getString(R.string.just_now))
                .fold({""}, {it})
            itemBinding.createdAtTextView.visibility = if (createdAtText.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The text is set even when the view is hidden.
            itemBinding.createdAtTextView.text = activity.getString(R.string.lead_created_at, createdAtText)
            setCallUi(customer)
            setAddressUi(leadLocationName, customer)
            setPassiveUi(customer)
            // Reads the holder's field, so updateNoSaleCallBack must run before bind.
            setCreateSaleUi(leadSalesCaseId, noSaleCallBack, customer)
        }

        private fun setCreateSaleUi(
            localSalesCaseId: LocalSalesCaseId,
            noSaleCallBack: ((Activity) -> Unit)?,
            customer: Customer
        ) {
            // Any id other than invalid() reopens that sales case; otherwise the button starts a
            // flow for the customer's localId.
            if (localSalesCaseId != LocalSalesCaseId.invalid()) {
                itemBinding.newSaleButton.text = activity.getString(R.string.continue_sale)
                itemBinding.newSaleButton.setOnClickListener {
                    (itemBinding.root.context as MainActivity).launchSalesFlowActivity(
                        localSalesCaseId = localSalesCaseId)
                }
            } else {
                itemBinding.newSaleButton.text = activity.getString(R.string.create_sale_existing_lead)
                itemBinding.newSaleButton.setOnClickListener {
                    // invoke returns Unit, which is non-null, so the elvis branch runs only when
                    // no callback is set.
                    noSaleCallBack?.invoke(activity)
                        ?: (itemBinding.root.context as MainActivity).launchSalesFlowActivity(
                            localCustomerId = customer.localId
                        )
                }
            }
        }

        private fun setPassiveUi(customer: Customer) {
            itemBinding.markAsPassiveButton.setOnClickListener {
                passiveCallback(customer.localId, customer.remoteId)
            }
        }

        private fun setAddressUi(
            leadLocationName: String,
            customer: Customer,
        ) {
            itemBinding.customerLocationTextView.text = leadLocationName
            // Address and directions each collapse with GONE when empty, so no blank line is left
            // in the row.
            if (customer.address.isNotEmpty()) {
                itemBinding.addressTextView.text = customer.address
                itemBinding.addressTextView.visibility = View.VISIBLE
            } else {
                itemBinding.addressTextView.visibility = View.GONE
            }
            if (customer.directions.isNotEmpty()) {
                itemBinding.directionsTextView.text = customer.directions
                itemBinding.directionsTextView.visibility = View.VISIBLE
            } else {
                itemBinding.directionsTextView.visibility = View.GONE
            }
        }

        private fun setCallUi(customer: Customer) {
            val mainPhoneNumber: String = customer.mainPhoneNumber
            itemBinding.mainPhoneNumberTextView.text = mainPhoneNumber
            itemBinding.callLeadButton.setOnClickListener {
                // Dials the number captured at bind time.
                activity.launchDialer(mainPhoneNumber)
            }
        }

    }

    fun updateList(
        newList: List<LeadData>,
        saleBlockedCallback: ((Activity) -> Unit)?,
    ) {
        // Reference comparison: the same lambda instance counts as unchanged, and any new instance
        // counts as changed.
        val callbackChanged = noSaleCallBack !== saleBlockedCallback
        noSaleCallBack = saleBlockedCallback
        // Must run before the clear below, because the callback reads leads by reference and would
        // otherwise see an empty old list; move detection is off.
        val diffResult = DiffUtil.calculateDiff(
            MyLeadsDiffCallback(
                newLeadList = newList,
                oldLeadList = leads,
            ),
            false
        )
        leads.clear()
        leads.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
        // Rows the diff leaves alone are rebound too, so they take up a changed callback.
        if (callbackChanged) notifyItemRangeChanged(0, leads.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadViewHolder {
        val itemBinding = LeadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // New holders start with the current callback; onBindViewHolder refreshes it later.
        return LeadViewHolder(
            passiveCallback = passiveCallback,
            noSaleCallBack = noSaleCallBack,
            itemBinding = itemBinding
        )
    }

    override fun onBindViewHolder(holder: LeadViewHolder, position: Int) {
        holder.updateNoSaleCallBack(noSaleCallBack)
        holder.bind(leads[position])
    }

    override fun getItemCount(): Int {
        return leads.size
    }

}
