package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of POST survey_answers: one answer under "survey_answer".
 */
@JsonClass(generateAdapter = true)
data class SurveyUploadData(
  @Json(name = "survey_answer") val surveyAnswer: SurveyAnswerData
)
