/*
 * Declares how Category lists are read for a CategoryContext and how one category is looked up by
 * Int id.
 */
package ee.pelrirex.domain.repository

import arrow.core.Either

import ee.pelrirex.domain.model.Category
import ee.pelrirex.domain.model.CategoryContext
import ee.pelrirex.domain.model.ErrorReason

/**
 * Repository associated with categories API
 */
interface CategoriesRepository : Repository {
    /**
     * fromNetwork defaults to false, so a call with only a context passes false.
     */
    fun getCategories(
            context: CategoryContext,
            fromNetwork: Boolean = false
    ): Either<ErrorReason, List<Category>>

    /**
     * An absent category is null, not an ErrorReason.
     */
    fun getCategoryById(id: Int): Category?
}
