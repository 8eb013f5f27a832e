/*
 * Works out the KYC survey status for one sales case and customer, combining the template set in
 * the app instance data with the answers stored for the case into a SurveyData.
 */
package ee.pelrirex.domain.salesflow

import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.CustomerState
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SurveyData
import ee.pelrirex.domain.repository.SurveyRepository
import ee.pelrirex.domain.storage.AppDataStorage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplicationFormUseCase(
    private val salesCaseId: LocalSalesCaseId,
    private val customer: Customer,
    private val surveyRepository: SurveyRepository,
    private val dataStorage: AppDataStorage
) {

    suspend fun loadKycSurvey(): SurveyData = withContext(Dispatchers.IO) {
        val kycSurveyTemplate =
            surveyRepository.getSurveyTemplateById(dataStorage.instance.kycSurveyTemplateId)
        val surveyAnswers = surveyRepository.getSurveyAnswersForSalesCase(salesCaseId)

        // A customer present on the remote and past the lead state counts as done without checking
        // answers. Otherwise done means that at least one stored answer uses this template, so a
        // remote lead with no matching answer gives false.
        val isSurveyCompleted =
            if (customer.presentOnRemote && customer.state != CustomerState.LEAD) {
                true
            } else {
                surveyAnswers.any {
                    it.surveyTemplateId == kycSurveyTemplate.id
                }
            }

        SurveyData(
            surveyName = kycSurveyTemplate.surveyName,
            templateId = kycSurveyTemplate.id,
            salesCaseId = salesCaseId,
            done = isSurveyCompleted
        )
    }
}
