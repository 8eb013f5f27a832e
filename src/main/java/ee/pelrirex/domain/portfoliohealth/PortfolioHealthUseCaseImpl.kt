/*
 * Manages follow-up work on loan workout cases. It syncs cases with remote repositories, turns
 * stored cases into FollowUpData for display, and filters and sorts those lists. It also stores
 * the user's sorting and filter choices. updatePortfolioHealth and syncLoanWorkoutCases both run
 * syncFollowUps, which goes through four steps: upload called cases, fetch, fetch survey
 * templates, then sync sales and customer data. Every step returns Either inside an either block,
 * so the first Left ends the chain and becomes the result. markAsCalled only changes calledAt
 * locally; that change is sent by the upload step of a later sync.
 */
package ee.pelrirex.domain.portfoliohealth

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.left
import arrow.core.raise.either
import arrow.core.right
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FollowUpFilter
import ee.pelrirex.domain.model.FollowUpsSorting
import ee.pelrirex.domain.model.Generic
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.LockedState
import ee.pelrirex.domain.model.PortfolioHealth
import ee.pelrirex.domain.model.QualityLevel
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.RemoteSalesCaseId
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.LoanWorkoutCasesRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.repository.SurveyRepository
import ee.pelrirex.domain.repository.SyncDataController
import ee.pelrirex.domain.repository.UserRepository
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.storage.UserDataStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements both use-case interfaces over the same repositories, so cases marked through
 * markAsCalled are the ones the sync's upload step picks up.
 */
