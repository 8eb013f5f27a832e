/*
 * Synchronizes sales cases, customers and user data through repositories, chaining steps with
 * Arrow's Either so that the first Left ends the chain and is returned unchanged. syncData runs
 * the customer and sales-case sync and then the user sync. Both sales-case entry points fetch
 * sales cases first and then share syncCustomersAndExtraData. That method syncs the referenced
 * customers, then the data tied to sales cases not owned by the contractor, then customers whose
 * payment accounts outnumber their synced cases. On success the results collapse to true.
 */
package ee.pelrirex.domain.sync

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.RemoteSalesCaseId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.PaymentAccountRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.repository.SyncDataController
import ee.pelrirex.domain.repository.UserRepository

class SyncDataControllerImpl(
    private val salesCasesRepository: SalesCasesRepository,
    private val customersRepository: CustomersRepository,
    private val userRepository: UserRepository,
    private val paymentAccountRepository: PaymentAccountRepository
) : SyncDataController {

    override fun syncData(): Either<ErrorReason, Boolean> {
        // The user is synced only after the customer and sales-case sync returns Right, and the
        // user result is replaced by true.
        return syncCustomersAndSalesCases().flatMap {
            userRepository.syncUser().map {
                true
            }
        }
    }

    override fun syncCustomersAndSalesCases(): Either<ErrorReason, Boolean> {
        // The contractor id is read once and passed down, so every later step uses the same
        // contractor.
        val contractorId = userRepository.getContractorId()
        return salesCasesRepository.syncSalesCasesForContractor(contractorId)
            .flatMap { salesCases ->
                syncCustomersAndExtraData(salesCases, contractorId)
            }
    }

    override fun syncFollowUpSalesAndCustomers(salesCaseIds: List<RemoteSalesCaseId>): Either<ErrorReason, Boolean> {
        val contractorId = userRepository.getContractorId()
        return salesCasesRepository.syncFollowUpSalesByIds(salesCaseIds)
            .flatMap { salesCases ->
                syncCustomersAndExtraData(salesCases, contractorId)
            }
    }

    override fun syncLeads(): Either<ErrorReason, List<Customer>> {
        return customersRepository.syncLeads()
    }

    /**
     * Three steps run in sequence, and each starts only if the previous one returned Right.
     */
    private fun syncCustomersAndExtraData(
        salesCases: List<SalesCase>,
        contractorId: ContractorId
    ): Either<ErrorReason, Boolean> {
        // Only the customers referenced by this batch of sales cases are synced here, one id per
        // case, so duplicate ids reach the repository as given.
        return syncCustomers(salesCases.map { it.remoteCustomerId }).flatMap {
            syncDataNotOwnedByContractor(contractorId).flatMap {
                syncSalesCasesOfNewlyAssociatedCustomers(salesCases).map {
                    true
                }
            }
        }
    }

    override fun syncCustomers(customerIds: List<RemoteCustomerId>): Either<ErrorReason, List<Customer>> =
        customersRepository.syncCustomers(customerIds)

    private fun syncDataNotOwnedByContractor(contractorId: ContractorId): Either<ErrorReason, Unit> {
        val remoteSalesCasesNotOwnedByContractor =
            salesCasesRepository.getRemoteSalesCasesNotOwnedByContractor(contractorId)

        // distinct makes each customer sync only once. For example, three cases spread over two
        // customers cause two case-and-customer fetches.
        val remoteCustomerIds = remoteSalesCasesNotOwnedByContractor.map { it.remoteCustomerId }.distinct()
        remoteCustomerIds.forEach { remoteCustomerId ->
            salesCasesRepository.syncSalesCasesByRemoteCustomerId(
                remoteCustomerId
            ).flatMap {
                customersRepository.fetchCustomerByRemoteIdAndSave(remoteCustomerId)
            }.onLeft {
                // This return leaves the whole function from inside forEach, so later customers
                // are skipped. Customers already processed keep their synced data.
                return it.left()
            }
        }
        return Either.Right(Unit)
    }

    private fun syncSalesCasesOfNewlyAssociatedCustomers(salesCases: List<SalesCase>): Either<ErrorReason, Unit> {
        var needSalesCaseCustomerReconnection = false
        // Every locally stored customer is checked, but only against the sales cases in this
        // batch. For example, one case against three payment accounts triggers a resync of that
        // customer's cases.
        customersRepository.getCustomers().forEach { customer ->
            val salesCasesOfCustomer = salesCases.filter { it.remoteCustomerId == customer.remoteId }
            val paymentAccounts = paymentAccountRepository.getPaymentAccounts(customer.remoteId)
            // Fewer known sales cases than payment accounts means some of the customer's sales cases are not synced yet
            if (salesCasesOfCustomer.size < paymentAccounts.size) {
                salesCasesRepository.syncSalesCasesByRemoteCustomerId(customer.remoteId).mapLeft {
                    // A failed resync returns its Left from the function at once, so the
                    // reconnection below is skipped even if earlier customers were resynced.
                    return it.left()
                }
                needSalesCaseCustomerReconnection = true
            }
        }
        // Reconnection runs once after the loop, and only if at least one customer's sales cases
        // were resynced.
        if (needSalesCaseCustomerReconnection) customersRepository.reconnectSalesCasesToCustomers()
        return Either.Right(Unit)
    }
}
