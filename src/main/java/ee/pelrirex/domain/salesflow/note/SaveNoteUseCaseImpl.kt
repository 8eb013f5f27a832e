/*
 * Reads and writes the free-text comment of a locally stored sales case through the sales case
 * repository, with both calls on the IO dispatcher. Saving is a read-then-update: the case is
 * fetched, copied with the new comment and written back under the same id.
 */
package ee.pelrirex.domain.salesflow.note

import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.repository.SalesCasesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class SaveNoteUseCaseImpl(
    private val salesCaseRepo: SalesCasesRepository,
) : SaveNoteUseCase {
    override suspend fun getComment(
        salesCaseId: LocalSalesCaseId,
    ): String =
        withContext(Dispatchers.IO) {
            val salesCase = salesCaseRepo.getSalesCase(salesCaseId)
            // A missing sales case and a null comment both give an empty string, so callers never
            // get null.
            salesCase?.comment ?: ""
        }

    override suspend fun saveComment(
        salesCaseId: LocalSalesCaseId,
        comment: String,
    ) {
        withContext(Dispatchers.IO) {
            // If no case exists for the id, nothing is written and the call returns normally. Only
            // the comment changes in the copy, and every other field keeps the value just read.
            salesCaseRepo.getSalesCase(salesCaseId)?.let { salesCase ->
                salesCaseRepo.updateSalesCase(
                    salesCaseId,
                    salesCase.copy(comment = comment),
                )
            }
        }
    }
}
