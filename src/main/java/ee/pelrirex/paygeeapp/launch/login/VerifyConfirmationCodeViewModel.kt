/*
 * Drives the confirmation-code login screen by turning two use-case calls into Result values that
 * the UI observes. Each public call first posts Loading to its own LiveData, then runs the use
 * case in a coroutine and folds the Either outcome: Right posts Success, Left is passed to a
 * private mapper that picks a message. Verifying and re-requesting a code use separate LiveData
 * objects, so their states never overwrite each other. The default Main context keeps the LiveData
 * value setter on the main thread, where it must run.
 */
package ee.pelrirex.paygeeapp.launch.login

import androidx.lifecycle.MutableLiveData

import ee.pelrirex.domain.loginuser.SendContractorIdUseCase
import ee.pelrirex.domain.loginuser.VerifyConfirmationCodeUseCase
import ee.pelrirex.domain.model.DeviceNetwork
import ee.pelrirex.domain.model.EmptyValue
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Forbidden
import ee.pelrirex.domain.model.InstanceConfig
import ee.pelrirex.domain.model.InternalServer
import ee.pelrirex.domain.model.RateLimitExceeded
import ee.pelrirex.domain.model.WrongValue
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.base.Result

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class VerifyConfirmationCodeViewModel(
    private val verifyCodeUseCase: VerifyConfirmationCodeUseCase,
    private val requestCodeUseCase: SendContractorIdUseCase,
    coroutineContext: CoroutineContext = Dispatchers.Main,
) : BaseViewModel(coroutineContext) {

    /**
     * Carries Loading, Success or an error for a code check, observed by the screen.
     */
    val verifyCodeState = MutableLiveData<Result>()
    val requestCodeState = MutableLiveData<Result>()

    fun verifyConfirmationCode(confirmationCode: String?) {
        // Set before the coroutine starts, so observers see Loading before any outcome.
        verifyCodeState.value = Result.Loading
        launch {
            // A Left holds an ErrorReason and goes to the error mapper; a Right means the code was
            // accepted.
            verifyCodeUseCase.verifyCode(confirmationCode).fold(
                ifLeft = { handleErrorConfirmCodeError(it) },
                ifRight = { verifyCodeState.value = Result.Success() }
            )
        }
    }

    /**
     * Input errors (empty, WrongValue, Forbidden) become UserError with code-specific text;
     * network, config and server faults become GenericError with a message id. Any other reason is
     * wrapped as-is in GenericError, with no message id chosen here.
     */
    private fun handleErrorConfirmCodeError(error: ErrorReason) {
        when (error) {
            is EmptyValue -> {
                verifyCodeState.value =
                    Result.Error.UserError(R.string.confirmation_code_empty)
            }
            is WrongValue -> {
                verifyCodeState.value =
                    Result.Error.UserError(R.string.confirmation_code_non_numeric)
            }
            is DeviceNetwork -> {
                verifyCodeState.value =
                    Result.Error.GenericError(messageId = R.string.device_offline_error_message)
            }
            is InstanceConfig -> {
                verifyCodeState.value =
                    Result.Error.GenericError(messageId = R.string.instance_config_error)
            }
            is InternalServer -> {
                verifyCodeState.value =
                    Result.Error.GenericError(messageId = R.string.server_misconfigured)
            }
            is Forbidden -> {
                verifyCodeState.value =
                    Result.Error.UserError(R.string.confirmation_code_incorrect)
            }
            else -> verifyCodeState.value =
                Result.Error.GenericError(error)
        }
    }

    /**
     * Asks for a new code for the given contractor id, reporting progress through requestCodeState
     * rather than verifyCodeState.
     */
    fun requestConfirmationCode(contractorIdInput: String) {
        requestCodeState.value = Result.Loading
        launch {
            requestCodeUseCase.sendContractorId(contractorIdInput).fold(
                ifLeft = { handleRequestCodeAgainError(it) },
                ifRight = { requestCodeState.value = Result.Success() }
            )
        }
    }

    /**
     * Only network, server and rate-limit failures get their own message ids here. InternalServer
     * maps to a different string than in the verify path, and any other reason is wrapped
     * unchanged.
     */
    private fun handleRequestCodeAgainError(error: ErrorReason) {
        when (error) {
            is DeviceNetwork -> {
                requestCodeState.value =
                    Result.Error.GenericError(messageId = R.string.device_offline_error_message)
            }
            is InternalServer -> {
                requestCodeState.value =
                    Result.Error.GenericError(messageId = R.string.server_problem_error)
            }
            is RateLimitExceeded -> {
                requestCodeState.value =
                    Result.Error.GenericError(messageId = R.string.rate_limit_exceeded)
            }
            else -> requestCodeState.value =
                Result.Error.GenericError(error)
        }
    }
}
