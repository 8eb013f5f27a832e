/*
 * Shows contractors in a RecyclerView with one row per contractor, each row showing the
 * contractor's full name. Tapping a row passes that contractor to the listener given to the
 * constructor. updateList replaces the backing list and applies a DiffUtil result, so the list is
 * refreshed with item-level change notifications.
 */
package ee.pelrirex.paygeeapp.technicianselection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import ee.pelrirex.domain.model.Contractor
import ee.pelrirex.paygeeapp.databinding.TechnicianItemBinding

class TechniciansAdapter(private val clickListener: (technician: Contractor) -> Unit) :
    RecyclerView.Adapter<TechniciansAdapter.TechnicianViewHolder>() {

    private val technicians: MutableList<Contractor> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TechnicianViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: TechnicianItemBinding = TechnicianItemBinding.inflate(inflater, parent, false)

        return TechnicianViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TechnicianViewHolder, position: Int) {
        holder.bind(technicians[position], clickListener)
    }

    override fun getItemCount(): Int = technicians.size

    fun updateList(newList: List<Contractor>) {
        // The diff is computed before the list is cleared because it reads the current contents.
        // Passing false turns off move detection.
        val result = DiffUtil.calculateDiff(ContractorsDiffCallback(newList, technicians), false)
        technicians.clear()
        technicians.addAll(newList)
        // Updates are dispatched only after the new contents are stored, so rebinding reads the
        // new items.
        result.dispatchUpdatesTo(this)
    }

    class TechnicianViewHolder(private val itemBinding: TechnicianItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(technician: Contractor, clickListener: (technician: Contractor) -> Unit) {
            itemBinding.technicianNameTextView.text = technician.fullName
            // The listener is replaced on every bind, so a recycled holder reports the contractor
            // it currently shows.
            itemBinding.root.setOnClickListener {
                clickListener.invoke(technician)
            }
        }
    }
}
