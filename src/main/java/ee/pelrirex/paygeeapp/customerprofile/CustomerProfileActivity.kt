/*
 * Shows one customer's profile. The remote customer id comes from the launching intent, and
 * CustomerProfileViewModel supplies the profile and sales cases. Each Success state fills in the
 * header, gender, location, language, phone numbers and sales case list. Money transfers start
 * from the sales case adapter and go through PaymentViewModel, whose LiveData streams open the
 * top-up, transfer-failure and error dialogs. A completed payment or top-up reloads the customer
 * from the network and syncs user data. Observers are registered once in onCreate, while onResume
 * asks for profile data each time the screen comes back.
 */
package ee.pelrirex.paygeeapp.customerprofile

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.core.view.size
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ee.pelrirex.data.images.ImageLoader
import ee.pelrirex.domain.model.CustomerSalesCase
import ee.pelrirex.domain.model.Gender
import ee.pelrirex.domain.model.Language
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.PhoneNumber
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.domain.usecase.PaymentData
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.base.Result
import ee.pelrirex.paygeeapp.customerprofile.payment.ConfirmTopUpDialog
import ee.pelrirex.paygeeapp.customerprofile.payment.PaymentViewModel
import ee.pelrirex.paygeeapp.customerprofile.payment.TopUpDialog
import ee.pelrirex.paygeeapp.customerprofile.payment.showTransferFailureDialog
import ee.pelrirex.paygeeapp.databinding.CustomerProfileActivityBinding
import ee.pelrirex.paygeeapp.mysales.newsale.NewSaleController
import ee.pelrirex.paygeeapp.salescasedetail.launchSalesCaseDetailActivity
import ee.pelrirex.paygeeapp.util.getRemoteCustomerIdExtra
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.launchDialer
import ee.pelrirex.paygeeapp.util.setupTransparentActionBar
import ee.pelrirex.paygeeapp.util.showErrorDialog
import ee.pelrirex.paygeeapp.util.showErrorDialogWithPhone
import ee.pelrirex.paygeeapp.util.Tracker
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements ConfirmTopUpDialog.OnTopUpCompleteListener so that the confirm dialog can report a
 * finished top-up back to this screen through onTopUpComplete.
 */
