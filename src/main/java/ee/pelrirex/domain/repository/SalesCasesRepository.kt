/*
 * Declares SalesCase storage and sync. Local reads return null, Option or Either, and create,
 * update and delete return plain values or nothing. The fetch, sync and upload calls return Either
 * with ErrorReason on failure. Cases are keyed by LocalSalesCaseId locally and by
 * RemoteSalesCaseId remotely.
 */
package ee.pelrirex.domain.repository

import arrow.core.Either
import arrow.core.Option

import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.RemoteSalesCaseId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SalesOrder

import kotlin.Unit

/**
 * Repository associated with [SalesCase] API and local storage
 */
interface SalesCasesRepository : Repository {
    /**
     * Absence here is null, while the remote-id lookup on the next line uses Option; callers must
     * handle both forms.
     */
    fun getSalesCase(salesCaseId: LocalSalesCaseId): SalesCase?
    fun getSalesCaseByRemoteSalesCaseId(remoteSalesCaseId: RemoteSalesCaseId): Option<SalesCase>
    /**
     * Yields the order for a local case id, or null when there is none.
     */
    fun getOrderForSalesCaseId(salesCaseId: LocalSalesCaseId): SalesOrder?

    /**
     * Convenience method for getting the local database data.
     */
    fun getSalesCases(): Either<ErrorReason, List<SalesCase>>
    /**
     * Yields a single SalesCase for a remote id, or an ErrorReason.
     */
    fun fetchSalesCaseByIdNoSave(
            remoteSalesCaseId: RemoteSalesCaseId
    ): Either<ErrorReason, SalesCase>

    /**
     * Takes one remote id yet succeeds with a List of SalesCase.
     */
    fun syncSalesCase(remoteSalesCaseId: RemoteSalesCaseId): Either<ErrorReason, List<SalesCase>>

    fun syncSalesCasesForContractor(contractorId: ContractorId): Either<ErrorReason, List<SalesCase>>


    /**
     * Returns a plain List with no error channel, even though it takes the user's ContractorId.
     */
    fun getRemoteSalesCasesNotOwnedByContractor(userContractorId: ContractorId):
            List<SalesCase>

    /**
     * On success it yields a SalesCase rather than Unit.
     */
    fun uploadSalesCase(salesCase: SalesCase): Either<ErrorReason, SalesCase>

    fun createSalesCase(customer: Customer): SalesCase
    /**
     * The case to replace is addressed by localSalesCaseId, separately from the newSalesCase
     * value.
     */
    fun updateSalesCase(localSalesCaseId: LocalSalesCaseId, newSalesCase: SalesCase)

    fun deleteSalesCase(salesCase: SalesCase)
    /**
     * Success carries only Unit; no cases are returned.
     */
    fun syncSalesCasesByRemoteCustomerId(remoteCustomerId: RemoteCustomerId):
            Either<ErrorReason, Unit>
    /**
     * Takes a list of remote ids and yields the resulting SalesCase list or an ErrorReason.
     */
    fun syncFollowUpSalesByIds(
            remoteSalesCaseId: List<RemoteSalesCaseId>
    ): Either<ErrorReason, List<SalesCase>>
}
