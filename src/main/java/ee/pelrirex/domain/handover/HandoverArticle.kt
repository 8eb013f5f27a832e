/*
 * Holds one sales article offered for handover, with its tracking mode, maximum amount, chosen
 * fulfillment product, scanned serial and handed-over amount.
 */
package ee.pelrirex.domain.handover

import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.Product
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.SalesProductArticle

data class HandoverArticle(
    val article: SalesProductArticle,
    val trackingMode: Product.TrackingModeType,
    val maxAmount: Amount,
    val scannedSerialNumber: String = "",
    val fulfillmentProductName: String = "",
    val fulfillmentProductId: ProductId = ProductId.invalid(),
    val presentationId: String = "",
    val handoverAmount: Amount = Amount.invalid()
) {
    /**
     * These flags are computed from the constructor values, so each copy() with new values
     * computes them again.
     */
    val isFulfilledByMultipleItems: Boolean = article.fulfilledByProductIds.size > 1

    val isFulfillmentProductSelected: Boolean = fulfillmentProductName.isNotEmpty()

    val isScanned: Boolean = scannedSerialNumber.isNotEmpty()

    /**
     * NO_TRACKING is counted together with PER_SERIAL here, the same grouping
     * HandoverScanItemsHelperImpl uses.
     */
    val isSerialTracking: Boolean =
        trackingMode == Product.TrackingModeType.PER_SERIAL || trackingMode == Product.TrackingModeType.NO_TRACKING
}
