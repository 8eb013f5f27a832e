package ee.pelrirex.paygeeapp.mytransactions

/**
 * The balance snackbar while the user data syncs.
 */
sealed class CheckBalanceState

object Loading : CheckBalanceState()

object Success : CheckBalanceState()

/**
 * The sync failed; [messageId] is the text shown in place of the balance.
 */
data class Failure(val messageId: Int) : CheckBalanceState()
