package ee.pelrirex.paygeeapp.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one card frame; bind lets the card fill it.
 */
class CardViewHolder(private val view: ViewGroup) : RecyclerView.ViewHolder(view) {
    fun bind(card: FlowCardView) = card.bindView(view)
}
