/*
 * Gives DiffUtil the rows to compare. The rows count as the same when their article values are
 * equal, and as unchanged only when the whole HandoverArticle values are equal.
 */
package ee.pelrirex.paygeeapp.handover

import androidx.recyclerview.widget.DiffUtil

import ee.pelrirex.domain.handover.HandoverArticle

class ArticlesHandoverDiffCallback(
    private val newArticles: List<HandoverArticle>,
    private val oldArticles: List<HandoverArticle>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldArticles.size
    override fun getNewListSize(): Int = newArticles.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // When the article matches but other fields differ, as after a scan or amount change, the
        // row is updated in place and not moved or re-inserted.
        return oldArticles[oldItemPosition].article == newArticles[newItemPosition].article
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldArticles[oldItemPosition] == newArticles[newItemPosition]
    }
}
