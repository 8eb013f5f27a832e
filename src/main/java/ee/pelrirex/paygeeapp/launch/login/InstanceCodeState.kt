/*
 * Describes the instance-code step's screen outcomes: confirmed, spinner on or off, a stored code
 * to prefill, or an error to show.
 */
package ee.pelrirex.paygeeapp.launch.login

import ee.pelrirex.paygeeapp.base.Result

sealed class InstanceCodeState : State() {
    object InstanceConfirmed : InstanceCodeState()
    class InstanceLoading(val show: Boolean) : InstanceCodeState()
    class SavedInstanceCode(val instanceCode: String) : InstanceCodeState()
    class InstanceError(val error: Result.Error) : InstanceCodeState()
}
