/*
 * Opens the sales case detail screen for one case, passing only its payment number as an intent
 * extra.
 */
package ee.pelrirex.paygeeapp.salescasedetail

import android.app.Activity
import android.content.Intent
import ee.pelrirex.domain.model.CustomerSalesCase

fun Activity.launchSalesCaseDetailActivity(salesCase: CustomerSalesCase) {
    val intent = Intent(this, SalesCaseDetailActivity::class.java)
    intent.putExtra(SalesCaseDetailActivity.PAYMENT_NUMBER, salesCase.paymentNumber)
    startActivity(intent)
}
