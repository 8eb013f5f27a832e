/*
 * Builds form widgets from a Question and the Page that stores its answers. Each fromQuestion
 * extension fills its widget from the page's stored answer. It then adds a listener that saves the
 * answer to that Page or removes it, and calls the caller's callback. Text fields check input
 * against an optional regex before saving. Checkboxes store "true" or nothing. Radio questions
 * become either inline buttons or a button that opens a dialog. Small helpers format dates, search
 * with an index and convert dp to pixels.
 */
package com.fendavel.lib.flexible_form.android.views

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fendavel.lib.flexible_form.R
import com.fendavel.lib.flexible_form.models.Answer
import com.fendavel.lib.flexible_form.models.Option
import com.fendavel.lib.flexible_form.models.Question
import com.fendavel.lib.flexible_form.models.pages.Page
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * Formats in UTC to the minute, followed by a literal Z, so seconds and milliseconds are dropped;
 * a new formatter is built on each call.
 */
fun Date.toIsoString() : String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    return dateFormat.format(this)
}

/**
 * Stops at the first match and pairs it with its zero-based position; for example,
 * listOf("a","b","c") with it == "b" gives ("b", 1). It returns null when the iterable is empty or
 * nothing matches.
 */
inline fun <T> Iterable<T>.firstWithIndexOrNull(predicate: (T) -> Boolean): Pair<T,Int>? {
    for ((index, element) in this.withIndex()) {
        if (predicate(element)) return Pair(element, index)
    }
    return null
}

fun TextView.fromQuestion(question: Question): TextView {
    text = question.title
    return this
}


/**
 * Places a single-line edit text inside an outlined box and fills it with the stored
 * human-readable answer; a blank or missing answer leaves it empty, so the placeholder hint shows.
 */
fun TextInputLayout.fromQuestion(question: Question, page: Page, callback: () -> Unit): TextInputLayout {
    boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
    val textView = TextInputEditText(context).apply {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        hint = question.placeholder
        setHintTextColor(ContextCompat.getColor(context, R.color.grey_2))
        setTextColor(ContextCompat.getColor(context, R.color.text))
        maxLines = 1
        val value = page.getAnswer(question)?.humanReadableValue
        if(!value.isNullOrBlank()){
            setText(value)
        }

        setInputType(question.inputType, this)
    }
    addView(textView)
    // The hint is set on the inner edit text, so the layout's own hint is turned off.
    isHintEnabled = false

    // The listener is added after the field is filled, so restoring a saved value does not save it
    // again; every later edit re-checks the answer and ends with callback().
    textView.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val value = s?.toString()
            val regex = question.regex
            if(regex == null || regex.isBlank()){
                page.saveAnswer(
                    question,
                    Answer(
                        value.sanitize(),
                        value.sanitize()
                    )
                )
            } else {
                // find() accepts a match anywhere in the text and ignores case, so the unanchored
                // pattern [0-9] accepts "ab1"; a null value is tested as an empty string.
                val errorVisibility = !Pattern.compile(question.regex, Pattern.CASE_INSENSITIVE)
                    .matcher(value ?: "")
                    .find()
                isErrorEnabled = errorVisibility
                // On a mismatch the error shows and the page's answer is removed, so a value that
                // fails the check is not kept.
                if(errorVisibility){
                    error = question.errorMessage
                    page.removeAnswer(question)
                } else {
                    error = null
                    page.saveAnswer(
                        question,
                        Answer(
                            value.sanitize(),
                            value.sanitize()
                        )
                    )
                }
            }

            callback()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    })
    return this
}

/**
 * TEXT_MULTILINE and unrecognised names both fall back to plain text; the email type adds the
 * address variation to the text class.
 */
