package ee.pelrirex.paygeeapp.mytransactions

/**
 * The balance snackbar while the user data syncs.
 */
sealed class CheckBalanceState

object Loading : CheckBalanceState()

object Success : CheckBalanceState()
