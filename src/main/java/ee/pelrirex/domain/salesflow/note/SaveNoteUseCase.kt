/*
 * Reads and stores the comment of one sales case, and both calls suspend.
 */
package ee.pelrirex.domain.salesflow.note

import ee.pelrirex.domain.model.LocalSalesCaseId

interface SaveNoteUseCase {
    suspend fun getComment(salesCaseId: LocalSalesCaseId): String
    suspend fun saveComment(salesCaseId: LocalSalesCaseId, comment: String)
}
