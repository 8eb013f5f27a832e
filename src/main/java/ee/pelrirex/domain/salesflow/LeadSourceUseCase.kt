/*
 * Declares the contract for reading and setting a customer's lead source, with a callback for the
 * selected id and lookups of the available categories.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either

import ee.pelrirex.domain.model.Category
import ee.pelrirex.domain.model.CategoryId
import ee.pelrirex.domain.model.ErrorReason

interface LeadSourceUseCase {
    fun observe(inObserver: (CategoryId) -> Unit)

    suspend fun setLeadSourceId(leadSourceId: CategoryId)

    suspend fun getLeadSourceCategories(): Either<ErrorReason, List<Category>>

    suspend fun getCategoryById(categoryId: CategoryId): Category?
}
