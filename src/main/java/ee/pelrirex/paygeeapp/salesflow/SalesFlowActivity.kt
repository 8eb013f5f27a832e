package ee.pelrirex.paygeeapp.salesflow

import android.app.Activity
import android.content.Intent

import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.paygeeapp.util.putLocalCustomerIdExtra
import ee.pelrirex.paygeeapp.util.putSalesCaseIdExtra

/**
 * The defaults send invalid ids as extras; passing null leaves that extra out of the intent
 * entirely.
 */
fun Activity.launchSalesFlowActivity(
        localSalesCaseId: LocalSalesCaseId? = LocalSalesCaseId.invalid(),
        localCustomerId: LocalCustomerId? = LocalCustomerId.invalid()) {
    val intent = Intent(this, SalesFlowActivity::class.java)
    localSalesCaseId?.let { intent.putSalesCaseIdExtra(it) }
    localCustomerId?.let { intent.putLocalCustomerIdExtra(it) }
    startActivity(intent)
}
