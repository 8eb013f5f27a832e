/*
 * Keeps the local customer store in step with the backend and edits single customer rows. Each
 * field update loads the row by local id, copies it with the changed fields and writes it back
 * through CustomerDao, and does nothing if the row is absent. Network methods call CoreApi or
 * LeadApi synchronously and return Either: any thrown error is caught and returned as a left
 * value. The sync paths fetch customers or leads, delete the local rows they replace and insert
 * the fetched rows, along with payment accounts for customers. They then call
 * reconnectSalesCasesToCustomers so that sales cases point at the new local ids.
 */
package ee.pelrirex.data.repository

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.db.dao.CustomerDao
import ee.pelrirex.data.db.dao.PaymentAccountDao
import ee.pelrirex.data.db.dao.SalesCaseDao
import ee.pelrirex.data.model.CustomerEntity
import ee.pelrirex.data.model.SalesCaseEntity
import ee.pelrirex.data.model.getMainPhoneNumber
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.CoreApi
import ee.pelrirex.data.network.LeadApi
import ee.pelrirex.data.photos.toDomain
import ee.pelrirex.data.photos.toEntity
import ee.pelrirex.domain.model.Attachment
import ee.pelrirex.domain.model.CategoryId
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.CustomerSearchResult
import ee.pelrirex.domain.model.CustomerState
import ee.pelrirex.domain.model.DbReadError
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Gender
import ee.pelrirex.domain.model.Generic
import ee.pelrirex.domain.model.HttpError
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocationAreaId
import ee.pelrirex.domain.model.PhoneNumber
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.salesflow.PhoneNumberIndex
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.util.PhoneNumberFormatter
import java.io.IOException

