/*
 * Lets DiffUtil compare snapshots of handover sections: equal article lists decide identity, and
 * equal whole sections decide content.
 */
package ee.pelrirex.paygeeapp.handover

import androidx.recyclerview.widget.DiffUtil
import ee.pelrirex.domain.handover.HandoverSection

class HandoverSectionsDiffCallback(private val newList: List<HandoverSection>, private val oldList: List<HandoverSection>) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldSection = oldList[oldItemPosition]
        val newSection = newList[newItemPosition]

        // Identity is the article list, so a section whose articles change is reported as removed
        // and inserted rather than changed.
        return oldSection.articles == newSection.articles
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