private fun setInputType(inputType: String, editText: EditText) {
    when(inputType) {
        Question.InputType.TEXT -> {
            editText.inputType = InputType.TYPE_CLASS_TEXT
        }
        Question.InputType.TEXT_MULTILINE -> {
            editText.inputType = InputType.TYPE_CLASS_TEXT
        }
        Question.InputType.PHONE -> {
            editText.inputType = InputType.TYPE_CLASS_PHONE
        }
        Question.InputType.TEXT_EMAIL_ADDRESS -> {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        Question.InputType.NUMBER -> {
            editText.inputType = InputType.TYPE_CLASS_NUMBER
        }
        else -> editText.inputType = InputType.TYPE_CLASS_TEXT
    }
}

/**
 * Callers must add the returned view, which is either this group or a separately inflated button.
 * For example, 5 options on a page of 3 questions give the button, while 5 options on a
 * single-question page stay inline.
 */
fun RadioGroup.fromQuestion(question: Question, page: Page, onCheckedChanged: () -> Unit, onTextViewClicked: () -> Unit, container: ViewGroup?): View {
    val view : View
    // with more than 4 options on a page with several questions,
    // show a button that opens a dialog instead of the RadioGroup
    if (question.options.size > 4 && page.questions.size != 1) {
        val humanReadableAnswer = page.getAnswer(question)?.humanReadableValue ?: ""
        view = showRadioGroupWithDialog(question, humanReadableAnswer, onTextViewClicked, container)
    } else {
        view = showRadioGroup(question.options, page.getAnswer(question)?.machineReadableValue ?: "", page, question, onCheckedChanged)
    }
    return view
}

/**
 * Reads the page's data map by key and returns an empty string when the key is absent or its
 * machine value is null.
 */
fun getSavedReturnValue(savedPage: Page, questionKey: String) : String {
    return savedPage.data[questionKey]?.machineReadableValue ?: ""
}

private fun RadioGroup.showRadioGroupWithDialog(question: Question, humanReadableAnswer: String, onTextViewClicked: () -> Unit, container: ViewGroup?) : View  {
    // The container supplies layout parameters only, since the view is not attached; the receiver
    // group serves only as the context.
    val view = LayoutInflater.from(context).inflate(R.layout.radiogroup_dialog_button, container, false)
    view.id = question.position
    view.setOnClickListener {
        onTextViewClicked()
    }
    updateQuestionWithButton(humanReadableAnswer, view)
    return view
}

/**
 * Shows exactly one of the two texts: the answer when it is non-empty, otherwise the question
 * prompt. It can be called again on an existing button.
 */
fun updateQuestionWithButton(humanReadableAnswer: String, view: View) {
    view.findViewById<TextView>(R.id.answer_textview).apply {
        visibility = if(humanReadableAnswer.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        text = humanReadableAnswer
    }
    view.findViewById<View>(R.id.question_textview).apply {
        visibility = if(humanReadableAnswer.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

}

/**
 * Button ids equal option indices, so the group listener uses the checked id directly as an index
 * into options.
 */
private fun RadioGroup.showRadioGroup(options: List<Option>, currentValue: String, page: Page, question: Question, onCheckedChanged: () -> Unit) : RadioGroup  {
    options.forEachIndexed { index, option ->
        val radioButton = RadioButton(context)
        radioButton.id = index
        radioButton.text = option.title
        addView(radioButton)
    }
    this.setOnCheckedChangeListener { group, index ->
        val option = options[index]
        page.saveAnswer(question, Answer(option.value, option.title))
        onCheckedChanged()
    }
    // Restores the stored choice by its machine value. If no option matches, indexOfFirst gives
    // -1, so no button is checked and nothing is saved, but onCheckedChanged still runs.
    if(currentValue.isNotEmpty()) {
        val optionIndex = options.indexOfFirst {
            currentValue == it.value
        }
        (this.getChildAt(optionIndex) as? RadioButton)?.isChecked = true
        options.getOrNull(optionIndex)?.let { page.saveAnswer(question, Answer(currentValue, it.title)) }
        onCheckedChanged()
    }
    return this
}

/**
 * Starts checked only when the stored machine value reads "true" ignoring case. A click stores
 * "true" as both values or removes the answer, so an unchecked box leaves no answer rather than
 * "false".
 */
fun CheckBox.fromQuestion(question: Question, page: Page, callback: () -> Unit) : CheckBox {
    text = question.title
    isChecked = page.getAnswer(question)?.machineReadableValue?.toBoolean() ?: false
    setOnClickListener {
        val checked = (it as CheckBox).isChecked
        if(checked) {
            page.saveAnswer(question, Answer(checked.toString(), checked.toString()))
        } else {
            page.removeAnswer(question)
        }
        callback()
    }
    return this
}


/**
 * With no stored answer it shows the click_date string in upper case and in green; otherwise it
 * shows the stored value in the normal text colour. The click handler receives this view.
 */
fun TextView.dateTimeFromQuestion(
    question: Question,
    page: Page,
    resources: Resources,
    click: (TextView) -> Unit) : TextView {
        typeface = Typeface.DEFAULT_BOLD
        setPadding(paddingLeft, 16.dpToInt(resources), paddingRight, paddingBottom)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        val value = page.getAnswer(question)?.humanReadableValue

        text = if(value.isNullOrEmpty()) {
            context.getString(R.string.click_date).uppercase(Locale.getDefault())
        } else {
            value
        }

        setTextColor(if(value.isNullOrEmpty()) {
            ContextCompat.getColor(context, R.color.mysol_green)
        } else {
            ContextCompat.getColor(context, R.color.text)
        })

        setOnClickListener {
            click(this)
        }
        return this
    }

/**
 * Scales by the display density and truncates toward zero; for example, 16 at density 2.0 gives
 * 32, and 3 at density 1.5 gives 4 from 4.5.
 */
fun Int.dpToInt(resources: Resources) : Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), resources.displayMetrics).toInt()
}
