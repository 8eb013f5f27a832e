/*
 * Contract for customer search, both general and local-only, and for linking a customer to a local
 * sales case. The customer can come from a local id or be fetched by remote id. It also reports
 * the logged-in contractor and whether a search result should open a sale.
 */
package ee.pelrirex.domain.mysales

import arrow.core.Either
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.CustomerSearchResult
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.RemoteCustomerId

interface SearchUseCase {
    fun getLoggedInContractor(): ContractorId

    suspend fun search(query: String): Either<ErrorReason, List<CustomerSearchResult>>
    suspend fun searchOnlyLocally(query: String): Either<ErrorReason, List<CustomerSearchResult>>
    suspend fun associateLocalCustomerWithSale(localCustomerId: LocalCustomerId): Either<ErrorReason, Pair<Customer, LocalSalesCaseId>>

    suspend fun fetchCustomerInfoFromNetwork(remoteCustomerId: RemoteCustomerId): Either<ErrorReason, Pair<Customer, LocalSalesCaseId>>

    fun shouldOpenSale(searchResult: CustomerSearchResult): Boolean
}
