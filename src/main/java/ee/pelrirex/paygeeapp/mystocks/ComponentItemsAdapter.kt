/*
 * Renders component items as RecyclerView rows. updateList replaces the held list and uses
 * ComponentItemsDiffCallback so that only changed positions are sent to the view. onBindViewHolder
 * hands each item to its holder, which shows either the item's serials or its amount, plus its
 * sale condition.
 */
package ee.pelrirex.paygeeapp.mystocks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.domain.model.ComponentItem
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.ComponentItemBinding
import java.util.Locale

class ComponentItemsAdapter :
    RecyclerView.Adapter<ComponentItemsAdapter.ComponentItemViewHolder>() {
    private val items = mutableListOf<ComponentItem>()

    class ComponentItemViewHolder(private val itemBinding: ComponentItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        // Both condition branches set text and color, since a recycled holder would otherwise keep
        // the previous row's styling.
        fun bind(item: ComponentItem) {
            with(itemBinding) {
                with(item) {
                    componentItemNameTextView.text = name
                    // Exactly one of the serial and amount views is visible: serials A1 and B2
                    // show as two lines, while an empty serial list shows the amount instead.
                    componentItemSerialTextView.isVisible = serials.isNotEmpty()
                    componentItemAmountTextView.isVisible = serials.isEmpty()
                    componentItemAmountTextView.text = amount.toString()
                    if (serials.isNotEmpty()) {
                        componentItemSerialTextView.text = serials.joinToString("\n") { it.value }
                    }
                    val context = componentItemConditionTextView.context
                    if (readyForSale) {
                        // Underscores become spaces and the first letter is upper-cased, so
                        // like_new reads as Like new.
                        componentItemConditionTextView.text = itemCondition.replace("_", " ")
                            .replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault())
                                else it.toString()
                            }
                        componentItemConditionTextView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.sub_text
                            )
                        )
                    } else {
                        componentItemConditionTextView.text =
                            context.getString(R.string.item_not_ready_for_sale)
                        componentItemConditionTextView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_input_layout_error
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComponentItemViewHolder =
        ComponentItemViewHolder(
            ComponentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ComponentItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun updateList(newList: List<ComponentItem>) {
        // The callback holds a reference to items itself, so the diff must be computed before the
        // list is cleared. calculateDiff runs synchronously, so it has finished by then.
        val diff = DiffUtil.calculateDiff(ComponentItemsDiffCallback(newList, items))
        items.clear()
        items.addAll(newList)
        diff.dispatchUpdatesTo(this)
    }
}
