package ee.pelrirex.data.repository.mysales

import arrow.core.Either
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import io.michaelrocks.libphonenumber.android.NumberParseException

/**
 * Sends sales made on the device, which the server does not know yet, as quick sales.
 */
interface FlowDataUploader {
    /**
     * Right(true) when the server took every sale. Throws NumberParseException when a customer
     * phone number can't be put into E.164 form.
     */
    @Throws(NumberParseException::class)
    fun uploadSalesCases(salesCaseData: List<FlowData>, contractorId: ContractorId): Either<ErrorReason, Boolean>
}
