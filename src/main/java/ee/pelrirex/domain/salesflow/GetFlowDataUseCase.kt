/*
 * Declares the suspending operations for building, loading and cleaning up sales-flow data, with
 * each load returning either an ErrorReason or the FlowData.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either

import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId

interface GetFlowDataUseCase {
    suspend fun cleanUpData(salesCaseId: LocalSalesCaseId)
    suspend fun createFlowData(customerId: LocalCustomerId? = null): Either<ErrorReason, FlowData>
    suspend fun getFlowDataById(salesCaseId: LocalSalesCaseId): Either<ErrorReason, FlowData>
}
