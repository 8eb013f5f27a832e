/*
 * Resolves and saves photo attachment lists for sales cases and customers on the IO dispatcher,
 * and marks photo steps complete. Reads keep only stored attachments whose role is among the
 * provider's required roles. When nothing is stored or nothing matches, they fall back to the
 * provider's required set, which is written back before it is returned. Saves replace the stored
 * list wholesale: a sales case is copied with the new list and updated, while a customer's list
 * goes to the customers repository.
 */
package ee.pelrirex.domain.photos

import ee.pelrirex.domain.attachments.AttachmentProvider
import ee.pelrirex.domain.model.Attachment
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.Role
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.repository.UserRepository
import ee.pelrirex.domain.salesflow.CardType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttachmentsUseCaseImpl(
    private val attachmentProvider: AttachmentProvider,
    private val salesCasesRepository: SalesCasesRepository,
    private val customersRepository: CustomersRepository,
    private val userRepository: UserRepository,
) : AttachmentsUseCase {

    /**
     * An unknown sales case yields an empty list, because return@withContext leaves the list
     * untouched. Example: stored roles A and B with required roles B and C yield only the B
     * attachment, while stored A alone yields the required set and also overwrites A in storage.
     */
    override suspend fun getSalesCaseAttachments(salesCaseId: LocalSalesCaseId): List<Attachment> {
        val attachments = mutableListOf<Attachment>()
        withContext(Dispatchers.IO) {
            // Required roles are read before the lookup; only stored attachments whose role equals
            // one of them survive the filter.
            val activeRoles = attachmentProvider.getRequiredHandoverAttachments().map { it.role }
            val sc = salesCasesRepository.getSalesCase(salesCaseId) ?: return@withContext
            // Without stored or active attachments, the required set is saved and returned
            if (sc.attachments.isEmpty()) {
                attachments.addAll(initiateSalesCaseAttachments(salesCaseId = salesCaseId))
            } else {
                val activeAttachments = getActiveAttachments(sc.attachments, activeRoles)
                if (activeAttachments.isNotEmpty()) {
                    attachments.addAll(activeAttachments)
                } else {
                    attachments.addAll(initiateSalesCaseAttachments(salesCaseId))
                }
            }
        }
        return attachments
    }

    /**
     * Follows the same path as the sales-case read but uses the customer required set and
     * repository; an unknown customer yields an empty list.
     */
    override suspend fun getCustomerAttachments(customerId: LocalCustomerId): List<Attachment> {
        val attachments = mutableListOf<Attachment>()
        withContext(Dispatchers.IO) {
            val activeRoles = attachmentProvider.getRequiredCustomerAttachments().map { it.role }
            val customer = customersRepository.getCustomer(customerId) ?: return@withContext
            // Without stored or active attachments, the required set is saved and returned
            if (customer.attachments.isEmpty()) {
                attachments.addAll(initiateCustomerAttachments(customerId))
            } else {
                val activeAttachments = getActiveAttachments(customer.attachments, activeRoles)
                if (activeAttachments.isNotEmpty()) {
                    attachments.addAll(activeAttachments)
                } else {
                    attachments.addAll(initiateCustomerAttachments(customerId))
                }
            }
        }
        return attachments
    }

    private fun getActiveAttachments(
        attachments: List<Attachment>,
        activeRoles: List<Role>
    ): List<Attachment> {
        // Keeps stored order and duplicates. An empty role list filters everything out, which
        // sends callers to the initialising branch.
        return attachments.filter { attachment ->
            activeRoles.any { role ->
                role == attachment.role
            }
        }
    }

    private suspend fun initiateSalesCaseAttachments(salesCaseId: LocalSalesCaseId): List<Attachment> {
        return withContext(Dispatchers.IO) {
            // The provider is asked twice, so the returned list comes from a second call rather
            // than from the list just stored.
            updateSalesCase(
                attachmentProvider.getRequiredHandoverAttachments(),
                salesCaseId
            )
            attachmentProvider.getRequiredHandoverAttachments()
        }
    }

    private suspend fun initiateCustomerAttachments(customerId: LocalCustomerId): List<Attachment> {
        return withContext(Dispatchers.IO) {
            updateCustomer(
                attachmentProvider.getRequiredCustomerAttachments(),
                customerId
            )
            attachmentProvider.getRequiredCustomerAttachments()
        }
    }

    /**
     * Replaces the sales case's whole stored attachment list with the given one and throws if the
     * case cannot be found.
     */
    override suspend fun saveSalesCaseAttachmentsAndGenerateIds(
        attachments: List<Attachment>,
        salesCaseId: LocalSalesCaseId
    ) {
        withContext(Dispatchers.IO) {
            updateSalesCase(attachments, salesCaseId)
        }
    }

    override suspend fun saveCustomerAttachmentsAndGenerateIds(
        attachments: List<Attachment>,
        customerId: LocalCustomerId
    ) {
        withContext(Dispatchers.IO) {
            updateCustomer(attachments, customerId)
        }
    }

    private fun updateSalesCase(
        attachments: List<Attachment>,
        salesCaseId: LocalSalesCaseId
    ) {
        // A missing sales case throws a plain Exception here, unlike the read paths, which return
        // quietly when the case is absent.
        val sc = salesCasesRepository.getSalesCase(salesCaseId)?.copy(
            attachments = attachments
        ) ?: throw Exception()
        salesCasesRepository.updateSalesCase(sc.localSalesCaseId, sc)
    }

    private fun updateCustomer(
        attachments: List<Attachment>,
        customerId: LocalCustomerId
    ) {
        // Passes the full list to the repository, so whatever it stores replaces the customer's
        // list rather than merging with it.
        customersRepository.saveCustomerAttachments(customerId, attachments)
    }

    override suspend fun setPhotosComplete(salesCaseId: LocalSalesCaseId, cardType: CardType?) {
        withContext(Dispatchers.IO) {
            val sc = salesCasesRepository.getSalesCase(salesCaseId) ?: return@withContext
            // A null or any other card type falls through to the handover flag, and each call sets
            // one flag while the others keep their stored values.
            val updated = when (cardType) {
                CardType.CUSTOMER_PHOTOS -> sc.copy(isCustomerPhotoComplete = true)
                CardType.SECOND_CUSTOMER_PHOTOS -> sc.copy(isSecondCustomerPhotoComplete = true)
                else -> sc.copy(isHandoverPhotoComplete = true)
            }
            salesCasesRepository.updateSalesCase(sc.localSalesCaseId, updated)
        }
    }

    override fun isSkipAllowed(): Boolean {
        // Skipping is allowed only for a sales agent who is not eligible for handover, so an
        // eligible agent or a non-agent gets false.
        return !userRepository.isEligibleForHandover() && userRepository.isUserSalesAgent()
    }
}
