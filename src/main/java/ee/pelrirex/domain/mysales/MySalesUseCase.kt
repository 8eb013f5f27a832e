/*
 * Contract for loading, uploading and reloading the user's sales cases and reading the completed
 * ones, with failures returned as ErrorReason.
 */
package ee.pelrirex.domain.mysales

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData

interface MySalesUseCase {
    suspend fun getMySalesCases(): Either<ErrorReason, List<FlowData>>
    suspend fun uploadSalesCases(): Either<ErrorReason, Boolean>
    suspend fun reloadSalesCases(): Either<ErrorReason, List<FlowData>>
    fun getCompletedSalesCases(): List<FlowData>
}
