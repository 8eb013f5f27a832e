/*
 * RecyclerView adapter listing location areas, each paired with its remote customer ids. Each
 * row's click passes the whole pair, so the caller gets the ids. updateList swaps the contents and
 * lets DiffUtil send targeted change notifications.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.paygeeapp.databinding.GroupedByLocationItemBinding

class LocationGroupedFollowUpsAdapter(
    private val itemClickListener: (Pair<LocationArea, List<RemoteCustomerId>>) -> Unit
) : RecyclerView.Adapter<FollowUpViewHolder>() {

    private val list = mutableListOf<Pair<LocationArea, List<RemoteCustomerId>>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowUpViewHolder {
        return FollowUpViewHolder(
            GroupedByLocationItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: FollowUpViewHolder, position: Int) {
        holder.bind(list[position], itemClickListener)
    }

    override fun getItemCount(): Int = list.size

    fun updateList(newList: List<Pair<LocationArea, List<RemoteCustomerId>>>) {
        // The diff is computed before clearing because the callback reads the current list.
        // Updates are dispatched only after the copy, so rebinds see the new rows.
        val diffResult = DiffUtil.calculateDiff(LocationGroupsDiffCallback(newList, list))
        list.clear()
        list.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }
}
