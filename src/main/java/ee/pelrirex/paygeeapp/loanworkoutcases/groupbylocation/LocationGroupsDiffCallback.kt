/*
 * Tells DiffUtil how two lists of location groups differ. Rows match when their LocationArea ids
 * are equal. The constructor takes the new list first and the old list second.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation

import androidx.recyclerview.widget.DiffUtil
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.RemoteCustomerId

class LocationGroupsDiffCallback(private val newFollowUps: List<Pair<LocationArea, List<RemoteCustomerId>>>, private val oldFollowUps: List<Pair<LocationArea, List<RemoteCustomerId>>>) :
  DiffUtil.Callback() {
  override fun getOldListSize(): Int {
    return oldFollowUps.size
  }

  override fun getNewListSize(): Int {
    return newFollowUps.size
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldFollowUps[oldItemPosition].first.id == newFollowUps[newItemPosition].first.id
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    // Compares the whole pair, so a change in the order or number of customer ids makes the row
    // rebind.
    return oldFollowUps[oldItemPosition] == newFollowUps[newItemPosition]
  }
}
