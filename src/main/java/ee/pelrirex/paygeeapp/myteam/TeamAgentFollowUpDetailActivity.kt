/*
 * Shows one loan workout case for a team agent. The LoanWorkoutCaseId arrives in the launching
 * Intent, TeamAgentFollowUpDetailsViewModel loads it, and each UiState it posts is rendered as a
 * loading screen, the full detail view or an error. On success the FollowUpDetails are split into
 * customer, sales case, order, loan and payment parts. Each part goes to a show method that fills
 * one included layout and hides rows whose value is absent, empty or zero. Click handlers open the
 * dialer or picker dialogs, and the id is reread from the Intent on every load, retry included.
 */
package ee.pelrirex.paygeeapp.myteam

import android.app.Activity
import android.content.Intent
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.paygeeapp.util.putLoanWorkoutCaseIdExtra
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ee.pelrirex.data.images.ImageLoader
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
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.databinding.TeamAgentFollowUpDetailActivityBinding
import ee.pelrirex.paygeeapp.salescasedetail.SalesCaseProductsAdapter
import ee.pelrirex.paygeeapp.salescasedetail.UnlockTokensAdapter
import ee.pelrirex.paygeeapp.subportfolio.SubPortfolioLocationDialog
import ee.pelrirex.paygeeapp.subportfolio.SubPortfolioNumberDialog
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.launchDialer
import ee.pelrirex.paygeeapp.util.loanWorkoutCaseIdExtra
import ee.pelrirex.paygeeapp.util.setupRtlTitle
import ee.pelrirex.paygeeapp.util.setupTransparentActionBar
import kotlin.math.abs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The case id travels as an Intent extra and is read back with loanWorkoutCaseIdExtra on every
 * load.
 */
fun Activity.launchFollowUpDetailActivity(loanWorkoutCaseId: LoanWorkoutCaseId) {
    val intent = Intent(this, TeamAgentFollowUpDetailActivity::class.java)
    intent.putLoanWorkoutCaseIdExtra(loanWorkoutCaseId)
    startActivity(intent)
}

/**
 * Keeps no case data of its own; everything shown comes from the latest UiState, and views keep
 * their previous state wherever a show method leaves them untouched.
 */
class TeamAgentFollowUpDetailActivity : BaseActivity() {

