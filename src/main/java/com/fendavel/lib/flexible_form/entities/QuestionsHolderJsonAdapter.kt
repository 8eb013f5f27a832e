/*
 * Reads and writes a QuestionsHolder as a JSON object with a single recognised key, "questions",
 * and hands the list itself to a List<QuestionEntity> adapter taken from the given Moshi. fromJson
 * walks the object's names, decodes "questions" and skips all others, then builds the holder.
 * toJson writes that one key back.
 */
package com.fendavel.lib.flexible_form.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuestionsHolderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionsHolder>() {
    /**
     * selectName returns the index into these options: 0 for "questions", -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("questions")

    /**
     * Resolved once per adapter instance with no qualifier annotations, so every fromJson and
     * toJson call reuses it.
     */
    private val listOfQuestionEntityAdapter: JsonAdapter<List<QuestionEntity>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                QuestionEntity::class.java
            ),
            setOf(),
            "questionsList"
        )

    override fun fromJson(reader: JsonReader): QuestionsHolder {
        var questionsList: List<QuestionEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once; if "questions" appears twice, the later value
                // wins.
                0 -> questionsList =
                    listOfQuestionEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "questionsList", "questions", reader
                        )
                -1 -> {
                    // Both name and value of an unknown key are skipped, e.g. "version":2, so the
                    // reader stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "questions" key, as in {}, throws; an empty array gives a holder with an empty
        // list.
        return QuestionsHolder(
            questionsList = questionsList ?: throw Util.missingProperty(
                "questionsList", "questions", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuestionsHolder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questions")
        listOfQuestionEntityAdapter.toJson(writer, value_.questionsList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuestionsHolder)"
}
