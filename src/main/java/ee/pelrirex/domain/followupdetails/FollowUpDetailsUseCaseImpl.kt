/*
 * Builds the follow-up view for a loan workout case by loading the case, then its customer, sales
 * case, location area and catalog products, with each public method running on the IO dispatcher.
 * The case and its customer are required, so if either is absent the whole result is None. The
 * sales case, location and product lookups stay optional inside the result. markAsCalled reads the
 * case again and writes back a copy with the new calledAt value, while getLoanWorkoutCase is a
 * plain lookup.
 */
package ee.pelrirex.domain.followupdetails

import arrow.core.Option
import arrow.core.Some
import arrow.core.raise.option
import arrow.core.toOption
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

class FollowUpDetailsUseCaseImpl(
    private val customersRepository: CustomersRepository,
    private val salesCasesRepository: SalesCasesRepository,
    private val catalogRepository: CatalogRepository,
    private val loanWorkoutCasesRepository: LoanWorkoutCasesRepository,
    private val appDataStorage: AppDataStorage,
    private val userRepository: UserRepository,
    private val locationAreasRepository: LocationAreasRepository,
) : FollowUpDetailsUseCase {

    override suspend fun getFollowUpDetails(
        loanWorkoutCaseId: LoanWorkoutCaseId,
    ): Option<FollowUpDetails> =
        withContext(Dispatchers.IO) {
            // Each bind in this block ends it with None when its value is absent, so the lookups
            // after a failed bind are not called.
            option {
                val loanWorkoutCase = loanWorkoutCasesRepository.getLoanWorkoutCaseById(loanWorkoutCaseId).bind()
                val customer = customersRepository.getCustomerByRemoteId(loanWorkoutCase.customerId).toOption().bind()
                // The sales case stays an Option and is not bound, so a case with no matching
                // sales case still yields details, with items set to None.
                val salesCase = salesCasesRepository.getSalesCaseByRemoteSalesCaseId(
                    remoteSalesCaseId = loanWorkoutCase.salesCaseId
                )
                val locationArea = locationAreasRepository.getLocationAreById(customer.locationId)
                val salesOrderItems = salesCase.map { salesCase -> salesCase.order.salesOrderItems }
                // Products missing from the catalog are skipped instead of failing the whole result
                val customerEquipment = salesOrderItems.flatMap { orderItems ->
                    val products = orderItems.map { orderItem ->
                        catalogRepository.getSalesProductById(orderItem.salesProductId).map { product ->
                            product to orderItem.amount
                        }
                    }.filter { it is Some }
                    // After the filter every element is Some, so bindAll always succeeds: three
                    // order items with one unknown product give a list of two product-and-amount
                    // pairs.
                    option { products.bindAll() }
                }

                // The sale origin is visible only when the contractor id from userRepository
                // differs from the case's sale origin contractor id, so it is hidden when they
                // match.
                FollowUpDetails(
                    loanWorkoutCase = loanWorkoutCase,
                    customer = customer,
                    salesCase = salesCase,
                    items = customerEquipment,
                    currency = appDataStorage.instance.currency,
                    saleOrigin = SaleOrigin(
                        contractorName = loanWorkoutCase.saleOriginContractorFullName,
                        coordinatorName = loanWorkoutCase.saleOriginCoordinatorFullName,
                        hubName = loanWorkoutCase.saleOriginHubName,
                        contractorPhoneNumber = loanWorkoutCase.saleOriginContractorNumber,
                        isVisible = userRepository.getContractorId() != loanWorkoutCase.saleOriginContractorId
                    ),
                    locationInformation = locationArea,
                )
            }
        }

    override suspend fun getLoanWorkoutCase(
        loanWorkoutCaseId: LoanWorkoutCaseId,
    ): Option<LoanWorkoutCase> = withContext(Dispatchers.IO) {
        loanWorkoutCasesRepository.getLoanWorkoutCaseById(loanWorkoutCaseId)
    }

    override suspend fun markAsCalled(
        id: LoanWorkoutCaseId,
        calledAt: String,
    ) {
        withContext(Dispatchers.IO) {
            // A missing case is ignored; otherwise a copy with the new calledAt replaces the
            // stored case.
            loanWorkoutCasesRepository.getLoanWorkoutCaseById(id).onSome { loanWorkoutCase ->
                loanWorkoutCasesRepository.updateLoanWorkoutCase(loanWorkoutCase.copy(calledAt = calledAt))
            }
        }
    }
}
