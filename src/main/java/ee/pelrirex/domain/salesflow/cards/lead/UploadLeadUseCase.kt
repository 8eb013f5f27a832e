/*
 * Declares the lead-upload card contract. Suspend queries cover upselling, registration and upload
 * status, and actions upload, skip, cancel, or continue with an existing customer.
 */
package ee.pelrirex.domain.salesflow.cards.lead

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalCustomerId

interface UploadLeadUseCase {

    // :: Lead data

    suspend fun isUpsellingPossible(
    ): Boolean

    suspend fun isLeadAlreadyRegistered(
    ): Boolean

    suspend fun isLeadUploaded(
    ): Boolean

    suspend fun isLeadUploadSkipped(
    ): Boolean

    suspend fun getAlreadyRegisteredCustomerName(
    ): String

    suspend fun retrieveCoordinatorPhoneNumber(
    ): String

    // :: Lead actions

    suspend fun uploadLead(
    ): Either<ErrorReason, FlowData>

    suspend fun skipLeadUpload(
    )

    suspend fun cancelSale(
    )

    /**
     * Like uploadLead, it reports failure as an ErrorReason, while skipLeadUpload and cancelSale
     * return nothing.
     */
    suspend fun continueWithExistingCustomer(): Either<ErrorReason, LocalCustomerId>

}