class CustomerProfileActivity :
    BaseActivity(),
    ConfirmTopUpDialog.OnTopUpCompleteListener {
    /**
     * Assigned in onCreate before any observer is registered, so every method that touches the
     * views runs only after it is set.
     */
    private lateinit var binding: CustomerProfileActivityBinding
    private val imageLoader: ImageLoader by inject()
    private val tracker: Tracker by inject()
    private val userDataStorage: UserDataStorage by inject()
    private val profileViewModel: CustomerProfileViewModel by viewModel()
    private val paymentViewModel: PaymentViewModel by viewModel()
    private val newSaleController: NewSaleController by inject()

    /**
     * A single adapter instance lives for the whole activity; showSalesCases re-attaches it and
     * replaces its list on every Success instead of building a new adapter.
     */
    private var customerSalesCasesAdapter: CustomerProfileSalesCaseAdapter =
        CustomerProfileSalesCaseAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CustomerProfileActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupTransparentActionBar(binding.profileToolbar, "")
        tracker.trackCustomerProfileOpen(intent.getRemoteCustomerIdExtra())
        // The id is stored here, and loadProfileData in onResume runs after onCreate, so the first
        // load always has a customer id.
        profileViewModel.initWithCustomerId(intent.getRemoteCustomerIdExtra())
        observeCustomerProfile()
        setupRtlToolbarTitle()
        observePaymentStatus()
        observeTopUpData()
        observeTransferError()
        // Despite its name, this only registers the payment error observer; nothing is shown until
        // an error is emitted.
        showPaymentError()

        // The image loader needs the view's measured size
        binding.profilePhoto.doOnLayout {
            loadCustomerImage(intent.getRemoteCustomerIdExtra())
        }
    }

    private fun setupRtlToolbarTitle() {
        // The choice follows the default locale, not the view's resolved layout direction, so a
        // right-to-left locale aligns both the expanded and collapsed titles to END.
        val direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
        if (direction == ViewCompat.LAYOUT_DIRECTION_LTR) {
            binding.toolbarLayout.expandedTitleGravity = Gravity.START or Gravity.BOTTOM
            binding.toolbarLayout.collapsedTitleGravity = Gravity.START
        } else {
            binding.toolbarLayout.expandedTitleGravity = Gravity.END or Gravity.BOTTOM
            binding.toolbarLayout.collapsedTitleGravity = Gravity.END
        }
    }

    private fun observeCustomerProfile() {
        // Empty leaves the screen as it is. Success also calls updateContent, so
        // newSaleController.onViewCreated runs again on every reload, not just the first one.
        profileViewModel.customerProfileLiveData.observe(this) { customerProfileState ->
            when (customerProfileState) {
                is CustomerProfileState.Loading -> showLoadingUi()
                is CustomerProfileState.Success -> {
                    observeCustomerInfo(customerProfileState)
                    updateContent(true)
                }
                is CustomerProfileState.CustomerProfileError -> showCustomerProfileError(
                    customerProfileState
                )
                is CustomerProfileState.Empty -> Unit
            }
        }
    }

    private fun observePaymentStatus() {
        // The emitted value is ignored; any emission refreshes the customer from the network and
        // syncs user data.
        paymentViewModel.paymentDoneLiveData.observe(this) {
            profileViewModel.loadCustomerInfoFromNetwork()
            paymentViewModel.syncUserData()
        }
    }

    private fun updateContent(showContentUi: Boolean) {
        binding.appBarLayout.isVisible = showContentUi
        binding.customerSalesCasesRecyclerView.isVisible = showContentUi
        binding.salesTextView.isVisible = showContentUi
        // The base view is found by id rather than through the binding, and the intent's customer
        // id is passed along with this activity in two roles.
        newSaleController.onViewCreated(findViewById(R.id.baseView), this, this, intent.getRemoteCustomerIdExtra())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from sales case detail or a dialog-launched screen
        // refreshes the profile.
        profileViewModel.loadProfileData()
    }

    private fun showPaymentError() {
        // Only GenericError reaches a dialog; any other Result.Error kind from the payment view
        // model is dropped here.
        paymentViewModel.errorLiveData.observe(this) { throwable ->
            if (throwable is Result.Error.GenericError) showGenericError(throwable)
        }
    }

    private fun showCustomerProfileError(customerProfileError: CustomerProfileState.CustomerProfileError) {
        val title = getString(customerProfileError.titleId)
        val message = getString(customerProfileError.messageId)
        // The dialog offers the coordinator's phone number, and its callback finishes the activity
        // because there is no profile to show.
        showErrorDialogWithPhone(
            title,
            message,
            userDataStorage.coordinator.phoneNumber.phoneNumber
        ) { finish() }
    }

    /**
     * Does the same work as the paymentDone observer, but syncs user data before reloading the
     * customer.
     */
    override fun onTopUpComplete() {
        paymentViewModel.syncUserData()
        profileViewModel.loadCustomerInfoFromNetwork()
    }

    private fun observeTopUpData() {
        paymentViewModel.topUpLiveData.observe(this) { paymentData: PaymentData ->
            TopUpDialog.newInstance(paymentData).show(supportFragmentManager, TopUpDialog.TAG)
        }
    }

    private fun observeTransferError() {
        paymentViewModel.transferFailureLiveData.observe(
            this,
            { error ->
                error?.let {
                    // The pair's first element is passed unchanged and its second is converted
                    // with toInt before building the failure dialog.
                    showTransferFailureDialog(
                        this,
                        it.first,
                        it.second.toInt(),
                        paymentViewModel.coordinatorPhoneNumber
                    )
                }
            }
        )
    }

    private fun showCustomerInfo(customer: CustomerProfileData) {
        binding.toolbarLayout.title = customer.name
        // A null gender hides the whole section; any non-null value other than FEMALE is shown
        // with the male string.
        if (customer.gender != null) {
            showGenderSection()
            val genderStringRes = when (customer.gender) {
                Gender.FEMALE -> R.string.gender_female
                else -> R.string.gender_male
            }
            binding.genderLayout.genderTextView.text = getString(genderStringRes)
        } else {
            hideGenderSection()
        }
        // Directions are always passed empty here, so the address is shown alone and the location
        // dialog receives an empty directions string.
        showLocation(customer.address, "", customer.locationInfo)

        showSpokenLanguage(customer.language)
        showPhoneNumber(customer.phoneNumbers, customer.name)
    }

    /**
     * An empty address hides the whole root. Otherwise the address is shown, for example "Main St"
     * alone or "Main St, gate 2" when directions is "gate 2". The location branch below runs
     * either way.
     */
    private fun showLocation(address: String, directions: String, locationInfo: Option<LocationArea>) {
        binding.locationLayout.run {
            addressImageView.isVisible = address.isNotEmpty()
            addressLabel.isVisible = address.isNotEmpty()
            addressTextView.isVisible = address.isNotEmpty()
            if (address.isNotEmpty()) {
                rootView.visibility = View.VISIBLE
                if (directions.isNotEmpty()) {
                    addressTextView.text = "$address, $directions"
                } else {
                    addressTextView.text = address
                }
            } else {
                rootView.visibility = View.GONE
            }
            when (locationInfo) {
                is Some -> {
                    locationInformationImageView.visibility = View.VISIBLE
                    // The listener is replaced on every call, and the None branch clears it so
                    // that a stale area is not offered after a reload.
                    rootView.setOnClickListener {
                        CustomerProfileLocationDialog.newInstance(locationInfo.value.areaName, locationInfo.value.parentArea, address, directions)
                            .show(supportFragmentManager, CustomerProfileLocationDialog.TAG)
                    }
                }
                is None -> {
                    locationInformationImageView.visibility = View.GONE
                    rootView.setOnClickListener(null)
                }
            }
        }
    }

    private fun showNetworkError(throwable: Result.Error) {
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.error_dialog_title))
            .setMessage(getErrorMessage(throwable))
            .setPositiveButton(getString(R.string.ok)) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
                finish()
            }
            .setNegativeButton(getString(R.string.retry)) { dialogInterface: DialogInterface, _: Int ->
                profileViewModel.loadCustomerInfoFromNetwork()
                dialogInterface.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    private fun showGenericError(throwable: Result.Error.GenericError) {
        showErrorDialog(getErrorMessage(throwable))
    }

    /**
     * A messageId wins over a reason. When neither is set, or the error is not a GenericError, the
     * generic error string is returned.
     */
    private fun getErrorMessage(throwable: Result.Error): String {
        var errorMessage: String = getString(R.string.generic_error)
        if (throwable is Result.Error.GenericError) {
            if (throwable.messageId != null) {
                errorMessage = getString(throwable.messageId)
            } else if (throwable.reason != null) {
                errorMessage = throwable.reason.message
            }
        }
        return errorMessage
    }

    private fun showGenderSection() {
        binding.genderLayout.rootView.visibility = View.VISIBLE
    }

    private fun hideGenderSection() {
        binding.genderLayout.rootView.visibility = View.GONE
    }

    /**
     * The arrow shows only when there are two or more numbers. The first number is displayed;
     * tapping dials it when there is one number, and otherwise opens a dialog listing every number
     * under the customer's name.
     */
    private fun showPhoneNumber(phoneNumber: List<PhoneNumber>, customer: String) {
        binding.callLayout.run {
            morePhoneNumbersImageView.isVisible = phoneNumber.size > 1
            customerPhoneNumberTextView.text = phoneNumber.first().phoneNumber
            // The call icon is tinted black every time this is called.
            callImageView.setColorFilter(ContextCompat.getColor(this@CustomerProfileActivity, R.color.black))
            rootView.setOnClickListener {
                if (phoneNumber.size > 1) {
                    val customerNumbers = phoneNumber.map { phoneNumber -> phoneNumber.phoneNumber }
                    CustomerProfileNumbersDialog.newInstance(customer, customerNumbers)
                        .show(supportFragmentManager, CustomerProfileNumbersDialog.TAG)
                } else {
                    launchDialer(phoneNumber.first().phoneNumber)
                }
            }
        }
    }

    private fun observeCustomerInfo(uiState: CustomerProfileState.Success) {
        showSalesCases(uiState.salesCases)
        showCustomerInfo(uiState.customerProfileData)
    }

    /**
     * A fresh LinearLayoutManager is attached on each Success, while the shared adapter is reused.
     */
    private fun showSalesCases(salesCase: List<CustomerSalesCase>) {
        val linearLayoutManager =
            LinearLayoutManager(this)

        binding.customerSalesCasesRecyclerView.apply {
            layoutManager = linearLayoutManager
            // Both listeners are set before the adapter is attached and its list is replaced, so
            // the rows are bound with the current callbacks.
            customerSalesCasesAdapter.clickListener = { customerSalesCase: CustomerSalesCase ->
                this@CustomerProfileActivity.launchSalesCaseDetailActivity(customerSalesCase)
            }

            // Each row's transfer action goes straight to PaymentViewModel, whose LiveData streams
            // then decide between the top-up dialog, a failure dialog or a payment-done reload.
            customerSalesCasesAdapter.transferMoneyListener = { paymentData: PaymentData ->
                paymentViewModel.transferOrTopUpMoney(paymentData)
            }

            adapter = customerSalesCasesAdapter
            customerSalesCasesAdapter.updateList(salesCase)
        }
    }

    private fun showLoadingUi() {
        // The overlay shows if the profile state is Loading or the payment loading value is true;
        // a null payment value counts as not loading. The payment value is only read here and is
        // not observed.
        val isLoadingData = profileViewModel.customerProfileLiveData.value is CustomerProfileState.Loading
        val showLoadingOverlay = isLoadingData || paymentViewModel.loadingLiveData.value == true

        // The menu may still be empty when the first Loading state arrives, so item 0, the first
        // inflated item, is only toggled once the menu has items.
        if (binding.profileToolbar.menu.size != 0) {
            binding.profileToolbar.menu[0].isVisible = !showLoadingOverlay
        }
        binding.customerProgressBar.isVisible = showLoadingOverlay
        binding.customerSalesCasesRecyclerView.isVisible = showLoadingOverlay.not()
    }

    private fun loadCustomerImage(remoteCustomerId: RemoteCustomerId) {
        // Both scrims stay hidden until the loader invokes this callback.
        imageLoader.loadCustomerImage(remoteCustomerId, binding.profilePhoto) {
            binding.customerImageBottomScrim.visibility = View.VISIBLE
            binding.customerImageTopScrim.visibility = View.VISIBLE
        }
    }

    private fun showSpokenLanguage(language: Option<Language>) {
        binding.spokenLanguageLayout.run {
            when (language) {
                is Some -> {
                    // A Some whose language name is empty still hides the section, just like None.
                    rootView.isVisible = language.value.name.isNotEmpty()
                    spokenLanguageTextView.text = language.value.name
                }
                None -> {
                    rootView.isVisible = false
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The result of handleHome is ignored. The sync item then forces a network reload and
        // consumes the event; any other item falls through to the superclass.
        handleHome(item)
        if (item.itemId == R.id.menu_sync) {
            profileViewModel.loadCustomerInfoFromNetwork()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Supplies the items that showLoadingUi hides through menu index 0 while loading.
        menuInflater.inflate(R.menu.menu_customer_profile, menu)
        return true
    }
}
