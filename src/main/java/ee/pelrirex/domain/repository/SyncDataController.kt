package ee.pelrirex.domain.repository

import arrow.core.Either

import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.RemoteSalesCaseId

/**
 * SyncData is used to sync data from mainly different endpoints actions
 * as the ability to sync archived sales cases or leads etc
 */
interface SyncDataController {

    /**
     * Each sync returns a Left ErrorReason on failure instead of throwing.
     */
    fun syncCustomers(customerIds: List<RemoteCustomerId>): Either<ErrorReason, List<Customer>>
    fun syncLeads(): Either<ErrorReason, List<Customer>>
    /**
     * Reports success only as a Boolean, not the synced data.
     */
    fun syncCustomersAndSalesCases(): Either<ErrorReason, Boolean>

 
    /**
     * Takes remote sales case ids and returns only a Boolean.
     */
    fun syncFollowUpSalesAndCustomers(salesCaseIds:  List<RemoteSalesCaseId>)
            : Either<ErrorReason, Boolean>

    /**
     * Syncs all user's the data (for as long as is supposed to be)
     */
    fun syncData(): Either<ErrorReason, Boolean>
}
