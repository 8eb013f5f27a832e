package ee.pelrirex.paygeeapp.photos

import androidx.recyclerview.widget.DiffUtil

import ee.pelrirex.domain.model.Attachment

/**
 * The new list comes first in the constructor. Each role has one row, so rows match by role.
 */
class PhotosDiffCallback(
    private val newAttachments: List<Attachment>,
    private val oldAttachments: List<Attachment>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldAttachments.size

    override fun getNewListSize(): Int = newAttachments.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldAttachments[oldItemPosition].role == newAttachments[newItemPosition].role

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldAttachments[oldItemPosition] == newAttachments[newItemPosition]
}
