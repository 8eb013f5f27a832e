/*
 * Builds follow-up data for the sub-portfolio's loan workout cases, either by downloading all of
 * them or by uploading a call time for one of them. Both public methods run on the IO dispatcher
 * and return an Either, so callers get either an ErrorReason or the result. Both paths derive the
 * case status with getFollowUpStatus and take the currency from app data storage.
 */
package ee.pelrirex.domain.subportfolio

import arrow.core.Either
import arrow.core.raise.either
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.SurveyTemplateId
import ee.pelrirex.domain.portfoliohealth.CallPlaced
import ee.pelrirex.domain.portfoliohealth.FollowupStatus
import ee.pelrirex.domain.portfoliohealth.NoStatus
import ee.pelrirex.domain.portfoliohealth.SurveyCompleted
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.SubPortfolioRepository
import ee.pelrirex.domain.repository.SurveyRepository
import ee.pelrirex.domain.storage.AppDataStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubPortfolioUseCaseImpl(
    private val subPortfolioCasesRepository: SubPortfolioRepository,
    private val customersRepository: CustomersRepository,
    private val surveyRepository: SurveyRepository,
    private val appDataStorage: AppDataStorage,
): SubPortfolioUseCase {
    /**
     * Cases are processed one after another, and each may need up to two remote calls. Because
     * bind sits inside the either block, the first failing fetch ends the whole call with that
     * ErrorReason, so no partial list is returned.
     */
    override suspend fun downloadSubPortfolioCases(): Either<ErrorReason, List<SubPortfolioFollowUpData>> =
        withContext(Dispatchers.IO) {
            either {
                val subPortfolioCases = subPortfolioCasesRepository.fetchSubPortfolioCases().bind()
                buildList {
                    subPortfolioCases.forEach { lwc ->
                        // check if survey template exists
                        if (surveyRepository.getSurveyTemplateById(lwc.surveyTemplateId)
                                .id == SurveyTemplateId.invalid()
                        ) {
                            // Fetch the survey template from remote
                            surveyRepository.fetchSurveyTemplates(listOf(lwc.surveyTemplateId)).bind()
                        }

                        // Fetch the customer from remote
                        val customer: Customer = customersRepository.fetchCustomerByRemoteId(lwc.customerId).bind()
                        // Customer name and phones come from the freshly fetched customer here, so
                        // a missing customer has already failed the call through bind.
                        add(
                            SubPortfolioFollowUpData(
                                id = lwc.id,
                                status = getFollowUpStatus(lwc),
                                remoteCustomerId = lwc.customerId,
                                customerName = customer.name,
                                phoneNumbers = customer.phoneNumbers,
                                qualityLevel = lwc.qualityLevel,
                                hasMissedFirstPayment = lwc.hasMissedFirstPayment,
                                toBecomeQualityCatchUpAmount = lwc.toBecomeQualityCatchUpAmount,
                                unpaidDaysCatchUpAmount = lwc.unpaidDaysCatchUpAmount,
                                currency = appDataStorage.instance.currency,
                                isLocked = lwc.isLocked(),
                            )
                        )
                    }
                }
            }
        }

    /**
     * The calledAt string is passed to the repository unchanged, and the result is built from the
     * case the repository returns.
     */
    override suspend fun uploadSubPortfolioCalledCustomers(
        id: LoanWorkoutCaseId,
        calledAt: String
    ): Either<ErrorReason, SubPortfolioFollowUpData> = withContext(Dispatchers.IO) {
        // map converts only a successful result; a Left from the upload is returned as it is.
        subPortfolioCasesRepository.uploadSubPortfolioCase(id, calledAt).map { lwc ->
            lwc.toFollowUpData()
        }
    }

    /**
     * A survey answer time wins over a call time. For example, if both surveyAnswerUpdatedAt and
     * calledAt are set, the result is SurveyCompleted. A value that is empty or only whitespace
     * counts as unset, and when both are unset the result is NoStatus.
     */
    private fun getFollowUpStatus(subPortfolioCase: LoanWorkoutCase): FollowupStatus = when {
        subPortfolioCase.surveyAnswerUpdatedAt.isNotBlank() -> SurveyCompleted(subPortfolioCase.surveyAnswerUpdatedAt)
        subPortfolioCase.calledAt.isNotBlank() -> CallPlaced(subPortfolioCase.calledAt)
        else -> NoStatus
    }

    /**
     * The customer is read through getCustomerByRemoteId rather than fetched remotely. When that
     * returns null, the name and phone numbers default to empty values instead of failing the
     * upload result.
     */
    private fun LoanWorkoutCase.toFollowUpData(): SubPortfolioFollowUpData {
        val customer = customersRepository.getCustomerByRemoteId(customerId)

        return SubPortfolioFollowUpData(
            id = id,
            status = getFollowUpStatus(this),
            remoteCustomerId = customerId,
            customerName = customer?.name.orEmpty(),
            phoneNumbers = customer?.phoneNumbers.orEmpty(),
            qualityLevel = qualityLevel,
            hasMissedFirstPayment = hasMissedFirstPayment,
            toBecomeQualityCatchUpAmount = toBecomeQualityCatchUpAmount,
            unpaidDaysCatchUpAmount = unpaidDaysCatchUpAmount,
            currency = appDataStorage.instance.currency,
            isLocked = isLocked(),
        )
    }
}
