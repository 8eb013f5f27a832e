/*
 * Builds the survey list for a sales case by mapping each order item's sales price to a survey
 * template through the catalog, then checking the stored answers for that template.
 */
package ee.pelrirex.domain.feature.price_based_survey

import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SurveyData
import ee.pelrirex.domain.model.SurveyTemplateId
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.repository.SurveyRepository

internal class PriceBasedSurveyHelperImpl(
    private val surveyRepository: SurveyRepository,
    private val salesCasesRepository: SalesCasesRepository,
    private val catalogRepository: CatalogRepository
) : PriceBasedSurveyHelper {

    override fun loadNeededSurveysForFlowData(salesCaseId: LocalSalesCaseId): List<SurveyData> {

        val surveyAnswers = surveyRepository.getSurveyAnswersForSalesCase(salesCaseId)

        val orderItems = salesCasesRepository.getOrderForSalesCaseId(salesCaseId)
            ?.salesOrderItems.orEmpty()

        // A sales case that is not found counts as created, and a created case has all its surveys
        // marked done.
        val isForOfflineSalesCase = salesCasesRepository.getSalesCase(salesCaseId)?.isCreated ?: true

        return orderItems.map { item ->
            val templateId = catalogRepository.getSurveyTemplateIdForSalesPrice(item.salesPriceId)
            SurveyData(
                surveyName = surveyRepository.getSurveyTemplateById(templateId).surveyName,
                templateId = templateId,
                salesCaseId = salesCaseId
            )
        }.filter {
            // Items whose price maps to the invalid template are dropped, and distinct then merges
            // items that share a template, before done is set.
            it.templateId != SurveyTemplateId.invalid()
        }.distinct().map {

            val hasSurveyAnswer =
                surveyAnswers.any { answer -> answer.surveyTemplateId == it.templateId }

            // For example, two items that map to one template with a stored answer give one survey
            // with done set to true.
            it.copy(done = hasSurveyAnswer || isForOfflineSalesCase)
        }
    }
}
