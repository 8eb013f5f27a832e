/*
 * Lists the sales products of one sales case and product line and opens a price dialog for the
 * product the user picks. The two ids travel in the argument bundle built by newInstance, are read
 * back in onViewCreated and handed to the view model's init. After that the view model drives the
 * screen through LiveData: the product list, a loading flag, errors, a collateral warning and the
 * product whose prices should be shown. Screen tracking runs whenever the fragment is marked
 * visible to the user.
 */
package ee.pelrirex.paygeeapp.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.ProductLineId
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.SalesProductData
import ee.pelrirex.domain.model.toAmount
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.AddProductFragmentBinding
import ee.pelrirex.paygeeapp.util.Tracker
import ee.pelrirex.paygeeapp.util.getProductLineIdExtra
import ee.pelrirex.paygeeapp.util.getSalesCaseIdExtra
import ee.pelrirex.paygeeapp.util.putProductLineIdExtra
import ee.pelrirex.paygeeapp.util.putSalesCaseIdExtra
import ee.pelrirex.paygeeapp.util.showErrorDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddProductListFragment: Fragment() {

    private var _binding: AddProductFragmentBinding? = null
    private val viewModel by viewModel<AddProductListViewModel>()
    private val tracker by inject<Tracker>()

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Both ids stay invalid until onViewCreated reads the arguments, so anything that uses them
     * earlier, such as tracking, sees the invalid values.
     */
    private var salesCaseId: LocalSalesCaseId = LocalSalesCaseId.invalid()
    private var productLineId: ProductLineId = ProductLineId.invalid()

    companion object {

        fun newInstance(salesCaseId: LocalSalesCaseId, productLineId: ProductLineId) =
                AddProductListFragment().apply {
                    arguments = Bundle().apply {
                        putSalesCaseIdExtra(salesCaseId)
                        putProductLineIdExtra(productLineId)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This goes through the override below with false, so nothing is tracked at creation.
        // Tracking happens only when the hint is later set to true.
        userVisibleHint = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            tracker.trackAddProduct(productLineId)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = AddProductFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData hands its last value to each new observer, so it is cleared here. Otherwise a
        // re-created view would reopen the price dialog for an old product, because the observer
        // below skips only null.
        viewModel.showPriceListLiveData.value = null
        // Without arguments no observers are attached and init is never called, so the screen
        // stays empty.
        val arguments = arguments ?: return

        viewModel.run {
            productsLiveData.observe(viewLifecycleOwner,  ::setupProductList)

            loadingLiveData.observe(viewLifecycleOwner) {
                binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            }

            errorLiveData.observe(viewLifecycleOwner) {
                // The message is chosen in this order: a string resource id, then the exception's
                // message, then the generic error text.
                val errorMessage = when {
                    it.messageId != null -> getString(it.messageId)
                    it.reason != null -> it.reason.message
                    else -> getString(R.string.generic_error)
                }
                activity?.showErrorDialog(errorMessage)
            }

            showCollateralErrorLiveData.observe(viewLifecycleOwner) {
                showHasCollateralDialog()
            }

            showPriceListLiveData.observe(viewLifecycleOwner) {
                it?.apply { showPriceList(it) }
            }
        }

        // The ids are read only after the observers are attached, and init comes last, so the
        // observers are in place before the view model is started.
        salesCaseId = arguments.getSalesCaseIdExtra()
        productLineId = arguments.getProductLineIdExtra()

        viewModel.init(productLineId, salesCaseId)
    }

    private fun showHasCollateralDialog() {
        // With no context, for example once the fragment is detached, the warning is silently
        // dropped.
        context?.let {
            MaterialAlertDialogBuilder(it)
                    .setMessage(it.getString(R.string.order_contains_collateral))
                    .setPositiveButton(it.getString(R.string.ok)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setTitle(getString(R.string.product_error))
                    .setIcon(R.drawable.ic_red_exclamation)
                    .show()
        }
    }

    private fun setupProductList(products: List<SalesProductData>) {
        binding.salesProductsRecyclerView.run {
            // Each new product list replaces both the layout manager and the adapter, rather than
            // updating the existing adapter.
            layoutManager = LinearLayoutManager(context)
            adapter = SalesProductsAdapter(products) {
                    // The adapter's click callback passes the chosen product, and it is checked
                    // together with this fragment's sales case id.
                    viewModel.checkOrderHasCollaterals(it, salesCaseId)
                }
        }
    }

    private fun showPriceList(product: SalesProduct) {
        // The dialog opens for a new product: quantity 1, not in edit mode, with null as the
        // second argument.
        SalesPricesDialog.newInstance(salesCaseId,
                null,
                salesProductId = product.id,
                productName = product.name,
                quantity = 1.toAmount(),
                editProduct = false,
                isCollateral = product.isCollateral)
                .apply {
                    // The target fragment with request code 0 lets the dialog reach back to this
                    // fragment after it is shown in the parent's fragment manager.
                    setTargetFragment(this@AddProductListFragment, 0)
                    show(this@AddProductListFragment.parentFragmentManager, SalesPricesDialog.TAG)
                }
    }
}
