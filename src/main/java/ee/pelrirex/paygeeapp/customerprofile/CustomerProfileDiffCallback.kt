/*
 * DiffUtil callback for customer sales case lists: items count as the same when their local sales
 * case ids match, and their contents as the same when the two objects are equal.
 */
package ee.pelrirex.paygeeapp.customerprofile

import androidx.recyclerview.widget.DiffUtil
import ee.pelrirex.domain.model.CustomerSalesCase

/**
 * The new list is the first parameter and the old list the second, so callers must pass them in
 * that order.
 */
class CustomerProfileDiffCallback(private val newCustomerProfileList: List<CustomerSalesCase>,
                                  private val oldCustomerProfileList: List<CustomerSalesCase>)
    : DiffUtil.Callback() {

    override fun getOldListSize() = oldCustomerProfileList.size

    override fun getNewListSize() = newCustomerProfileList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldCustomerProfileList[oldItemPosition]
        val new = newCustomerProfileList[newItemPosition]
        return old.localSalesCaseId == new.localSalesCaseId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldCustomerProfileList[oldItemPosition]
        val new = newCustomerProfileList[newItemPosition]
        return old == new
    }
}
