/*
 * Drives the payment step of a sales flow by keeping a working copy of the sales case, deriving
 * card data from it and pushing that data to one observer. observe must be called first: it stores
 * the observer, takes a payment number from the user's stored pool when the case has none, may
 * mark the payment complete, and then sends the initial data. checkPayment syncs the user, then
 * either re-syncs a remote case or compares the network account balance with the upfront total.
 * transferMoney sends the outstanding amount and then rechecks payment, stopping at the first
 * error.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either
import arrow.core.computations.either
import arrow.core.split

import ee.pelrirex.domain.feature.FeatureName
import ee.pelrirex.domain.feature.FeatureProvider
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.repository.PaymentAccountRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.repository.UserRepository
import ee.pelrirex.domain.storage.AppDataStorage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentCardUseCase(
  private val salesCaseRepo: SalesCasesRepository,
  private val userRepository: UserRepository,
  private val appDataStorage: AppDataStorage,
  private val paymentAccountRepository: PaymentAccountRepository,
  private val featureProvider: FeatureProvider,
  flowData: FlowData
) {

  /**
   * Set by observe; until then setPaymentCompleteAndUpdate updates the case but notifies nobody.
   */
  private var observer: ((PaymentCardData) -> Unit)? = null

  private var salesCase: SalesCase = flowData.salesCase

  suspend fun observe(inObserver: (PaymentCardData) -> Unit) {
    observer = inObserver

    // Assign a payment number if none is set yet, then mark the payment complete
    // when the downpayment is paid or nothing has to be paid upfront.
    val salesCaseToPropagate = if (salesCase.paymentNumber.isEmpty()) {
      // When the pool is empty, consumePaymentNumber returns null and the case passes on
      // unchanged.
      consumePaymentNumber()?.let { updateSalesCase { sc -> sc.copy(paymentNumber = it) } }
        ?: salesCase
    } else {
      salesCase
    }.let { if (it.isDownpaymentPaid) setPaymentComplete() else it }
      .let { if (it.order.totalUpfront == 0L && isPaymentNumberAvailable(it)) { setPaymentComplete() } else it }

    salesCase = salesCaseToPropagate

    inObserver(generateBasicPaymentCardData())
  }

  val coordinatorPhoneNumber get() = userRepository.getCoordinatorPhoneNumber()

  suspend fun setPaymentCompleteAndUpdate() {
    setPaymentComplete()
    observer?.invoke(generateBasicPaymentCardData())
  }

  /**
   * Runs on the IO dispatcher, and the user sync always happens before either branch.
   */
  suspend fun checkPayment(): Either<ErrorReason, PaymentState> {
    return withContext(Dispatchers.IO) {
      syncMainPaymentAccount()
      if (salesCase.isRemote) {
        checkIfRemoteSalesCasePaid()
      } else {
        checkIfLocalSalesCasePaid()
      }
    }
  }

  private fun checkIfLocalSalesCasePaid(): Either<ErrorReason, PaymentState> {
    return paymentAccountRepository.getPaymentAccountFromNetwork(salesCase.paymentNumber)
      .map {
        // Uses the balance fetched from the network, not salesCase.balance: with a totalUpfront of
        // 500, a balance of 500 gives Paid and 499 gives NotPaid.
        if (it.balance >= salesCase.order.totalUpfront) PaymentState.Paid else PaymentState.NotPaid
      }
  }

  private fun checkIfRemoteSalesCasePaid(): Either<ErrorReason, PaymentState> {
    return salesCaseRepo.syncSalesCase(salesCase.remoteSalesCaseId).map { sc ->
      salesCase = sc.first { it.remoteSalesCaseId == salesCase.remoteSalesCaseId }
      isPaid()
    }
  }

  suspend fun transferMoney(): Either<ErrorReason, PaymentState> = withContext(Dispatchers.IO) {
    // Local cases pass RemoteCustomerId.invalid() instead of a customer id.
    val remoteCustomerId = if (salesCase.isRemote) {
      salesCase.remoteCustomerId
    } else { RemoteCustomerId.invalid() }

    // bind stops at the first Left, so checkPayment only runs after a successful transfer.
    return@withContext either {
      paymentAccountRepository.transferMoney(salesCase.paymentNumber, getTransferAmount(), remoteCustomerId).bind()
      checkPayment().bind()
    }
  }

  private suspend fun updateSalesCase(createAdjustedCopy: (SalesCase) -> SalesCase): SalesCase =
    withContext(Dispatchers.IO) {
      // The adjustment is applied to the freshly loaded record, not the in-memory copy; if no
      // record is found, nothing is written and the current copy is returned.
      salesCaseRepo.getSalesCase(salesCase.localSalesCaseId)?.let { loadedSC ->
        salesCase = createAdjustedCopy(loadedSC)
        salesCaseRepo.updateSalesCase(salesCase.localSalesCaseId, salesCase)
      }
      salesCase
    }

  // Takes the first stored payment number and keeps the rest for later use.
  private fun consumePaymentNumber(): String? {
    // Arrow's split yields the tail and the head, or null for an empty list, in which case the
    // stored numbers are left as they are.
    return userRepository.getPaymentNumbers().split()?.let { (restOfNumbers, newPaymentNumber) ->
      userRepository.setPaymentNumbers(restOfNumbers)
      newPaymentNumber
    }
  }

  private suspend fun setPaymentComplete(): SalesCase =
    updateSalesCase { it.copy(isPaymentComplete = true) }

  /**
   * With a totalUpfront of 1000 and a balance of 300, the transfer amount is 700.
   */
  private fun getTransferAmount() = salesCase.order.totalUpfront - salesCase.balance

  private fun isPaid(): PaymentState =
    if (salesCase.isDownpaymentPaid) PaymentState.Paid else PaymentState.NotPaid

  /**
   * Skipping confirmation needs both no required downpayment and a payment number, while transfers
   * need a payment number and the enabled wallet feature.
   */
  private fun generateBasicPaymentCardData(): PaymentCardData =
    PaymentCardData(
      totalUpfront = salesCase.order.totalUpfront,
      paymentNumber = salesCase.paymentNumber,
      isPaymentConfirmationSkippingAllowed = !salesCase.isDownpaymentRequired && isPaymentNumberAvailable(
        salesCase
      ),
      transferAmount = getTransferAmount(),
      currency = appDataStorage.instance.currency,
      isPaymentComplete = salesCase.isPaymentComplete,
      isMoneyTransferAllowed = isPaymentNumberAvailable(salesCase) && isWalletEnabled()
    )

  private fun isWalletEnabled(): Boolean = featureProvider.checkIfEnabled(
    FeatureName.WALLET
  )

  private fun isPaymentNumberAvailable(sc: SalesCase): Boolean = sc.paymentNumber.isNotEmpty()

  private suspend fun syncMainPaymentAccount() {
    withContext(Dispatchers.IO) { userRepository.syncUser() }
  }
}
