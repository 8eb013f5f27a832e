/*
 * Holds the question list read from a JSON object's "questions" key.
 */
package com.fendavel.lib.flexible_form.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionsHolder (
    @Json(name = "questions") val questionsList: List<QuestionEntity>
)
