/*
 * Shows the details of one sub-portfolio case, taking the case id from the launching intent.
 * onCreate subscribes to the view model's LiveData and starts the load, and onResume asks for a
 * reload whenever the shared flag is set. Each state swaps the visible layout between progress,
 * content and error. A Success fills the customer, location, account, payment, contract,
 * sale-origin and unlock-code sections from SubPortfolioDetails. Tapping the call row dials the
 * customer and tells the view model to mark the case as called, which triggers a refetch and a
 * fresh Success render. The survey button opens the survey only once the case has a calledAt
 * value.
 */
package ee.pelrirex.paygeeapp.subportfoliodetail

import android.app.Activity
import android.content.Intent
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.paygeeapp.util.putLoanWorkoutCaseIdExtra
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ee.pelrirex.data.images.ImageLoader
import ee.pelrirex.data.util.currentTimeInstant
import ee.pelrirex.data.util.toReadableDateTime
import ee.pelrirex.domain.followupdetails.SaleOrigin
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.Gender
import ee.pelrirex.domain.model.InternalServer
import ee.pelrirex.domain.model.Language
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.PaymentPlan
import ee.pelrirex.domain.model.PhoneNumber
import ee.pelrirex.domain.model.QualityLevel
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.SurveyType
import ee.pelrirex.domain.subportfoliodetail.SubPortfolioDetails
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.databinding.SubPortfolioDetailActivityBinding
import ee.pelrirex.paygeeapp.salescasedetail.SalesCaseProductsAdapter
import ee.pelrirex.paygeeapp.salescasedetail.UnlockTokensAdapter
import ee.pelrirex.paygeeapp.subportfolio.SubPortfolioLocationDialog
import ee.pelrirex.paygeeapp.subportfolio.SubPortfolioNumberDialog
import ee.pelrirex.paygeeapp.survey.launchSurveyActivity
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.launchDialer
import ee.pelrirex.paygeeapp.util.setupRtlTitle
import ee.pelrirex.paygeeapp.util.setupTransparentActionBar
import ee.pelrirex.paygeeapp.util.getLoanWorkoutCaseIdExtra
import kotlin.math.abs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The case id travels as an intent extra, and onCreate and the retry button read it back with
 * getLoanWorkoutCaseIdExtra.
 */
fun Activity.launchSubPortfolioDetailActivity(loanWorkoutCaseId: LoanWorkoutCaseId) {
    val intent = Intent(this, SubPortfolioDetailsActivity::class.java)
    intent.putLoanWorkoutCaseIdExtra(loanWorkoutCaseId)
    startActivity(intent)
}

class SubPortfolioDetailsActivity : BaseActivity() {

    lateinit var binding: SubPortfolioDetailActivityBinding

    private val viewModel: SubPortfolioDetailViewModel by viewModel()

    /**
     * The image loader is injected by Koin and used only for the customer photo.
     */
    private val imageLoader: ImageLoader by inject()

    /**
     * The observer is tied to this activity's lifecycle, so states posted while the screen is
     * stopped are delivered as the latest value once it starts again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SubPortfolioDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupTransparentActionBar(binding.profileToolbar, "")

        binding.toolbarLayout.setupRtlTitle()

        viewModel.subPortFolioDetailsLiveData.observe(this) {
            when (it) {
                is Loading -> showLoading(it)
                is Success -> showSuccess(it)
                is Error -> showError(it)
            }
        }

        // The first load always runs here, so by the time onResume calls reloadDetailsData the
        // view model already holds the case id.
        viewModel.loadDetailsData(intent.getLoanWorkoutCaseIdExtra())
    }

    /**
     * On the first resume this adds nothing unless the shared reload flag is already set, since
     * onCreate has just started a load.
     */
    override fun onResume() {
        super.onResume()
        viewModel.reloadDetailsData()
    }

