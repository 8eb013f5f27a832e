/*
 * Turns a Question into an autocomplete field bound to a Page. The question's options fill the
 * dropdown, and a saved answer is shown by its option title. Picking an option saves it and runs
 * the callback.
 */
package com.fendavel.lib.flexible_form.android.views.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.fendavel.lib.flexible_form.models.Answer
import com.fendavel.lib.flexible_form.models.Option
import com.fendavel.lib.flexible_form.models.Question
import com.fendavel.lib.flexible_form.models.pages.Page

@SuppressLint("AppCompatCustomView")
class CustomAutoCompleteTextView(
    context: Context?
) : AppCompatAutoCompleteTextView(context!!) {

    fun fromQuestion(question: Question, page: Page, callback: () -> Unit): CustomAutoCompleteTextView {
        setHint(question.placeholder)

        setAdapter(
            ArrayAdapter(
                context, android.R.layout.simple_dropdown_item_1line,
                question.options
            )
        )

        page.getAnswer(question)?.let { savedAnswer ->
            if (savedAnswer.humanReadableValue.isNullOrBlank().not()) {
                // The saved humanReadableValue is matched against option values, not titles, and
                // no match leaves the field empty.
                val selectedOption = question.options.indexOfFirst { option ->
                    option.value == savedAnswer.humanReadableValue
                }

                // Passing false skips filtering, so restoring the text opens no dropdown.
                if (selectedOption >= 0) setText(question.options[selectedOption].title, false)
            }
        }

        setOnItemClickListener { parent, _, position, _ ->
            val selectedOption = parent.getItemAtPosition(position) as Option
            // Both Answer arguments get the option's value, not its title.
            page.saveAnswer(question, Answer(selectedOption.value, selectedOption.value))
            callback()
        }


        return this
    }
}
