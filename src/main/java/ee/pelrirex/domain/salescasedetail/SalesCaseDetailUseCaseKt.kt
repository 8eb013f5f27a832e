/*
 * Picks how a case can be paid. Wallet payment must be allowed, an owed amount means Downpayment,
 * and PAYGO or loan prices mean TopUp.
 */
package ee.pelrirex.domain.salescasedetail

import ee.pelrirex.domain.usecase.Downpayment
import ee.pelrirex.domain.usecase.None
import ee.pelrirex.domain.usecase.PaymentType
import ee.pelrirex.domain.usecase.TopUp

fun SalesCaseDetail.getPaymentType(): PaymentType {
    return when {
        !allowsWalletPayment -> None
        missingPaymentAmount > 0 -> Downpayment
        hasPaygoOrLoanPrices -> TopUp
        else -> None
    }
}
