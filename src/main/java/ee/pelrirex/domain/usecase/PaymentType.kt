/*
 * Kind of payment: a downpayment, a top-up, or none.
 */
package ee.pelrirex.domain.usecase

sealed class PaymentType

object Downpayment : PaymentType()
object TopUp : PaymentType()
object None : PaymentType()
