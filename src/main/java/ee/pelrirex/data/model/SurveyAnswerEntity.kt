/*
 * Mutable Moshi-serializable survey answer record with an upload flag; the four reference IDs
 * default to -1 and id to 0.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyAnswerEntity(
    var id: Int = 0,
    var localCustomerId: Int = -1,
    var localSalesCaseId: Int = -1,
    var loanWorkoutCaseId: Int = -1,
    var surveyTemplateId: Int = -1,
    var surveyData: Map<String, String> = emptyMap(),
    var isUploaded: Boolean = false
)
