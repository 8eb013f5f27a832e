/*
 * Turns a JSON string of form questions into Question models. parseQuestionJson decodes the text
 * into QuestionEntity items, and parseQuestions copies each one's fields into a Question,
 * replacing a null title with an empty string and converting options through getOptions. Blank
 * input returns an empty list before any Moshi instance is built.
 */
package com.fendavel.lib.flexible_form.entities

import com.fendavel.lib.flexible_form.models.Option
import com.fendavel.lib.flexible_form.models.Question
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

internal object QuestionsParser {

    fun parseQuestions(json: String): List<Question> {

        return parseQuestionJson(json).map { question ->
            Question(
                question.id,
                question.key,
                question.title.orEmpty(),
                question.page,
                question.position,
                question.inputType,
                question.pageTitle,
                question.returnType,
                question.format,
                question.isRequired,
                getOptions(question.options),
                question.placeholder,
                question.regex,
                question.errorMessage
            )
        }
    }

    private fun getOptions(questionOptions: List<OptionEntity>?): List<Option> {
        // A null list gives no options, and options with a null pageId are dropped: three entities
        // with one lacking pageId yield two Option values.
        return questionOptions.orEmpty()
            .filterNot { it.pageId == null }
            .map {
                Option(
                    title = it.title.orEmpty(),
                    pageId = it.pageId.orEmpty(),
                    value = it.value,
                    isOther = it.isOther
                )
            }
    }

    private fun parseQuestionJson(json: String): List<QuestionEntity> {
        if (json.isBlank()) {
            return emptyList()
        }

        // A new Moshi with EnsuresStringJsonAdapter registered is built on each call.
        val moshi = Moshi
            .Builder()
            .add(EnsuresStringJsonAdapter())
            .build()

        val jsonAdapter: JsonAdapter<QuestionsHolder> =
            moshi.adapter(QuestionsHolder::class.java)

        // A JSON null literal yields an empty list; malformed JSON or decoding errors propagate to
        // the caller.
        return jsonAdapter.fromJson(json)?.questionsList.orEmpty()
    }
}
