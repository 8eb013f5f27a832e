/*
 * Tells DiffUtil how two lead lists differ: rows are the same item when their customers share a
 * localId, and unchanged only when the whole LeadData is equal, so an edited lead is rebound in
 * place.
 */
package ee.pelrirex.paygeeapp.myleads

import androidx.recyclerview.widget.DiffUtil
import ee.pelrirex.domain.myleads.LeadData

class MyLeadsDiffCallback(
    private val newLeadList: List<LeadData>,
    private val oldLeadList: List<LeadData>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldLeadList.size

    override fun getNewListSize() = newLeadList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldLeadList[oldItemPosition].customer.localId == newLeadList[newItemPosition].customer.localId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldLeadList[oldItemPosition] == newLeadList[newItemPosition]
    }

}
