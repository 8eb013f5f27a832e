/*
 * Shows a full-screen dialog where the user picks a sales price for one product and adjusts its
 * quantity. `newInstance` packs the sales case, optional price, product, name, quantity and two
 * flags into the arguments. `onViewCreated` reads them back, builds the list adapter, subscribes
 * to the view model and then calls `init`. The view model's LiveData then drives the quantity bar,
 * the price list, the highlighted row and the error dialogs. A saved price finishes the target
 * fragment's activity and closes the dialog.
 */
package ee.pelrirex.paygeeapp.products

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.PriceId
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.model.toAmount
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.SalesPricesDialogBinding
import ee.pelrirex.paygeeapp.util.activateModalOutAnimation
import ee.pelrirex.paygeeapp.util.showErrorDialog
import ee.pelrirex.paygeeapp.util.getAmountExtra
import ee.pelrirex.paygeeapp.util.getPriceIdExtra
import ee.pelrirex.paygeeapp.util.getSalesCaseIdExtra
import ee.pelrirex.paygeeapp.util.getSalesProductIdExtra
import ee.pelrirex.paygeeapp.util.putAmountExtra
import ee.pelrirex.paygeeapp.util.putPriceIdExtra
import ee.pelrirex.paygeeapp.util.putSalesCaseIdExtra
import ee.pelrirex.paygeeapp.util.putSalesProductIdExtra
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SalesPricesDialog : DialogFragment() {
    private var _binding: SalesPricesDialogBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Stays 0 until the arguments are read, and the view model delegate captures whatever value
     * this holds when it is first accessed.
     */
    private var salesCaseId: LocalSalesCaseId = LocalSalesCaseId(0)

    /**
     * The view model is created lazily with `parametersOf(salesCaseId)`, so nothing may touch
     * `viewModel` before `salesCaseId` is assigned from the arguments.
     */
    private val viewModel by viewModel<SalesPriceViewModel> { parametersOf(salesCaseId) }

    /**
     * Null until `onViewCreated` runs with arguments, which is why every observer reaches it
     * through safe calls.
     */
    private var adapter: SalesPricesAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SalesPricesDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A style resource of 0 keeps the default theme and only drops the title bar.
        setStyle(STYLE_NO_TITLE,0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments nothing is wired up: there are no listeners, no observers and no
        // `init`.
        arguments?.let {
            // Must run before the first `viewModel` access in this method (`setUpObservers`), or
            // the view model would be built with case id 0.
            salesCaseId = it.getSalesCaseIdExtra()
            binding.productTitleTextView.text = it.getString(KEY_SALES_PRODUCT_NAME)
            binding.closeButton.setOnClickListener {
                dismiss()
            }
            binding.increaseQuantityButton.setOnClickListener {
                viewModel.increaseQuantity()
            }
            binding.decreaseQuantityButton.setOnClickListener {
                viewModel.decreaseQuantity()
            }
            binding.pricesRecyclerView.layoutManager = LinearLayoutManager(context)

            val isCollateralProduct = it.getBoolean(KEY_IS_COLLATERAL_PRODUCT)
            // The adapter is created here but attached to the list only when prices arrive.
            adapter = SalesPricesAdapter(
                isCollateralProduct = isCollateralProduct,
                clickListener = { price -> viewModel.handlePriceSelection(price) }
            )
            // Observers are registered before `init` so they are already in place when loading
            // starts.
            setUpObservers()
            viewModel.init(
                salesCaseId,
                priceId = it.getPriceIdExtra(),
                salesProductId = it.getSalesProductIdExtra(),
                quantity = it.getAmountExtra(),
                editProduct = it.getBoolean(KEY_EDIT_PRODUCT)
            )
        }
    }

    private fun setUpObservers() {
        viewModel.showQuantityBarLiveData.observe(viewLifecycleOwner) { show ->
            binding.quantityLayout.visibility = if (show) VISIBLE else GONE
        }

        viewModel.quantityLiveData.observe(viewLifecycleOwner) {
            binding.quantityTextView.text = it.toString()
            // The adapter gets each quantity change as well as the label.
            adapter?.setAmount(it)
        }

        // The empty-state text stays hidden until `noPricesAvailableLiveData` fires.
        viewModel.salesPricesLiveData.observe(viewLifecycleOwner) {
            binding.noPricesAvailableTextView.visibility = GONE
            binding.pricesRecyclerView.layoutManager = LinearLayoutManager(context)
            adapter?.setSalesPrices(it)
            // Before any quantity has been emitted, the adapter is given a quantity of 1.
            adapter?.setAmount(viewModel.quantityLiveData.value ?: 1.toAmount())
            // Attaching the adapter here, rather than earlier, keeps the list empty until the
            // first price list is delivered.
            binding.pricesRecyclerView.adapter = adapter
        }

        viewModel.selectedSalesPriceLiveData.observe(viewLifecycleOwner) {
            adapter?.selectedPriceId = it
            // A full refresh repaints both the previously selected row and the newly selected one.
            adapter?.notifyDataSetChanged()
        }

        // The target fragment's host activity is finished with the modal exit animation, and the
        // dialog is dismissed even when no target fragment is set.
        viewModel.priceSavedLiveData.observe(viewLifecycleOwner) {
            targetFragment?.let {
                it.activity?.finish()
                it.activity?.activateModalOutAnimation()
            }
            dismiss()
        }

        viewModel.noPricesAvailableLiveData.observe(viewLifecycleOwner) {
            binding.noPricesAvailableTextView.visibility = VISIBLE
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading) VISIBLE else GONE
        }

        // The message arrives as a string resource id and is shown in a blocking alert that only
        // its OK button closes.
        viewModel.priceSelectionErrorLiveData.observe(viewLifecycleOwner) { messageResourceId ->
            context?.let { context ->
                showHasPaygoPriceDialog(context, messageResourceId)
            }
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Message precedence is the error's `messageId` first, then the exception's message,
            // then the generic text. An exception with a null message also falls back to the
            // generic text.
            var message: String? = getString(R.string.generic_error)
            val errorMessageId = it.messageId
            val exception = it.reason
            if (errorMessageId != null) {
                message = getString(errorMessageId)
            } else if (exception != null) {
                message = exception.message
            }
            activity?.let { activity ->
                activity.showErrorDialog(message ?: getString(R.string.generic_error))
            }
        }
    }

    private fun showHasPaygoPriceDialog(context: Context, messageResourceId: Int) {
        MaterialAlertDialogBuilder(context)
            .setMessage(getString(messageResourceId))
            .setCancelable(false)
            .setPositiveButton(
                context.getString(R.string.ok)
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .setTitle(getString(R.string.price_error))
            .setIcon(R.drawable.ic_red_exclamation).show()
    }

    override fun onResume() {
        super.onResume()
        // Set in `onResume` because the dialog window exists only once the dialog is shown; this
        // makes the dialog fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        const val TAG = "sales_prices"
        const val KEY_SALES_PRODUCT_NAME = "sales_product_name"
        const val KEY_EDIT_PRODUCT = "edit_product"
        const val KEY_IS_COLLATERAL_PRODUCT = "is_collateral_product"

        /**
         * `priceId` is optional, and a null value is simply left out of the bundle.
         */
        fun newInstance(
            salesCaseId: LocalSalesCaseId,
            priceId: PriceId? = null,
            salesProductId: SalesProductId,
            productName: String,
            quantity: Amount,
            editProduct: Boolean,
            isCollateral: Boolean
        ): DialogFragment {
            val fragment = SalesPricesDialog()
            // `with` returns its last expression, and the block ends with `this`, so the filled
            // Bundle becomes the arguments.
            fragment.arguments = with(Bundle()) {
                putSalesCaseIdExtra(salesCaseId)
                priceId?.let { putPriceIdExtra(it) }
                putSalesProductIdExtra(salesProductId)
                putString(KEY_SALES_PRODUCT_NAME, productName)
                putAmountExtra(quantity)
                putBoolean(KEY_EDIT_PRODUCT, editProduct)
                putBoolean(KEY_IS_COLLATERAL_PRODUCT, isCollateral)
                this
            }
            return fragment
        }
    }
}
