/*
 * Names a template-based survey for a sales case; done defaults to false.
 */
package ee.pelrirex.domain.model

data class SurveyData(
    val surveyName: String,
    val templateId: SurveyTemplateId,
    val salesCaseId: LocalSalesCaseId,
    val done: Boolean = false
)