  private val imageLoader: ImageLoader by inject()
  private val viewModel: TeamAgentFollowUpDetailsViewModel by viewModel()
  private lateinit var binding: TeamAgentFollowUpDetailActivityBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = TeamAgentFollowUpDetailActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)
    with(binding) {
      setupTransparentActionBar(profileToolbar, "")
      toolbarLayout.setupRtlTitle()
    }

    // With the activity as lifecycle owner, states arrive only while it is started, and each state
    // goes to exactly one of the three show methods.
    viewModel.detailsLiveData.observe(this) { uiState ->
      when (uiState) {
        is UiState.Loading -> showLoading(uiState)
        is UiState.Success -> showSuccess(uiState)
        is UiState.Error -> showError(uiState)
      }
    }

    viewModel.loadDetailsData(intent.loanWorkoutCaseIdExtra)
  }

  override fun onResume() {
    super.onResume()
    // onResume also follows onCreate on first start, so the case is requested twice then. Each
    // request posts Loading, and whichever finishes last sets the shown state.
    viewModel.loadDetailsData(intent.loanWorkoutCaseIdExtra)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // handleHome runs for every item; the value from super decides what is returned.
    handleHome(item)
    return super.onOptionsItemSelected(item)
  }

  /**
   * Hides the content, photo, scrims, customer block and error component, so only the progress
   * layout with the state's message is visible.
   */
  private fun showLoading(uiState: UiState.Loading) {
    with(binding) {
      progressBarSubText.text = getString(uiState.messageId)
      progressBarLayout.visibility = View.VISIBLE
      contentLayout.visibility = View.GONE
      profilePhoto.visibility = View.GONE
      customerImageBottomScrim.visibility = View.GONE
      customerImageTopScrim.visibility = View.GONE
      customerInformationLayout.visibility = View.GONE
      subPortfolioErrorComponent.root.visibility = View.GONE
    }
  }

  private fun showSuccess(uiState: UiState.Success) {
    binding.apply {
      progressBarLayout.visibility = View.GONE
      contentLayout.visibility = View.VISIBLE
      profilePhoto.visibility = View.VISIBLE
      customerImageBottomScrim.visibility = View.VISIBLE
      customerImageTopScrim.visibility = View.VISIBLE
      customerInformationLayout.visibility = View.VISIBLE
      subPortfolioErrorComponent.root.visibility = View.GONE
    }
    val followUpDetails = uiState.followUpDetails

    // Positional destructuring follows FollowUpDetails' component order, so reordering that
    // class's constructor parameters would swap these values wherever the types still match.
    val (lwc, customer, salesCase, orderItems, currency, saleOrigin, locationArea) = followUpDetails

    binding.toolbarLayout.title = customer.name
    loadCustomerImage(customer.remoteId)
    showCustomerPhoneNumber(customer.phoneNumbers)
    // A customer without a gender is shown as female.
    showGender(customer.gender ?: Gender.FEMALE)
    showSpokenLanguage(customer.spokenLanguage)
    showLocation(customer.address, customer.directions, locationArea)
    showPaymentNumber(salesCase)
    showOrderItems(orderItems)
    showAccountInformation(
      remainingBalanceAmount = lwc.outstandingAmount,
      qualityLevel = lwc.qualityLevel,
      catchUpToClearUnpaidDaysAmount = lwc.unpaidDaysCatchUpAmount,
      percentageLocked = lwc.percentageLocked.map { it.toInt() },
      daysOverdue = lwc.daysOverdue,
      lockoutDays = lwc.lockoutDays,
      unpaidDaysToCatchUpOn = lwc.unpaidDaysToCatchUpOn,
      catchUpToBecomeQualityAmount = lwc.toBecomeQualityCatchUpAmount,
      catchUpDaysToQuality = lwc.catchupDaysToQuality,
      currency = currency
    )
    showLastPayment(
      lastPaymentAt = lwc.lastPaymentAt,
      lastPaymentAmount = lwc.lastPaymentAmount,
      daysLightingIssued = lwc.lastPaymentLightingDaysIssued,
      datePaymentExpired = lwc.lastPaymentExpirationDate,
      daysSinceLastPaymentExpired = lwc.daysSinceLastPaymentExpired,
      currency = currency
    )
    showLoanContractDetails(
      monthlyInstallmentAmount = lwc.monthlyInstallmentAmount,
      dailyRateAmount = lwc.dailyRateAmount,
      loanStartedAt = lwc.loanStartedAt,
      loanEndAt = lwc.loanEndAt,
      paymentPlan = lwc.paymentPlan,
      currency = currency
    )
    // When saleOrigin.isVisible is false the block is hidden and its fields are not filled.
    binding.saleOriginLayout.rootView.visibility = if (saleOrigin.isVisible) View.VISIBLE else View.GONE
    if (saleOrigin.isVisible) {
      showSaleOriginInfo(saleOrigin)
    }
    showUnlockCodes(salesCase, customer)
    // The listener captures this load's customer and case; a later success replaces it with one
    // bound to the new data.
    binding.callLayout.rootView.setOnClickListener {
      if (customer.phoneNumbers.size > 1) {
        // Registered again on each click before the picker opens. A new registration for the same
        // key replaces the previous one, and with this as owner the result is delivered only while
        // the activity is at least started.
        supportFragmentManager.setFragmentResultListener(
          SubPortfolioNumberDialog.REQUEST_KEY,
          this
        ) { _, result ->
          result.getString(SubPortfolioNumberDialog.RESULT_KEY).orEmpty().also {
            // A missing result string becomes empty and is still passed to launchDialer.
            launchDialer(it)
          }
        }

        val allPhones = customer.phoneNumbers.map { it.phoneNumber }
        SubPortfolioNumberDialog.newInstance(customer.name, allPhones, lwc.id)
          .show(supportFragmentManager, SubPortfolioNumberDialog.TAG)
      } else {
        // With one number, the dialer opens directly without a picker. With none, nothing is
        // dialed.
        customer.phoneNumbers.firstOrNull()?.let { launchDialer(it.phoneNumber) }
      }
    }
  }

  /**
   * Only an InternalServer error gets the blocking dialog with the state's title and message.
   * Every other error shows the inline component, whose button reloads the case; its title and
   * message ids are not read.
   */
  private fun showError(uiState: UiState.Error) {
    binding.apply {
      progressBarLayout.visibility = View.GONE
      contentLayout.visibility = View.GONE
      profilePhoto.visibility = View.GONE
      customerImageBottomScrim.visibility = View.GONE
      customerImageTopScrim.visibility = View.GONE
      customerInformationLayout.visibility = View.GONE
    }
    if (uiState.error is InternalServer) {
      binding.subPortfolioErrorComponent.root.visibility = View.GONE
      val title = getString(uiState.titleId)
      val message = getString(uiState.messageId)
      showErrorDialog(title, message)
    } else {
      binding.subPortfolioErrorComponent.root.visibility = View.VISIBLE
      binding.subPortfolioErrorComponent.tryAgainButton.setOnClickListener {
        viewModel.loadDetailsData(intent.loanWorkoutCaseIdExtra)
      }
    }
  }

  /**
   * With setCancelable(false), back and outside taps do nothing, so Go back, which finishes the
   * activity, is the only way out.
   */
  private fun showErrorDialog(title: String, message: String) {
    MaterialAlertDialogBuilder(this)
      .setTitle(title)
      .setMessage(message)
      .setPositiveButton(getString(R.string.go_back)) { dialog, _ ->
        finish()
        dialog.dismiss()
      }
      .setCancelable(false)
      .show()
  }

  private fun showPaymentNumber(salesCase: Option<SalesCase>) {
    when(salesCase) {
      // With no sales case the reference view keeps whatever visibility and text it already had.
      None -> {

      }
      is Some -> {
        salesCase.value.paymentNumber.let {
          // An empty payment number hides the view, but the formatted text is set either way.
          binding.paymentReferenceNumberTextView.isVisible = it.isNotEmpty()
          binding.paymentReferenceNumberTextView.text = getString(R.string.payment_reference_number, it)
        }
      }
    }
  }

  private fun loadCustomerImage(remoteCustomerId: RemoteCustomerId) {
    // The image loader needs the view's final size, so wait for layout if it hasn't happened yet
    if (ViewCompat.isLaidOut(binding.profilePhoto) && !binding.profilePhoto.isLayoutRequested) {
      imageLoader.loadCustomerImage(remoteCustomerId, binding.profilePhoto) {
        // The scrims are made visible again once the image loader invokes its callback.
        binding.customerImageBottomScrim.visibility = View.VISIBLE
        binding.customerImageTopScrim.visibility = View.VISIBLE
      }
    } else {
      binding.profilePhoto.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          // The listener removes itself on its first callback, so one call starts at most one
          // image load even if the view is laid out again.
          v.removeOnLayoutChangeListener(this)
          imageLoader.loadCustomerImage(remoteCustomerId, binding.profilePhoto) {
            binding.customerImageBottomScrim.visibility = View.VISIBLE
            binding.customerImageTopScrim.visibility = View.VISIBLE
          }
        }
      })
    }
  }

  private fun showCustomerPhoneNumber(phoneNumbers: List<PhoneNumber>) {
    with(binding.callLayout) {
      morePhoneNumbersImageView.isVisible = phoneNumbers.size > 1
      // An empty list shows no number. The arrow icon hints that more numbers exist.
      customerPhoneNumberTextView.text = phoneNumbers.firstOrNull()?.phoneNumber.orEmpty()
    }
  }

  private fun showGender(gender: Gender) {
    // Any value other than FEMALE shows the male label.
    binding.genderLayout.genderTextView.text = when (gender) {
      Gender.FEMALE -> getString(R.string.gender_female)
      else -> getString(R.string.gender_male)
    }
  }

  private fun showLocation(address: String, directions: String, locationInfo: Option<LocationArea>) {
    binding.locationLayout.apply {
      addressImageView.isVisible = address.isNotEmpty()
      addressLabel.isVisible = address.isNotEmpty()
      addressTextView.isVisible = address.isNotEmpty()
      // Directions are appended only to a non-empty address: "Main St" and "blue gate" give "Main
      // St, blue gate", while an empty address shows nothing even when directions exist.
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
    when(locationInfo) {
      None -> {
        // The click listener is cleared so that a dialog for an earlier load's area cannot open
        // after a load without one.
        binding.locationLayout.locationInformationImageView.isVisible = false
        binding.locationLayout.rootView.setOnClickListener(null)
      }
      is Some -> {
        binding.locationLayout.locationInformationImageView.isVisible = true
        binding.locationLayout.rootView.setOnClickListener {
          // The dialog receives the area, its parent area and the raw address and directions, even
          // when the address is empty.
          SubPortfolioLocationDialog
            .newInstance(locationInfo.value.areaName, locationInfo.value.parentArea, address, directions)
            .show(supportFragmentManager, "followup_location_dialog")
        }
      }
    }
  }

  private fun showSpokenLanguage(language: Language) {
    binding.spokenLanguageLayout.apply {
      // A language with an empty name hides the whole row and leaves its old text in place.
      rootView.isVisible = language.name.isNotEmpty()
      if (language.name.isNotEmpty()) {
        spokenLanguageTextView.text = language.name
      }
    }
  }

  private fun showOrderItems(orderItems: Option<List<Pair<SalesProduct, Amount>>>) {
    when(orderItems) {
      None -> {

      }
      is Some -> {
        // A present but empty list hides the section; a new adapter is still created and attached.
        binding.orderInfoLayout.rootView.isVisible = orderItems.value.isNotEmpty()
        binding.orderInfoLayout.orderItemsRecyclerView.apply {
          layoutManager = LinearLayoutManager(this@TeamAgentFollowUpDetailActivity)
          adapter = SalesCaseProductsAdapter(orderItems.value)
        }
      }
    }
  }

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
    binding.accountInfoLayout.apply {
      // Amounts are printed as the raw Long followed by the currency, e.g. 2500 with code C gives
      // "2500 C", with no grouping or decimals.
      remainingBalanceTextView.text = "$remainingBalanceAmount $currency"
      qualityStatusTextView.text = when (qualityLevel) {
        QualityLevel.NON_QUALITY -> getString(R.string.non_quality)
        QualityLevel.ALMOST_NON_QUALITY -> getString(R.string.almost_non_quality)
        QualityLevel.QUALITY -> getString(R.string.quality)
      }
      // Each optional row hides its label and value together for None. Text is written only for
      // Some, so a hidden row keeps its old text.
      lockedPercentageTextView.isVisible = percentageLocked.isSome()
      lockedPercentageLabel.isVisible = percentageLocked.isSome()
      when(percentageLocked) {
        None -> {

        }
        is Some -> {
          lockedPercentageTextView.text = "${percentageLocked.value} %"
        }
      }
      daysOverdueTextView.isVisible = daysOverdue.isSome()
      daysOverdueLabel.isVisible = daysOverdue.isSome()
      when(daysOverdue) {
        None -> {

        }
        is Some -> {
          daysOverdueTextView.text = daysOverdue.value.toString()
        }
      }
      // An absent lockoutDays shows "unlocked". A negative value, meaning the lockout date has
      // passed, shows "locked". Zero or a positive value shows "unlocked".
      lockedStatusTextView.text =
        if (lockoutDays is Some && lockoutDays.value < 0) getString(R.string.locked) else getString(R.string.unlocked)
      lockoutDaysTextView.isVisible = lockoutDays.isSome()
      lockoutDaysLabel.isVisible = lockoutDays.isSome()
      when(lockoutDays) {
        None -> {

        }
        is Some -> {
          // The count is shown without sign and the label carries the direction: -3 shows 3 with
          // the days-since-lockout label, 5 shows 5 with days-till-lockout, and 0 shows 0 with
          // today.
          lockoutDaysTextView.text = abs(lockoutDays.value).toString()
          lockoutDaysLabel.text = when {
            lockoutDays.value > 0 -> getString(R.string.days_till_lockout)
            lockoutDays.value == 0 -> getString(R.string.today)
            else -> getString(R.string.days_since_lockout)
          }
        }
      }
      // Catch-up amounts hide at zero or below, but their text is written regardless.
      totalCatchUpTextView.isVisible = catchUpToClearUnpaidDaysAmount > 0
      totalCatchUpLabel.isVisible = catchUpToClearUnpaidDaysAmount > 0
      totalCatchUpTextView.text = "$catchUpToClearUnpaidDaysAmount $currency"
      pastDaysUnpaidTextView.isVisible = unpaidDaysToCatchUpOn.isSome()
      pastDaysUnpaidLabel.isVisible = unpaidDaysToCatchUpOn.isSome()
      when(unpaidDaysToCatchUpOn) {
        None -> {

        }
        is Some -> {
          pastDaysUnpaidTextView.text = unpaidDaysToCatchUpOn.value.toString()
        }
      }
      qualityAmountTextView.isVisible = catchUpToBecomeQualityAmount > 0
      qualityAmountLabel.isVisible = catchUpToBecomeQualityAmount > 0
      qualityAmountTextView.text = "$catchUpToBecomeQualityAmount $currency"
      daysForQualityTextView.isVisible = catchUpDaysToQuality.isSome()
      daysForQualityLabel.isVisible = catchUpDaysToQuality.isSome()
      when(catchUpDaysToQuality) {
        None -> {

        }
        is Some -> {
          daysForQualityTextView.text = catchUpDaysToQuality.value.toString()
        }
      }
    }
  }

  private fun showSaleOriginInfo(saleOrigin: SaleOrigin) {
    with(binding.saleOriginLayout) {
      // Each name hides both its label and its value when empty.
      contractorNameTextView.isVisible = saleOrigin.contractorName.isNotEmpty()
      contractorNameLabel.isVisible = saleOrigin.contractorName.isNotEmpty()
      contractorNameTextView.text = saleOrigin.contractorName
      coordinatorNameTextView.isVisible = saleOrigin.coordinatorName.isNotEmpty()
      coordinatorNameLabel.isVisible = saleOrigin.coordinatorName.isNotEmpty()
      coordinatorNameTextView.text = saleOrigin.coordinatorName
      hubNameTextView.isVisible = saleOrigin.hubName.isNotEmpty()
      hubNameLabel.isVisible = saleOrigin.hubName.isNotEmpty()
      hubNameTextView.text = saleOrigin.hubName
      callImageView.isVisible = saleOrigin.contractorPhoneNumber.isNotEmpty()
      // The whole contractor block is clickable, but it dials only when a contractor number
      // exists, the same condition that shows the call icon.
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
      // The whole section is hidden only when the amount is exactly 0; a negative amount still
      // shows it.
      rootView.isVisible = lastPaymentAmount != 0L
      // toReadableDateTime returns an Option, and a date it cannot convert shows as empty text.
      lastPaymentAtTextView.text = when(val date = lastPaymentAt.toReadableDateTime()) {
        None -> {
          ""
        }
        is Some -> {
          date.value
        }
      }
      lastPaymentAmountTextView.text = "$lastPaymentAmount $currency"
      daysLightingIssuedTextView.isVisible = daysLightingIssued.isSome()
      daysLightingIssuedLabel.isVisible = daysLightingIssued.isSome()
      when(daysLightingIssued) {
        None -> {

        }
        is Some -> {
          daysLightingIssuedTextView.text = daysLightingIssued.value.toString()
        }
      }
      datePaymentExpiredTextView.text = when(val finalDate = datePaymentExpired.toReadableDateTime()) {
        None -> {
          ""
        }
        is Some -> {
          finalDate.value
        }
      }
      daysSinceLastPaymentExpiredTextView.isVisible = daysSinceLastPaymentExpired.isSome()
      daysSinceLastPaymentExpiredLabel.isVisible = daysSinceLastPaymentExpired.isSome()
      when(daysSinceLastPaymentExpired) {
        None -> {

        }
        is Some -> {
          daysSinceLastPaymentExpiredTextView.text = daysSinceLastPaymentExpired.value.toString()
        }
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
      // A zero or negative installment shows the not-available string instead of an amount.
      monthlyRateTextView.text = if (monthlyInstallmentAmount > 0) {
        "$monthlyInstallmentAmount $currency"
      } else {
        getString(R.string.not_available)
      }
      loanStartedAtTextView.text = when(val date = loanStartedAt.toReadableDateTime()) {
        None -> {
          ""
        }
        is Some -> {
          date.value
        }
      }
      loanEndAtTextView.text = when(val date = loanEndAt.toReadableDateTime()) {
        None -> {
          ""
        }
        is Some -> {
          date.value
        }
      }
      // Only INVALID hides the view; INVALID also falls into the else branch below, so its empty
      // text is never seen.
      paymentPlanTextView.isGone = paymentPlan == PaymentPlan.INVALID
      paymentPlanTextView.text = when (paymentPlan) {
        PaymentPlan.ARREARS -> {
          getString(R.string.arrears_loan)
        }
        PaymentPlan.PAYGO -> {
          getString(R.string.paygo_loan)
        }
        else -> {
          ""
        }
      }
    }
  }

  private fun showUnlockCodes(salesCase: Option<SalesCase>, customer: Customer) {
    // A customer with exactly one system uses that system's codes without checking the sales case.
    // With zero or several systems, the one whose systemNumber equals the case's paymentNumber is
    // chosen. No case or no match yields an empty list, which hides the section.
    val unlockCodes = if (customer.systems.size == 1) {
      customer.systems.first().unlockCodes
    } else {
      when (salesCase) {
        is Some -> {
          customer.systems.find { it.systemNumber == salesCase.value.paymentNumber }?.unlockCodes ?: emptyList()
        }
        None -> {
          emptyList()
        }
      }
    }
    binding.unlockTokensLayout.apply {
      rootView.isVisible = unlockCodes.isNotEmpty()
      unlockTokensRecyclerView.apply {
        layoutManager = LinearLayoutManager(this@TeamAgentFollowUpDetailActivity)
        adapter = UnlockTokensAdapter(unlockCodes)
      }
    }
  }

}
