/*
 * Describes the login step's screen outcomes: go on to sync, spinner on or off, show an error, or
 * go on to SMS confirmation for a contractor id.
 */
package ee.pelrirex.paygeeapp.launch.login

import ee.pelrirex.paygeeapp.base.Result

sealed class LoginState : State() {
    class OpenSync(val result: Result) : LoginState()
    class LoginLoading(val show: Boolean) : LoginState()
    class LoginError(val error: Result.Error) : LoginState()
    class OpenSms(val contractorId: String) : LoginState()
}
