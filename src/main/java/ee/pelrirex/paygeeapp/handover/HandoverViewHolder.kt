/*
 * Base holder for article rows that looks up its views by id inside containerView on each call,
 * while subclasses supply bind.
 */
package ee.pelrirex.paygeeapp.handover

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ee.pelrirex.domain.handover.HandoverArticle
import ee.pelrirex.paygeeapp.R

abstract class HandoverViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

    fun setArticleName(name: String) {
        containerView.findViewById<TextView>(R.id.articleTitleTextView).text = name
    }

    fun setActionButton(titleId: Int, function: (view: View) -> Unit) {
        // The button is looked up as nullable, so a layout without actionButton silently gets
        // neither a click handler nor a title.
        val actionButton = containerView.findViewById<Button?>(R.id.actionButton)
        actionButton?.setOnClickListener {
            function.invoke(it)
        }

        actionButton?.setText(titleId)
    }

    abstract fun bind(article: HandoverArticle)
}
