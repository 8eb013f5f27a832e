/*
 * Declares operations that store survey answers for a sales case or a loan workout case. The loan
 * workout operations also request an upload. Answers arrive as a map of string keys to string
 * values. Each call returns Either, with an ErrorReason on the left and Unit on the right.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.SurveyTemplateId

interface SaveSurveyAnswersUseCase {
    /**
     * Save survey answers.
     * Update [SalesCase.surveyCompleted] with true.
     */
    suspend fun saveSaleSurveyAnswers(
        salesCaseId: LocalSalesCaseId,
        surveyId: SurveyTemplateId,
        formData: Map<String, String>
    ): Either<ErrorReason, Unit>

    /**
     * Unlike uploadSubPortfolioSurveyAnswer, no customer id is passed in; the implementation reads
     * it from the stored loan workout case, so an unknown case id fails.
     */
    suspend fun saveAndUploadFollowUpSurveyAnswer(
        loanWorkoutCaseId: LoanWorkoutCaseId,
        surveyId: SurveyTemplateId,
        formData: Map<String, String>
    ): Either<ErrorReason, Unit>

    /**
     * Upload survey answers created in Sub-portfolio
     *
     * @param loanWorkoutCaseId
     * @param customerId
     * @param formData - Answer map
     * */
    suspend fun uploadSubPortfolioSurveyAnswer(
        loanWorkoutCaseId: LoanWorkoutCaseId,
        surveyId: SurveyTemplateId,
        customerId: RemoteCustomerId,
        formData: Map<String, String>,
    ): Either<ErrorReason, Unit>

}
