/*
 * Compares two FlowData lists for DiffUtil: rows match by local sales case ID and count as
 * unchanged only when FlowData equality holds. The constructor takes the new list first, then the
 * old one, and callers must keep that order.
 */
package ee.pelrirex.paygeeapp.mysales

import androidx.recyclerview.widget.DiffUtil

import ee.pelrirex.domain.model.FlowData

/**
 * DiffUtil for detecting changes to My Sales list
 */
class MySalesDiffCallback(private val newSales: List<FlowData>, private val oldSales: List<FlowData>) :
    DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldSales[oldItemPosition].salesCase.localSalesCaseId == newSales[newItemPosition].salesCase.localSalesCaseId
    }

    override fun getOldListSize(): Int {
        return oldSales.size
    }

    override fun getNewListSize(): Int {
        return newSales.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldSales[oldItemPosition] == newSales[newItemPosition]
    }

}
