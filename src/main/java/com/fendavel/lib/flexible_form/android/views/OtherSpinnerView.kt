/*
 * Shows a question's options in a spinner and reports each chosen answer to a listener.
 * fillSpinnerWithQuestion must run before the spinner, title and edit-text fields are read, since
 * it looks those views up in the inflated layout and installs the selection handler. Choosing the
 * Other option reveals a free-text field and reports its typed text as both the answer value and
 * title. Choosing a fixed option hides that field and reports the option's value and title.
 */
package com.fendavel.lib.flexible_form.android.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.fendavel.lib.flexible_form.R
import com.fendavel.lib.flexible_form.models.Answer
import com.fendavel.lib.flexible_form.models.Question

class OtherSpinnerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    var dataListener: SpinnerViewDataChangedListener? = null
    lateinit var spinner: Spinner
    var question: Question? = null
    lateinit var otherTitleTextView: TextView
    lateinit var otherEditText: EditText
    /**
     * Value of the last fixed option reported, cleared while Other is selected, so the spinner
     * firing again with the same option sends no duplicate answer.
     */
    private var oldSelection: String = ""
    private var otherWatcher: TextWatcher? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.other_spinner_layout,this, true)
    }

    fun setDataChangedListener(listener: SpinnerViewDataChangedListener) {
        dataListener = listener
    }

    fun fillSpinnerWithQuestion(question: Question) {
        // These lateinit fields are only looked up here, so reading them before this method runs
        // throws.
        otherTitleTextView = rootView.findViewById(R.id.other_textview)
        otherEditText = rootView.findViewById(R.id.other_edittext)
        spinner = rootView.findViewById(R.id.question_spinner)
        spinner.adapter = OptionSpinnerAdapter(question.options, spinner.context)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, p1: View?, position: Int, id: Long) {
                // The position indexes question.options directly, which works because the adapter
                // is built from that same list in the same order.
                val selectedOption = question.options[position]
                if (selectedOption.isOther) {
                    otherTitleTextView.visibility = View.VISIBLE
                    otherEditText.visibility = View.VISIBLE
                    oldSelection = ""
                    // Text kept from an earlier Other selection is reported at once, since the
                    // watcher added below fires only on later edits.
                    if (otherEditText.text.isNotEmpty()) {
                        dataListener?.onOtherSpinnerChanged(question, Answer(otherEditText.text.toString().sanitize(), otherEditText.text.toString().sanitize()))
                    }

                    // Removing the previous watcher keeps repeated Other selections from stacking
                    // watchers that would each report every edit.
                    otherWatcher?.let { otherEditText.removeTextChangedListener(it) }
                    otherEditText.addTextChangedListener(object: TextWatcher {
                        // This fires after every edit, including one that empties the field.
                        override fun afterTextChanged(text: Editable?) {
                            dataListener?.onOtherSpinnerChanged(question,
                                Answer(text.toString().sanitize(), text.toString().sanitize()))
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    }.also { otherWatcher = it })
                } else {
                    otherTitleTextView.visibility = View.GONE
                    otherEditText.visibility = View.GONE

                    // Only report a fixed option when the selection actually changed
                    if (oldSelection != selectedOption.value) {
                        dataListener?.onOtherSpinnerChanged(question, Answer(selectedOption.value, selectedOption.title))
                        oldSelection = selectedOption.value
                    }
                }
            }
        }
    }
}
