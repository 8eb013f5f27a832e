package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A survey template as served by survey_templates and stored in survey_template. The structure is
 * the form JSON, kept as text.
 */
@JsonClass(generateAdapter = true)
data class SurveyTemplateEntity(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val surveyName: String?,
    @Json(name = "survey_structure_json")
    val surveyStructureJson: String?
)
