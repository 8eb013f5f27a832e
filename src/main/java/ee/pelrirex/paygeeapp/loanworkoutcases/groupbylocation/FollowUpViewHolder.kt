/*
 * Binds one RecyclerView row for a location area. The row shows the area name and a pluralized
 * customer count, and it passes the whole area-and-customers pair to an optional click listener.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation

import androidx.recyclerview.widget.RecyclerView

import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.GroupedByLocationItemBinding

class FollowUpViewHolder(private val itemBinding: GroupedByLocationItemBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(
        itemData: Pair<LocationArea, List<RemoteCustomerId>>,
        itemClickListener: ((Pair<LocationArea, List<RemoteCustomerId>>) -> Unit)?
    ) {
        val locationArea = itemData.first
        val customersInArea = itemData.second
        // When the listener is null, a tap does nothing.
        itemBinding.root.setOnClickListener {
            itemClickListener?.invoke(itemData)
        }
        itemBinding.locationAreaTextView.text = locationArea.areaName
        // The size is passed twice: once to pick the plural form and once as the format argument,
        // so 1 and 3 customers read differently.
        itemBinding.numberOfCustomersTextView.text = itemBinding.root.context.resources.getQuantityString(
            R.plurals.grouped_by_location_customers,
            customersInArea.size,
            customersInArea.size
        )
    }
}
