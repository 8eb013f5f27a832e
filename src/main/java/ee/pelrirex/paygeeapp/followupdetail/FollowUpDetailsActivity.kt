/*
 * Shows the follow-up details of one loan workout case: the view model is started with the case id
 * from the launching intent, and its details LiveData switches the screen between a progress bar
 * and a content group. On a Success state the bundled details are split apart and each show*
 * method fills one included section, hiding rows whose optional values are None, zero or empty.
 * The call area either dials directly or opens a number picker, and the survey button asks the
 * view model to check follow-up status. The callPlaced stream then either starts the survey or
 * warns that the customer was not called. onResume rechecks survey status, and the
 * checkSurveyCompleted stream rebinds the survey button.
 */
package ee.pelrirex.paygeeapp.followupdetail

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.core.text.TextUtilsCompat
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
import ee.pelrirex.domain.model.Language
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.PaymentPlan
import ee.pelrirex.domain.model.PhoneNumber
import ee.pelrirex.domain.model.QualityLevel
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.SurveyType
import ee.pelrirex.domain.model.mainPhoneNumber
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.databinding.FollowupDetailsActivityBinding
import ee.pelrirex.paygeeapp.loanworkoutcases.FollowUpNumbersDialog
import ee.pelrirex.paygeeapp.loanworkoutcases.FollowUpsLocationDialog
import ee.pelrirex.paygeeapp.salescasedetail.SalesCaseProductsAdapter
import ee.pelrirex.paygeeapp.salescasedetail.UnlockTokensAdapter
import ee.pelrirex.paygeeapp.survey.launchSurveyActivity
import ee.pelrirex.paygeeapp.util.getLoanWorkoutCaseIdExtra
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.launchDialer
import ee.pelrirex.paygeeapp.util.setupTransparentActionBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale
import kotlin.math.abs

/**
 * Every view is reached through binding. Most show* methods set both visibility and content, so a
 * repeated Success state overwrites the previous one. showPaymentNumber and showOrderItems leave
 * their views untouched on None, so those keep whatever an earlier state put there.
 */
class FollowUpDetailsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any observer or listener is registered; reading it earlier
     * throws, because lateinit is still uninitialised.
     */
    internal lateinit var binding: FollowupDetailsActivityBinding

    /**
     * Both delegates are lazy, so Koin resolves the view model and the image loader on first
     * access rather than at construction.
     */
    private val viewModel by viewModel<FollowUpDetailsViewModel>()
    private val imageLoader by inject<ImageLoader>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflation and setContentView must come first, because every later step, including the
        // toolbar setup, reads views from this binding.
        binding = FollowupDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding.profileToolbar) {
            // The action bar gets an empty title here. The visible name comes from
            // toolbarLayout.title once the details arrive.
            this@FollowUpDetailsActivity.setupTransparentActionBar(this, "")
            setupRtlToolbarTitle()
        }

        // Runs on every onCreate, so a recreated activity initialises the view model again with
        // the same id from the intent extra.
        viewModel.init(intent.getLoanWorkoutCaseIdExtra())

        // Only the Loading and Success states are handled; any other state leaves the views as
        // they were.
        viewModel.followupDetailsLiveData.observe(this) {
            if (it == Loading) {
                showLoading()
            } else if (it is Success) {
                with(binding) {
                    saleLoanInfoGroup.visibility = View.VISIBLE
                    loadDetailsProgressbar.visibility = View.GONE
                }

                // Destructuring binds by position, so the order of these names must match the
                // component order of the details type, not the field names.
                val (loanWorkoutCase, customer, salesCase, orderItems, currency, saleOrigin, locationInfo) = it.followUpDetails

                with(binding) {
                    toolbarLayout.title = customer.name
                    loadCustomerImage(customer.remoteId)
                    showCustomerPhoneNumber(customer.phoneNumbers)
                    // A missing gender falls back to FEMALE before showGender sees it.
                    showGender(customer.gender ?: Gender.FEMALE)
                    showSpokenLanguage(customer.spokenLanguage)
                    showLocation(
                        address = customer.address,
                        directions = customer.directions,
                        locationInfo = locationInfo
                    )

                    showPaymentNumber(salesCase)
                    showOrderItems(orderItems)

                    showAccountInformation(
                        remainingBalanceAmount = loanWorkoutCase.outstandingAmount,
                        qualityLevel = loanWorkoutCase.qualityLevel,
                        percentageLocked = loanWorkoutCase.percentageLocked.map { it.toInt() },
                        daysOverdue = loanWorkoutCase.daysOverdue,
                        lockoutDays = loanWorkoutCase.lockoutDays,
                        catchUpToClearUnpaidDaysAmount = loanWorkoutCase.unpaidDaysCatchUpAmount,
                        unpaidDaysToCatchUpOn = loanWorkoutCase.unpaidDaysToCatchUpOn,
                        catchUpToBecomeQualityAmount = loanWorkoutCase.toBecomeQualityCatchUpAmount,
                        catchUpDaysToQuality = loanWorkoutCase.catchupDaysToQuality,
                        currency = currency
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

                    // Visibility is set before the fields are filled, and showSaleOriginInfo runs
                    // only when the section is visible, so a hidden section keeps its old texts.
                    saleOriginLayout.rootView.visibility = if (saleOrigin.isVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    if (saleOrigin.isVisible) {
                        showSaleOriginInfo(saleOrigin)
                    }

                    showUnlockCodes(salesCase, customer)

                    // Binds the survey button to this case; the checkSurveyCompleted observer may
                    // replace the binding later with a newer case.
                    setupStartSurveyButton(loanWorkoutCase)

                    // The listener captures this state's customer and case. With more than one
                    // number, a dialog lists all of them together with the case id. With one
                    // number, the main number is dialled and the call is recorded at once, at the
                    // moment the dialer is launched, not when the call ends.
                    callLayout.rootView.setOnClickListener {
                        if (customer.phoneNumbers.size > 1) {
                            FollowUpNumbersDialog
                                .newInstance(
                                    customer.name,
                                    customer.phoneNumbers.map { it.phoneNumber },
                                    loanWorkoutCase.id
                                ).show(supportFragmentManager, FollowUpNumbersDialog.TAG)
                        } else {
                            launchDialer(customer.mainPhoneNumber)
                            viewModel.markAsCalled(loanWorkoutCase.id, currentTimeInstant())
                        }
                    }
                }
            }
        }
        // Null values are ignored. A non-null case rebinds the survey button, so the next tap
        // checks that case.
        viewModel.checkSurveyCompletedLiveData.observe(this) { lwc ->
            if (lwc != null) {
                setupStartSurveyButton(lwc)
            }
        }
        // A non-blank calledAt means a call was recorded, so the FOLLOW_UP survey starts with the
        // case's template id. A blank calledAt only shows a dialog naming the customer, whose OK
        // button just dismisses it.
        viewModel.callPlacedLiveData.observe(this) { followUpDetails ->
            if (followUpDetails.loanWorkoutCase.calledAt.isNotBlank()) {

                launchSurveyActivity(
                    surveyType = SurveyType.FOLLOW_UP,
                    templateId = followUpDetails.loanWorkoutCase.surveyTemplateId,
                    loanWorkoutCaseId = followUpDetails.loanWorkoutCase.id
                )

            } else {
                MaterialAlertDialogBuilder(this)
                    .setTitle(followUpDetails.customer.name)
                    .setMessage(getString(R.string.customer_not_called, followUpDetails.customer.name))
                    .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the dialer or from the survey activity,
        // so survey state is refreshed each time the screen comes back.
        viewModel.checkSurveyStatus()
    }

    /**
     * None leaves the row as it was. Some with an empty payment number hides the row but still
     * sets its formatted text.
     */
    private fun showPaymentNumber(salesCase: Option<SalesCase>) {
        when (salesCase) {
            is Some -> {
                val paymentNumber = salesCase.value.paymentNumber
                with(binding) {
                    paymentReferenceNumberTextView.visibility = if (paymentNumber.isNotEmpty()) View.VISIBLE else View.GONE
                    paymentReferenceNumberTextView.text = getString(R.string.payment_reference_number, paymentNumber)
                }
            }
            is None -> {}
        }
    }

    /**
     * The reverse of the Success branch: the content group is hidden and only the progress bar
     * shows.
     */
    private fun showLoading() {
        with(binding) {
            saleLoanInfoGroup.visibility = View.GONE
            loadDetailsProgressbar.visibility = View.VISIBLE
        }
    }

    /**
     * The direction comes from the default Locale at call time, not from the view. Left-to-right
     * puts the expanded title at bottom-start and the collapsed one at start; right-to-left uses
     * end in both cases.
     */
    private fun setupRtlToolbarTitle() {
        val defaultLocale = Locale.getDefault()
        val layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(defaultLocale)
        if (layoutDirection == ViewCompat.LAYOUT_DIRECTION_LTR) {
            binding.toolbarLayout.setExpandedTitleGravity(Gravity.BOTTOM or Gravity.START)
            binding.toolbarLayout.setCollapsedTitleGravity(Gravity.START)
        } else {
            binding.toolbarLayout.setExpandedTitleGravity(Gravity.BOTTOM or Gravity.END)
            binding.toolbarLayout.setCollapsedTitleGravity(Gravity.END)
        }
    }

    /**
     * Loads the customer's photo into profilePhoto. If the view has not yet been laid out, the
     * load waits for its first layout pass.
     */
    private fun loadCustomerImage(remoteCustomerId: RemoteCustomerId) {
        // Both scrims are shown only once the customer's image has loaded.
        val onImageLoadedListener = {
            binding.customerImageBottomScrim.visibility = View.VISIBLE
            binding.customerImageTopScrim.visibility = View.VISIBLE
        }
        // The view is considered sized only when it has been laid out and no new layout is
        // pending; only then does the load start straight away.
        if (ViewCompat.isLaidOut(binding.profilePhoto) && !binding.profilePhoto.isLayoutRequested) {
            imageLoader.loadCustomerImage(remoteCustomerId, binding.profilePhoto, onImageLoadedListener)
        } else {
            // Wait for the photo view to be laid out before loading the image
            binding.profilePhoto.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // The listener removes itself first so that it fires only once; later layout
                    // changes do not start the load again.
                    view.removeOnLayoutChangeListener(this)

                    imageLoader.loadCustomerImage(remoteCustomerId, binding.profilePhoto, onImageLoadedListener)
                }
            })
        }
    }

    private fun showCustomerPhoneNumber(phoneNumbers: List<PhoneNumber>) {
        with(binding.callLayout) {
            // With zero or one number the "more numbers" icon is hidden; with two or more it is
            // shown. This matches the size check that picks the dialog in onCreate.
            morePhoneNumbersImageView.visibility = when {
                phoneNumbers.size <= 1 -> View.GONE
                else -> View.VISIBLE
            }
            // An empty list shows no number.
            customerPhoneNumberTextView.text = phoneNumbers.firstOrNull()?.phoneNumber.orEmpty()
        }
    }

    /**
     * Only FEMALE maps to the female string; every other Gender value shows the male string.
     */
    private fun showGender(gender: Gender) {
        with(binding.genderLayout) {
            genderTextView.text = getString(
                when (gender) {
                    Gender.FEMALE -> R.string.gender_female
                    else -> R.string.gender_male
                }
            )
        }
    }

    /**
     * The address row shows only when the address is non-empty, and directions are appended only
     * in that case. For example, "Main St" with "near market" gives "Main St, near market", while
     * directions alone show nothing.
     */
    private fun showLocation(address: String, directions: String, locationInfo: Option<LocationArea>) {
        with(binding.locationLayout) {
            addressImageView.visibility = if (address.isNotEmpty()) View.VISIBLE else View.GONE
            addressLabel.visibility =
                if (address.isNotEmpty()) View.VISIBLE else View.GONE
            addressTextView.visibility =
                if (address.isNotEmpty()) View.VISIBLE else View.GONE
            addressTextView.text = if (address.isNotEmpty()) {
                if (directions.isNotEmpty()) {
                    "$address, $directions"
                } else {
                    address
                }
            } else {
                ""
            }
        }

        // Some shows the info icon and opens a dialog with area name, parent area, address and
        // directions. None clears the click listener so that one set by an earlier state does not
        // stay active.
        when (locationInfo) {
            is Some -> {
                with(binding.locationLayout) {
                    locationInformationImageView.visibility = View.VISIBLE
                    rootView.setOnClickListener {
                        FollowUpsLocationDialog
                            .newInstance(
                                locationInfo.value.areaName,
                                locationInfo.value.parentArea,
                                address,
                                directions
                            ).show(supportFragmentManager, FollowUpsLocationDialog.TAG)
                    }
                }
            }
            is None -> {
                with(binding.locationLayout) {
                    locationInformationImageView.visibility = View.GONE
                    rootView.setOnClickListener(null)
                }
            }
        }
    }

    private fun showSpokenLanguage(language: Language) {
        with(binding.spokenLanguageLayout) {
            // An empty language name hides the row and leaves the old text in place.
            rootView.visibility = if (language.name.isNotEmpty()) View.VISIBLE else View.GONE
            if (language.name.isNotEmpty()) {
                spokenLanguageTextView.text = language.name
            }
        }
    }

    /**
     * Some builds a new layout manager and adapter on every Success. None leaves the section as it
     * was.
     */
    private fun showOrderItems(orderItems: Option<List<Pair<SalesProduct, Amount>>>) {
        when (orderItems) {
            is Some -> {
                with(binding.orderInfoLayout) {
                    rootView.visibility = View.VISIBLE
                    orderItemsRecyclerView.layoutManager = LinearLayoutManager(this@FollowUpDetailsActivity)
                    orderItemsRecyclerView.adapter = SalesCaseProductsAdapter(orderItems.value)
                }
            }
            is None -> {}
        }
    }

    /**
     * Amounts are shown as "<amount> <currency>", so 1500 with "XYZ" reads "1500 XYZ". Each Option
     * count controls a label-and-value pair that is visible only when the count is Some.
     */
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
            remainingBalanceTextView.text = "$remainingBalanceAmount $currency"
            qualityStatusTextView.text = when (qualityLevel) {
                QualityLevel.NON_QUALITY -> getString(R.string.non_quality)
                QualityLevel.ALMOST_NON_QUALITY -> getString(R.string.almost_non_quality)
                QualityLevel.QUALITY -> getString(R.string.quality)
            }
            // The label and value share one visibility rule, so they always appear or disappear
            // together.
            lockedPercentageTextView.visibility = when (percentageLocked) {
                is Some -> View.VISIBLE
                else -> View.GONE
            }
            lockedPercentageLabel.visibility = when (percentageLocked) {
                is Some -> View.VISIBLE
                else -> View.GONE
            }

            when (percentageLocked) {
                is Some -> lockedPercentageTextView.text = "${percentageLocked.value} %"
                is None -> {}
            }

            daysOverdueTextView.visibility = when (daysOverdue) {
                is Some -> View.VISIBLE
                else -> View.GONE
            }
            daysOverdueLabel.visibility = when (daysOverdue) {
                is Some -> View.VISIBLE
                else -> View.GONE
            }

            when (daysOverdue) {
                is Some -> daysOverdueTextView.text = daysOverdue.value.toString()
                is None -> {}
            }

            lockedStatusTextView.text = when {
                // Only a present, negative lockout day count reads as locked; anything else,
                // including no count, reads as unlocked.
                lockoutDays is Some && lockoutDays.value < 0 -> getString(R.string.locked)
                else -> getString(R.string.unlocked)
            }

            lockoutDaysTextView.visibility = when (lockoutDays) {
                is Some -> View.VISIBLE
                else -> View.GONE
            }
            lockoutDaysLabel.visibility = when (lockoutDays) {
                is Some -> View.VISIBLE
                else -> View.GONE
            }

            // The absolute value is shown and the label carries the sign. For example, 5 shows "5"
            // with days-till-lockout and the unlocked status; 0 shows "0" with today; -3 shows "3"
            // with days-since-lockout and the locked status.
            when (lockoutDays) {
                is Some -> {
                    val lockoutDaysValue = lockoutDays.value

                    lockoutDaysTextView.text = abs(lockoutDaysValue).toString()
                    lockoutDaysLabel.text = when {
                        lockoutDaysValue > 0 -> getString(R.string.days_till_lockout)
                        lockoutDaysValue == 0 -> getString(R.string.today)
                        else -> getString(R.string.days_since_lockout)
                    }
                }
                is None -> {}
            }

            // Only a strictly positive catch-up amount shows the row. The text is still set, so a
            // hidden row holds, for example, "0 XYZ".
            totalCatchUpTextView.visibility = when {
                catchUpToClearUnpaidDaysAmount > 0 -> View.VISIBLE
                else -> View.GONE
            }
            totalCatchUpLabel.visibility = when {
                catchUpToClearUnpaidDaysAmount > 0 -> View.VISIBLE
                else -> View.GONE
            }
            totalCatchUpTextView.text = "$catchUpToClearUnpaidDaysAmount $currency"

            // Unpaid days to catch up on are shown only when the count is Some, with the same
            // pairing rule as the other counts.
            pastDaysUnpaidTextView.visibility = when (unpaidDaysToCatchUpOn) {
                is Some -> View.VISIBLE
                else -> View.GONE
            }
            pastDaysUnpaidLabel.visibility = when (unpaidDaysToCatchUpOn) {
                is Some -> View.VISIBLE
                else -> View.GONE
            }

            when (unpaidDaysToCatchUpOn) {
                is Some -> pastDaysUnpaidTextView.text = unpaidDaysToCatchUpOn.value.toString()
                is None -> {}
            }

            // Same rule as the total catch-up: the row shows only when the amount is above zero,
            // and the text is written either way.
            qualityAmountTextView.visibility = when {
                catchUpToBecomeQualityAmount > 0 -> View.VISIBLE
                else -> View.GONE
            }
            qualityAmountLabel.visibility = when {
                catchUpToBecomeQualityAmount > 0 -> View.VISIBLE
                else -> View.GONE
            }
            qualityAmountTextView.text = "$catchUpToBecomeQualityAmount $currency"

            // Days to reach quality follow the same Some or None pairing.
            daysForQualityTextView.visibility = when (catchUpDaysToQuality) {
                is Some -> View.VISIBLE
                else -> View.GONE
            }
            daysForQualityLabel.visibility = when (catchUpDaysToQuality) {
                is Some -> View.VISIBLE
                else -> View.GONE
            }

            when (catchUpDaysToQuality) {
                is Some -> daysForQualityTextView.text = catchUpDaysToQuality.value.toString()
                is None -> {}
            }
        }
    }

    /**
     * Each name row is hidden when its name is empty. The call icon marks whether a contractor
     * number exists, and tapping the contractor block dials only in that case; otherwise the tap
     * does nothing.
     */
    private fun showSaleOriginInfo(saleOrigin: SaleOrigin) {
        with(binding.saleOriginLayout) {
            contractorNameTextView.visibility = if (saleOrigin.contractorName.isNotEmpty()) View.VISIBLE else View.GONE
            contractorNameLabel.visibility = if (saleOrigin.contractorName.isNotEmpty()) View.VISIBLE else View.GONE
            contractorNameTextView.text = saleOrigin.contractorName

            coordinatorNameTextView.visibility = if (saleOrigin.coordinatorName.isNotEmpty()) View.VISIBLE else View.GONE
            coordinatorNameLabel.visibility = if (saleOrigin.coordinatorName.isNotEmpty()) View.VISIBLE else View.GONE
            coordinatorNameTextView.text = saleOrigin.coordinatorName

            hubNameTextView.visibility = if (saleOrigin.hubName.isNotEmpty()) View.VISIBLE else View.GONE
            hubNameLabel.visibility = if (saleOrigin.hubName.isNotEmpty()) View.VISIBLE else View.GONE
            hubNameTextView.text = saleOrigin.hubName

            callImageView.visibility = if (saleOrigin.contractorPhoneNumber.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            contractorInfoLayout.setOnClickListener {
                if (saleOrigin.contractorPhoneNumber.isNotEmpty()) {
                    launchDialer(saleOrigin.contractorPhoneNumber)
                }
            }
        }
    }

    private fun showLastPayment(
        lastPaymentAt: String,
        lastPaymentAmount: Long,
        daysLightingIssued: Option<Int>,
        datePaymentExpired: String,
        daysSinceLastPaymentExpired: Option<Int>,
        currency: String
    ) {
        with(binding.lastPaymentLayout) {
            // The whole section is hidden only when the amount is exactly 0, so a non-zero
            // negative amount still shows it.
            rootView.visibility = if (lastPaymentAmount != 0L) View.VISIBLE else View.GONE

            // toReadableDateTime returns an Option; a string it cannot turn into a date shows as
            // empty text.
            lastPaymentAtTextView.text = when (val readableTime = lastPaymentAt.toReadableDateTime()) {
                is Some -> readableTime.value
                is None -> ""
            }

            lastPaymentAmountTextView.text = "$lastPaymentAmount $currency"

            // Lighting days issued and days since expiry each show as a label-and-value pair only
            // when Some.
            daysLightingIssuedTextView.visibility = when (daysLightingIssued) {
                is Some -> View.VISIBLE
                else -> View.GONE
            }
            daysLightingIssuedLabel.visibility = when (daysLightingIssued) {
                is Some -> View.VISIBLE
                else -> View.GONE
            }

            when (daysLightingIssued) {
                is Some -> daysLightingIssuedTextView.text = daysLightingIssued.value.toString()
                is None -> {}
            }

            datePaymentExpiredTextView.text = when (val readableTime = datePaymentExpired.toReadableDateTime()) {
                is Some -> readableTime.value
                is None -> ""
            }

            daysSinceLastPaymentExpiredTextView.visibility = when (daysSinceLastPaymentExpired) {
                is Some -> View.VISIBLE
                else -> View.GONE
            }

            daysSinceLastPaymentExpiredLabel.visibility = when (daysSinceLastPaymentExpired) {
                is Some -> View.VISIBLE
                else -> View.GONE
            }

            when (daysSinceLastPaymentExpired) {
                is Some -> daysSinceLastPaymentExpiredTextView.text = daysSinceLastPaymentExpired.value.toString()
                is None -> {}
            }
        }
    }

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

            // A monthly installment of 0 or less shows not-available instead of an amount; the
            // daily rate is always shown as it is.
            monthlyRateTextView.text = when {
                monthlyInstallmentAmount > 0L -> "$monthlyInstallmentAmount $currency"
                else -> getString(R.string.not_available)
            }

            loanStartedAtTextView.text = when (val readableTime = loanStartedAt.toReadableDateTime()) {
                is Some -> readableTime.value
                is None -> ""
            }

            loanEndAtTextView.text = when (val readableTime = loanEndAt.toReadableDateTime()) {
                is Some -> readableTime.value
                is None -> ""
            }

            // Only INVALID hides the plan. ARREARS and PAYGO get their strings, and any other
            // value leaves the text empty.
            paymentPlanTextView.visibility = when (paymentPlan) {
                PaymentPlan.INVALID -> View.GONE
                else -> View.VISIBLE
            }

            paymentPlanTextView.text = when (paymentPlan) {
                PaymentPlan.ARREARS -> getString(R.string.arrears_loan)
                PaymentPlan.PAYGO -> getString(R.string.paygo_loan)
                else -> ""
            }
        }
    }

    private fun showUnlockCodes(salesCase: Option<SalesCase>, customer: Customer) {
        val customerSystemsCount = customer.systems.size

        // A customer with exactly one system always uses that system's codes. With several
        // systems, the system whose number equals the sales case's payment number is used. No
        // match, or no sales case, gives an empty list. For example, two systems and a None sales
        // case show nothing.
        val unlockCodes = when {
            customerSystemsCount == 1 -> customer.systems.first().unlockCodes
            salesCase is Some -> customer.systems.firstOrNull {
                it.systemNumber ==
                    salesCase.value.paymentNumber
            }?.unlockCodes ?: emptyList()
            else -> emptyList()
        }

        with(binding.unlockTokensLayout) {
            // The section hides when the list is empty, but the adapter is still replaced so it
            // holds no stale codes.
            rootView.visibility = if (unlockCodes.isNotEmpty()) View.VISIBLE else View.GONE
            unlockTokensRecyclerView.layoutManager = LinearLayoutManager(this@FollowUpDetailsActivity)
            unlockTokensRecyclerView.adapter = UnlockTokensAdapter(unlockCodes)
        }
    }

    /**
     * Each call replaces the previous click listener, so the most recently bound case id is the
     * one sent to checkFollowUpStatus.
     */
    internal fun setupStartSurveyButton(loanWorkoutCase: LoanWorkoutCase) {
        binding.startSurveyButton.setOnClickListener {
            viewModel.checkFollowUpStatus(loanWorkoutCase.id)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handleHome runs first, and the value returned comes from the superclass, not from
        // handleHome.
        handleHome(item)
        return super.onOptionsItemSelected(item)
    }
}
