/*
 * Exposes the category list and the current selection as LiveData, and lets the caller set the
 * chosen category.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.source

import androidx.lifecycle.LiveData
import ee.pelrirex.domain.model.Category

interface LeadSourceViewModel {
    val leadSourceCategories: LiveData<List<Category>>
    val selectedLeadSource: LiveData<Category>

    fun setSelectedLeadSource(category: Category)
}
