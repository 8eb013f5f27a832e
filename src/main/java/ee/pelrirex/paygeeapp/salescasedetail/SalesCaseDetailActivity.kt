/*
 * Shows one sales case, looked up by the payment number passed in the intent, and lets the user
 * transfer or top up money for it. SalesCaseDetailViewModel supplies the case state, button text
 * and visibility, the payment, unlock tokens and order items. PaymentViewModel reports loading,
 * finished payments, top-up requests and transfer failures. All observers are attached in onCreate
 * before init starts loading. A finished transfer or top-up resyncs both view models.
 */
package ee.pelrirex.paygeeapp.salescasedetail

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ee.pelrirex.domain.salescasedetail.Available
import ee.pelrirex.domain.salescasedetail.NotAvailable
import ee.pelrirex.domain.salescasedetail.SalesCaseDetail
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.customerprofile.payment.ConfirmTopUpDialog
import ee.pelrirex.paygeeapp.customerprofile.payment.PaymentViewModel
import ee.pelrirex.paygeeapp.customerprofile.payment.TopUpDialog
import ee.pelrirex.paygeeapp.customerprofile.payment.showTransferFailureDialog
import ee.pelrirex.paygeeapp.databinding.SalesCaseDetailActivityBinding
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.setupActionBar
import ee.pelrirex.paygeeapp.util.showErrorDialog
import ee.pelrirex.paygeeapp.util.Tracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SalesCaseDetailActivity : BaseActivity(), ConfirmTopUpDialog.OnTopUpCompleteListener {
    companion object {
        /**
         * Intent extra key for the payment number; a missing extra reaches init as an empty string
         * through orEmpty.
         */
        const val PAYMENT_NUMBER = "payment_number"
    }

    private lateinit var binding: SalesCaseDetailActivityBinding
    private val salesCaseDataViewModel: SalesCaseDetailViewModel by viewModel()
    private val paymentViewModel: PaymentViewModel by viewModel()
    private val tracker: Tracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SalesCaseDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar(findViewById<Toolbar>(R.id.fendavelToolbar))
        // Registered before init runs, so the first state emitted by the load is handled.
        observeSalesCaseDetails()

        // The emitted value is ignored; showLoadingUi reads the current flag itself.
        paymentViewModel.loadingLiveData.observe(this) {
            showLoadingUi()
        }
        paymentViewModel.paymentDoneLiveData.observe(this) {
            moneyTransferDone()
        }
        salesCaseDataViewModel.transferMoneyButtonTextLiveData.observe(this) {
            binding.transferMoneyButton.text = getString(it)
        }
        paymentViewModel.topUpLiveData.observe(this) {
            TopUpDialog.newInstance(it).show(supportFragmentManager, TopUpDialog.TAG)
        }
        salesCaseDataViewModel.showTransferMoneyButtonLiveData.observe(this) {
            binding.transferMoneyButton.visibility = if (it) View.VISIBLE else View.GONE
        }
        // The click listener is replaced on each new payment, so a click always acts on the latest
        // one.
        salesCaseDataViewModel.paymentLiveData.observe(this) { payment ->
            binding.transferMoneyButton.setOnClickListener {
                paymentViewModel.transferOrTopUpMoney(payment)
            }
        }
        // The label and card stay as laid out until tokens arrive; each emission builds a fresh
        // adapter and layout manager.
        salesCaseDataViewModel.unlockTokensLiveData.observe(this) { unlockTokens ->
            binding.unlockTokensLabel.visibility = View.VISIBLE
            binding.unlockTokensCard.visibility = View.VISIBLE
            binding.unlockTokensRecyclerView.layoutManager = LinearLayoutManager(this)
            binding.unlockTokensRecyclerView.adapter = UnlockTokensAdapter(unlockTokens)
        }
        // Each emission swaps in a new adapter rather than updating the old one.
        salesCaseDataViewModel.orderItemsLiveData.observe(this) { orderItems ->
            binding.orderItemsRecyclerView.layoutManager = LinearLayoutManager(this)
            binding.orderItemsRecyclerView.adapter = SalesCaseProductsAdapter(orderItems)
        }
        observeTransferError()
        // Called last so every observer above sees the results of loading.
        salesCaseDataViewModel.init(intent.getStringExtra(PAYMENT_NUMBER).orEmpty())
    }

    private fun observeSalesCaseDetails() {
        salesCaseDataViewModel.salesCaseDetailLiveData.observe(this) { state ->
            when (state) {
                is SalesCaseDetailUiState.Success -> showSalesCaseDetails(state.salesCaseDetail)
                is SalesCaseDetailUiState.Loading -> showLoadingUi()
                is SalesCaseDetailUiState.SalesCaseDetailError -> {
                    // Falls back to the generic message when the error has no message id; closing
                    // the dialog finishes the screen.
                    showErrorDialog(getString(state.error.messageId ?: R.string.generic_error)) {
                        finish()
                    }
                    tracker.trackOpenSalesCaseFailed()
                }
            }
        }
    }

    private fun showSalesCaseDetails(salesCaseDetail: SalesCaseDetail) {
        setupActionBar(findViewById<Toolbar>(R.id.fendavelToolbar), salesCaseDetail.customerName)
        // Exhaustive over the two availability cases, so the downpayment text is always set.
        binding.totalDownpaymentTextView.text = when (val totalUpfront = salesCaseDetail.totalUpfrontAvailability) {
            is Available -> totalUpfront.totalUpfront
            NotAvailable -> getString(R.string.downapyment_not_available)
        }
        binding.paymentNumberTextView.text = salesCaseDetail.paymentNumber
    }

    /**
     * ConfirmTopUpDialog callback, handled the same way as a payment reported through
     * paymentDoneLiveData.
     */
    override fun onTopUpComplete() {
        moneyTransferDone()
    }

    /**
     * Refreshes the sales case and the user data after money has moved.
     */
    private fun moneyTransferDone() {
        salesCaseDataViewModel.syncData()
        paymentViewModel.syncUserData()
    }

    private fun showLoadingUi() {
        // Both the sales case Loading state and the payment loading observer end up here, but only
        // the payment flag decides. A null value counts as not loading; true shows the progress
        // bar and hides the content.
        val loading = paymentViewModel.loadingLiveData.value == true
        binding.progressBar.isVisible = loading
        binding.contentLayout.isGone = loading
    }

    private fun observeTransferError() {
        paymentViewModel.transferFailureLiveData.observe(this) { error ->
            if (error != null) {
                showTransferFailureDialog(
                    this, error.first, error.second, paymentViewModel.coordinatorPhoneNumber
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handleHome runs first; the item is then still passed to the superclass.
        handleHome(item)
        return super.onOptionsItemSelected(item)
    }
}
