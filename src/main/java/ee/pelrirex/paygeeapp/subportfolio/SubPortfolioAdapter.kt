/*
 * Shows sub-portfolio follow-up cases in a RecyclerView. Each holder is created with the image
 * loader and item and mark-as-called listeners, and is bound to its item together with the call
 * listener. updateList replaces the whole list and lets DiffUtil send change events. updateItem
 * swaps in one entry matched by id.
 */
package ee.pelrirex.paygeeapp.subportfolio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.data.images.ImageLoader
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.subportfolio.SubPortfolioFollowUpData
import ee.pelrirex.paygeeapp.databinding.SubPortfolioItemBinding

class SubPortfolioAdapter(private val imageLoader: ImageLoader,
                          private val markAsCalledListener: ((LoanWorkoutCaseId, String) -> Unit)?,
                          private val onCallClickListener: (SubPortfolioFollowUpData) -> Unit) : RecyclerView.Adapter<SubPortfolioViewHolder>() {
    /**
     * Read only when a holder is created, so holders made before it is set keep the old value; set
     * it before the list is first shown.
     */
    var itemClickListener: ((LoanWorkoutCaseId) -> Unit)? = null
    private val list = mutableListOf<SubPortfolioFollowUpData>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubPortfolioViewHolder {
        return SubPortfolioViewHolder(imageLoader, itemClickListener, markAsCalledListener, SubPortfolioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: SubPortfolioViewHolder,
        position: Int
    ) {
        holder.bind(list[position], onCallClickListener)
    }

    override fun getItemCount(): Int = list.size

    fun updateList(newList: List<SubPortfolioFollowUpData>) {
        // The callback reads this.list directly, so the diff must be computed before the list is
        // cleared and refilled. Updates are dispatched only after the new contents are in place,
        // so the item count matches what the events describe.
        val diff = DiffUtil.calculateDiff(SubPortfolioCasesDiffCallback(newList, this.list))
        list.clear()
        list.addAll(newList)
        diff.dispatchUpdatesTo(this)
    }

    fun updateItem(data: SubPortfolioFollowUpData) {
        // An id not in the list is ignored. If ids repeat, only the first match is replaced.
        val index = list.indexOfFirst { it.id == data.id }

        if (index >= 0) {
            list[index] = data
            notifyItemChanged(index)
        }
    }
}
