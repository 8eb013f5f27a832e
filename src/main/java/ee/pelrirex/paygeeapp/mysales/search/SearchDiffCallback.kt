/*
 * Compares an old and a new list of customer search results for DiffUtil. Rows are matched by
 * localId, and a matched row counts as changed only when the two results are not equal.
 */
package ee.pelrirex.paygeeapp.mysales.search

import androidx.recyclerview.widget.DiffUtil
import ee.pelrirex.domain.model.CustomerSearchResult

/**
 * The constructor takes the new list first and the old list second.
 */
class SearchDiffCallback(
    private val newSearchResults: List<CustomerSearchResult>,
    private val oldSearchResults: List<CustomerSearchResult>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldSearchResults.size

    override fun getNewListSize() = newSearchResults.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldSearchResults[oldItemPosition].localId == newSearchResults[newItemPosition].localId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldSearchResults[oldItemPosition] == newSearchResults[newItemPosition]
    }
}
