/*
 * Keeps a local database of sales cases in step with the remote API, and converts between database
 * entities and domain models. Reads go straight to the DAO. Uploads send a request built from the
 * domain case and write the server's reply back under the same local id. Each sync method fetches
 * cases from the API, then calls updateSalesCasesAfterSync with a filter that picks which local
 * rows may be removed before the fetched cases are merged and inserted. Any local case whose
 * remote id is referenced by a loan workout case is never deleted by a sync. Most API calls catch
 * every Throwable and return it as a Left ErrorReason.
 */
package ee.pelrirex.data.repository

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.db.dao.LoanWorkoutCaseDao
import ee.pelrirex.data.db.dao.SalesCaseDao
import ee.pelrirex.data.model.AttachmentEntity
import ee.pelrirex.data.model.SalesCaseEntity
import ee.pelrirex.data.model.SalesCaseRequest
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.CoreApi
import ee.pelrirex.data.photos.toDomain as toAttachmentsDomain
import ee.pelrirex.data.photos.toEntity as toAttachmentsEntity
import ee.pelrirex.domain.InvalidLocalConfigurationException
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.RemoteSalesCaseId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SalesOrder
import ee.pelrirex.domain.model.UploadStatus
import ee.pelrirex.domain.repository.SalesCasesRepository

/**
 * Runs API calls synchronously through execute(), so every method here blocks the calling thread.
 */
