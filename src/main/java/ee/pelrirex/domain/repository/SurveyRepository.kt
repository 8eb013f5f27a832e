package ee.pelrirex.domain.repository

import arrow.core.Either

import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SurveyAnswer
import ee.pelrirex.domain.model.SurveyTemplate
import ee.pelrirex.domain.model.SurveyTemplateId

import kotlin.Unit

/**
 * This repo is for getting and uploading Surveys
 */
interface SurveyRepository {
     
    /**
     * Needs a Unit return to fetch templateIds and save in db
     */
    fun fetchSurveyTemplates(
            ids: List<SurveyTemplateId>
    ): Either<ErrorReason, Unit>

    /**
     * Save SurveyAnswers to own storage, create up to date list of SurveyAnswers
     */
    fun saveSurveyAnswers(
            localCustomerId: LocalCustomerId,
            localSalesCaseId: LocalSalesCaseId,
            surveyTemplateId: SurveyTemplateId,
            surveyData: Map<String, String>
    )

    /**
     * Uploads the survey answers of a loan workout case.
     * @param customerId is the remote id of the Customer involved
     * @param loanWorkoutCaseId is the loan workout case the answers belong to
     * @param surveyData are the answers in the Request body
     */
    fun saveLoanWorkoutCaseSurveyAnswers(
            customerId: RemoteCustomerId,
            loanWorkoutCaseId: LoanWorkoutCaseId,
            surveyTemplateId: SurveyTemplateId,
            surveyData: Map<String, String>
    ): Either<ErrorReason, Unit>

    /**
     * saveSurveyAnswers stores answers under local customer, sales case and template ids, while
     * this reads by the local sales case id alone. It returns a plain list with no ErrorReason.
     * The loan workout case answers take a remote customer id instead.
     */
    fun getSurveyAnswersForSalesCase(localSalesCaseId: LocalSalesCaseId):
            List<SurveyAnswer>

    /**
     * Upload survey answers
     *
     */
    fun uploadSaleSurveyAnswers(
            salesCase: SalesCase
    ): Either<ErrorReason, Unit>


    /**
     * Get TemplateData and all date within
     *
     */
    fun getSurveyTemplateById(id: SurveyTemplateId): SurveyTemplate

    fun uploadFollowUpSurveyAnswer(
            loanWorkoutCaseId: LoanWorkoutCaseId,
            customerId: RemoteCustomerId
    ): Either<ErrorReason, Unit>
}
