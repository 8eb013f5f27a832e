package ee.pelrirex.paygeeapp.salescasedetail

import android.app.Activity
import android.content.Intent
import ee.pelrirex.domain.model.CustomerSalesCase

fun Activity.launchSalesCaseDetailActivity(salesCase: CustomerSalesCase) {
    val activity = Intent(this, SalesCaseDetailActivity::class.java)
    // The receiving activity has to read this same "payment_number" key.
    activity.putExtra("payment_number", salesCase.paymentNumber)
    startActivity(activity)
}
