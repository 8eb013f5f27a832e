package ee.pelrirex.paygeeapp.locationarea

import android.content.Context
import android.content.Intent

import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.paygeeapp.util.putLocalCustomerIdExtra
import ee.pelrirex.paygeeapp.util.putSalesCaseIdExtra

fun Context.launchLocationAreaActivity(customerId: LocalCustomerId, salesCaseId: LocalSalesCaseId) {
    Intent(this, LocationAreaActivity::class.java).apply {
        putLocalCustomerIdExtra(customerId)
        putSalesCaseIdExtra(salesCaseId)
        // Both ids are attached before startActivity, so the launched screen always receives them.
        startActivity(this)
    }
}