class PortfolioHealthUseCaseImpl(
    private val userRepository: UserRepository,
    private val loanWorkoutCasesRepository: LoanWorkoutCasesRepository,
    private val salesCasesRepository: SalesCasesRepository,
    private val syncDataController: SyncDataController,
    private val customersRepository: CustomersRepository,
    private val surveyRepository: SurveyRepository,
    private val appDataStorage: AppDataStorage,
    private val userDataStorage: UserDataStorage,
) : PortfolioHealthUseCase, MarkAsCalledUsCase {
    override suspend fun getPortfolioHealth(): PortfolioHealth = userRepository.getPortfolioHealth()
    /**
     * The sync runs first, and a Left from it ends the block before
     * userRepository.updatePortfolioHealth is called, so health is refreshed only after a full
     * successful sync.
     */
    override suspend fun updatePortfolioHealth(): Either<ErrorReason, PortfolioHealth> = withContext(Dispatchers.IO) {
        either {
            syncFollowUps().bind()
            userRepository.updatePortfolioHealth().bind()
        }
    }

    /**
     * Runs the same sync as the health refresh but leaves portfolio health untouched; the Right
     * value is the freshly fetched case list.
     */
    override suspend fun syncLoanWorkoutCases(): Either<ErrorReason, List<LoanWorkoutCase>> =
        withContext(Dispatchers.IO) {
            syncFollowUps()
        }

    /**
     * Uploading comes before fetching, and the fetched list is then passed to both the survey step
     * and the sales/customer step; if any step returns Left, the steps after it are skipped.
     */
    private fun syncFollowUps(): Either<ErrorReason, List<LoanWorkoutCase>> =
        either {
            uploadCalledFollowUps().bind()
            val loanWorkoutCases = loanWorkoutCasesRepository.fetchLoanWorkoutCases().bind()
            getSurveyData(loanWorkoutCases).bind()
            downloadSalesAndCustomerData(loanWorkoutCases).bind()
        }

    private fun downloadSalesAndCustomerData(loanWorkoutCases: List<LoanWorkoutCase>): Either<ErrorReason, List<LoanWorkoutCase>> =
        either {
            // Only ids that getSalesCases does not already return are synced below, so sales cases
            // already known are not requested again.
            val salesCaseIds = salesCasesRepository.getSalesCases().bind().map { it.remoteSalesCaseId }
            // Cases with a valid sales case id go to the sales sync; the rest are only candidates
            // for the customer-only sync.
            val (workoutCasesWithSalesCaseId, workoutCasesWithoutSalesCaseId) = loanWorkoutCases.partition {
                it.salesCaseId != RemoteSalesCaseId.invalid()
            }
            // Example: cases with sales ids A, B and C, where getSalesCases already returns B,
            // give A and C to sync.
            val salesCaseIdsToSync = workoutCasesWithSalesCaseId
                .map { it.salesCaseId }
                .filter { it != RemoteSalesCaseId.invalid() }
                .filter { !salesCaseIds.contains(it) }

            
            if (salesCaseIdsToSync.isNotEmpty()) {
                // Ids are sent in groups of at most 50: 120 ids make calls of 50, 50 and 20. A
                // failed chunk binds to Left and the remaining chunks are not sent.
                salesCaseIdsToSync.chunked(50).forEach { chunkedSalesCaseIds ->
                    syncDataController.syncFollowUpSalesAndCustomers(chunkedSalesCaseIds).bind()
                }
            }

            // Customer ids come only from cases without a sales case, and cases whose customer id
            // is invalid are dropped.
            val customerIdsToSync = workoutCasesWithoutSalesCaseId
                .filter { it.salesCaseId == RemoteSalesCaseId.invalid() }
                .map { it.customerId }
                .filter { it != RemoteCustomerId.invalid() }
            
            if (customerIdsToSync.isNotEmpty()) {
                customerIdsToSync.chunked(50).forEach { chunkedCustomerIds ->
                    syncDataController.syncCustomers(chunkedCustomerIds).bind()
                }
            }

            // Returns the input list unchanged; the sync calls above matter only for their effect
            // on the repositories.
            loanWorkoutCases
        }

    /**
     * Template ids are deduplicated, so five cases that share two templates lead to a request for
     * two ids.
     */
    private fun getSurveyData(loanWorkoutCases: List<LoanWorkoutCase>): Either<ErrorReason, Unit> =
        surveyRepository.fetchSurveyTemplates(loanWorkoutCases.map { it.surveyTemplateId }.distinct())

    /**
     * A case counts as called when calledAt is not blank. map is eager, so every called case is
     * uploaded even after an earlier upload fails. The first Left is then returned, otherwise
     * Right(Unit), which is also the result when nothing is called.
     */
    private fun uploadCalledFollowUps(): Either<ErrorReason, Unit> = loanWorkoutCasesRepository.getLoanWorkoutCases()
        .filter { it.calledAt.isNotBlank() }
        .map { loanWorkoutCasesRepository.uploadLoanWorkoutCase(it) }
        .firstOrNull { it.isLeft() }
        ?: Unit.right()

    /**
     * An unknown id gives the Generic error, whereas markAsCalled ignores an unknown id.
     */
    override suspend fun uploadLoanWorkoutCase(loanWorkoutCaseId: LoanWorkoutCaseId): Either<ErrorReason, Unit> =
        withContext(Dispatchers.IO) {
            when (val loanWorkoutCase = loanWorkoutCasesRepository.getLoanWorkoutCaseById(loanWorkoutCaseId)) {
                is None -> Generic.left()
                is Some -> loanWorkoutCasesRepository.uploadLoanWorkoutCase(loanWorkoutCase.value)
            }
        }

    /**
     * Counts every stored case, so two cases for one customer count twice.
     */
    override suspend fun getFollowUpCustomersAmount(): Int = withContext(Dispatchers.IO) {
        loanWorkoutCasesRepository.getLoanWorkoutCases().size
    }

    /**
     * Keeps a case when its customerId is among the given ids, in repository order.
     */
    override suspend fun getLoanWorkoutCasesByRemoteCustomerIds(customerIds: List<RemoteCustomerId>): List<FollowUpData> =
        withContext(Dispatchers.IO) {
            loanWorkoutCasesRepository.getLoanWorkoutCases()
                .filter { customerIds.contains(it.customerId) }
                .map(::toFollowUpData)
        }

    /**
     * When the customer lookup returns null, the case is still shown, with an empty name and no
     * phone numbers. The currency comes from app-wide storage for every case.
     */
    private fun toFollowUpData(loanWorkoutCase: LoanWorkoutCase): FollowUpData {
        val customer = customersRepository.getCustomerByRemoteId(loanWorkoutCase.customerId)
        return FollowUpData(
            loanWorkoutCaseId = loanWorkoutCase.id,
            status = getFollowUpStatus(loanWorkoutCase = loanWorkoutCase),
            remoteCustomerId = loanWorkoutCase.customerId,
            customerName = customer?.name ?: "",
            phoneNumbers = customer?.phoneNumbers ?: emptyList(),
            qualityLevel = loanWorkoutCase.qualityLevel,
            hasMissedFirstPayment = loanWorkoutCase.hasMissedFirstPayment,
            toBecomeQualityCatchUpAmount = loanWorkoutCase.toBecomeQualityCatchUpAmount,
            unpaidDaysCatchUpAmount = loanWorkoutCase.unpaidDaysCatchUpAmount,
            currency = appDataStorage.instance.currency,
            isLocked = loanWorkoutCase.isLocked(),
        )
    }

    override suspend fun getLoanWorkoutCases(): List<FollowUpData> = withContext(Dispatchers.IO) {
        loanWorkoutCasesRepository.getLoanWorkoutCases().map(::toFollowUpData)
    }

    /**
     * Does nothing for an unknown id. Only calledAt is changed and saved locally; the remote
     * upload happens on the next sync through uploadCalledFollowUps.
     */
    override suspend fun markAsCalled(id: LoanWorkoutCaseId, calledAt: String): Unit = withContext(Dispatchers.IO) {
        when (val loanWorkoutCase = loanWorkoutCasesRepository.getLoanWorkoutCaseById(id)) {
            is None -> Unit
            is Some -> {
                val loanWorkoutCaseMarkedAsCalled = loanWorkoutCase.value.copy(calledAt = calledAt)
                loanWorkoutCasesRepository.updateLoanWorkoutCase(loanWorkoutCaseMarkedAsCalled)
            }
        }
    }

    private fun getAlmostNonQualityLoanWorkoutCases(followUps: List<FollowUpData>) =
        followUps.filter { it.qualityLevel == QualityLevel.ALMOST_NON_QUALITY }

    private fun getNonQualityLoanWorkoutCases(followUps: List<FollowUpData>) =
        followUps.filter { it.qualityLevel == QualityLevel.NON_QUALITY }


    private fun getMissedFirstPaymentLoanWorkoutCases(followUps: List<FollowUpData>) =
        followUps.filter { it.hasMissedFirstPayment }

    private fun getLockedLoanWorkoutCases(followUps: List<FollowUpData>) =
        followUps.filter { it.isLocked == LockedState.LOCKED }

    private fun getUnlockedLoanWorkoutCases(followUps: List<FollowUpData>) =
        followUps.filter { it.isLocked == LockedState.UNLOCKED }

    private fun getNotCalledLoanWorkoutCases(followUps: List<FollowUpData>) =
        followUps.filter { it.status is NoStatus }

    private fun getCalledLoanWorkoutCases(followUps: List<FollowUpData>) =
        followUps.filter { it.status is CallPlaced }

    private fun getReportCompletedLoanWorkoutCases(followUps: List<FollowUpData>) =
        followUps.filter { it.status is SurveyCompleted }

    /**
     * A recorded survey answer wins: a case with both timestamps is SurveyCompleted, not
     * CallPlaced. A blank string means the step has not happened.
     */
    private fun getFollowUpStatus(loanWorkoutCase: LoanWorkoutCase): FollowupStatus = when {
        loanWorkoutCase.surveyAnswerUpdatedAt.isNotBlank() ->
            SurveyCompleted(loanWorkoutCase.surveyAnswerUpdatedAt)

        loanWorkoutCase.calledAt.isNotBlank() -> CallPlaced(loanWorkoutCase.calledAt)
        else -> NoStatus
    }

    override suspend fun saveSortingType(sorting: FollowUpsSorting) {
        userDataStorage.followUpsSortingMechanism = sorting
    }

    override suspend fun getSortingType(): FollowUpsSorting = userDataStorage.followUpsSortingMechanism

    override suspend fun saveFollowUpsFilters(followUpsFilters: Set<FollowUpFilter>) {
        userDataStorage.followUpsFilters = followUpsFilters
    }

    override suspend fun getFollowUpsFilters(): Set<FollowUpFilter> = userDataStorage.followUpsFilters

    /**
     * The sort is applied to the full list first, then each filter narrows the result of the
     * previous one, so filters combine with AND. Choosing NonQuality and Locked keeps only locked
     * non-quality cases; choosing NonQuality and AlmostNonQuality leaves nothing, since a case has
     * one quality level.
     */
    override suspend fun getFilteredFollowUps(filterSettings: FilterSettings): List<FollowUpData> {
        var filteredWorkoutCases: List<FollowUpData> =
            filterSettings.sorting.applyTo.invoke(getLoanWorkoutCases())
        filterSettings.followUpFilters.forEach { filter ->
            filteredWorkoutCases = when (filter) {
                is FollowUpFilter.QualityStatus.NonQuality -> getNonQualityLoanWorkoutCases(filteredWorkoutCases)
                is FollowUpFilter.QualityStatus.AlmostNonQuality -> getAlmostNonQualityLoanWorkoutCases(filteredWorkoutCases)
                is FollowUpFilter.LockStatus.Locked -> getLockedLoanWorkoutCases(filteredWorkoutCases)
                is FollowUpFilter.LockStatus.Unlocked -> getUnlockedLoanWorkoutCases(filteredWorkoutCases)
                is FollowUpFilter.FollowUpAction.NotCalled -> getNotCalledLoanWorkoutCases(filteredWorkoutCases)
                is FollowUpFilter.FollowUpAction.Called -> getCalledLoanWorkoutCases(filteredWorkoutCases)
                is FollowUpFilter.FollowUpAction.ReportCompleted -> getReportCompletedLoanWorkoutCases(filteredWorkoutCases)
                is FollowUpFilter.MissedFirstPayment -> getMissedFirstPaymentLoanWorkoutCases(filteredWorkoutCases)
            }
        }

        // A case is kept when its name contains the query, ignoring case, or when any phone number
        // contains it, matched with case.
        return filteredWorkoutCases.filter { workoutCase ->
            workoutCase.customerName.contains(
                filterSettings.searchQuery,
                ignoreCase = true
            )
                    || workoutCase.phoneNumbers.any { it.phoneNumber.contains(filterSettings.searchQuery) }
        }
    }
}
