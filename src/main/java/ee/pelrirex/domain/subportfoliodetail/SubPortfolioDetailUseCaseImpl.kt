/*
 * Builds the detail view for one loan workout case and records that a case was called.
 * getSubPortfolioDetails loads the case first, then uses its customer id and sales case id to
 * fetch the customer and the sales case. It then matches order items to catalog products, looks up
 * the customer's location area and derives the sale origin, all packed into SubPortfolioDetails.
 * Failed fetches of the case, customer or sales case end the call with their ErrorReason. Both
 * methods run their repository calls on the IO dispatcher.
 */
package ee.pelrirex.domain.subportfoliodetail

import arrow.core.Either
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import arrow.core.raise.either
import arrow.core.raise.option

import ee.pelrirex.domain.followupdetails.SaleOrigin
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SalesOrderItem
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.LoanWorkoutCasesRepository
import ee.pelrirex.domain.repository.LocationAreasRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.repository.SubPortfolioRepository
import ee.pelrirex.domain.repository.UserRepository
import ee.pelrirex.domain.storage.AppDataStorage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubPortfolioDetailUseCaseImpl(
    private val loanWorkoutCasesRepository: LoanWorkoutCasesRepository,
    private val subPortfolioCasesRepository: SubPortfolioRepository,
    private val salesCasesRepository: SalesCasesRepository,
    private val catalogRepository: CatalogRepository,
    private val userRepository: UserRepository,
    private val appDataStorage: AppDataStorage,
    private val customersRepository: CustomersRepository,
    private val locationAreasRepository: LocationAreasRepository
) : SubPortfolioDetailUseCase {

    /**
     * Repository work is moved to Dispatchers.IO, so callers can invoke this from the main thread.
     */
    override suspend fun getSubPortfolioDetails(subPortfolioCaseId: LoanWorkoutCaseId): Either<ErrorReason, SubPortfolioDetails> =
        withContext(Dispatchers.IO) {
            // Inside either, each bind returns the first ErrorReason it meets and skips all later
            // steps.
            either {
                val lwc: LoanWorkoutCase =
                    loanWorkoutCasesRepository.fetchLoanWorkoutCaseById(subPortfolioCaseId).bind()
                // Must follow the case fetch, since the customer id comes from the case.
                val customer: Customer = customersRepository.fetchCustomerByRemoteId(lwc.customerId).bind()

                // A failed fetch aborts the whole result, while a null sales case becomes None
                // instead of an error.
                val salesCase: Option<SalesCase> =
                    salesCasesRepository.fetchSalesCaseByIdNoSave(lwc.salesCaseId).bind().toOption()
                // Not bound, so a missing location area only yields None and never fails the call.
                val locationArea = locationAreasRepository.getLocationAreById(customer.locationId)

                // Only Some values reach bindAll, so items is None only when salesCase is None;
                // for example, three order items with one product absent from the catalog give a
                // list of two pairs.
                val items: Option<List<Pair<SalesProduct, Amount>>> =
                    salesCase.flatMap { salesCase: SalesCase ->
                        option {
                            // products missing from the catalog are skipped
                            salesCase.order.salesOrderItems.map { item: SalesOrderItem ->
                                catalogRepository.getSalesProductById(item.salesProductId)
                                    .map { product -> product to item.amount }
                            }.filter { it is Some }.bindAll()
                        }
                    }

                // isVisible is false when the current user's contractor id equals the sale's
                // contractor id.
                val saleOrigin = SaleOrigin(
                    contractorName = lwc.saleOriginContractorFullName,
                    coordinatorName = lwc.saleOriginCoordinatorFullName,
                    hubName = lwc.saleOriginHubName,
                    contractorPhoneNumber = lwc.saleOriginContractorNumber,
                    isVisible = userRepository.getContractorId() != lwc.saleOriginContractorId
                )

                SubPortfolioDetails(
                    subPortfolioCase = lwc,
                    customer = customer,
                    salesCase = salesCase,
                    items = items,
                    currency = appDataStorage.instance.currency,
                    saleOrigin = saleOrigin,
                    locationInfo = locationArea
                )
            }
        }

    /**
     * Hands the id and calledAt straight to the repository and returns its result unchanged.
     */
    override suspend fun markAsCalled(
        id: LoanWorkoutCaseId,
        calledAt: String
    ): Either<ErrorReason, LoanWorkoutCase> =
        withContext(Dispatchers.IO) {
            subPortfolioCasesRepository.uploadSubPortfolioCase(
                id,
                calledAt
            )
        }
}
