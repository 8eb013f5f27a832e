/*
 * Loads a customer's sales cases for the profile screen and publishes the result as one
 * CustomerProfileState in a LiveData. Both loaders read remoteCustomerId, so initWithCustomerId
 * must run first, or the invalid id is used. Each loader folds its Either result: errors go to
 * handleError, case lists go to handleSuccess.
 */
package ee.pelrirex.paygeeapp.customerprofile

import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import ee.pelrirex.data.util.parsedInstant
import ee.pelrirex.domain.customerprofile.GetProfileDataUseCase
import ee.pelrirex.domain.model.CustomerSalesCase
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.InternalServer
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.customerprofile.CustomerProfileState.CustomerProfileError
import ee.pelrirex.paygeeapp.customerprofile.CustomerProfileState.Empty
import ee.pelrirex.paygeeapp.customerprofile.CustomerProfileState.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlin.coroutines.CoroutineContext

class CustomerProfileViewModel(
  private val useCase: GetProfileDataUseCase,
  coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {

  /**
   * Assigned through value, which LiveData accepts only on the main thread.
   */
  val customerProfileLiveData = MutableLiveData<CustomerProfileState>()

  var remoteCustomerId = RemoteCustomerId.invalid()

  /**
   * Same handling as loadProfileData; only the use-case call differs.
   */
  fun loadCustomerInfoFromNetwork() {
    launch {
      useCase.getCustomerInfoFromNetwork(remoteCustomerId).fold(
        ifLeft = { error -> handleError(error) },
        ifRight = { salesCases -> handleSuccess(salesCases) }
      )
    }
  }

  fun loadProfileData() {
    launch {
      useCase.getSalesCasesByRemoteCustomerId(remoteCustomerId).fold(
        ifLeft = { error -> handleError(error) },
        ifRight = { salesCases -> handleSuccess(salesCases) }
      )
    }
  }

  /**
   * Profile fields come from the first case in the list as received, before sorting. An empty list
   * gives Empty, not Success.
   */
  private fun handleSuccess(salesCases: List<CustomerSalesCase>) {
    val profileData: CustomerProfileState = when (salesCases.isNotEmpty()) {
      true -> {
        val customerData = salesCases.first()
        val customerProfileData = CustomerProfileData(
          customerData.customerName,
          customerData.gender,
          customerData.customerPhoneNumbers,
          customerData.customerAddress,
          customerData.spokenLanguage,
          customerData.locationInfo
        )

        // Cases whose closing time can't be parsed count as closed now
        val newestFirst = salesCases.sortedByDescending {
          // Now is read again for each unparseable case. These cases therefore sort ahead of any
          // case closed in the past.
          when (val closedAt = it.closedAt.parsedInstant()) {
            is None -> Clock.System.now()
            is Some -> closedAt.value
          }
        }
        // Example: cases closed at 10:00, unparseable, and 09:00 are ordered unparseable, 10:00,
        // 09:00.
        Success(newestFirst, customerProfileData)
      }
      else -> Empty
    }

    customerProfileLiveData.value = profileData
  }

  private fun handleError(error: ErrorReason) {
    // Only InternalServer gets the server-misconfigured text. Every other ErrorReason is shown as
    // being offline.
    customerProfileLiveData.value = when (error) {
      is InternalServer -> {
        CustomerProfileError(error, R.string.error_dialog_title, R.string.server_misconfigured)
      }
      else -> {
        CustomerProfileError(error, R.string.offline, R.string.device_offline_error_message)
      }
    }
  }

  /**
   * Only stores the id and starts no load.
   */
  fun initWithCustomerId(customerId: RemoteCustomerId) {
    remoteCustomerId = customerId
  }
}
