/*
 * Binds follow-up cases to RecyclerView rows and keeps its own copy of the data. updateList diffs
 * the old list against the new one and sends only the changes to the RecyclerView. The item-click
 * and mark-as-called listeners go to each view holder when it is created, while the call listener
 * is passed again on every bind.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.data.images.ImageLoader
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.portfoliohealth.FollowUpData
import ee.pelrirex.paygeeapp.databinding.LoanWorkoutCaseItemBinding

internal class FollowUpsAdapter(
    private val imageLoader: ImageLoader,
    private val markAsCalledListener: ((LoanWorkoutCaseId, String) -> Unit)?,
    private val onCallClickListener: (item: FollowUpData) -> Unit
) : RecyclerView.Adapter<LoanWorkoutCaseViewHolder>() {

    /**
     * Owned by the adapter and changed only through updateList.
     */
    private val list = mutableListOf<FollowUpData>()
    /**
     * Read only in onCreateViewHolder, so holders that already exist keep whatever value was set
     * when they were created.
     */
    var itemClickListener: ((LoanWorkoutCaseId) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LoanWorkoutCaseViewHolder(
        imageLoader,
        itemClickListener,
        markAsCalledListener,
        LoanWorkoutCaseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: LoanWorkoutCaseViewHolder, position: Int) {
        holder.bind(
            itemData = list[position],
            onCallClickListener = onCallClickListener
        )
    }

    override fun getItemCount() = list.size

    /**
     * The diff must be calculated before list is cleared, because the callback receives this same
     * list object. The updates are dispatched only after the contents have been replaced, so the
     * RecyclerView reads the new data. The diff runs on the calling thread.
     */
    fun updateList(newList: List<FollowUpData>) {
        val diffResult = DiffUtil.calculateDiff(
            LoanWorkoutCaseDiffCallback(newList, list)
        )
        list.clear()
        list.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }
}
