package ee.pelrirex.domain.model

/**
 * Information about a [Customer]'s PaymentAccount.
 *
 * @property paymentNumber account's number.
 * @property balance account's balance.
 * @property systemNumber systemNumber.
 */
data class PaymentAccount(
        val paymentNumber: String,
        val balance: Long,
        val systemNumber: String
)
