/*
 * Holds the login screen's logic and publishes every outcome into one LiveData that the activity
 * observes. `init` restores a stored instance code. `confirmInstanceSelection` validates input
 * locally before asking `SelectInstanceUseCase`, and `sendContractorId` asks
 * `ConfirmAuthenticationUseCase`, whose boolean answer picks sync or SMS confirmation. Domain
 * `ErrorReason` failures are mapped to `UserError` (shown inline) or `GenericError` (shown in a
 * dialog). Each path turns its spinner off before publishing the final state.
 */
package ee.pelrirex.paygeeapp.launch.login

import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import ee.pelrirex.domain.instance.SelectInstanceUseCase
import ee.pelrirex.domain.loginuser.ConfirmAuthenticationUseCase
import ee.pelrirex.domain.model.BadRequest
import ee.pelrirex.domain.model.DeviceNetwork
import ee.pelrirex.domain.model.EmptyValue
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.InstanceConfig
import ee.pelrirex.domain.model.InternalServer
import ee.pelrirex.domain.model.RateLimitExceeded
import ee.pelrirex.domain.model.UnknownHost
import ee.pelrirex.domain.model.WrongValue
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.base.Result
import ee.pelrirex.paygeeapp.base.Result.Error.GenericError
import ee.pelrirex.paygeeapp.base.Result.Error.UserError
import ee.pelrirex.paygeeapp.launch.login.InstanceCodeState.InstanceConfirmed
import ee.pelrirex.paygeeapp.launch.login.InstanceCodeState.InstanceError
import ee.pelrirex.paygeeapp.launch.login.InstanceCodeState.InstanceLoading
import ee.pelrirex.paygeeapp.launch.login.LoginState.LoginError
import ee.pelrirex.paygeeapp.launch.login.LoginState.LoginLoading
import ee.pelrirex.paygeeapp.launch.login.LoginState.OpenSms
import ee.pelrirex.paygeeapp.launch.login.LoginState.OpenSync
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendContractorIdViewModel(
    private val selectInstanceUseCase: SelectInstanceUseCase,
    private val confirmAuthenticationUseCase: ConfirmAuthenticationUseCase,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {

    /**
     * Each assignment is delivered at once to an active observer, so two values set back to back
     * are both seen, in order.
     */
    val stateLiveData = MutableLiveData<State>()

    fun init() {
        launch {
            val savedInstanceCode = selectInstanceUseCase.getInstanceCode()
            // A null result emits nothing, leaving the instance field empty for the user to type
            // into.
            savedInstanceCode?.let {
                stateLiveData.value = InstanceCodeState.SavedInstanceCode(savedInstanceCode)
            }
        }
    }

    fun confirmInstanceSelection(instanceCode: String) {
        // Local checks run before any request: "" gives the empty-code error, "ab c" gives the
        // unknown-instance error, and only "abc"-style input reaches the use case.
        when {
            instanceCode.isEmpty() -> stateLiveData.value = InstanceError(UserError(R.string.empty_instance_code))
            instanceCode.contains(" ") -> stateLiveData.value = InstanceError(UserError(R.string.unknown_instance_error))
            else -> {
                stateLiveData.value = InstanceLoading(true)
                launch {
                    when (val result = selectInstanceUseCase.confirmInstanceSelection(instanceCode)) {
                        is Either.Left -> {
                            handleInstanceSelectionError(result.value)
                        }
                        is Either.Right -> {
                            // The order matters: loading false makes the confirm button visible
                            // again, and `InstanceConfirmed` then hides it. In the reverse order
                            // the confirm button would stay visible.
                            stateLiveData.value = InstanceLoading(false)
                            stateLiveData.value = InstanceConfirmed
                        }
                    }
                }
            }
        }
    }

    fun sendContractorId(contractorIdInput: String) {
        // No local check here; empty input is left to the use case, which can report `EmptyValue`.
        stateLiveData.value = LoginLoading(true)
        launch {
            when (val loginUserResult = confirmAuthenticationUseCase.checkAuthenticationForContractorId(contractorIdInput)) {
                is Either.Left -> {
                    handleLoginError(loginUserResult.value)
                }
                is Either.Right -> {
                    val loginUserResponse = loginUserResult.value
                    stateLiveData.value = LoginLoading(false)
                    // True leads to sync with the boolean wrapped in `Result.Success`; false leads
                    // to the SMS code step with the raw input.
                    if (loginUserResponse) {
                        stateLiveData.value = OpenSync(Result.Success(loginUserResponse))
                    } else {
                        stateLiveData.value = OpenSms(contractorIdInput)
                    }
                }
            }
        }
    }

    private fun handleInstanceSelectionError(error: ErrorReason) {
        stateLiveData.value = InstanceLoading(false)
        // An unknown host is shown as a wrong code beside the field, and no network as a dialog;
        // any other reason becomes a dialog built from the reason itself.
        val errorState = when (error) {
            is UnknownHost -> UserError(R.string.unknown_instance_error)
            is DeviceNetwork -> GenericError(messageId = R.string.no_network_error)
            else -> GenericError(error)
        }
        stateLiveData.value = InstanceError(errorState)
    }

    private fun handleLoginError(error: ErrorReason) {
        stateLiveData.value = LoginLoading(false)
        // `BadRequest` and `WrongValue` share the "not found" message; reasons not listed fall
        // back to a dialog built from the reason itself.
        val errorState = when (error) {
            is EmptyValue -> UserError(R.string.contractor_id_empty)
            is BadRequest, is WrongValue -> UserError(R.string.contractor_id_not_found_error)
            is RateLimitExceeded -> GenericError(messageId = R.string.rate_limit_exceeded)
            is DeviceNetwork -> GenericError(messageId = R.string.device_offline_error_message)
            is InstanceConfig -> GenericError(messageId = R.string.instance_config_error)
            is InternalServer -> GenericError(messageId = R.string.server_problem_error)
            else -> GenericError(error)
        }
        stateLiveData.value = LoginError(errorState)
    }
}
