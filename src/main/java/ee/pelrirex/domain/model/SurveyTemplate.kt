/*
 * Survey template keeping its structure as a JSON string; the default id is invalid().
 */
package ee.pelrirex.domain.model

data class SurveyTemplate(
    val id: SurveyTemplateId = SurveyTemplateId.invalid(),
    val surveyName: String = "",
    val surveyStructureJson: String = ""
)
