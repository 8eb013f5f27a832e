/*
 * Implements the follow-up use case by combining several repositories inside Arrow's either block
 * on the IO dispatcher. getAgentFollowUps fetches a contractor's cases and resolves each case's
 * customer. getFollowUpDetails loads one case, then its customer, sales case and location area,
 * and joins sales order items with catalog products. In both, the first failing bind ends the
 * block and its ErrorReason becomes the result.
 */
package ee.pelrirex.domain.myteam

import arrow.core.Either
import arrow.core.raise.either
import arrow.core.toOption
import ee.pelrirex.domain.followupdetails.SaleOrigin
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.CustomerSearchResult
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.LoanWorkoutCasesRepository
import ee.pelrirex.domain.repository.LocationAreasRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.repository.UserRepository
import ee.pelrirex.domain.storage.AppDataStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Triple

/**
 * Keeps no mutable state of its own; each call reads the repositories and storage afresh.
 */
class TeamAgentFollowUpsUseCaseImpl(
    private val loanWorkoutCasesRepository: LoanWorkoutCasesRepository,
    private val salesCasesRepository: SalesCasesRepository,
    private val catalogRepository: CatalogRepository,
    private val userRepository: UserRepository,
    private val customersRepository: CustomersRepository,
    private val locationAreasRepository: LocationAreasRepository,
    private val appDataStorage: AppDataStorage,
) : TeamAgentFollowUpsUseCase {

    override suspend fun getAgentFollowUps(
        contractorId: ContractorId,
    ): Either<ErrorReason, List<Triple<LoanWorkoutCase, CustomerSearchResult, String>>> =
        withContext(Dispatchers.IO) {
            // bind inside map raises out of the whole either, so one missing customer fails the
            // entire list instead of dropping just that case.
            either {
                loanWorkoutCasesRepository
                    .fetchLoanWorkoutCasesByContractorIdNoSave(id = contractorId)
                    .bind()
                    .map { lwc ->
                        val customer = customersRepository
                            .fetchCustomerByRemoteIdNoSave(remoteCustomerId = lwc.customerId)
                            .bind()
                        // The currency is read from storage once per case, not once per call.
                        Triple(lwc, customer, appDataStorage.instance.currency)
                    }
            }
        }

    override suspend fun getFollowUpDetails(
        loanWorkoutCaseId: LoanWorkoutCaseId,
    ): Either<ErrorReason, FollowUpDetails> =
        withContext(Dispatchers.IO) {
            either {
                // These steps must run in this order: the customer lookup needs lwc.customerId and
                // the location lookup needs customer.locationId.
                val lwc = loanWorkoutCasesRepository
                    .fetchLoanWorkoutCaseById(id = loanWorkoutCaseId)
                    .bind()
                val customer = customersRepository
                    .fetchCustomerByRemoteId(remoteCustomerId = lwc.customerId)
                    .bind()
                // An error from this fetch still fails the whole call; toOption only turns a null
                // sales case into None, which also makes items None.
                val salesCase = salesCasesRepository
                    .fetchSalesCaseByIdNoSave(remoteSalesCaseId = lwc.salesCaseId)
                    .bind()
                    .toOption()
                // This lookup is not bound, so its result is passed on as returned and never fails
                // the call. For an order of three items where one product is absent from the
                // catalog, items below holds two pairs.
                val locationInfo = locationAreasRepository
                    .getLocationAreById(locationAreaId = customer.locationId)
                // Order items whose product is missing from the catalog are skipped.
                val itemsOption = salesCase.map { sc ->
                    sc.order.salesOrderItems.mapNotNull { orderItem ->
                        catalogRepository
                            .getSalesProductById(salesProductId = orderItem.salesProductId)
                            .getOrNull()
                            ?.let { product -> product to orderItem.amount }
                    }
                }
                // The sale origin comes from the case itself; it is transferable when the
                // sale was made by a contractor other than the current user.
                val saleOrigin = SaleOrigin(
                    contractorName = lwc.saleOriginContractorFullName,
                    coordinatorName = lwc.saleOriginCoordinatorFullName,
                    hubName = lwc.saleOriginHubName,
                    contractorPhoneNumber = lwc.saleOriginContractorNumber,
                    isVisible = userRepository.getContractorId() != lwc.saleOriginContractorId,
                )
                // Reached only when every bound step has succeeded.
                FollowUpDetails(
                    loanWorkoutCase = lwc,
                    customer = customer,
                    salesCase = salesCase,
                    items = itemsOption,
                    currency = appDataStorage.instance.currency,
                    saleOrigin = saleOrigin,
                    locationInfo = locationInfo
                )
            }
        }

}
