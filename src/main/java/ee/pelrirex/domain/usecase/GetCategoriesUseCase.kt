/*
 * Declares fetching categories for a given context as either an error reason or a list.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import ee.pelrirex.domain.model.Category
import ee.pelrirex.domain.model.CategoryContext
import ee.pelrirex.domain.model.ErrorReason

interface GetCategoriesUseCase {
    suspend fun getCategories(context: CategoryContext): Either<ErrorReason, List<Category>>
}
