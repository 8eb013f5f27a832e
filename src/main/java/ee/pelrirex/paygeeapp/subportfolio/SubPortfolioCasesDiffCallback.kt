/*
 * Tells DiffUtil how two case lists differ. Rows with equal ids count as the same item, and they
 * count as unchanged only when the whole objects are equal, so a changed field on a kept id
 * becomes a change event rather than a remove and insert.
 */
package ee.pelrirex.paygeeapp.subportfolio

import androidx.recyclerview.widget.DiffUtil
import ee.pelrirex.domain.subportfolio.SubPortfolioFollowUpData

/**
 * Takes the new list first and the old list second. Swapping the arguments would turn the reported
 * inserts and removals around.
 */
class SubPortfolioCasesDiffCallback(private val newWorkoutCaseList: List<SubPortfolioFollowUpData>,
                                    private val oldWorkoutCaseList: List<SubPortfolioFollowUpData>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldWorkoutCaseList.size

    override fun getNewListSize(): Int = newWorkoutCaseList.size

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean = oldWorkoutCaseList[oldItemPosition].id == newWorkoutCaseList[newItemPosition].id

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean = oldWorkoutCaseList[oldItemPosition] == newWorkoutCaseList[newItemPosition]
}
