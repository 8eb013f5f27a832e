/*
 * Mutable answer record tying a customer, sales case and template to key-value answers and an
 * upload flag.
 */
package ee.pelrirex.domain.model

data class SurveyAnswer(
    val id: SurveyAnswerId,
    var localCustomerId: LocalCustomerId,
    var localSalesCaseId: LocalSalesCaseId,
    var surveyTemplateId: SurveyTemplateId,
    var surveyData: Map<String, String>,
    var isUploaded: Boolean
)