    /**
     * The error component is hidden here as well, so a retry moves cleanly from the error view to
     * the progress view.
     */
    private fun showLoading(state: Loading) = with(binding) {
        progressBarSubText.text = getString(state.messageId)
        progressBarLayout.visibility = View.VISIBLE
        contentLayout.visibility = View.GONE
        profilePhoto.visibility = View.GONE
        customerImageBottomScrim.visibility = View.GONE
        customerImageTopScrim.visibility = View.GONE
        customerInformationLayout.visibility = View.GONE
        startSurveyButton.visibility = View.GONE
        subPortfolioErrorComponent.root.visibility = View.GONE
    }

    private fun showSuccess(state: Success) {
        // The destructuring is by position, so these seven names must stay in the order of
        // SubPortfolioDetails' component functions; swapping two of them would silently bind the
        // wrong fields.
        val (loanWorkoutCase, customer, paymentSalesCase, orderItems, currency, saleOrigin, locationInfo) =
            state.subPortfolioDetails
        with(binding) {
            progressBarLayout.visibility = View.GONE
            contentLayout.visibility = View.VISIBLE
            profilePhoto.visibility = View.VISIBLE
            customerImageBottomScrim.visibility = View.VISIBLE
            customerImageTopScrim.visibility = View.VISIBLE
            customerInformationLayout.visibility = View.VISIBLE
            startSurveyButton.visibility = View.VISIBLE
            subPortfolioErrorComponent.root.visibility = View.GONE

            toolbarLayout.title = customer.name
            loadCustomerImage(customer.remoteId)
            showCustomerPhoneNumber(customer.phoneNumbers)
            // A customer with no gender value is shown as female.
            showGender(customer.gender ?: Gender.FEMALE)
            showSpokenLanguage(customer.spokenLanguage)
            showLocation(customer.address, customer.directions, locationInfo)
            showPaymentNumber(paymentSalesCase)
            showOrderItems(orderItems)

            // The locked percentage is converted to Int inside the Option, so an absent value
            // stays absent and hides its row.
            showAccountInformation(
                loanWorkoutCase.outstandingAmount,
                loanWorkoutCase.qualityLevel,
                loanWorkoutCase.percentageLocked.map { it.toInt() },
                loanWorkoutCase.daysOverdue,
                loanWorkoutCase.lockoutDays,
                loanWorkoutCase.unpaidDaysCatchUpAmount,
                loanWorkoutCase.unpaidDaysToCatchUpOn,
                loanWorkoutCase.toBecomeQualityCatchUpAmount,
                loanWorkoutCase.catchupDaysToQuality,
                currency
            )

            showLastPayment(
                lastPaymentAt = loanWorkoutCase.lastPaymentAt,
                lastPaymentAmount = loanWorkoutCase.lastPaymentAmount,
                daysLightingIssued = loanWorkoutCase.lastPaymentLightingDaysIssued,
                datePaymentExpired = loanWorkoutCase.lastPaymentExpirationDate,
                daysSinceLastPaymentExpired = loanWorkoutCase.daysSinceLastPaymentExpired,
                currency = currency
            )

            showLoanContractDetails(
                monthlyInstallmentAmount = loanWorkoutCase.monthlyInstallmentAmount,
                dailyRateAmount = loanWorkoutCase.dailyRateAmount,
                loanStartedAt = loanWorkoutCase.loanStartedAt,
                loanEndAt = loanWorkoutCase.loanEndAt,
                paymentPlan = loanWorkoutCase.paymentPlan,
                currency = currency
            )

            // The sale-origin section is filled only when it is shown, so a hidden section keeps
            // whatever text it had before.
            saleOriginLayout.rootView.visibility = if (saleOrigin.isVisible) View.VISIBLE else View.GONE
            if (saleOrigin.isVisible) {
                showSaleOriginInfo(saleOrigin)
            }

            // This method can run several times, once after each refetch, so every listener below
            // is set again and replaces the earlier one together with the data it captured.
            showUnlockCodes(paymentSalesCase, customer)
            setupStartSurveyButton(state.subPortfolioDetails)

            callLayout.rootView.setOnClickListener {
                if (customer.phoneNumbers.size > 1) {
                    // With several numbers, the dialog returns the chosen one through a fragment
                    // result. Registering under the same key on each tap replaces the earlier
                    // listener, so only one dial and one markAsCalled happen per selection.
                    supportFragmentManager.setFragmentResultListener(
                        SubPortfolioNumberDialog.REQUEST_KEY,
                        this@SubPortfolioDetailsActivity
                    ) { _, bundle ->
                        this@SubPortfolioDetailsActivity.launchDialer(
                            bundle.getString(SubPortfolioNumberDialog.RESULT_KEY) ?: ""
                        )
                        // The case is marked as called after the dialer is launched, using the
                        // current time instant as calledAt.
                        viewModel.markAsCalled(loanWorkoutCase.id, currentTimeInstant())
                    }
                    // Only the raw number strings go to the dialog, together with the case id.
                    SubPortfolioNumberDialog.newInstance(
                        customer.name,
                        customer.phoneNumbers.map { phoneNumber -> phoneNumber.phoneNumber },
                        loanWorkoutCase.id
                    ).show(this@SubPortfolioDetailsActivity.supportFragmentManager, SubPortfolioNumberDialog.TAG)
                } else {
                    // With an empty list nothing is dialed and the case is not marked as called.
                    val selectedPhoneNumber =
                        customer.phoneNumbers.firstOrNull()?.phoneNumber ?: return@setOnClickListener
                    this@SubPortfolioDetailsActivity.launchDialer(selectedPhoneNumber)
                    viewModel.markAsCalled(loanWorkoutCase.id, currentTimeInstant())
                }
            }
        }
    }

