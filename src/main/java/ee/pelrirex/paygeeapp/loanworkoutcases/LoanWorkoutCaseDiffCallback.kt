/*
 * Compares an old and a new list of follow-up items for RecyclerView's DiffUtil. Two entries count
 * as the same item when their loanWorkoutCaseId matches, and such an item counts as unchanged only
 * when the whole objects are equal. The constructor takes the new list first and the old list
 * second, so callers must pass them in that order.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

import androidx.recyclerview.widget.DiffUtil
import ee.pelrirex.domain.portfoliohealth.FollowUpData

class LoanWorkoutCaseDiffCallback(private val newWorkoutCaseList: List<FollowUpData>, private val oldWorkoutCaseList: List<FollowUpData>): DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldWorkoutCaseList.size
    }

    override fun getNewListSize(): Int {
        return newWorkoutCaseList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldWorkoutCaseList[oldItemPosition].loanWorkoutCaseId == newWorkoutCaseList[newItemPosition].loanWorkoutCaseId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Called only for pairs that areItemsTheSame has already matched; any difference in equals
        // makes the row rebind.
        return oldWorkoutCaseList[oldItemPosition] == newWorkoutCaseList[newItemPosition]
    }
}
