/*
 * Fetches and updates loan workout cases through the core API, turning each outcome into an
 * Either. Both methods block on execute() and follow one path: a successful response with a
 * non-null body is mapped to domain objects as Right. An unsuccessful response or a missing body
 * goes to ApiErrorHandler to become a Left. Any exception thrown while calling or mapping is
 * converted by convertToFendavelError, so neither method throws.
 */
package ee.pelrirex.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.model.LoanWorkoutCaseEntity
import ee.pelrirex.data.model.LoanWorkoutCaseUpload
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.CoreApi
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.repository.SubPortfolioRepository

internal class SubPortfolioRepositoryImpl(
    private val api: CoreApi,
    private val apiErrorHandler: ApiErrorHandler
) : SubPortfolioRepository {
    override fun fetchSubPortfolioCases(): Either<ErrorReason, List<LoanWorkoutCase>> {
        return try {
            val response = api.subPortfolioCases().execute()
            val subPortfolioCases = response.body()

            // A successful status with a null body is still routed to parseApiError rather than
            // treated as an empty list.
            if (response.isSuccessful && subPortfolioCases != null) {
                subPortfolioCases.map { loanWorkoutCaseEntity: LoanWorkoutCaseEntity ->
                    loanWorkoutCaseEntity.toDomain()
                }.right()
            } else apiErrorHandler.parseApiError(response).left()
        } catch (e: Throwable) {
            convertToFendavelError(e).left()
        }
    }
    override fun uploadSubPortfolioCase(
        id: LoanWorkoutCaseId,
        calledAt: String
    ): Either<ErrorReason, LoanWorkoutCase> {
        return try {
            // Only calledAt travels in the request body; the case is identified by id.value passed
            // as a separate argument.
            val loanWorkoutCaseUpload = LoanWorkoutCaseUpload(calledAt)

            val response = api.updateSubPortfolioCase(id.value, loanWorkoutCaseUpload).execute()
            val subPortfolioCases = response.body()

            // The updated case returned by the server is what the caller receives, not a locally
            // built copy.
            if (response.isSuccessful && subPortfolioCases != null) {
                subPortfolioCases.toDomain().right()
            } else apiErrorHandler.parseApiError(response).left()
        } catch (e: Throwable) {
            convertToFendavelError(e).left()
        }
    }
}
