/*
 * Lists follow-up phone numbers in a RecyclerView, one bound row per string in the given list.
 * Binding fills each row's text, labels it by position, wires a click that hands the raw number to
 * the caller's callback, and decides whether its divider shows. The list is fixed at construction,
 * so the item count is its size.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.FollowUpPhoneNumberItemBinding

class FollowUpNumbersAdapter(
    private val phoneNumbers: List<String>,
    private val onItemClickListener: (String) -> Unit
) : RecyclerView.Adapter<FollowUpNumbersAdapter.FollowUpNumberViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FollowUpNumberViewHolder {
        val adapterLayout = FollowUpPhoneNumberItemBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return FollowUpNumberViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: FollowUpNumberViewHolder, position: Int) {
        // Position decides the type label, and the listener receives the unformatted number, not
        // the displayed text.
        holder.bind(phoneNumbers[position], position, onItemClickListener)
        // Only the last row hides its divider: with 3 numbers, positions 0 and 1 show it and
        // position 2 does not. A single number shows none.
        val showDivider = position != itemCount - 1 && itemCount > 1
        holder.showDivider(showDivider)
    }

    override fun getItemCount() = phoneNumbers.size

    class FollowUpNumberViewHolder(private val itemBinding: FollowUpPhoneNumberItemBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(
            phoneNumber: String,
            position: Int,
            onItemClickListener: (String) -> Unit
        ) {
            val context = itemBinding.root.context

            with(itemBinding) {
                // Wraps the number in a formatted string resource for display.
                phoneNumberTextView.text =
                    context.getString(R.string.call_follow_up_number, phoneNumber)
                phoneNumberTypeTextView.text = getPhoneNumberTypeString(position, context)
                root.setOnClickListener {
                    onItemClickListener.invoke(phoneNumber)
                }
            }
        }

        fun showDivider(show: Boolean) {
            // INVISIBLE hides the divider but keeps its space, so row heights stay equal.
            val visibility = if (show) View.VISIBLE else View.INVISIBLE
            itemBinding.divider.visibility = visibility
        }

        /**
         * Position 0 is labelled as the main number; every later position is labelled additional.
         */
        private fun getPhoneNumberTypeString(position: Int, context: Context): String {
            return  if (position == 0) {
                context.getString(R.string.main_phone_number)
            } else {
                context.getString(R.string.additional_phone_number)
            }
        }
    }
}