class SalesCasesRepositoryImpl(
    private val api: CoreApi,
    private val apiErrorHandler: ApiErrorHandler,
    private val salesCaseDao: SalesCaseDao,
    private val loanWorkoutCaseDao: LoanWorkoutCaseDao,
) : SalesCasesRepository {

    /**
     * Shared tail of the sync methods: deletes local rows chosen by the filter, then inserts the
     * fetched cases after merging in local-only data.
     */
    private fun updateSalesCasesAfterSync(
        filter: (SalesCaseEntity) -> Boolean,
        newSalesCases: List<SalesCaseEntity>,
    ) {
        // The local list is read before anything is deleted, so the merge below can still copy
        // data from rows that are removed in this pass.
        val localSalesCases = salesCaseDao.getSalesCases()
        val followUps = loanWorkoutCaseDao.getLoanWorkoutCases().map { it.salesCaseId }
        // Protects follow-up cases: a local case is kept if any loan workout case points at its
        // remote id.
        val followUpSalesFilter: (SalesCaseEntity) -> Boolean = { followUps.contains(it.remoteSalesCaseId) }

        // A row is deleted only if it is not a follow-up and also passes the caller's filter.
        val salesCasesToDelete = localSalesCases.filter { !followUpSalesFilter(it) }
            .filter(filter)
        deleteSalesCasesById(salesCasesToDelete)

        // Every fetched case is merged against the pre-deletion snapshot, so a deleted row that
        // comes back from the API keeps its local id and local flags.
        val salesCasesToInsert = newSalesCases
            .map { newSalesCase -> addMissingDataToRemoteSalesCase(localSalesCases, newSalesCase) }
        insertSalesCases(salesCasesToInsert)
    }

    private fun addMissingDataToRemoteSalesCase(
        existingSales: List<SalesCaseEntity>,
        newSalesCaseEntity: SalesCaseEntity,
    ): SalesCaseEntity {
        // Matches on remote id or on payment number, and takes the first local row that matches.
        val existingSalesCase = existingSales.firstOrNull { (it.remoteSalesCaseId == newSalesCaseEntity.remoteSalesCaseId) || (it.paymentNumber == newSalesCaseEntity.paymentNumber) }

        // Sales Case only exists on API and is unknown to the app. Some flags need to be set correctly
        return if (existingSalesCase == null) {
            // A case never seen locally but already carrying an order is treated as finished. The
            // order, application form and photos are marked complete, and the form upload status
            // is set to FINISHED. The entity is changed in place.
            if (newSalesCaseEntity.salesOrder != null) {
                newSalesCaseEntity.salesOrder?.isComplete = true
                newSalesCaseEntity.isApplicationFormComplete = true
                newSalesCaseEntity.applicationFormUploadStatus = UploadStatus.FINISHED.name
                newSalesCaseEntity.isPhotoComplete = true
            }
            // Payment completeness for an unknown case comes only from the server's dpPaid flag.
            newSalesCaseEntity.isPaymentComplete = newSalesCaseEntity.dpPaid

            newSalesCaseEntity
        } else {
            // The local id, customer link, completion flags, upload status and balance subunit
            // always come from the local row and overwrite whatever the API sent.
            val localSalesCaseId = existingSalesCase.localSalesCaseId
            val salesCaseLocalCustomerId = existingSalesCase.salesCaseLocalCustomerId
            val photoComplete = existingSalesCase.isPhotoComplete
            val secondCustomerPhotoComplete = existingSalesCase.isSecondCustomerPhotoComplete
            val balanceSubunit = existingSalesCase.balanceSubunit
            val correctAttachments = getCorrectAttachments(existingSalesCase, newSalesCaseEntity)
            val downpaymentRequired = existingSalesCase.isDownpaymentRequired
            val applicationFormComplete = existingSalesCase.isApplicationFormComplete
            val applicationFormUploadStatus = existingSalesCase.applicationFormUploadStatus
            val paymentComplete = existingSalesCase.isPaymentComplete
            // The order fields come from the API, but totalUpfront and isComplete come from the
            // local order, defaulting to 0 and false. If the API sent no order, the merged order
            // is null.
            val mergedSalesOrder = newSalesCaseEntity.salesOrder?.copy(
                totalUpfront = existingSalesCase.salesOrder?.totalUpfront ?: 0,
                isComplete = existingSalesCase.salesOrder?.isComplete ?: false,
            )
            val handoverCompleteDate = getCorrectHandoverAt(existingSalesCase, newSalesCaseEntity)
            // A locally stored handover wins over the API's; the API handover is used only when
            // the local one is null.
            val pickupHandover = existingSalesCase.salesHandover ?: newSalesCaseEntity.salesHandover

            // All other fields, such as payment number and closedAt, come from the fetched entity.
            newSalesCaseEntity.copy(
                localSalesCaseId = localSalesCaseId, handoverAt = handoverCompleteDate,
                attachments = correctAttachments, salesOrder = mergedSalesOrder,
                salesHandover = pickupHandover,
                salesCaseLocalCustomerId = salesCaseLocalCustomerId,
                balanceSubunit = balanceSubunit, isPhotoComplete = photoComplete,
                isPaymentComplete = paymentComplete, isDownpaymentRequired = downpaymentRequired,
                isApplicationFormComplete = applicationFormComplete,
                applicationFormUploadStatus = applicationFormUploadStatus,
                isSecondCustomerPhotoComplete = secondCustomerPhotoComplete,
            )
        }
    }

    private fun getCorrectHandoverAt(
        existingSalesCase: SalesCaseEntity,
        newSalesCaseEntity: SalesCaseEntity,
    ): String? {
        // The condition is true when the local handoverAt is null or empty. For example, local ""
        // and API "x" gives "x", while local "y" keeps "y".
        return if ((existingSalesCase.handoverAt?.isEmpty() != false)) {
            newSalesCaseEntity.handoverAt
        } else {
            existingSalesCase.handoverAt
        }
    }

    private fun getCorrectAttachments(
        existingSalesCase: SalesCaseEntity,
        newSalesCaseEntity: SalesCaseEntity,
    ): List<AttachmentEntity>? {
        // Local attachments are kept unless they are null or empty, in which case the API's list
        // is used.
        val correctAttachments =
            if (existingSalesCase.attachments.isNullOrEmpty()) {
                newSalesCaseEntity.attachments
            } else {
                existingSalesCase.attachments
            }
        return correctAttachments
    }

    private fun insertSalesCases(newSalesCases: List<SalesCaseEntity>) {
        // An empty list skips the DAO call.
        if (newSalesCases.isEmpty()) {
        } else {
            salesCaseDao.insertSalesCases(newSalesCases)
        }
    }

    /**
     * Unlike the other local reads here, a DAO failure is caught and returned as a Left.
     */
    override fun getSalesCases(): Either<ErrorReason, List<SalesCase>> = try {
        salesCaseDao.getSalesCases()
            .toDomain().right()
    } catch (e: Throwable) {
        e.convertToFendavelError().left()
    }

    override fun getRemoteSalesCasesNotOwnedByContractor(userContractorId: ContractorId): List<SalesCase> =
        salesCaseDao.getRemoteSalesCasesNotOwnedByContractor(userContractorId.value)
            .toDomain()

    override fun getSalesCase(salesCaseId: LocalSalesCaseId): SalesCase? =
        salesCaseDao.getSalesCaseById(salesCaseId.value)
            ?.toDomain()

    /**
     * If the remote id has no entity form, the result is None without querying the database.
     */
    override fun getSalesCaseByRemoteSalesCaseId(remoteSalesCaseId: RemoteSalesCaseId): Option<SalesCase> =
        remoteSalesCaseId.toEntity()?.let {
            salesCaseDao.getSalesCaseByRemoteId(it).toOption()
                .map { it.toDomain() }
        } ?: None

    /**
     * Returns null when the case or its order is missing.
     */
    override fun getOrderForSalesCaseId(salesCaseId: LocalSalesCaseId): SalesOrder? =
        salesCaseDao.getSalesCaseById(salesCaseId.value)?.salesOrder?.let { mapOrderToDomain(it) }

    override fun updateSalesCase(
        localSalesCaseId: LocalSalesCaseId,
        newSalesCase: SalesCase,
    ) {
        // Forces the given local id onto the entity, so the row that gets updated is the one the
        // caller named, whatever id the domain case carries.
        salesCaseDao.updateSalesCase(
            newSalesCase.toEntity().copy(localSalesCaseId = localSalesCaseId.value),
        )
    }

    override fun createSalesCase(customer: Customer): SalesCase {
        val localCustomerId = customer.localId.value
        val remoteCustomerId = customer.remoteId.toEntity()

        // Inserts a row that holds only the customer ids. The returned row id is then narrowed to
        // Int and used to read the stored case back.
        val emptySalesCase = SalesCaseEntity(salesCaseLocalCustomerId = localCustomerId, salesCaseRemoteCustomerId = remoteCustomerId)
        val insertedRowId = salesCaseDao.insertSalesCase(emptySalesCase)
        return salesCaseDao.getSalesCaseById(insertedRowId.toInt())?.toDomain()
            ?: throw InvalidLocalConfigurationException("Could not create empty sales case")
    }

    override fun uploadSalesCase(salesCase: SalesCase): Either<ErrorReason, SalesCase> =
        try {
            // A completed handover is uploaded with the remote id, customer, handover and
            // attachments. Otherwise only the customer and order are sent. Outgoing items without
            // a salesArticleId are dropped from the handover.
            val salesCaseRequest =
                if (salesCase.handover.isComplete) {
                    val handover = salesCase.handover.toEntity()
                    SalesCaseRequest(
                        SalesCaseEntity(
                            remoteSalesCaseId = salesCase.remoteSalesCaseId.toEntity(),
                            salesCaseRemoteCustomerId = salesCase.remoteCustomerId.toEntity(),
                            salesHandover = handover.copy(
                                outgoingItems = handover.outgoingItems?.filter { it.salesArticleId != null },
                            ),
                            attachments = salesCase.attachments.toAttachmentsEntity(),
                        ),
                    )
                } else {
                    SalesCaseRequest(
                        SalesCaseEntity(
                            salesCaseRemoteCustomerId = salesCase.remoteCustomerId.toEntity(),
                            salesOrder = salesCase.order.toEntity(),
                        ),
                    )
                }
            val result = api.createSalesCase(salesCaseRequest).execute()
            val uploadedSalesCase = result.body()
            // A successful status with a null body is handled as an API error.
            if (result.isSuccessful && uploadedSalesCase != null) {
                // Server values replace the local ones. Null strings become empty, and a null
                // installationTechnicianRequired becomes false.
                val newSalesCase = salesCase.copy(
                    remoteSalesCaseId = RemoteSalesCaseId(uploadedSalesCase.remoteSalesCaseId),
                    paymentNumber = uploadedSalesCase.paymentNumber.orEmpty(),
                    attachments = uploadedSalesCase.attachments.toAttachmentsDomain(),
                    installationTechnicianRequired = uploadedSalesCase.installationTechnicianRequired
                        ?: false,
                    initiatedById = ContractorId(uploadedSalesCase.initiatedById),
                    closedAt = uploadedSalesCase.closedAt.orEmpty(),
                    handoverAt = uploadedSalesCase.handoverAt.orEmpty(),
                )
                // Persists the reply under the case's existing local id before returning it.
                updateSalesCase(salesCase.localSalesCaseId, newSalesCase)
                newSalesCase.right()
            } else {
                apiErrorHandler.parseApiError(result).left()
            }
        } catch (e: Throwable) {
            e.convertToFendavelError().left()
        }

    override fun syncSalesCase(remoteSalesCaseId: RemoteSalesCaseId): Either<ErrorReason, List<SalesCase>> =
        try {
            // Asks the API for exactly one remote id.
            val result = api.salesCases(remoteSalesCaseIds = setOf(remoteSalesCaseId.value)).execute()
            val receivedSalesCases = result.body()
            if (result.isSuccessful && receivedSalesCases != null) {
                // Only the local row with this remote id and a non-empty handoverAt can be deleted
                // before the fetched cases are inserted.
                updateSalesCasesAfterSync(
                    filter = {
                        it.remoteSalesCaseId == remoteSalesCaseId.toEntity() && !it.handoverAt.isNullOrEmpty()
                    },
                    newSalesCases = receivedSalesCases,
                )
                // Returns every local case, not just the synced one.
                salesCaseDao.getSalesCases()
                    .toDomain().right()
            } else {
                apiErrorHandler.parseApiError(result).left()
            }
        } catch (e: Throwable) {
            e.convertToFendavelError().left()
        }

    override fun syncFollowUpSalesByIds(remoteSalesCaseId: List<RemoteSalesCaseId>): Either<ErrorReason, List<SalesCase>> =
        try {
            val result = api.salesCases(
                remoteSalesCaseIds = remoteSalesCaseId.mapNotNull {
                    // Ids whose entity form is null are dropped from the request.
                    it.toEntity()
                }.toSet(),
            ).execute()
            val receivedSalesCases = result.body()
            if (result.isSuccessful && receivedSalesCases != null) {
                // Fetched cases are inserted as received, with no deletion and no merge with local
                // data.
                insertSalesCases(receivedSalesCases)
                salesCaseDao.getSalesCases()
                    .toDomain().right()
            } else {
                apiErrorHandler.parseApiError(result).left()
            }
        } catch (e: Throwable) {
            e.convertToFendavelError().left()
        }

    override fun syncSalesCasesForContractor(contractorId: ContractorId): Either<ErrorReason, List<SalesCase>> =
        try {
            val result =
                api.salesCases(initiatedById = contractorId.value).execute()
            val receivedSalesCases = result.body()
            if (result.isSuccessful && receivedSalesCases != null) {
                // Payment numbers in the reply decide which of this contractor's unfinished local
                // rows are replaced.
                val paymentNumbersFromApi = receivedSalesCases.map {
                    it.paymentNumber
                }
                // A local row is deletable if this contractor initiated it, it has a handoverAt
                // and its remote id is not 0. Otherwise it is deletable only when its payment
                // number is in the reply. For example, a row with remote id 0 and payment number P
                // is removed only if P came back from the API.
                updateSalesCasesAfterSync(
                    filter = {
                        val isRemoteSalesCaseWithoutPaymentNumber =
                            it.remoteSalesCaseId == 0

                        if (it.getInitiatedByContractorId() == contractorId.toEntity() && !it.handoverAt.isNullOrEmpty() && !isRemoteSalesCaseWithoutPaymentNumber) {
                            true
                        } else {
                            paymentNumbersFromApi.contains(it.paymentNumber)
                        }
                    },
                    newSalesCases = receivedSalesCases,
                )
                salesCaseDao.getSalesCases().toDomain().right()
            } else {
                apiErrorHandler.parseApiError(result).left()
            }
        } catch (e: Throwable) {
            e.convertToFendavelError().left()
        }

    override fun syncSalesCasesByRemoteCustomerId(remoteCustomerId: RemoteCustomerId): Either<ErrorReason, Unit> =
        try {
            val result = api.salesCases(
                remoteCustomerId = remoteCustomerId.value,
            ).execute()
            val receivedSalesCases = result.body()
            if (result.isSuccessful && receivedSalesCases != null) {
                // Removes only this customer's local rows that have a non-empty handoverAt, then
                // inserts the merged reply.
                updateSalesCasesAfterSync(
                    filter = {
                        it.salesCaseRemoteCustomerId == remoteCustomerId.toEntity() && !it.handoverAt.isNullOrEmpty()
                    },
                    newSalesCases = receivedSalesCases,
                )

                // Callers get only success or failure here; read the database for the updated
                // cases.
                Unit.right()
            } else {
                apiErrorHandler.parseApiError(result).left()
            }
        } catch (e: Throwable) {
            e.convertToFendavelError().left()
        }

    /**
     * Fetches a sales case with the given id and does not store it in the database.
     */
    override fun fetchSalesCaseByIdNoSave(remoteSalesCaseId: RemoteSalesCaseId): Either<ErrorReason, SalesCase> =
        try {
            val result = api.salesCases(
                remoteSalesCaseIds = setOf(remoteSalesCaseId.value),
            ).execute()
            val receivedSalesCases = result.body()
            if (result.isSuccessful && receivedSalesCases != null) {
                // An empty list makes first() throw NoSuchElementException, and the catch below
                // returns that as a Left.
                receivedSalesCases.first().toDomain().right()
            } else {
                apiErrorHandler.parseApiError(result).left()
            }
        } catch (e: Throwable) {
            e.convertToFendavelError().left()
        }

    override fun deleteSalesCase(salesCase: SalesCase) {
        // If the local id has no entity form, nothing is deleted.
        salesCase.localSalesCaseId.toEntity()?.let { salesCaseDao.deleteSalesCaseById(it) }
    }

    private fun deleteSalesCasesById(salesCasesToDelete: List<SalesCaseEntity>) {
        if (salesCasesToDelete.isNotEmpty()) {
            // Deletes by local id in a single DAO call, and skips the call when the list is empty.
            salesCaseDao.deleteSalesCasesByIds(ids = salesCasesToDelete.map { it.localSalesCaseId })
        }
    }
}
