/*
 * Fetches categories for a context by delegating to the categories repository. The call runs on
 * the IO dispatcher and returns the repository's Either result unchanged, so errors come back as a
 * Left rather than as exceptions raised here.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import ee.pelrirex.domain.model.Category
import ee.pelrirex.domain.model.CategoryContext
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.repository.CategoriesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCategoriesUseCaseImpl(
    private val repo: CategoriesRepository
) : GetCategoriesUseCase {

    override suspend fun getCategories(context: CategoryContext): Either<ErrorReason, List<Category>> =
        withContext(Dispatchers.IO) {
            repo.getCategories(context)
        }

}
