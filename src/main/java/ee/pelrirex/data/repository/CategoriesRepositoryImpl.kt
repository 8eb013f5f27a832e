/*
 * Serves categories for a given context, using a local store before the network. getCategories
 * reads CategoryDao by the lowercased context value and calls fetch when the caller asks for the
 * network or when the store has nothing. fetch stores a non-empty response before returning it,
 * and every exception raised in getCategories becomes a Left.
 */
package ee.pelrirex.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.db.dao.CategoryDao
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.CoreApi
import ee.pelrirex.domain.model.Category
import ee.pelrirex.domain.model.CategoryContext
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.InternalServer
import ee.pelrirex.domain.repository.CategoriesRepository
import java.io.IOException

internal class CategoriesRepositoryImpl(
    private val api: CoreApi,
    private val apiErrorHandler: ApiErrorHandler,
    private val categoryDao: CategoryDao
) : CategoriesRepository {

    /**
     * When fromNetwork is true the store is never read. The try wraps both the DAO and network
     * paths, so exceptions from either become a Left.
     */
    override fun getCategories(context: CategoryContext, fromNetwork: Boolean): Either<ErrorReason, List<Category>> {
        return try {
            when {
                fromNetwork -> fetch(context)
                else -> {
                    // The store is queried with the lowercased value, whereas fetch passes
                    // context.value to the API unchanged.
                    val contextAsString = context.value.lowercase()
                    val entities = categoryDao.getCategories(context = contextAsString)
                    when {
                        entities.isNotEmpty() -> {
                            entities.mapCategoriesToDomain().right()
                        }
                        else -> fetch(context)
                    }
                }
            }
        } catch (e: Throwable) {
            convertToFendavelError(e).left()
        }
    }

    /**
     * Not wrapped in a try, so DAO exceptions reach the caller; an id that is not stored gives
     * null.
     */
    override fun getCategoryById(id: Int): Category? {
        return categoryDao.getCategoryById(id)?.mapCategoryToDomain()
    }

    @Throws(IOException::class)
    private fun fetch(context: CategoryContext): Either<ErrorReason, List<Category>> {
        val response = api.categories(context = context.value).execute()
        val categories = response.body()
        return when {
            // Only a successful, non-empty body is inserted, so after an empty response the next
            // store read finds nothing and goes back to the network.
            response.isSuccessful && categories != null && categories.isNotEmpty() -> {
                categoryDao.insertCategories(categories)
                categories.mapCategoriesToDomain().right()
            }
            // A successful but empty list becomes an InternalServer error naming the context. A
            // successful response with a null body falls through to parseApiError.
            response.isSuccessful && (categories != null && categories.isEmpty()) -> {
                InternalServer("No categories available for context: $context" ).left()
            }
            else -> {
                apiErrorHandler.parseApiError(response).left()
            }
        }
    }
}
