/*
 * Opens HandoverActivity from any Context, passing the local sales case id as an Intent extra.
 */
@file:JvmName("HandoverActivityKt")

package ee.pelrirex.paygeeapp.handover

import android.content.Context
import android.content.Intent

import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.paygeeapp.util.putSalesCaseIdExtra

fun Context.launchHandoverActivity(salesCaseId: LocalSalesCaseId) {
    val intent = Intent(this, HandoverActivity::class.java)
    intent.putSalesCaseIdExtra(salesCaseId)

    startActivity(intent)
}
