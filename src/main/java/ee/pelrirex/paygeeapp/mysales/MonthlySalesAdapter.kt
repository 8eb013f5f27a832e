/*
 * Shows one styled sales message as a single-row RecyclerView list. The message lives in the
 * adapter, and updateMessage swaps it and triggers a full rebind, which the view holder passes to
 * the bound text view.
 */
package ee.pelrirex.paygeeapp.mysales

import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ee.pelrirex.paygeeapp.databinding.MonthlySalesItemBinding

class MonthlySalesAdapter(private var monthlySalesMessage: SpannedString = SpannedString("")) :
    RecyclerView.Adapter<MonthlySalesAdapter.MonthlySalesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthlySalesViewHolder {
        val binding =
            MonthlySalesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MonthlySalesViewHolder(binding)
    }

    /**
     * Always one row, even while the message is still the empty default.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: MonthlySalesViewHolder, position: Int) {
        holder.bind(monthlySalesMessage)
    }

    /**
     * Replaces the text and rebinds the single row, so it must be called on the main thread like
     * any RecyclerView notify call.
     */
    fun updateMessage(newMessage: SpannedString) {
        monthlySalesMessage = newMessage
        notifyDataSetChanged()
    }


    class MonthlySalesViewHolder(private val itemBinding: MonthlySalesItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(message: SpannedString) {
            itemBinding.monthlySalesText.setText(message)
        }
    }

}
