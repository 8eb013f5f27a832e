/*
 * Keeps survey templates and answers in local DAOs and moves them to and from the core API.
 * Templates are fetched once and stored locally, then read back by id. Answers are first saved
 * locally with an uploaded flag. The upload methods later read pending rows, post each one and set
 * the flag only after a successful response. Every network path returns Either, mapping failed
 * responses through ApiErrorHandler and thrown exceptions through convertToFendavelError.
 */
package ee.pelrirex.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.db.dao.SurveyAnswersDao
import ee.pelrirex.data.db.dao.SurveyTemplateDao
import ee.pelrirex.data.model.SurveyAnswerData
import ee.pelrirex.data.model.SurveyAnswerEntity
import ee.pelrirex.data.model.SurveyUploadData
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.CoreApi
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Generic
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SurveyAnswer
import ee.pelrirex.domain.model.SurveyTemplate
import ee.pelrirex.domain.model.SurveyTemplateId
import ee.pelrirex.domain.repository.SurveyRepository

internal class SurveyRepositoryImpl(
    private val surveyTemplateDao: SurveyTemplateDao,
    private val surveyAnswersDao: SurveyAnswersDao,
    private val coreApi: CoreApi,
    private val apiErrorHandler: ApiErrorHandler
) : SurveyRepository {
    override fun fetchSurveyTemplates(ids: List<SurveyTemplateId>): Either<ErrorReason, Unit> {
        // An empty id list skips the request entirely and counts as success.
        if (ids.isEmpty()) {
            return Unit.right()
        }
        return try {
            val response = coreApi.getSurveyTemplates(ids.map { surveyTemplateId -> surveyTemplateId.value }).execute()

            val surveyTemplatesEntity = response.body()

            if (response.isSuccessful && surveyTemplatesEntity != null) {
                // Templates are stored only after a successful, non-empty-bodied response, so a
                // failed fetch leaves the local table as it was.
                surveyTemplateDao.insertSurveyTemplates(surveyTemplates = surveyTemplatesEntity)

                Unit.right()
            } else {
                apiErrorHandler.parseApiError(response).left()
            }

        } catch (throwable: Throwable) {
            convertToFendavelError(throwable).left()
        }
    }

    /**
     * Reads only from the local store and never calls the network, so fetchSurveyTemplates must
     * have run first for a real template to come back.
     */
    override fun getSurveyTemplateById(id: SurveyTemplateId): SurveyTemplate {
        val surveyTemplate = surveyTemplateDao.getSurveyTemplateById(id.value)

        surveyTemplate?.let { surveyTemplateEntity ->
            return surveyTemplateEntity.toDomain()
        }
        // When no template is stored for the id, a default SurveyTemplate() is returned instead of
        // null, so callers cannot tell a missing template from an empty one.
        return SurveyTemplate()
    }

    override fun saveSurveyAnswers(
        localCustomerId: LocalCustomerId,
        localSalesCaseId: LocalSalesCaseId,
        surveyTemplateId: SurveyTemplateId,
        surveyData: Map<String, String>
    ) {
        // The answer is only written locally here. It is uploaded later by
        // uploadSaleSurveyAnswers, which looks it up by localSalesCaseId.
        val surveyAnswerEntity = SurveyAnswerEntity(
            localCustomerId = localCustomerId.value,
            localSalesCaseId = localSalesCaseId.value,
            surveyTemplateId = surveyTemplateId.value,
            surveyData = surveyData
        )
        surveyAnswersDao.insertSurveyAnswer(surveyAnswerEntity)
    }

    override fun saveLoanWorkoutCaseSurveyAnswers(
        customerId: RemoteCustomerId,
        loanWorkoutCaseId: LoanWorkoutCaseId,
        surveyTemplateId: SurveyTemplateId,
        surveyData: Map<String, String>
    ): Either<ErrorReason, Unit> {
        return try {
            // The stored row is keyed by loan workout case and template only, which is how
            // uploadFollowUpSurveyAnswer finds it later.
            val surveyAnswerEntity = SurveyAnswerEntity(
                loanWorkoutCaseId = loanWorkoutCaseId.value,
                surveyTemplateId = surveyTemplateId.value,
                surveyData = surveyData
            )
            // Any exception from the insert is caught below and returned as a Left rather than
            // propagated.
            surveyAnswersDao.insertSurveyAnswer(surveyAnswerEntity)

            Unit.right()
        } catch (throwable: Throwable) {
            convertToFendavelError(throwable).left()
        }
    }

    override fun uploadSaleSurveyAnswers(salesCase: SalesCase): Either<ErrorReason, Unit> {
        return try {
            val surveyAnswers = surveyAnswersDao.getSurveyAnswersBySalesCaseId(salesCase.localSalesCaseId.value)

            val filterNotUploaded = surveyAnswers.filterNot { surveyAnswerEntity -> surveyAnswerEntity.isUploaded }
            // Answers go one at a time. An exception or a refused answer stops the loop, leaving
            // earlier answers flagged and later ones pending.
            filterNotUploaded.forEach { surveyAnswerEntity ->
                val result = uploadSurvey(salesCase, surveyAnswerEntity)
                // forEach is inline, so this return exits uploadSaleSurveyAnswers itself with the
                // first error, not just the lambda.
                if (result is Either.Left) return result
            }

            Unit.right()
        } catch (exception: Throwable) {
            convertToFendavelError(exception).left()
        }
    }

    /**
     * The caller's try/catch covers any exception thrown here, including failures from the upload
     * call.
     */
    private fun uploadSurvey(salesCase: SalesCase, survey: SurveyAnswerEntity): Either<ErrorReason, Unit> {
        val customerId = salesCase.remoteCustomerId.toEntity()
        // Without a remote customer id nothing is sent and Right is returned. The answer keeps
        // isUploaded false and is retried on the next call.
        if (customerId != null) {
            val surveyData = survey.surveyData
            // Unlike customerId, this value is not checked before use, and it is placed into the
            // payload as returned.
            val remoteSalesCaseId = salesCase.remoteSalesCaseId.toEntity()

            val surveyUploadData = SurveyUploadData(
                SurveyAnswerData(
                    surveyTemplateId = survey.surveyTemplateId,
                    answerJson = surveyData,
                    customerId = customerId,
                    salesCaseId = remoteSalesCaseId,
                )
            )
            val response = coreApi.uploadSurvey(surveyUploadData).execute()

            if (response.isSuccessful) {
                // Setting the flag is what makes the filterNot in uploadSaleSurveyAnswers skip
                // this answer on later runs.
                surveyAnswersDao.updateSurveyAnswer(survey.copy(isUploaded = true))
            } else {
                return apiErrorHandler.parseApiError(response).left()
            }
        }
        return Unit.right()
    }

    override fun uploadFollowUpSurveyAnswer(
        loanWorkoutCaseId: LoanWorkoutCaseId,
        customerId: RemoteCustomerId
    ): Either<ErrorReason, Unit> {
        return try {
            val surveyEntities = surveyAnswersDao.getSurveyAnswerListByLoanWorkoutCaseId(loanWorkoutCaseId.value)
            if (surveyEntities.isNotEmpty()) {
                // Only the last entity in the DAO's list is sent. For example, with two saved
                // answers for the case, the first one is never uploaded by this method.
                val surveyEntity = surveyEntities.last()

                val surveyUploadData = SurveyUploadData(
                    SurveyAnswerData(
                        surveyTemplateId = surveyEntity.surveyTemplateId,
                        answerJson = surveyEntity.surveyData,
                        customerId = customerId.value,
                        salesCaseId = null,
                        loanWorkoutCaseId = loanWorkoutCaseId.value
                    )
                )
                val response = coreApi.uploadSurvey(surveyUploadData).execute()

                if (response.isSuccessful) {
                    surveyAnswersDao.updateSurveyAnswer(surveyEntity.copy(isUploaded = true))
                    Unit.right()
                } else {
                    apiErrorHandler.parseApiError(response).left()
                }
            } else {
                // Having no stored answer for the case is reported as the Generic error rather
                // than as success.
                Generic.left()
            }
        } catch (exception: Throwable) {
            convertToFendavelError(exception).left()
        }
    }

    /**
     * Returns every stored answer for the case, uploaded or not.
     */
    override fun getSurveyAnswersForSalesCase(localSalesCaseId: LocalSalesCaseId): List<SurveyAnswer> =
        surveyAnswersDao.getSurveyAnswersBySalesCaseId(localSalesCaseId.value).toDomainSurveyAnswerEntity()
}
