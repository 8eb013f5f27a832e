/*
 * Keeps loan workout cases in step between the remote API and the local dao store. The fetch and
 * upload methods run the API call synchronously. A successful response with a non-null body is
 * mapped to domain objects. Any other response, or any thrown error, becomes a Left ErrorReason.
 * The full fetch and the upload write server data back to the dao; the getters and
 * updateLoanWorkoutCase touch only the local store.
 */
package ee.pelrirex.data.repository

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.db.dao.LoanWorkoutCaseDao
import ee.pelrirex.data.model.LoanWorkoutCaseUpload
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.CoreApi
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.repository.LoanWorkoutCasesRepository

internal class LoanWorkoutCasesRepositoryImpl(
    private val api: CoreApi,
    private val dao: LoanWorkoutCaseDao,
    private val apiErrorHandler: ApiErrorHandler
) : LoanWorkoutCasesRepository {

    override fun getLoanWorkoutCases(): List<LoanWorkoutCase> =
        dao.getLoanWorkoutCases().map { it.toDomain() }

    /**
     * On success, the whole local set is replaced rather than merged: rows are deleted first, then
     * the fetched list is inserted, so cases the server no longer returns vanish locally. An empty
     * server list leaves the table empty. A successful response with a null body goes through
     * parseApiError like a failure. Exceptions thrown by the dao calls are also caught and
     * returned as Left.
     */
    override fun fetchLoanWorkoutCases(): Either<ErrorReason, List<LoanWorkoutCase>> =
        try {
            val response = api.loanWorkoutCases().execute()
            val loanWorkoutCases = response.body()
            if (response.isSuccessful && loanWorkoutCases != null) {
                deleteLocalLoanWorkoutCases()
                dao.insertLoanWorkoutCases(loanWorkoutCases)

                loanWorkoutCases.map { it.toDomain() }.right()
            } else {
                apiErrorHandler.parseApiError(response).left()
            }
        } catch (e: Throwable) {
            convertToFendavelError(e).left()
        }

    /**
     * Works like fetchLoanWorkoutCases but never writes to the dao. If id.toEntity() yields null,
     * the !! throws, and the catch returns that exception as a Left.
     */
    override fun fetchLoanWorkoutCasesByContractorIdNoSave(id: ContractorId): Either<ErrorReason, List<LoanWorkoutCase>> =
        try {
            val response = api.loanWorkoutCasesByContractorId(id.toEntity()!!).execute()
            val loanWorkoutCases = response.body()
            if (response.isSuccessful && loanWorkoutCases != null) {
                loanWorkoutCases.map { it.toDomain() }.right()
            } else {
                apiErrorHandler.parseApiError(response).left()
            }
        } catch (e: Throwable) {
            convertToFendavelError(e).left()
        }

    override fun fetchLoanWorkoutCaseById(id: LoanWorkoutCaseId): Either<ErrorReason, LoanWorkoutCase> =
        try {
            val response = api.getLoanWorkoutCaseById(id.value).execute()
            val loanWorkoutCase = response.body()
            if (response.isSuccessful && loanWorkoutCase != null) {
                loanWorkoutCase.toDomain().right()
            } else {
                apiErrorHandler.parseApiError(response).left()
            }
        } catch (e: Throwable) {
            convertToFendavelError(e).left()
        }

    /**
     * Only calledAt is sent to the server. The entity the server returns, not the passed-in case,
     * is what gets written locally, so the stored row reflects the server's view after the upload.
     */
    override fun uploadLoanWorkoutCase(loanWorkoutCase: LoanWorkoutCase): Either<ErrorReason, Unit> =
        try {
            val request = LoanWorkoutCaseUpload(loanWorkoutCase.calledAt)
            val response = api.updateLoanWorkoutCase(loanWorkoutCase.id.value, request).execute()
            val loanWorkoutCaseEntity = response.body()
            if (response.isSuccessful && loanWorkoutCaseEntity != null) {
                dao.updateLoanWorkoutCase(loanWorkoutCaseEntity)
                Unit.right()
            } else {
                apiErrorHandler.parseApiError(response).left()
            }
        } catch (e: Throwable) {
            convertToFendavelError(e).left()
        }

    /**
     * Returns None in two cases: when the id cannot be converted to its entity form, or when the
     * dao finds no row for it.
     */
    override fun getLoanWorkoutCaseById(id: LoanWorkoutCaseId): Option<LoanWorkoutCase> =
        id.toEntity()?.let { dao.getLoanWorkoutCaseById(it)?.toDomain().toOption() } ?: None

    /**
     * The dao row count is checked first, so delete() runs only when there is something to remove.
     */
    private fun deleteLocalLoanWorkoutCases() {
        if (dao.getLoanWorkoutCases().isNotEmpty()) {
            dao.delete()
        }
    }

    /**
     * Local-only change; nothing is sent to the API.
     */
    override fun updateLoanWorkoutCase(updatedCase: LoanWorkoutCase) =
        dao.updateLoanWorkoutCase(updatedCase.toEntity())
}
