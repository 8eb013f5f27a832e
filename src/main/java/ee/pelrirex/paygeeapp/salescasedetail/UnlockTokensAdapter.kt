/*
 * Lists unlock codes in a RecyclerView, one row per code in list order, showing each token and its
 * creation time formatted by toReadableDateTime.
 */
package ee.pelrirex.paygeeapp.salescasedetail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import arrow.core.None
import arrow.core.Some

import ee.pelrirex.data.util.toReadableDateTime
import ee.pelrirex.domain.model.UnlockCode
import ee.pelrirex.paygeeapp.databinding.UnlockTokenItemBinding

class UnlockTokensAdapter(private val unlockCodes: List<UnlockCode>) :
    RecyclerView.Adapter<UnlockTokensAdapter.UnlockTokenViewHolder>() {
    class UnlockTokenViewHolder(private val itemBinding: UnlockTokenItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(unlockCode: UnlockCode) {
            itemBinding.tokenTextView.text = unlockCode.token
            // toReadableDateTime returns an Arrow Option, and None becomes an empty string. Both
            // branches set the text, so a recycled row never keeps the previous code's date.
            itemBinding.dateTextView.text = when (val readableDate = unlockCode.createdAt.toReadableDateTime()) {
                is Some -> readableDate.value
                is None -> ""
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UnlockTokenViewHolder(UnlockTokenItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    override fun onBindViewHolder(holder: UnlockTokenViewHolder, position: Int) = holder.bind(this.unlockCodes[position])
    override fun getItemCount(): Int = unlockCodes.size
}
