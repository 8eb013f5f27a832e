/*
 * Shows every page's review items as one tappable list and hands a tapped row's page id back to
 * the parent fragment for editing. On view creation it pulls the form model from the parent's
 * ReviewCallback, flattens the pages into currentReviewItems and points the inner adapter at that
 * list. List positions, adapter rows and click handling therefore all index the same list.
 */
package com.fendavel.lib.flexible_form.android.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.ListFragment
import com.fendavel.lib.flexible_form.R
import com.fendavel.lib.flexible_form.models.FormModel
import com.fendavel.lib.flexible_form.models.pages.ReviewItem

class ReviewFragment : ListFragment() {


    //region question activity callbacks

    interface ReviewCallback {
      fun onEditCustomerScreenAfterReview(pageId: String)
      fun onGetCustomerModel(): FormModel
    }
    //endregion


    //region Instance Attributes
    private lateinit var delegate: ReviewCallback

    private lateinit var reviewAdapter: CustomerReviewAdapter

    private lateinit var currentReviewItems: List<ReviewItem>

    //endregion


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback comes from the parent fragment, not the activity, and attaching under any
        // other parent throws.
        delegate = (parentFragment as? ReviewCallback)
            ?: throw ClassCastException("Activity must implement fragment's callbacks")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The adapter and formModel must both be set before onDataChanged, which reads the model
        // and notifies the adapter; otherwise the lateinit access throws.
        reviewAdapter = CustomerReviewAdapter()
        formModel = delegate.onGetCustomerModel()

        onDataChanged()

        listAdapter = reviewAdapter

        val view = inflater.inflate(R.layout.review_fragment, container, false)
        val titleView = view.findViewById<View>(R.id.question_title_textview)
        titleView.visibility = View.GONE

        view.findViewById<ListView>(android.R.id.list).choiceMode = ListView.CHOICE_MODE_SINGLE

        return view
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        // The position indexes currentReviewItems, the same list the adapter draws its rows from.
        delegate.onEditCustomerScreenAfterReview(
            currentReviewItems[position].pageId
        )
    }


    private lateinit var formModel: FormModel

    private fun onDataChanged() {
        // Rows follow pageSequence order: pages giving 2 and 3 items yield 5 rows, with rows 2 to
        // 4 coming from the second page.
        currentReviewItems = formModel.pageSequence.flatMap { page ->
            page.createReviewItems()
        }
        reviewAdapter.notifyDataSetInvalidated()
    }


    //region Inner Classes

    inner class CustomerReviewAdapter : BaseAdapter() {
        override fun getItem(position: Int): Any = currentReviewItems[position]

        /**
         * Ids are the items' hash codes, which hasStableIds below declares stable.
         */
        override fun getItemId(position: Int) = currentReviewItems[position].hashCode().toLong()

        override fun getCount() = currentReviewItems.size

        override fun getView(row: Int, convertView: View?, container: ViewGroup): View {

            // convertView is not reused, so each call inflates a fresh row.
            return createRegularReviewItem(container, currentReviewItems[row])

        }

        private fun createRegularReviewItem(container: ViewGroup, reviewItem: ReviewItem): View {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.review_item_row, container, false)

            view.findViewById<TextView>(R.id.question_textview).text = reviewItem.readableTitle

            val answerTextView = view.findViewById<TextView>(R.id.answer_textview)
            var humanReadableValue: String? = reviewItem.humanReadable

            // A null or empty answer shows the no_entry text in grey instead.
            if (humanReadableValue.isNullOrEmpty()) {
                humanReadableValue = view.context.getString(R.string.no_entry)
                answerTextView.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.grey_3
                    )
                )
            }

            answerTextView.text = humanReadableValue
            return view
        }

        override fun hasStableIds() = true
    }

    //endregion
}
