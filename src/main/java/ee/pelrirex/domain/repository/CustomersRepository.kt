package ee.pelrirex.domain.repository

import arrow.core.Either

import ee.pelrirex.domain.model.Attachment
import ee.pelrirex.domain.model.CategoryId
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.CustomerSearchResult
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Gender
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocationAreaId
import ee.pelrirex.domain.model.PhoneNumber
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.salesflow.PhoneNumberIndex

import kotlin.Unit

/**
 * Repository with basic info of customer and its used for get & manage it
 */
interface CustomersRepository : Repository {
    /**
     * Takes a RemoteCustomerId, not a LocalCustomerId. Success carries only Unit.
     */
    fun makeLeadPassive(remoteCustomerId: RemoteCustomerId): Either<ErrorReason, Unit>

    /**
     * Get all customers from API.
     * @param customerIds Specific customer ids for which a user wants to sync. Empty list means
     * all the available locally customers
     * @return [Customer]s from the old Marketing API - without loans
     *
     */
    fun syncCustomers(
            customerIds: List<RemoteCustomerId>,
            minUpdatedAt: String = "",
            query: String? = null,
            whinyLimit: Boolean? = null
    ): Either<ErrorReason, List<Customer>>

    /**
     * Get all leads from API.
     * @return [Customer]s from the old Marketing API - without loans
     */
    fun syncLeads(
            minUpdatedAt: String = "",
            whinyLimit: Boolean? = null
    ): Either<ErrorReason, List<Customer>>

    fun getLeads(): List<Customer>

    /**
     * Get all customers from local DB.
     * @return [Customer]s from the old Marketing API - without loans
     */
    fun getCustomers(): List<Customer>

    /**
     * Keyed by the local id, and returns null when nothing matches. getCustomerByRemoteId is the
     * remote-id counterpart.
     */
    fun getCustomer(customerId: LocalCustomerId): Customer?

    fun getCustomersByRemoteIds(remoteIds: List<RemoteCustomerId>): List<Customer>
    /**
     * Finds certain customer in the local DB and loads it if isn't there.
     * Then gets that single customer.
     *
     */
    fun fetchCustomerByRemoteId(remoteCustomerId: RemoteCustomerId): Either<ErrorReason, Customer>
    /** Search for customers locally by [query] & if there's a match load info about them */
    fun searchLocally(query: String): List<CustomerSearchResult>

    /** Search for customers remotely by [query] */
    fun searchRemotely(query: String): Either<ErrorReason, List<CustomerSearchResult>>
    /**
     *Reconnects sales cases with customers saved locally.
     * If a customer is not saved in DB req will be sent and it will be fetched
     * to be available locally.
     */
    fun reconnectSalesCasesToCustomers(): Either<ErrorReason, Unit>
    /**
     * None of the save methods below return a value, so they report no failure to the caller.
     */
    fun saveCustomerLeadUploadSkipped(customerId: LocalCustomerId)
    fun saveCustomerGender(customerId: LocalCustomerId, gender: Gender)
    fun saveCustomerName(customerId: LocalCustomerId, name: String)
    fun saveCustomerLocation(
            customerId: LocalCustomerId,
            locationId: LocationAreaId,
            address: String,
            directions: String
    )
    fun saveLeadSource(customerId: LocalCustomerId, leadSourceId: CategoryId)

    fun getCustomerAdditionalPhoneNumbers(customerId: LocalCustomerId): List<PhoneNumber>
    /**
     * atIndex gives the position within the additional-number list, separate from the main number.
     */
    fun saveCustomerAdditionalPhoneNumber(
            customerId: LocalCustomerId,
            phoneNumber: PhoneNumber,
            atIndex: PhoneNumberIndex
    )
    fun saveCustomerAdditionalPhoneNumbersComplete(customerId: LocalCustomerId,)

    /**
     * Takes no customer id. It works only on the passed list and returns the resulting list.
     */
    fun updatePhoneNumberList(
            phoneNumbers: List<PhoneNumber>,
            phoneNumber: PhoneNumber,
            atIndex: PhoneNumberIndex
    ): List<PhoneNumber>

    /**
     * The main number is a plain String, unlike the PhoneNumber type used for additional numbers.
     */
    fun saveCustomerMainPhoneNumber(customerId: LocalCustomerId, phoneNumber: String)

    /** Creates and returns an empty Customer */
    fun createCustomer(): Customer
    /**
     * Saves against the local id. createRemoteCustomersAttachment below takes the remote id and
     * reports failures.
     */
    fun saveCustomerAttachments(customerId: LocalCustomerId, attachments: List<Attachment>)
    /**
     * Sync local customer attachments with BE
     * @return updated attachment
     */
    fun createRemoteCustomersAttachment(
            customerId: RemoteCustomerId,
            attachment: Attachment
    ): Either<ErrorReason, Attachment>
    /**
     * Looks through the local DB to get customers with that phone number
     * it will work even if there is no internet
     */
    fun getCustomersByPhoneNumber(phoneNumber: String): List<Customer>
    /**
     * Unlike getCustomersByPhoneNumber, this yields a single Customer or a Left ErrorReason
     * instead of a list.
     */
    fun loadFirstCustomerByPhoneNumber(phoneNumber: String): Either<ErrorReason, Customer>
    /**
     * Deletes the customer from the local DB
     * @param customer Customer that will be deleted
     */
    fun deleteCustomer(customer: Customer)
    /**
     * Same purpose as deleteCustomer, but keyed by the local id instead of a Customer.
     */
    fun deleteCustomerByLocalId(localCustomerId: LocalCustomerId)
    /**
     * Returns null when no customer has that remote id. There is no ErrorReason here, unlike the
     * fetch methods.
     */
    fun getCustomerByRemoteId(remoteCustomerId: RemoteCustomerId): Customer?
    fun fetchCustomerByRemoteIdNoSave(
            remoteCustomerId: RemoteCustomerId
    ): Either<ErrorReason, CustomerSearchResult>

    /**
     * Counterpart of fetchCustomerByRemoteIdNoSave. It returns a full Customer rather than a
     * CustomerSearchResult.
     */
    fun fetchCustomerByRemoteIdAndSave(
        remoteCustomerId: RemoteCustomerId
    ): Either<ErrorReason, Customer>
}
