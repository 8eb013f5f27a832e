/*
 * Supplies one list page per sales product line, all bound to the same sales case.
 */
package ee.pelrirex.paygeeapp.products

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SalesProductLine

class AddProductPagerAdapter(
    private val salesCaseId: LocalSalesCaseId,
    private val productLines: List<SalesProductLine>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = productLines.size

    /**
     * Position n builds a page for productLines[n], so page order follows the list order.
     */
    override fun createFragment(position: Int): Fragment =
        AddProductListFragment.newInstance(salesCaseId, productLines[position].id)
}