class CustomersRepositoryImpl(
    private val api: CoreApi,
    private val leadApi: LeadApi,
    private val apiErrorHandler: ApiErrorHandler,
    private val customerDao: CustomerDao,
    private val salesCaseDao: SalesCaseDao,
    private val paymentAccountDao: PaymentAccountDao,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val appDataStorage: AppDataStorage
) : CustomersRepository {
    companion object {
        /**
         * The most ids sent in one customers request. fetchCustomers also passes each chunk's size
         * as the request limit, so a full chunk asks for exactly 50 rows.
         */
        const val CUSTOMERS_CHUNK_SIZE = 50
    }

    override fun deleteCustomerByLocalId(localCustomerId: LocalCustomerId) {
        // If the local id has no entity form, toEntity gives null and nothing is deleted.
        localCustomerId.toEntity()?.let {
            customerDao.deleteCustomerById(it)
        }
    }

    override fun deleteCustomer(customer: Customer) {
        customer.localId.toEntity()?.let {
            customerDao.deleteCustomerById(it)
        }
    }

    override fun getCustomers(): List<Customer> {
        // Returns every stored customer, leads included; getLeads is the filtered variant.
        return customerDao.getCustomers().toDomainCustomerEntity()
    }

    override fun getLeads(): List<Customer> {
        val customers = customerDao.getCustomers().toDomainCustomerEntity()
        return customers.filter {
            // The filter runs after conversion to the domain model, so it compares CustomerState
            // values rather than the stored state keys.
            it.state == CustomerState.LEAD
        }
    }

    override fun createCustomer(): Customer {
        val newCustomer = CustomerEntity()
        // The DAO returns the new row id as a Long. It is narrowed to Int to build the
        // LocalCustomerId.
        val insertedCustomerId = customerDao.insertCustomer(newCustomer)
        // The row is read back so that the caller gets whatever defaults the stored entity
        // carries. The !! relies on the row that was just inserted being readable.
        return getCustomer(LocalCustomerId(insertedCustomerId.toInt()))!!
    }

    override fun getCustomer(customerId: LocalCustomerId): Customer? {
        return getCustomerEntity(customerId)?.toDomain()
    }

    override fun getCustomerByRemoteId(remoteCustomerId: RemoteCustomerId): Customer? {
        // A remote id with no entity form yields null without touching the database.
        val entityId = remoteCustomerId.toEntity() ?: return null
        val customerEntity = customerDao.getCustomerByRemoteId(entityId)
        return customerEntity?.toDomain()
    }

    override fun getCustomersByPhoneNumber(phoneNumber: String): List<Customer> {
        val customerEntities = customerDao.getCustomersByPhoneNumber(phoneNumber = phoneNumber)
        return customerEntities.toDomainCustomerEntity()
    }

    /**
     * Shared lookup for the save methods below. It returns null both when the id cannot be
     * converted and when no row exists, so callers treat the two cases alike.
     */
    private fun getCustomerEntity(customerId: LocalCustomerId): CustomerEntity? {
        return customerId.toEntity()?.let { customerDao.getCustomer(it) }
    }

    override fun saveCustomerAttachments(customerId: LocalCustomerId, attachments: List<Attachment>) {
        // The attachment list is replaced wholesale, not merged, so callers must pass the full
        // list.
        val customerEntity = getCustomerEntity(customerId)
        if (customerEntity != null){
            customerDao.updateCustomer(customerEntity.copy(
                customerAttachments = attachments.toEntity()

            ))
        }
    }

    override fun saveCustomerName(customerId: LocalCustomerId, name: String) {
        val customerEntity = getCustomerEntity(customerId)
        if (customerEntity != null) {
            customerDao.updateCustomer(customerEntity.copy(name = name))
        }
    }

    override fun saveCustomerLocation(
        customerId: LocalCustomerId,
        locationId: LocationAreaId,
        address: String,
        directions: String
    ) {
        val customerEntity = getCustomerEntity(customerId)
        if (customerEntity != null) {
            // The area id, address and directions are written together in one update.
            customerDao.updateCustomer(
                customerEntity.copy(
                    customerLocationAreaId = locationId.toEntity(),
                    address = address,
                    directions = directions
                )
            )
        }
    }

    override fun createRemoteCustomersAttachment(
        customerId: RemoteCustomerId,
        attachment: Attachment
    ): Either<ErrorReason, Attachment> = try {
        // The attachment is uploaded first. Local data changes only after the server answers with
        // a body, whose id then replaces the id of the matching local attachment.
        val response = api.createCustomerAttachments(customerId.toEntity()!!, attachment.toEntity()).execute()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val localCustomer = customerId.toEntity()?.let { customerDao.getCustomerByRemoteId(it) }
            localCustomer?.let { customerEntity ->
                val updatedAttachments = customerEntity.customerAttachments.orEmpty().toMutableList().apply {
                    // The server attachment is matched to the local one by role, comparing the
                    // stored role string with the enum name. The first attachment with that role
                    // receives the new id.
                    val index = indexOfFirst { it.role == attachment.role.name }
                    set(index, get(index).copy(id = body.id))
                }

                val updatedCustomerEntity = customerEntity.copy(
                    customerAttachments = updatedAttachments.toList()
                )
                customerDao.updateCustomer(updatedCustomerEntity)
                body.toDomain().right()
            } ?: DbReadError("Customer not found").left()
        } else {
            apiErrorHandler.parseApiError(response).left()
        }
    } catch (e: Throwable) {
        // Any thrown error, including one from the !! conversions, is turned by
        // convertToFendavelError into the left value.
        e.convertToFendavelError().left()
    }

    override fun fetchCustomerByRemoteIdAndSave(remoteCustomerId: RemoteCustomerId): Either<ErrorReason, Customer> = try {
        // An empty minUpdatedAt and null query and whinyLimit ask for the one customer without
        // extra filtering. One id means one chunk and one request.
        fetchCustomers(
            customerIds = listOf(remoteCustomerId),
            minUpdatedAt = "",
            query = null,
            whinyLimit = null
        ).flatMap {
            // Runs only when the fetch succeeded. saveCustomerData then replaces the local copy
            // and reads it back by remote id.
            saveCustomerData(
                newCustomer = it,
                remoteCustomerId = remoteCustomerId
            )
        }
    } catch (e: Throwable) {
        e.convertToFendavelError().left()
    }

    override fun fetchCustomerByRemoteIdNoSave(
        remoteCustomerId: RemoteCustomerId
    ): Either<ErrorReason, CustomerSearchResult> {
        return try {
            val remote = api.customerByRemoteId(customerIds = setOf(remoteCustomerId.toEntity()!!)).execute()
            val list = remote.body()
            // A successful response with an empty list also goes to parseApiError, so "not found"
            // comes back as whatever that handler reports.
            if (remote.isSuccessful && list != null && list.isNotEmpty()) {
                // Search results built from remote data carry an invalid local id and isRemote =
                // true, because nothing is stored locally. A missing name becomes an empty string.
                val listCustomerSearchResult = list.map {
                    CustomerSearchResult(
                        localId = LocalCustomerId.invalid(),
                        remoteId = RemoteCustomerId(it.id),
                        name = it.name ?: "",
                        phoneNumbers = it.phoneNumbers.toDomainPhoneNumberEntity(),
                        activePaymentNumbers = it.activePaymentReferences ?: emptyList(),
                        isRemote = true,
                        state = mapToCustomerState(it.state ?: ""),
                        assignedTo = ContractorId(it.assignedToContractor)
                    )
                }
                // All returned customers are mapped, but only the first one is returned.
                listCustomerSearchResult.first().right()
            } else {
                apiErrorHandler.parseApiError(remote).left()
            }
        } catch (e: Throwable) {
            e.convertToFendavelError().left()
        }
    }



    override fun fetchCustomerByRemoteId(remoteCustomerId: RemoteCustomerId): Either<ErrorReason, Customer> = try {
        // Fetches without saving anything.
        fetchCustomers(
            customerIds = listOf(remoteCustomerId),
            minUpdatedAt = "",
            query = null,
            whinyLimit = null
        ).map {
            // If the backend returns no rows, first() throws NoSuchElementException, and the catch
            // below turns it into a left value.
            it.first().toDomain()
        }
    } catch (e: Throwable) {
        e.convertToFendavelError().left()
    }

    override fun loadFirstCustomerByPhoneNumber(phoneNumber: String): Either<ErrorReason, Customer> {
        return try {
            // The input is normalised to E.164 using the country stored for the app instance, so a
            // locally typed number matches the backend's format.
            val phoneNumberE164 = phoneNumberFormatter.formatE164(phoneNumber, appDataStorage.instance.country)
            val response = this.api.customersByPhoneNumber(
                mainPhoneNumber = phoneNumberE164
            ).execute()
            val body = response.body()
            // There are three outcomes. A non-empty successful body stores and returns its first
            // customer. A failed response is parsed as an API error. A successful but empty body
            // becomes HttpError("No User Found").
            if (response.isSuccessful && body != null && body.isNotEmpty()) {
                val entity = body.first()
                // The customer is written locally before it is returned, so later reads by local
                // or remote id find it.
                updateOrInsertCustomer(entity)
                entity.toDomain().right()
            } else if (!response.isSuccessful) {
                apiErrorHandler.parseApiError(response).left()
            }
            else {
                HttpError(message = "No User Found").left()
            }
        } catch (e: Throwable) {
            e.convertToFendavelError().left()
        }
    }

    /**
     * Upsert keyed on the remote id. An existing row keeps its local id so that references to it
     * stay valid. A customer without a remote id is always inserted as a new row.
     */
    private fun updateOrInsertCustomer(customer: CustomerEntity) {
        val existingCustomer = customer.remoteCustomerId?.let { customerDao.getCustomerByRemoteId(it) }
        if (existingCustomer != null) {
            customerDao.updateCustomer(customer.copy(localCustomerId = existingCustomer.localCustomerId))
        }
        else {
            customerDao.insertCustomer(customer)
        }
    }

    override fun saveCustomerMainPhoneNumber(customerId: LocalCustomerId, phoneNumber: String) {
        getCustomerEntity(customerId)?.let { customerEntity ->
            val mutablePhoneNumbers = customerEntity.phoneNumbers?.toMutableList()
            if (!mutablePhoneNumbers.isNullOrEmpty()) {
                // Index 0 holds the main number. An existing first number is overwritten, and the
                // additional numbers after it are kept.
                mutablePhoneNumbers[0] = PhoneNumber(phoneNumber).toEntity()
            } else {
                // Runs only for an empty, non-null list. The new number becomes the only entry.
                mutablePhoneNumbers?.add(0, PhoneNumber(phoneNumber).toEntity())
            }

            val updated = customerEntity.copy(phoneNumbers = mutablePhoneNumbers)
            customerDao.updateCustomer(updated)
        }
    }

    override fun saveCustomerLeadUploadSkipped(customerId: LocalCustomerId) {
        getCustomerEntity(customerId)?.let {
            customerDao.updateCustomer(it.copy(isLeadUploadSkipped = true))
        }
    }

    override fun saveCustomerAdditionalPhoneNumbersComplete(customerId: LocalCustomerId) {
        getCustomerEntity(customerId)?.let {
            customerDao.updateCustomer(it.copy(isAdditionalPhoneNumbersCompleted = true))
        }
    }

    override fun saveCustomerGender(customerId: LocalCustomerId, gender: Gender) {
        getCustomerEntity(customerId)?.let {
            // The domain gender is stored as its backend key, not as the enum.
            customerDao.updateCustomer(it.copy(gender = gender.toBackendKey()))
        }
    }

    override fun saveLeadSource(customerId: LocalCustomerId, leadSourceId: CategoryId) {
        getCustomerEntity(customerId)?.let {
            customerDao.updateCustomer(it.copy(leadSourceId = leadSourceId.toEntity()))
        }
    }

    override fun searchRemotely(query: String): Either<ErrorReason, List<CustomerSearchResult>> = try {
        val response = api.search(query = query).execute()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            // Every hit is mapped the same way as in fetchCustomerByRemoteIdNoSave. A null phone
            // list is treated as empty before conversion.
            body.map {
                CustomerSearchResult(
                    localId = LocalCustomerId.invalid(),
                    remoteId = RemoteCustomerId(it.id),
                    name = it.name ?: "",
                    phoneNumbers = (it.phoneNumbers ?: emptyList()).toDomainPhoneNumberEntity(),
                    activePaymentNumbers = it.activePaymentReferences ?: emptyList(),
                    isRemote = true,
                    state = mapToCustomerState(it.state ?: ""),
                    assignedTo = ContractorId(it.assignedToContractor)
                )
            }.right()
        } else {
            apiErrorHandler.parseApiError(response).left()
        }
    } catch (e: Throwable) {
        e.convertToFendavelError().left()
    }

    override fun getCustomersByRemoteIds(remoteIds: List<RemoteCustomerId>): List<Customer> {
        // Ids with no entity form are dropped instead of failing the lookup. For example, three
        // ids of which one cannot convert query the DAO with two.
        val remoteIdEntities = remoteIds.mapNotNull { it.toEntity() }
        val entities = customerDao.getCustomersByRemoteIds(remoteIdEntities)
        return entities.toDomainCustomerEntity()
    }

    override fun searchLocally(query: String): List<CustomerSearchResult> {
        // Name search runs against stored rows only. Results keep the stored local and remote ids
        // but carry no active payment numbers.
        return customerDao.getCustomersByName(query = query).map {
            val customer = it.toDomain()
            CustomerSearchResult(
                localId = customer.localId,
                remoteId = customer.remoteId,
                name = customer.name,
                phoneNumbers = customer.phoneNumbers,
                activePaymentNumbers = emptyList(),
                state = customer.state,
                assignedTo = customer.assignedToContractor,
            )
        }
    }

    /**
     * Each payment account is stamped with its owner's remote customer id. That is the key later
     * passed to deleteByRemoteCustomerIds when the customer is refreshed. Customers without
     * accounts contribute nothing.
     */
    private fun savePaymentAccounts(customers: List<CustomerEntity>) {
        val paymentAccounts = customers.flatMap { customer ->
            customer.paymentAccounts?.map {
                it.copy(remoteCustomerId = customer.remoteCustomerId)
            } ?: listOf()
        }
        paymentAccountDao.insertPaymentAccounts(paymentAccounts)
    }

    /**
     * Network errors from execute() propagate as IOException. Every caller wraps this in
     * try/catch.
     */
    @Throws(IOException::class)
    private fun fetchCustomers(
        customerIds: List<RemoteCustomerId>,
        minUpdatedAt: String,
        query: String?,
        whinyLimit: Boolean?
    ): Either<ErrorReason, List<CustomerEntity>> {
        // Duplicate ids are removed before chunking. For example, 120 distinct ids become requests
        // of 50, 50 and 20. An empty id list makes no request and returns an empty right value.
        val customerChunks = customerIds.distinct().chunked(CUSTOMERS_CHUNK_SIZE)
        val allCustomers = mutableListOf<CustomerEntity>()

        for (chunk in customerChunks) {
            val response = api.customers(
                customerIds = chunk.map { it.value }.toSet(),
                minUpdatedAt = minUpdatedAt,
                limit = chunk.size,
                query = query,
                whinyLimit = whinyLimit
            ).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                allCustomers.addAll(body)
            } else
                return apiErrorHandler.parseApiError(response).left()
        }
        return allCustomers.right()
    }

    private fun saveCustomerData(
        newCustomer: List<CustomerEntity>,
        remoteCustomerId: RemoteCustomerId
    ): Either<ErrorReason, Customer> {
        // Scans all stored customers for the remote id instead of using getCustomerByRemoteId.
        val existingCustomerEntity = customerDao.getCustomers().firstOrNull {
            it.remoteCustomerId == remoteCustomerId.toEntity()
        }
        if (existingCustomerEntity != null) {
            // The old row and its payment accounts are removed before insertion, so the fetched
            // data replaces the local copy. Local-only fields such as attachments are not carried
            // over here, unlike in syncCustomers.
            customerDao.deleteCustomerById(existingCustomerEntity.localCustomerId)
            existingCustomerEntity.remoteCustomerId?.let { remoteCustomerId ->
                paymentAccountDao.deleteByRemoteCustomerIds(listOf(remoteCustomerId))
            }
        }
        customerDao.insertCustomers(newCustomer)
        savePaymentAccounts(newCustomer)
        // The insert may assign a new local id, so sales cases are re-pointed before the customer
        // is read back.
        reconnectSalesCasesToCustomers()
        // The customer is returned from the database, not from the response. If it cannot be found
        // after the insert, the result is Generic.
        return remoteCustomerId.toEntity()?.let { customerDao.getCustomerByRemoteId(it) }?.toDomain()?.right() ?: Generic.left()
    }

    override fun syncCustomers(
        customerIds: List<RemoteCustomerId>,
        minUpdatedAt: String,
        query: String?,
        whinyLimit: Boolean?
    ): Either<ErrorReason, List<Customer>> = try {
        fetchCustomers(
            customerIds = customerIds,
            minUpdatedAt = minUpdatedAt,
            query = query,
            whinyLimit = whinyLimit
        ).map { newCustomer ->
            val customersToBeDeleted = getCustomersToDelete(newCustomer)
            customerDao.deleteCustomersByIds(customersToBeDeleted.map { it.localCustomerId })
            val customersToBeAdded = newCustomer.map {
                // For each fetched customer, a matching local row (same remote id or same main
                // phone number) lends its attachments. A customer with no match is inserted as
                // fetched.
                addMissingDataToRemoteCustomer(customersToBeDeleted, newCustomer = it)
            }
            // Clean old payment accounts for customers that are being updated
            val remoteCustomerIdsToDeletePaymentAccounts = customersToBeDeleted.mapNotNull { it.remoteCustomerId }
            paymentAccountDao.deleteByRemoteCustomerIds(remoteCustomerIdsToDeletePaymentAccounts)
            customerDao.insertCustomers(customersToBeAdded)
            // Payment accounts are saved after the customers, stamped with their remote ids.
            savePaymentAccounts(customersToBeAdded)
            reconnectSalesCasesToCustomers()
            // Returns the rows that were inserted, not a fresh read. Local ids assigned by the
            // insert are therefore not reflected.
            customersToBeAdded.toDomainCustomerEntity()
        }
    } catch (e: Throwable) {
        e.convertToFendavelError().left()
    }

    private fun addMissingDataToRemoteCustomer(
        existingCustomers: List<CustomerEntity>,
        newCustomer: CustomerEntity
    ): CustomerEntity {
        val existedCustomer = existingCustomers.firstOrNull {
            // The first local row that matches wins. A match on the main phone number alone also
            // counts, so a lead created locally before it had a remote id keeps its attachments.
            it.remoteCustomerId == newCustomer.remoteCustomerId || mainPhoneNumberIsTheSame(it, newCustomer)
        }
        return existedCustomer?.let {
            newCustomer.copy(
                customerAttachments = existedCustomer.customerAttachments
            )
        } ?: newCustomer
    }

    private fun mainPhoneNumberIsTheSame(
        customer: CustomerEntity,
        newCustomer: CustomerEntity
    ): Boolean {
        // A fetched customer without a main number never matches. This keeps two customers who
        // both lack numbers from being treated as the same.
        val mainPhoneNumberNew = newCustomer.getMainPhoneNumber() ?: return false
        val mainPhoneNumber = customer.getMainPhoneNumber()
        return mainPhoneNumber == mainPhoneNumberNew
    }

    override fun syncLeads(minUpdatedAt: String, whinyLimit: Boolean?): Either<ErrorReason, List<Customer>> {
        return try {
            // The page size is fixed at 200. The whinyLimit parameter is not sent with this
            // request.
            val response = this.api.leads(minUpdatedAt = minUpdatedAt, limit = 200).execute()
            val remoteLeads = response.body()
            if (response.isSuccessful && remoteLeads != null) {
                // This removes every local lead that no local sales case points to by local id.
                deleteOldLeadsWithoutSales()

                if (remoteLeads.isNotEmpty()) {
                    // Local leads the backend has sent again are deleted and then re-inserted from
                    // the response. This is done instead of an update, so their local ids may
                    // change, which is why reconnection follows.
                    deleteCustomersBackendHasAnUpdateOn(remoteLeads)
                    customerDao.insertCustomers(remoteLeads)
                    reconnectSalesCasesToCustomers()
                }
                // Returns all leads now stored locally, not just the ones received.
                getLeads().right()
            } else {
                apiErrorHandler.parseApiError(response).left()
            }
        } catch (e: Throwable) {
            e.convertToFendavelError().left()
        }
    }

    private fun deleteCustomersBackendHasAnUpdateOn(remoteLeads: List<CustomerEntity>) {
        // The list may contain null for leads without a remote id.
        val remoteLeadIds = remoteLeads.map { it.remoteCustomerId }
        val localLeadsToBeUpdated = getLeads()
            .filter { remoteLeadIds.contains(it.remoteId.toEntity()) }
            .map { it.localId }
        deleteCustomersByLocalIds(localLeadsToBeUpdated)
    }

    private fun deleteCustomersByLocalIds(localIds: List<LocalCustomerId>) {
        // The return inside map leaves the whole function. If any id has no entity form, nothing
        // is deleted at all.
        val entityIds = localIds.map { it.toEntity() ?: return }
        customerDao.deleteCustomersByIds(entityIds)
    }

    private fun deleteOldLeadsWithoutSales() {
        val customers = customerDao.getCustomers().filter { customer ->
            customer.state == CustomerState.LEAD.key && salesCaseDao.getSalesCases().none {
                it.salesCaseLocalCustomerId == customer.localCustomerId
            }
        }
        customerDao.deleteCustomersByIds(customers.map { it.localCustomerId })
    }

    /**
     * Selects stored customers that the fetched set replaces, matched by remote id or by main
     * phone number. For example, a local row with no remote id but the same main number as a
     * fetched customer is selected too.
     */
    private fun getCustomersToDelete(newCustomers: List<CustomerEntity>): List<CustomerEntity> {
        val remoteCustomerIds = newCustomers.map { it.remoteCustomerId }
        val mainPhoneNumbers = mutableListOf<String>()
        newCustomers.forEach {
            // Fetched customers without a main number add no phone-based match.
            val number = it.getMainPhoneNumber() ?: return@forEach
            mainPhoneNumbers.add(number)
        }
        return customerDao.getCustomers().filter {
            remoteCustomerIds.contains(it.remoteCustomerId) || mainPhoneNumbers.contains(it.getMainPhoneNumber())
        }
    }

    override fun reconnectSalesCasesToCustomers(): Either<ErrorReason, Unit> {
        val customers = customerDao.getCustomers()
        val localSalesCases = salesCaseDao.getSalesCases()
        // Each sales case is linked to the local id of the first customer whose non-zero remote id
        // equals the case's remote customer id. Cases without such a customer keep their current
        // local link.
        val reconnectedSalesCase = localSalesCases.map { salesCaseEntity ->
            val customerEntity = customers.firstOrNull { customerEntity ->
                customerEntity.isCustomerOwningSalesCase(salesCaseEntity)
            }
            customerEntity?.let {
                salesCaseEntity.copy(salesCaseLocalCustomerId = customerEntity.localCustomerId)
            } ?: salesCaseEntity
        }
        // All sales cases are written back, whether or not they changed.
        salesCaseDao.insertSalesCases(reconnectedSalesCase)
        return Unit.right()
    }

    private fun CustomerEntity.isCustomerOwningSalesCase(salesCase: SalesCaseEntity): Boolean {
        // A missing remote id or one of 0 matches no sales case, so such customers never take over
        // a sales case.
        return if (remoteCustomerId == null || remoteCustomerId == 0)
            false
        else
            remoteCustomerId == salesCase.salesCaseRemoteCustomerId
    }

    override fun saveCustomerAdditionalPhoneNumber(
        customerId: LocalCustomerId,
        phoneNumber: PhoneNumber,
        atIndex: PhoneNumberIndex
    ) {
        val customerEntity = getCustomerEntity(customerId)
        val existingPhoneNumbers = customerEntity?.phoneNumbers.orEmpty().toMutableList()
        // Additional numbers are only stored once a main number exists at index 0. Otherwise the
        // call does nothing.
        if (customerEntity != null && existingPhoneNumbers.isNotEmpty()) {
            val existingNumbers = existingPhoneNumbers.toDomainPhoneNumberEntity()
            val updatedNumbers = updatePhoneNumberList(existingNumbers, phoneNumber, atIndex)
            customerDao.updateCustomer(customerEntity.copy(phoneNumbers = updatedNumbers.toEntity()))
        }
    }

    override fun updatePhoneNumberList(
        phoneNumbers: List<PhoneNumber>,
        phoneNumber: PhoneNumber,
        atIndex: PhoneNumberIndex
    ): List<PhoneNumber> {
        val updatedPhoneNumbers = phoneNumbers.toMutableList()
        // Index 0 is the main number and is never touched, and at most two additional numbers are
        // handled. Example: [main] with index ONE becomes [main, new]. [main, a] with index TWO
        // becomes [main, a, new]. [main, a, b] with index TWO becomes [main, a, new]. Any other
        // size or index combination returns the list unchanged.
        when (updatedPhoneNumbers.size) {
            1 -> if (atIndex == PhoneNumberIndex.ONE) {
                updatedPhoneNumbers.add(phoneNumber)
            }
            2 -> if (atIndex == PhoneNumberIndex.ONE) {
                updatedPhoneNumbers[1] = phoneNumber
            } else if (atIndex == PhoneNumberIndex.TWO) {
                updatedPhoneNumbers.add(phoneNumber)
            }
            3 -> if (atIndex == PhoneNumberIndex.ONE) {
                updatedPhoneNumbers[1] = phoneNumber
            } else if (atIndex == PhoneNumberIndex.TWO) {
                updatedPhoneNumbers[2] = phoneNumber
            }
        }
        return updatedPhoneNumbers
    }

    override fun getCustomerAdditionalPhoneNumbers(customerId: LocalCustomerId): List<PhoneNumber> {
        val customerEntity = getCustomerEntity(customerId)
        // The first number is the main one, so only the rest are returned.
        return customerEntity?.phoneNumbers?.drop(1).toDomainPhoneNumberEntity()
    }

    override fun makeLeadPassive(remoteCustomerId: RemoteCustomerId): Either<ErrorReason, Unit> {
        return try {
            val response = leadApi.makeLeadPassive(remoteCustomerId.toEntity()!!).execute()
            val body = response.body()
            // A successful response with a null body is treated as a failure and goes to
            // parseApiError.
            if (response.isSuccessful && body != null) {
                Unit.right()
            } else {
                apiErrorHandler.parseApiError(response).left()
            }
        } catch (e: Throwable) {
            e.convertToFendavelError().left()
        }
    }
}
