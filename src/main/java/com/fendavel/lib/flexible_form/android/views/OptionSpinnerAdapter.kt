/*
 * Backs a spinner with a list of Option objects: for each position getView inflates a dropdown row
 * and shows that option's title, while getItem returns the Option itself. The row passed in as
 * containerView is not reused, so every call builds a new row.
 */
package com.fendavel.lib.flexible_form.android.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.fendavel.lib.flexible_form.R
import com.fendavel.lib.flexible_form.models.Option

/**
 * This will provide a custom option to show in Spinner
 */
class OptionSpinnerAdapter(
    private val options: List<Option>,
    ctx: Context
) :
    BaseAdapter() {
    private var inflater: LayoutInflater? =
        LayoutInflater.from(ctx)

    override fun getView(
        position: Int,
        containerView: View?,
        parent: ViewGroup?
    ): View {
        val root = inflater?.inflate(
            R.layout.simple_spinner_dropdown_item, parent, false
        )
        val holder =
            SpinnerViewHolder(root?.findViewById<TextView>(R.id.spinner_item_textview))
        root?.tag = holder
        holder.titleTextView?.text = options[position].title
        return root!!
    }

    override fun getItem(position: Int): Any = options[position]

    override fun getCount(): Int = options.size

    /**
     * Ids are just positions, so position 2 has id 2, whatever Option sits there.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    inner class SpinnerViewHolder(val titleTextView: TextView?)
}
