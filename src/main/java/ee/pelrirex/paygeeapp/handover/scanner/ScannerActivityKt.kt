/*
 * Adds an Activity extension that starts ScannerActivity for a result, carrying the ids it needs
 * as intent extras.
 */
@file:JvmName("ScannerActivityKt")

package ee.pelrirex.paygeeapp.handover.scanner

import android.app.Activity
import android.content.Intent

import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.paygeeapp.handover.HandoverActivity
import ee.pelrirex.paygeeapp.util.putProductIdExtra
import ee.pelrirex.paygeeapp.util.putSalesArticleIdExtra
import ee.pelrirex.paygeeapp.util.putSalesCaseIdExtra
import ee.pelrirex.paygeeapp.util.putSalesProductIdExtra

/**
 * presentationId is passed as a plain string; the other four ids use typed wrappers.
 */
fun Activity.launchScannerActivity(
    presentationId: String,
    salesProductId: SalesProductId,
    salesArticleId: SalesArticleId,
    productId: ProductId,
    salesCaseId: LocalSalesCaseId
) {
    // The result comes back to this activity's onActivityResult with
    // HandoverActivity.REQUEST_CODE_SCANNED.
    startActivityForResult(
        Intent(this, ScannerActivity::class.java).apply {
            // Only this extra is written under ScannerActivity's own key; the rest go through
            // shared putXxxExtra helpers.
            putExtra(ScannerActivity.KEY_PRESENTATION_ID, presentationId)
            putSalesProductIdExtra(salesProductId)
            putSalesArticleIdExtra(salesArticleId)
            putProductIdExtra(productId)
            putSalesCaseIdExtra(salesCaseId)
        }, HandoverActivity.REQUEST_CODE_SCANNED
    )
}
