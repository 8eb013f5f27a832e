/*
 * Immutable details of one sales case: the customer, whether an upfront total exists, the products
 * each paired with an amount, the currency, missing-payment state and amount, unlock codes and
 * wallet-payment permission. Being a data class, it compares by value and supports copy.
 */
package ee.pelrirex.domain.salescasedetail

import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.UnlockCode

data class SalesCaseDetail(
    val customerName: String,
    val remoteCustomerId: RemoteCustomerId,
    val totalUpfrontAvailability: UpfrontPriceAvailability,
    val hasPaygoOrLoanPrices: Boolean,
    val closedAt: String,
    val salesProducts: List<Pair<SalesProduct, Amount>>,
    val currency: String,
    val hasMissingPayment: Boolean,
    val missingPaymentAmount: Long,
    val paymentNumber: String,
    val unlockCodes: List<UnlockCode>,
    val allowsWalletPayment: Boolean
)
