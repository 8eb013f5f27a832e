/*
 * Compares two product lists for DiffUtil, treating rows as the same item when their ids match and
 * as unchanged when the whole Product compares equal.
 */
package ee.pelrirex.paygeeapp.handover.productselection

import androidx.recyclerview.widget.DiffUtil

import ee.pelrirex.domain.model.Product

/**
 * The new list comes first in the constructor, so callers must not swap the arguments.
 */
class ProductsDiffCallback(
    private val newProducts: List<Product>,
    private val oldProducts: List<Product>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldProducts.size

    override fun getNewListSize(): Int = newProducts.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldProducts[oldItemPosition].id == newProducts[newItemPosition].id

    /**
     * Uses Product.equals, so any field that differs triggers a rebind of that row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldProducts[oldItemPosition] == newProducts[newItemPosition]
}
