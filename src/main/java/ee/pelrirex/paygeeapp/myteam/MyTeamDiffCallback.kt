/*
 * Gives DiffUtil the old and new contractor lists. Rows count as the same item when their
 * contractorId matches, so they can be moved or updated instead of removed and reinserted. Rows
 * with a matching id count as unchanged only when the two Contractor values are equal. Note that
 * the constructor takes the new list first.
 */
package ee.pelrirex.paygeeapp.myteam

import androidx.recyclerview.widget.DiffUtil
import ee.pelrirex.domain.model.Contractor

class MyTeamDiffCallback(
        private val newContractorList: List<Contractor>,
        private val oldContractorList: List<Contractor>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int,
                                 newItemPosition: Int) =
            oldContractorList[oldItemPosition].contractorId == newContractorList[newItemPosition].contractorId

    override fun areContentsTheSame(oldItemPosition: Int,
                                    newItemPosition: Int) =
            oldContractorList[oldItemPosition] == newContractorList[newItemPosition]

    override fun getOldListSize() = oldContractorList.size

    override fun getNewListSize() = newContractorList.size

}
