/*
 * Answers customer searches and finds which sales case a chosen customer should open, running
 * repository work on the IO dispatcher. Searches join local results with optional remote results
 * and drop remote hits whose remote id is already stored locally. A chosen customer is either read
 * from local storage or fetched by remote id, after which its sales cases are synced and relinked.
 * Either way it is returned with its first matching sales case id, or an invalid id if none
 * matches. The logged-in contractor id from user storage decides whether a result may open a sale.
 */
package ee.pelrirex.domain.mysales

import arrow.core.Either
import arrow.core.left
import arrow.core.raise.either
import arrow.core.right
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.CustomerSearchResult
import ee.pelrirex.domain.model.CustomerState
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Generic
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.storage.UserDataStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchUseCaseImpl(
    private val customersRepository: CustomersRepository,
    private val salesCasesRepository: SalesCasesRepository,
    private val userDataStorage: UserDataStorage,
) : SearchUseCase {

    private suspend fun search(
        query: String,
        searchRemotely: Boolean,
    ): Either<ErrorReason, List<CustomerSearchResult>> = withContext(Dispatchers.IO) {
        val localCustomers = customersRepository.searchLocally(query)
        // A remote failure makes the whole result a Left and discards the local hits. With remote
        // search off, the result is just the local list.
        val remoteCustomers = if (searchRemotely) {
            customersRepository.searchRemotely(query)
        } else {
            emptyList<CustomerSearchResult>().right()
        }
        // Remote results that are already stored locally are dropped, local results come last
        remoteCustomers.map {
            filterCustomersAlreadyLocal(
                remoteResults = it,
                localResults = localCustomers,
            )
                .plus(localCustomers)
        }
    }

    /**
     * Keeps only the remote results whose remoteId matches no local result; for example, remote
     * [A, B] against local [B] gives [A].
     */
    private fun filterCustomersAlreadyLocal(
        remoteResults: List<CustomerSearchResult>,
        localResults: List<CustomerSearchResult>,
    ) =
        remoteResults.filter { remote ->
            localResults.none { local -> remote.remoteId == local.remoteId }
        }

    override suspend fun searchOnlyLocally(query: String): Either<ErrorReason, List<CustomerSearchResult>> =
        search(query, false)

    override suspend fun search(query: String): Either<ErrorReason, List<CustomerSearchResult>> =
        search(query, true)

    override suspend fun associateLocalCustomerWithSale(
        localCustomerId: LocalCustomerId,
    ): Either<ErrorReason, Pair<Customer, LocalSalesCaseId>> = withContext(Dispatchers.IO) {
        // An unknown local id gives Generic as the error, and a failure to read sales cases is
        // passed through. A customer with no matching sales case gets LocalSalesCaseId.invalid().
        customersRepository.getCustomer(localCustomerId)?.let { customer ->
            salesCasesRepository.getSalesCases()
                .map {
                    val localSalesCase = it.find { it.localCustomerId == customer.localId }
                    val associatedSaleId = localSalesCase?.localSalesCaseId ?: LocalSalesCaseId.invalid()
                    Pair(customer, associatedSaleId)
                }
        } ?: Generic.left()
    }

    override suspend fun fetchCustomerInfoFromNetwork(remoteCustomerId: RemoteCustomerId): Either<ErrorReason, Pair<Customer, LocalSalesCaseId>> =
        withContext(Dispatchers.IO) {
            // Each bind stops at the first Left and skips the later steps. The lookup runs after
            // the sync and reconnect steps, so it reads the sales cases stored after them.
            either {
                val customer = customersRepository.fetchCustomerByRemoteIdAndSave(remoteCustomerId).bind()
                salesCasesRepository.syncSalesCasesByRemoteCustomerId(remoteCustomerId).bind()
                customersRepository.reconnectSalesCasesToCustomers().bind()

                val localSalesCase = salesCasesRepository
                    .getSalesCases()
                    .bind()
                    .find {
                        it.remoteCustomerId == customer.remoteId
                    }
                Pair(customer, localSalesCase?.localSalesCaseId ?: LocalSalesCaseId.invalid())
            }
        }

    override fun shouldOpenSale(searchResult: CustomerSearchResult): Boolean {
        return when {
            searchResult.state == CustomerState.PASSIVE -> false
            searchResult.state == CustomerState.REJECTED -> false
            // A lead is blocked only when it is assigned to another contractor. An unassigned lead
            // (ContractorId.invalid()) or one assigned to the logged-in contractor still opens, as
            // does every state other than passive or rejected.
            searchResult.state == CustomerState.LEAD && searchResult.assignedTo != userDataStorage.contractorId && searchResult.assignedTo != ContractorId.invalid() -> false
            else -> true
        }
    }

    override fun getLoggedInContractor(): ContractorId = userDataStorage.contractorId
}
