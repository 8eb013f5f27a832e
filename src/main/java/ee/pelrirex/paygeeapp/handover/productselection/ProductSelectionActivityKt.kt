/*
 * Starts ProductSelectionActivity for a result, passing the sales product, article, presentation
 * and sales case IDs as extras. The selection screen reads these back to build its view model and
 * to start the scanner.
 */
@file:JvmName("ProductSelectionActivityKt")

package ee.pelrirex.paygeeapp.handover.productselection

import android.app.Activity
import android.content.Intent
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.paygeeapp.handover.HandoverActivity
import ee.pelrirex.paygeeapp.util.putSalesArticleIdExtra
import ee.pelrirex.paygeeapp.util.putSalesCaseIdExtra
import ee.pelrirex.paygeeapp.util.putSalesProductIdExtra

fun Activity.launchProductSelectionActivity(
    salesProductId: SalesProductId,
    articleId: SalesArticleId,
    presentationId: String,
    salesCaseId: LocalSalesCaseId,
) {
    val intent = Intent(this, ProductSelectionActivity::class.java)
    intent.putSalesProductIdExtra(salesProductId)
    intent.putSalesArticleIdExtra(articleId)
    intent.putExtra(
        ProductSelectionActivity.KEY_PRESENTATION_ID,
        presentationId
    )
    // The result comes back to the calling activity under REQUEST_CODE_SCANNED.
    startActivityForResult(
        intent.putSalesCaseIdExtra(salesCaseId),
        HandoverActivity.REQUEST_CODE_SCANNED
    )
}
