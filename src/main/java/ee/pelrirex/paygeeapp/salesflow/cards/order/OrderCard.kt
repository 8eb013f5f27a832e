/*
 * Shows an order card in a sales flow: it binds views from a layout, watches the view model's
 * LiveData and turns each emission into visibility, text and list changes. Data goes one way. The
 * view model emits order data, loading state, emptiness, the collateral check result and the
 * continue visibility, and the card renders them. User actions go back the other way. Continue,
 * add product, edit and remove all call the view model or open a screen or dialog. bindView must
 * run before anything else, because every view field is lateinit and is only assigned there.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView
import ee.pelrirex.paygeeapp.products.SalesPricesDialog
import ee.pelrirex.paygeeapp.products.launchAddProductActivity

class OrderCard(private val viewModel: OrderCardViewModel) : FlowCardView {

    companion object {
        /**
         * JvmField exposes the layout id to Java callers as a plain static field instead of
         * through the Companion object.
         */
        @JvmField
        val cardLayoutId = R.layout.order_card
    }

    /**
     * These views are assigned only in bindViews. Reading any of them before bindView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ongoingOrderGroup1: Group
    private lateinit var orderStatusTextView: TextView
    private lateinit var emptyOrderTextView: TextView
    private lateinit var continueButton: Button
    private lateinit var addProductsButton: Button
    private lateinit var productsRecyclerView: RecyclerView
    private lateinit var totalUpfrontTextView: TextView
    private lateinit var shimmerContainer: ShimmerFrameLayout
    private lateinit var productsProgressBar: ProgressBar
    private lateinit var separatorView: View

    /**
     * The adapter is created in bindViews. Calls through ?. do nothing while it is still null.
     */
    private var adapter: OrderCardDataAdapter? = null

    override fun bindView(parentLayout: ViewGroup) {

        // Views must be looked up first, because every listener and observer below touches the
        // lateinit fields.
        bindViews(parentLayout)

        // The cast fails with ClassCastException unless the parent's context is an
        // AppCompatActivity. The activity is also the lifecycle owner, so the observers stop when
        // it is destroyed.
        val activity = parentLayout.context as AppCompatActivity

        // Continue does not move the flow forward directly. It asks the view model to check
        // collateral, and the answer arrives through noRequiredCollateral, which is observed
        // below.
        continueButton.setOnClickListener {
            viewModel.verifyCollateralIsRequested()
        }

        // Each emission replaces the total and the list items. Listeners are set again on every
        // emission, so the click handlers always use the latest salesCaseId.
        viewModel.orderCardDataLiveData.observe(activity, { orderCardData ->
            with(orderCardData) {
                totalUpfrontTextView.text = totalUpfront
                adapter?.updateItemMap(items)

                // A complete order hides the action buttons and clears the product click listener,
                // so the items can no longer be edited.
                if (isComplete) {
                    setCardComplete()
                } else {
                    addProductsButton.setOnClickListener {
                        activity.launchAddProductActivity(salesCaseId)
                    }
                    adapter?.productClickListener = {
                        showEditProductDialog(activity, it, salesCaseId)
                    }
                }
            }
        })

        viewModel.isOrderNotEmptyLiveData.observe(activity, { isOrderNotEmpty ->
            showOngoingOrderLayout(isOrderNotEmpty)
        })

        // Shimmer and progress bar are switched together. The shimmer animation is stopped before
        // it is hidden, so it does not keep running.
        viewModel.loadingLiveData.observe(activity, { isLoading ->
            if (isLoading) {
                productsProgressBar.visibility = View.VISIBLE
                shimmerContainer.startShimmer()
                shimmerContainer.visibility = View.VISIBLE
            } else {
                shimmerContainer.stopShimmer()
                shimmerContainer.visibility = View.GONE
                productsProgressBar.visibility = View.GONE
            }
        })

        with(viewModel) {
            // A true result continues the flow. A false result shows a blocking dialog and the
            // user stays on this card.
            noRequiredCollateral.observe(activity, { isSatisfied ->
                if (isSatisfied) {
                    continueClicked()
                } else {
                    showRequiredCollateralDialog(activity)
                }
            })

            continueFlowLiveData.observe(activity, { visible ->
                continueButton.visibility = if (visible) View.VISIBLE else View.GONE
            })

            // Order data is requested only after every observer is registered, so the first
            // emissions reach all of them.
            getOrderCardData()
        }
    }

    private fun bindViews(parentLayout: ViewGroup) {
        with(parentLayout) {
            ongoingOrderGroup1 = findViewById(R.id.ongoing_order_group_1)
            orderStatusTextView = findViewById(R.id.orderStatusTextView)
            emptyOrderTextView = findViewById(R.id.emptyOrderTextView)
            continueButton = findViewById(R.id.completeOrderButton)
            addProductsButton = findViewById(R.id.addProductsButton)
            productsRecyclerView = findViewById(R.id.orderProductsRecyclerView)
            totalUpfrontTextView = findViewById(R.id.totalUpfrontTextView)
            shimmerContainer = findViewById(R.id.shimmerUpfrontContainer)
            productsProgressBar = findViewById(R.id.orderProgressBar)
            separatorView = findViewById(R.id.separatorOrderView)

            // A LinearLayoutManager built with just a context lays the product rows out
            // vertically.
            productsRecyclerView.layoutManager = LinearLayoutManager(context)
            adapter = OrderCardDataAdapter()
            productsRecyclerView.adapter = adapter
        }
    }

    /**
     * Builds a small dialog for one order item with an edit action and a remove action. Each
     * action dismisses the dialog after it runs.
     */
    internal fun showEditProductDialog(
        context: Context,
        orderCardItem: Triple<SalesPrice, SalesProduct, Amount>,
        salesCaseId: LocalSalesCaseId
    ) {
        // The view is inflated with a null root because the dialog hosts it through setView rather
        // than a parent ViewGroup.
        val editProductDialogView = LayoutInflater.from(context)
            .inflate(R.layout.edit_product_dialog, null)

        val productName = editProductDialogView.findViewById<TextView>(R.id.productNameTextView)
        productName.text = orderCardItem.second.name

        val dialog = MaterialAlertDialogBuilder(context)
            .setView(editProductDialogView)
            .create()

        // Both buttons get the dialog so that either one can close it after its action.
        setupEditProductButton(editProductDialogView, context, orderCardItem, salesCaseId, dialog)
        setupRemoveProductButton(editProductDialogView, context, orderCardItem, dialog)

        dialog.show()
    }

    private fun setupEditProductButton(
        dialogView: View,
        context: Context,
        orderCardItem: Triple<SalesPrice, SalesProduct, Amount>,
        salesCaseId: LocalSalesCaseId,
        dialog: AlertDialog
    ) {
        val editProductButton = dialogView.findViewById<TextView>(R.id.editProductButton)
        // The icon is placed as the start (left) compound drawable, and the other three sides are
        // left empty.
        editProductButton.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(
                context,
                R.drawable.ic_edit
            ), null, null, null
        )

        editProductButton.setOnClickListener {
            // The cast works when the context is the AppCompatActivity from bindView, since that
            // is a FragmentActivity, which supportFragmentManager requires. The prices dialog
            // opens before this dialog is dismissed.
            showSalesPricesDialog(context as FragmentActivity, orderCardItem, salesCaseId)
            dialog.dismiss()
        }
    }

    private fun setupRemoveProductButton(
        dialogView: View,
        context: Context,
        orderCardItem: Triple<SalesPrice, SalesProduct, Amount>,
        dialog: AlertDialog
    ) {
        val removeProductButton = dialogView.findViewById<TextView>(R.id.removeProductButton)
        removeProductButton.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(
                context,
                R.drawable.ic_delete_black_24dp
            ), null, null, null
        )

        removeProductButton.setOnClickListener {
            // The whole item triple is passed, so the view model gets the price, the product and
            // the amount together.
            viewModel.removeProductItem(orderCardItem)
            dialog.dismiss()
        }
    }

    /**
     * The Group changes the visibility of all its referenced views in one step. The status text
     * switches between the order_created and next_step strings.
     */
    private fun showOngoingOrderLayout(isOrderNotEmpty: Boolean) {
        if (isOrderNotEmpty) {
            ongoingOrderGroup1.visibility = View.VISIBLE
            emptyOrderTextView.visibility = View.GONE
            orderStatusTextView.text = orderStatusTextView.context.getString(R.string.order_created)
            productsRecyclerView.visibility = View.VISIBLE
            separatorView.visibility = View.VISIBLE

        } else {
            ongoingOrderGroup1.visibility = View.GONE
            emptyOrderTextView.visibility = View.VISIBLE
            orderStatusTextView.text = orderStatusTextView.context.getString(R.string.next_step)
            productsRecyclerView.visibility = View.GONE
            separatorView.visibility = View.GONE
        }
    }

    /**
     * Hides both actions so a finished order cannot be continued again or extended.
     */
    private fun setCardComplete() {
        continueButton.visibility = View.GONE
        addProductsButton.visibility = View.GONE
        adapter?.productClickListener = null
    }

    private fun showSalesPricesDialog(
        fragmentActivity: FragmentActivity,
        orderCardItem: Triple<SalesPrice, SalesProduct, Amount>,
        salesCaseId: LocalSalesCaseId
    ) {
        // The Triple's third value is passed as the quantity.
        val (salesPrice, salesProduct, quantity) = orderCardItem
        // The TAG lets the fragment manager find this dialog later.
        SalesPricesDialog.newInstance(
            salesCaseId,
            salesPrice.id,
            salesProduct.id,
            salesProduct.name,
            quantity,
            true,
            salesProduct.isCollateral
        ).show(fragmentActivity.supportFragmentManager, SalesPricesDialog.TAG)
    }

    private fun showRequiredCollateralDialog(context: Context) {
        // setCancelable(false) means back presses and taps outside do not close the dialog. Only
        // the go_back button dismisses it.
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.collateral_required))
            .setIcon(R.drawable.ic_red_exclamation)
            .setMessage(context.getString(R.string.add_collateral_to_continue))
            .setPositiveButton(context.getString(R.string.go_back)) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }
}
