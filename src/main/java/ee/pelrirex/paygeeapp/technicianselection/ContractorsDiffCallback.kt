/*
 * Lets DiffUtil compare two contractor lists. Rows count as the same item when their contractorId
 * matches, and as unchanged when the contractors are equal by equals. When an id matches but
 * equals does not, DiffUtil reports a change to that row instead of a removal and an insertion.
 */
package ee.pelrirex.paygeeapp.technicianselection

import androidx.recyclerview.widget.DiffUtil

import ee.pelrirex.domain.model.Contractor

/**
 * The new list comes first in the constructor. Rows match by contractor id.
 */
class ContractorsDiffCallback(
    private val newContractors: List<Contractor>,
    private val oldContractors: List<Contractor>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldContractors.size

    override fun getNewListSize(): Int = newContractors.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldContractors[oldItemPosition].contractorId == newContractors[newItemPosition].contractorId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldContractors[oldItemPosition] == newContractors[newItemPosition]
}
