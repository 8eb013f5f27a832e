package ee.pelrirex.domain.repository

import arrow.core.Either

import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.RemoteCustomerId

import io.michaelrocks.libphonenumber.android.NumberParseException

/**
 * Store that handles [FlowData] operations.
 */
interface FlowDataRepository {
    /**
     * Create local a [FlowData] for an existing customer
     */
    fun createFlowDataWithExistingCustomer(customerId: LocalCustomerId): Either<ErrorReason, FlowData>

    /**
     * Create local a [FlowData] for a new customer
     */
    fun createFlowDataWithNewCustomer(): Either<ErrorReason, FlowData>

    /**
     * Retrieve a [FlowData] using its local id
     */
    fun getFlowDataById(id: LocalSalesCaseId): Either<ErrorReason, FlowData>

    /**
     * @param paymentNumber Until right now we can have a single paymentAccount per Case
     */
    fun getFlowDataByPaymentNumber(paymentNumber: String): Either<ErrorReason, FlowData>
    /**
     * Reads here return Either, so callers must handle a Left ErrorReason even for reads.
     */
    fun getFlowDatas(): Either<ErrorReason, List<FlowData>>
    fun deleteFlowData(flowData: FlowData)
    /**
     * One remote customer can have several FlowData, hence the list.
     */
    fun getFlowDataByRemoteCustomerId(remoteCustomerId: RemoteCustomerId): Either<ErrorReason, List<FlowData>>
    /**
     * Besides a Left ErrorReason, this can throw NumberParseException. The annotation also
     * declares it to Java callers.
     */
    @Throws(NumberParseException::class)
    fun uploadSalesCases(
            salesCaseData: List<FlowData>,
            contractorId: ContractorId
    ): Either<ErrorReason, Boolean>
}
