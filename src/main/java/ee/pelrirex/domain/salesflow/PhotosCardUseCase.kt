/*
 * Contract for the photos card: whether it may be skipped, and suspending storage of its
 * completion for each card type and sales case.
 */
package ee.pelrirex.domain.salesflow

import ee.pelrirex.domain.model.LocalSalesCaseId

interface PhotosCardUseCase {
    fun isSkipAllowed(): Boolean
    suspend fun setPhotosComplete(cardType: CardType, salesCaseId: LocalSalesCaseId, complete: Boolean)
}
