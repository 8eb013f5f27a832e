/*
 * Survey answer payload: the template, answer map and customer are required, and the sales case
 * and loan workout case ids default to null.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyAnswerData(
  @Json(name = "survey_template_id")
  var surveyTemplateId: Int,

  @Json(name = "answer_json")
  var answerJson: Map<String, String>,

  @Json(name = "customer_id")
  var customerId: Int,

  @Json(name = "sales_case_id")
  var salesCaseId: Int? = null,

  @Json(name = "loan_workout_case_id")
  var loanWorkoutCaseId: Int? = null,

  )
