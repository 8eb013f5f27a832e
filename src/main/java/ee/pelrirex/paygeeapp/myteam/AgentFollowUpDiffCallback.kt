/*
 * Tells DiffUtil how two follow-up lists differ: rows match by their loan workout case id, and a
 * matched row is redrawn when any part of its triple has changed.
 */
package ee.pelrirex.paygeeapp.myteam

import androidx.recyclerview.widget.DiffUtil
import ee.pelrirex.domain.model.CustomerSearchResult
import ee.pelrirex.domain.model.LoanWorkoutCase

/**
 * The new list comes first and the old list second, so callers must pass them in that order.
 */
class AgentFollowUpDiffCallback(private val newFollowUps : List<Triple<LoanWorkoutCase, CustomerSearchResult, String>>,
                                private val oldFollowUps : List<Triple<LoanWorkoutCase, CustomerSearchResult, String>>
                                ) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldFollowUps.size
    }

    override fun getNewListSize(): Int {
        return newFollowUps.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldFollowUps[oldItemPosition].first.id == newFollowUps[newItemPosition].first.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldFollowUps[oldItemPosition] == newFollowUps[newItemPosition]
    }
}
