package ee.pelrirex.paygeeapp.launch.login

/**
 * What SendContractorIdViewModel emits: an InstanceCodeState or a LoginState.
 */
sealed class State
