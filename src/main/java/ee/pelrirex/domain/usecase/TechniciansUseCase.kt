/*
 * Declares suspending technician operations: fetching reports failure as an ErrorReason, getting
 * returns a plain list, and saving a selection returns a nullable Unit.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import ee.pelrirex.domain.model.Contractor
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalSalesCaseId

interface TechniciansUseCase {
    suspend fun fetchTechnicians(): Either<ErrorReason, List<Contractor>>
    suspend fun getTechnicians(): List<Contractor>
    suspend fun saveTechnicianSelection(technician: Contractor, salesCaseId: LocalSalesCaseId): Unit?
}
