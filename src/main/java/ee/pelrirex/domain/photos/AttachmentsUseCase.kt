/*
 * Declares suspending operations that save and read attachment lists, keyed either by local
 * customer id or by local sales case id, and that mark a sales case's photos complete with an
 * optional card type. It also declares isSkipAllowed, the only member that does not suspend.
 */
package ee.pelrirex.domain.photos

import ee.pelrirex.domain.model.Attachment
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.salesflow.CardType

interface AttachmentsUseCase {
    suspend fun saveCustomerAttachmentsAndGenerateIds(
        attachments: List<Attachment>,
        customerId: LocalCustomerId,
    )

    suspend fun saveSalesCaseAttachmentsAndGenerateIds(
        attachments: List<Attachment>,
        salesCaseId: LocalSalesCaseId,
    )

    suspend fun getCustomerAttachments(customerId: LocalCustomerId): List<Attachment>

    suspend fun getSalesCaseAttachments(salesCaseId: LocalSalesCaseId): List<Attachment>

    suspend fun setPhotosComplete(salesCaseId: LocalSalesCaseId, cardType: CardType?)

    fun isSkipAllowed(): Boolean
}
