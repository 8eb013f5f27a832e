/*
 * Tells DiffUtil how two component-item lists differ. Rows count as the same item when their
 * componentId matches, and as unchanged when the items are equal. The constructor takes the new
 * list first, then the old one.
 */
package ee.pelrirex.paygeeapp.mystocks

import androidx.recyclerview.widget.DiffUtil
import ee.pelrirex.domain.model.ComponentItem

class ComponentItemsDiffCallback(
    private val newComponentItems: List<ComponentItem>,
    private val oldComponentItems: List<ComponentItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldComponentItems.size

    override fun getNewListSize() = newComponentItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldComponentItems[oldItemPosition].componentId == newComponentItems[newItemPosition].componentId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldComponentItems[oldItemPosition] == newComponentItems[newItemPosition]
}
