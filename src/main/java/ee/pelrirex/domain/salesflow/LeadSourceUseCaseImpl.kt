/*
 * Tracks the lead source chosen for the flow's customer. It starts from the customer's stored id,
 * persists new choices through CustomersRepository and pushes each selection to a single observer.
 * Category lookups go to CategoriesRepository on the IO dispatcher, and the list is filtered by
 * the LEAD_SOURCE context.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either

import ee.pelrirex.domain.model.Category
import ee.pelrirex.domain.model.CategoryContext
import ee.pelrirex.domain.model.CategoryId
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.repository.CategoriesRepository
import ee.pelrirex.domain.repository.CustomersRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LeadSourceUseCaseImpl(
    private val customerRepo: CustomersRepository,
    private val categoriesRepo: CategoriesRepository,
    flowData: FlowData
) : LeadSourceUseCase {
    private var observer: ((CategoryId) -> Unit)? = null

    /**
     * CategoryId.invalid() marks that no lead source is chosen, and observe does not call back
     * while it holds.
     */
    private var leadSourceId: CategoryId = CategoryId.invalid()
    private val customer: Customer = flowData.customer

    init {
        if (flowData.customer.leadSourceId != CategoryId.invalid()) {
            leadSourceId = flowData.customer.leadSourceId
        }
    }

    override fun observe(inObserver: (CategoryId) -> Unit) {
        observer = inObserver

        if (leadSourceId != CategoryId.invalid()) {
            observer?.invoke(leadSourceId)
        }
    }

    override suspend fun setLeadSourceId(leadSourceId: CategoryId) {
        withContext(Dispatchers.IO) {
            // The save runs before the in-memory id and observer are updated, so if it throws,
            // neither changes.
            customerRepo.saveLeadSource(customer.localId, leadSourceId)
        }

        this.leadSourceId = leadSourceId

        // Unlike observe, this notifies even when the new id is invalid.
        observer?.invoke(leadSourceId)
    }

    override suspend fun getLeadSourceCategories(): Either<ErrorReason, List<Category>> {
        return withContext(Dispatchers.IO) {
            categoriesRepo.getCategories(CategoryContext("LEAD_SOURCE"))
        }
    }

    override suspend fun getCategoryById(categoryId: CategoryId): Category? {
        return withContext(Dispatchers.IO) {
            categoriesRepo.getCategoryById(categoryId.value)
        }
    }
}
