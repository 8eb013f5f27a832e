/*
 * Shows handover sections as a vertical list, each row holding a nested list of articles drawn by
 * an ArticlesHandoverAdapter created in bind. updateList diffs the incoming sections against the
 * current ones, replaces the backing list, then sends change notifications. The three listener
 * lambdas are handed to every nested adapter, so article events from any section reach whoever
 * built this adapter.
 */
package ee.pelrirex.paygeeapp.handover

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.domain.handover.HandoverSection
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.paygeeapp.databinding.HandoverDataItemBinding

class HandoverItemsAdapter(private val scanListener: (String, SalesProductId, SalesArticleId, ProductId) -> Unit,
                           private val selectionListener: (SalesProductId, SalesArticleId, String) -> Unit,
                           private val changeAmountListener: (SalesProductId, SalesArticleId, ProductId, String, Amount) -> Unit) :
    RecyclerView.Adapter<HandoverItemsAdapter.ViewHolder>() {

    private val handoverItems: MutableList<HandoverSection> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = HandoverDataItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The layout manager is set once per created holder, because bind only swaps the nested
        // adapter.
        itemBinding.articlesRecyclerView.layoutManager = LinearLayoutManager(parent.context)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = handoverItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(handoverItems[position])

    fun updateList(newList: List<HandoverSection>) {
        val sectionsDiffCallback = HandoverSectionsDiffCallback(newList, handoverItems)
        val diffResult = DiffUtil.calculateDiff(sectionsDiffCallback)
        // calculateDiff runs synchronously before the clear, which matters because the callback
        // holds this same mutable list, not a copy, as its old list.
        this.handoverItems.clear()
        this.handoverItems.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    inner class ViewHolder(private val itemBinding: HandoverDataItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(handoverSection: HandoverSection) {
            // The title shows only for sections with two or more articles; a section with a single
            // article hides it with GONE.
            if (handoverSection.articles.size > 1) {
                itemBinding.sectionTitleTextView.visibility = View.VISIBLE
                itemBinding.sectionTitleTextView.text = handoverSection.salesProductName
            } else {
                itemBinding.sectionTitleTextView.visibility = View.GONE
            }

            val adapter = ArticlesHandoverAdapter(handoverSection.salesProductId, scanListener, selectionListener, changeAmountListener)
            itemBinding.articlesRecyclerView.adapter = adapter
            adapter.updateList(handoverSection.articles)
        }
    }
}