    /**
     * For an InternalServer error the retry view stays hidden and a blocking dialog appears. For
     * any other error the inline retry component is shown.
     */
    private fun showError(error: Error) = with(binding) {
        progressBarLayout.visibility = View.GONE
        contentLayout.visibility = View.GONE
        profilePhoto.visibility = View.GONE
        customerImageBottomScrim.visibility = View.GONE
        customerImageTopScrim.visibility = View.GONE
        customerInformationLayout.visibility = View.GONE

        if (error.error is InternalServer) {
            subPortfolioErrorComponent.root.visibility = View.GONE
            showErrorDialog(
                getString(error.titleId),
                getString(error.messageId)
            )
        } else {
            subPortfolioErrorComponent.root.visibility = View.VISIBLE
            subPortfolioErrorComponent.tryAgainButton.setOnClickListener {
                // Retry reads the case id from the intent again rather than from view model state,
                // so it works even if the activity was recreated.
                viewModel.loadDetailsData(intent.getLoanWorkoutCaseIdExtra())
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so its one button, which finishes the activity, is the only
     * way out of a server error.
     */
    private fun showErrorDialog(title: String, message: String) {
        MaterialAlertDialogBuilder(this@SubPortfolioDetailsActivity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.go_back)) { di: DialogInterface, _: Int ->
                this@SubPortfolioDetailsActivity.finish()
                di.dismiss()
            }.setCancelable(false)
            .show()
    }

    /**
     * With no sales case the reference number view is left untouched.
     */
    private fun showPaymentNumber(salesCase: Option<SalesCase>) {
        when (salesCase) {
            is None -> Unit
            is Some -> salesCase.value.paymentNumber.run {
                // An empty payment number hides the view, but its text is still set from the
                // formatted string.
                binding.paymentReferenceNumberTextView.visibility =
                    if (isNotEmpty()) View.VISIBLE else View.GONE
                binding.paymentReferenceNumberTextView.text = getString(
                    R.string.payment_reference_number,
                    this
                )
            }
        }
    }

    /**
     * The image is requested only once the photo view has a completed layout. When the view is not
     * laid out yet, the request waits for the next layout pass. In both paths the success callback
     * turns the scrims back on over the loaded photo.
     */
    private fun loadCustomerImage(remoteCustomerId: RemoteCustomerId) {
        val view = binding.profilePhoto
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            imageLoader.loadCustomerImage(
                customerId = remoteCustomerId,
                target = binding.profilePhoto
            ) {
                with(binding) {
                    customerImageBottomScrim.visibility = View.VISIBLE
                    customerImageTopScrim.visibility = View.VISIBLE
                }
            }
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so later layout changes do not start the
                    // image load again.
                    view.removeOnLayoutChangeListener(this)
                    imageLoader.loadCustomerImage(
                        customerId = remoteCustomerId,
                        target = binding.profilePhoto
                    ) {
                        with(binding) {
                            customerImageBottomScrim.visibility = View.VISIBLE
                            customerImageTopScrim.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    /**
     * The extra-numbers icon appears only when there are at least two numbers, matching the branch
     * in the call row's click handler that opens the number dialog.
     */
    private fun showCustomerPhoneNumber(phoneNumbers: List<PhoneNumber>) =
        with(binding.callLayout) {
            morePhoneNumbersImageView.visibility = if (phoneNumbers.size > 1) View.VISIBLE else View.GONE
            // An empty list shows no number.
            customerPhoneNumberTextView.text =
                phoneNumbers.firstOrNull()?.phoneNumber.orEmpty()
        }

    /**
     * Every gender value other than FEMALE is shown with the male string.
     */
    private fun showGender(gender: Gender) {
        binding.genderLayout.genderTextView.text = getString(
            when (gender) {
                Gender.FEMALE -> R.string.gender_female
                else -> R.string.gender_male
            }
        )
    }

    /**
     * An empty address hides the address row and blanks its text even when directions exist. For
     * example, address "Main St" with directions "near market" shows "Main St, near market", while
     * an empty directions value shows just "Main St".
     */
    private fun showLocation(address: String, directions: String, locationInfo: Option<LocationArea>) {
        with(binding.locationLayout) {
            val addressVisibility = if (address.isNotEmpty()) View.VISIBLE else View.GONE
            addressImageView.visibility = addressVisibility
            addressLabel.visibility = addressVisibility
            addressTextView.visibility = addressVisibility

            val streetAddress = if (address.isNotEmpty()) {
                if (directions.isNotEmpty()) {
                    "$address, $directions"
                } else {
                    address
                }
            } else {
                ""
            }

            addressTextView.text = streetAddress

            // Both branches set the click listener. With None, clearing it keeps an earlier
            // Success from leaving a stale dialog handler on the row.
            when (locationInfo) {
                is Some -> {
                    binding.locationLayout.locationInformationImageView.visibility = View.VISIBLE
                    binding.locationLayout.rootView.setOnClickListener {
                        val locationArea = locationInfo.value

                        SubPortfolioLocationDialog
                            .newInstance(
                                locationArea.areaName,
                                locationArea.parentArea,
                                address,
                                directions
                            ).show(
                                supportFragmentManager,
                                "followup_location_dialog"
                            )
                    }
                }
                is None -> {
                    binding.locationLayout.locationInformationImageView.visibility = View.GONE
                    binding.locationLayout.rootView.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * When the language name is empty, the row is hidden and its text is not updated.
     */
    private fun showSpokenLanguage(language: Language) {
        with(binding.spokenLanguageLayout) {
            val visibility = language.name.isNotEmpty()
            rootView.visibility = if (visibility) View.VISIBLE else View.GONE
            if (visibility) {
                spokenLanguageTextView.text = language.name
            }
        }
    }

    /**
     * With None the section is left as it is. An empty list hides the section, but an adapter is
     * still attached.
     */
    private fun showOrderItems(orderItems: Option<List<Pair<SalesProduct, Amount>>>) {
        when (orderItems) {
            is None -> Unit
            is Some -> with(binding) {
                orderInfoLayout.rootView.visibility = when (orderItems.value.isEmpty()) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }

                orderInfoLayout.orderItemsRecyclerView.layoutManager =
                    LinearLayoutManager(this@SubPortfolioDetailsActivity)
                orderInfoLayout.orderItemsRecyclerView.adapter =
                    SalesCaseProductsAdapter(orderItems.value)
            }
        }
    }

    /**
     * Each optional value controls the visibility of both its text view and its label, and the
     * text is written only when a value is present. The two amounts are shown only when they are
     * greater than zero, yet their text is always written.
     */
    @SuppressLint("SetTextI18n")
    private fun showAccountInformation(
        remainingBalanceAmount: Long,
        qualityLevel: QualityLevel,
        percentageLocked: Option<Int>,
        daysOverdue: Option<Int>,
        lockoutDays: Option<Int>,
        catchUpToClearUnpaidDaysAmount: Long,
        unpaidDaysToCatchUpOn: Option<Int>,
        catchUpToBecomeQualityAmount: Long,
        catchUpDaysToQuality: Option<Int>,
        currency: String
    ) {
        with(binding.accountInfoLayout) {
            // Amounts are shown as the raw number followed by the currency code, with no
            // formatting; for example 1500 with "USD" becomes "1500 USD".
            remainingBalanceTextView.text = "$remainingBalanceAmount $currency"

            // This when covers all three QualityLevel values with no else branch, so adding a new
            // level needs a new branch here.
            qualityStatusTextView.text = when (qualityLevel) {
                QualityLevel.NON_QUALITY -> getString(R.string.non_quality)
                QualityLevel.ALMOST_NON_QUALITY -> getString(R.string.almost_non_quality)
                QualityLevel.QUALITY -> getString(R.string.quality)
            }

            lockedPercentageTextView.visibility = when (percentageLocked.isSome()) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            lockedPercentageLabel.visibility = when (percentageLocked.isSome()) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            if (percentageLocked is Some) {
                // For example, Some(40) shows "40 %".
                lockedPercentageTextView.text = percentageLocked.value.toString() + " %"
            }

            daysOverdueTextView.visibility = when (daysOverdue.isSome()) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            daysOverdueLabel.visibility = when (daysOverdue.isSome()) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            if (daysOverdue is Some) {
                daysOverdueTextView.text = daysOverdue.value.toString()
            }

            // An absent lockout value shows "unlocked". A Some holding a negative lockout value shows
            // "locked", and a Some holding zero or a positive value shows "unlocked".
            lockedStatusTextView.text =
                if (lockoutDays is Some && lockoutDays.value < 0) {
                    getString(R.string.locked)
                } else {
                    getString(R.string.unlocked)
                }
            lockoutDaysTextView.visibility = when (lockoutDays.isSome()) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            lockoutDaysLabel.visibility = when (lockoutDays.isSome()) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            when (lockoutDays) {
                is None -> Unit
                is Some -> {
                    // The count is shown without its sign, and the label carries the direction.
                    // Some(5) shows "5" with the days-till-lockout label, Some(-3) shows "3" with
                    // the days-since-lockout label, and Some(0) shows "0" with the today label.
                    lockoutDaysTextView.text = abs(lockoutDays.value).toString()

                    lockoutDaysLabel.text = when {
                        lockoutDays.value > 0 -> getString(R.string.days_till_lockout)
                        lockoutDays.value == 0 -> getString(R.string.today)
                        else -> getString(R.string.days_since_lockout)
                    }
                }
            }

            totalCatchUpTextView.visibility = when (catchUpToClearUnpaidDaysAmount > 0) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            totalCatchUpLabel.visibility = when (catchUpToClearUnpaidDaysAmount > 0) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            totalCatchUpTextView.text = "$catchUpToClearUnpaidDaysAmount $currency"
            // The unpaid-days row depends only on its own Option, so it can show even when the
            // catch-up amount above is zero and hidden.
            pastDaysUnpaidTextView.visibility = when (unpaidDaysToCatchUpOn.isSome()) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            pastDaysUnpaidLabel.visibility = when (unpaidDaysToCatchUpOn.isSome()) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            if (unpaidDaysToCatchUpOn is Some) {
                pastDaysUnpaidTextView.text = unpaidDaysToCatchUpOn.value.toString()
            }

            qualityAmountTextView.visibility = when (catchUpToBecomeQualityAmount > 0) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            qualityAmountLabel.visibility = when (catchUpToBecomeQualityAmount > 0) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            qualityAmountTextView.text = "$catchUpToBecomeQualityAmount $currency"
            daysForQualityTextView.visibility = when (catchUpDaysToQuality.isSome()) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            daysForQualityLabel.visibility = when (catchUpDaysToQuality.isSome()) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            if (catchUpDaysToQuality is Some) {
                daysForQualityTextView.text = catchUpDaysToQuality.value.toString()
            }
        }
    }

    /**
     * Contractor, coordinator and hub are each hidden with their label when empty. The contractor
     * row dials only when a contractor phone number exists, and the call icon signals this.
     */
    private fun showSaleOriginInfo(saleOrigin: SaleOrigin) {
        with(binding.saleOriginLayout) {
            contractorNameTextView.visibility = when (saleOrigin.contractorName.isNotEmpty()) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            contractorNameLabel.visibility = when (saleOrigin.contractorName.isNotEmpty()) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            contractorNameTextView.text = saleOrigin.contractorName

            coordinatorNameTextView.visibility = when (saleOrigin.coordinatorName.isNotEmpty()) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            coordinatorNameLabel.visibility = when (saleOrigin.coordinatorName.isNotEmpty()) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            coordinatorNameTextView.text = saleOrigin.coordinatorName

            hubNameTextView.visibility = when (saleOrigin.hubName.isNotEmpty()) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            hubNameLabel.visibility = when (saleOrigin.hubName.isNotEmpty()) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            hubNameTextView.text = saleOrigin.hubName

            callImageView.visibility = when (saleOrigin.contractorPhoneNumber.isNotEmpty()) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            // The listener is always installed, and the empty check inside makes a tap with no
            // number do nothing.
            contractorInfoLayout.setOnClickListener {
                if (saleOrigin.contractorPhoneNumber.isNotEmpty()) {
                    launchDialer(saleOrigin.contractorPhoneNumber)
                }
            }
        }
    }

    /**
     * The whole section is hidden when the last payment amount is exactly zero. Dates go through
     * toReadableDateTime, and an unparseable or empty date gives blank text instead of the raw
     * string.
     */
    @SuppressLint("SetTextI18n")
    private fun showLastPayment(
        lastPaymentAt: String,
        lastPaymentAmount: Long,
        daysLightingIssued: Option<Int>,
        datePaymentExpired: String,
        daysSinceLastPaymentExpired: Option<Int>,
        currency: String
    ) {
        with(binding.lastPaymentLayout) {
            rootView.visibility = if (lastPaymentAmount != 0L) View.VISIBLE else View.GONE

            // toReadableDateTime returns an Option, and its None case becomes an empty string.
            lastPaymentAtTextView.text = when (val readableLastPaymentAt = lastPaymentAt.toReadableDateTime()) {
                is None -> ""
                is Some -> readableLastPaymentAt.value
            }

            lastPaymentAmountTextView.text = "$lastPaymentAmount $currency"

            daysLightingIssuedTextView.visibility = when (daysLightingIssued.isSome()) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            daysLightingIssuedLabel.visibility = when (daysLightingIssued.isSome()) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            if (daysLightingIssued is Some) {
                daysLightingIssuedTextView.text = daysLightingIssued.value.toString()
            }

            datePaymentExpiredTextView.text = when (val readableExpiration = datePaymentExpired.toReadableDateTime()) {
                is None -> ""
                is Some -> readableExpiration.value
            }

            daysSinceLastPaymentExpiredTextView.visibility =
                when (daysSinceLastPaymentExpired.isSome()) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            daysSinceLastPaymentExpiredLabel.visibility =
                when (daysSinceLastPaymentExpired.isSome()) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }

            if (daysSinceLastPaymentExpired is Some) {
                daysSinceLastPaymentExpiredTextView.text = daysSinceLastPaymentExpired.value.toString()
            }
        }
    }

    /**
     * The daily rate is always shown, even when it is zero. Start and end dates that cannot be
     * parsed are left blank.
     */
    @SuppressLint("SetTextI18n")
    private fun showLoanContractDetails(
        monthlyInstallmentAmount: Long,
        dailyRateAmount: Long,
        loanStartedAt: String,
        loanEndAt: String,
        paymentPlan: PaymentPlan,
        currency: String
    ) {
        with(binding.loanContractDetailsLayout) {
            dailyRateTextView.text = "$dailyRateAmount $currency"

            // A monthly installment of zero or less shows the not-available string instead of an
            // amount.
            monthlyRateTextView.text =
                if (monthlyInstallmentAmount > 0) {
                    "$monthlyInstallmentAmount $currency"
                } else {
                    getString(R.string.not_available)
                }

            loanStartedAtTextView.text = when (val readableStart = loanStartedAt.toReadableDateTime()) {
                is None -> ""
                is Some -> readableStart.value
            }

            loanEndAtTextView.text = when (val readableEnd = loanEndAt.toReadableDateTime()) {
                is None -> ""
                is Some -> readableEnd.value
            }

            // INVALID hides the plan. Any value other than ARREARS or PAYGO gets empty text.
            paymentPlanTextView.visibility =
                if (paymentPlan != PaymentPlan.INVALID) View.VISIBLE else View.GONE
            paymentPlanTextView.text = when (paymentPlan) {
                PaymentPlan.ARREARS -> getString(R.string.arrears_loan)
                PaymentPlan.PAYGO -> getString(R.string.paygo_loan)
                else -> ""
            }
        }
    }

    /**
     * A single system supplies its codes whatever the sales case holds. With several systems, the
     * codes come from the system whose systemNumber equals the sales case's paymentNumber. No
     * sales case, or no matching system, gives an empty list, which hides the section while an
     * empty adapter is still attached.
     */
    private fun showUnlockCodes(salesCase: Option<SalesCase>, customer: Customer) {
        val unlockTokens = when {
            customer.systems.size == 1 -> {
                customer.systems.first().unlockCodes
            }
            salesCase is Some -> {
                val paymentNumber = salesCase.value.paymentNumber
                customer.systems
                    .firstOrNull { system -> system.systemNumber == paymentNumber }?.unlockCodes
            }
            else -> {
                null
            }
        } ?: emptyList()

        with(binding.unlockTokensLayout) {
            rootView.visibility = when (unlockTokens.isNotEmpty()) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            unlockTokensRecyclerView.layoutManager = LinearLayoutManager(this@SubPortfolioDetailsActivity)
            unlockTokensRecyclerView.adapter = UnlockTokensAdapter(unlockTokens)
        }
    }

    /**
     * The listener captures the details of this render, so the calledAt check uses the most
     * recently loaded data.
     */
    private fun setupStartSurveyButton(subPortfolioDetails: SubPortfolioDetails) {
        with(binding) {
            startSurveyButton.setOnClickListener {
                tryLaunchSurvey(subPortfolioDetails)
            }
        }
    }

    /**
     * A blank calledAt blocks the survey and shows a dialog naming the customer; the case has to
     * be marked as called through the call row first.
     */
    private fun tryLaunchSurvey(subPortfolioDetails: SubPortfolioDetails) {
        if (subPortfolioDetails.subPortfolioCase.calledAt.isNotBlank()) {
            launchSurveyActivity(
                SurveyType.SUB_PORTFOLIO,
                subPortfolioDetails.subPortfolioCase.surveyTemplateId,
                loanWorkoutCaseId = subPortfolioDetails.subPortfolioCase.id,
                customerId = subPortfolioDetails.customer.remoteId
            )
        } else {
            MaterialAlertDialogBuilder(this@SubPortfolioDetailsActivity)
                .setTitle(subPortfolioDetails.customer.name)
                .setMessage(getString(R.string.customer_not_called, subPortfolioDetails.customer.name))
                .setPositiveButton(getString(R.string.ok)) { di, _ ->
                    di.dismiss()
                }
                .show()
        }
    }

    /**
     * The result of handleHome is not used, and the superclass result is always returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        handleHome(item)
        return super.onOptionsItemSelected(item)
    }
}
