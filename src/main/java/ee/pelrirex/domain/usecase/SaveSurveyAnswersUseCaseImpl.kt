/*
 * Stores survey answers through SurveyRepository, running each operation on Dispatchers.IO. For a
 * sales case it loads the case, saves the answers under that case's local customer and case ids,
 * then writes back a copy marked as complete. The two loan workout paths save the answers first
 * and stop on a failed save. Only after a successful save do they request an upload. Errors travel
 * as the left side of Either, built with Arrow's either block and bind.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.raise.either
import arrow.core.right
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Generic
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.SurveyTemplateId
import ee.pelrirex.domain.repository.LoanWorkoutCasesRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.repository.SurveyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveSurveyAnswersUseCaseImpl(
    private val salesCasesRepository: SalesCasesRepository,
    private val loanWorkoutCasesRepository: LoanWorkoutCasesRepository,
    private val surveyRepository: SurveyRepository,
) : SaveSurveyAnswersUseCase {

    override suspend fun saveSaleSurveyAnswers(
        salesCaseId: LocalSalesCaseId,
        surveyId: SurveyTemplateId,
        formData: Map<String, String>,
    ) = withContext(Dispatchers.IO) {
        // A null sales case skips the let block, so nothing is saved or updated and the result is
        // Generic on the left.
        salesCasesRepository
            .getSalesCase(salesCaseId)
            ?.let { salesCase ->
                surveyRepository.saveSurveyAnswers(
                    localCustomerId = salesCase.localCustomerId,
                    localSalesCaseId = salesCase.localSalesCaseId,
                    surveyTemplateId = surveyId,
                    surveyData = formData,
                )

                // copy keeps every other field of the loaded case and sets only
                // isApplicationFormComplete to true.
                val sc = salesCase.copy(
                    isApplicationFormComplete = true
                )

                salesCasesRepository.updateSalesCase(
                    newSalesCase = sc,
                    localSalesCaseId = salesCaseId
                )

                // The labelled return leaves withContext directly with success, so the elvis
                // fallback below runs only when getSalesCase returned null.
                return@withContext Unit.right()
            } ?: Generic.left()
    }

    override suspend fun saveAndUploadFollowUpSurveyAnswer(
        loanWorkoutCaseId: LoanWorkoutCaseId,
        surveyId: SurveyTemplateId,
        formData: Map<String, String>,
    ): Either<ErrorReason, Unit> = withContext(Dispatchers.IO) {
        // Inside either, bind on a Left stops the block there and makes that Left the result, so
        // later steps are skipped.
        either {
            // fold on the lookup: ifEmpty raises Generic, so no answers are saved and no upload is
            // requested; ifSome passes the case through as lwc.
            val lwc = loanWorkoutCasesRepository
                .getLoanWorkoutCaseById(loanWorkoutCaseId)
                .fold(
                    ifEmpty = { Generic.left().bind() },
                    ifSome = { it }
                )

            // A failed save ends the block with its error, so an upload is requested only after
            // the answers were stored.
            surveyRepository.saveLoanWorkoutCaseSurveyAnswers(
                customerId = lwc.customerId,
                loanWorkoutCaseId = loanWorkoutCaseId,
                surveyTemplateId = surveyId,
                surveyData = formData
            ).bind()

            // Upload result is not checked
            surveyRepository.uploadFollowUpSurveyAnswer(
                loanWorkoutCaseId = loanWorkoutCaseId,
                customerId = lwc.customerId
            )
        }
    }

    override suspend fun uploadSubPortfolioSurveyAnswer(
        loanWorkoutCaseId: LoanWorkoutCaseId,
        surveyId: SurveyTemplateId,
        customerId: RemoteCustomerId,
        formData: Map<String, String>,
    ): Either<ErrorReason, Unit> = withContext(Dispatchers.IO) {
        // Same save-then-upload order as the follow-up path, but the customer id comes from the
        // caller, so no case lookup is done and none can fail.
        either {
            surveyRepository.saveLoanWorkoutCaseSurveyAnswers(
                customerId = customerId,
                loanWorkoutCaseId = loanWorkoutCaseId,
                surveyTemplateId = surveyId,
                surveyData = formData
            ).bind()

            // Upload result is not checked
            surveyRepository.uploadFollowUpSurveyAnswer(
                loanWorkoutCaseId = loanWorkoutCaseId,
                customerId = customerId
            )
        }
    }
}
