/*
 * Handover scanning checks, one over a list of order items and one over a single sales product.
 */
package ee.pelrirex.domain.handover

import ee.pelrirex.domain.model.SalesOrderItem
import ee.pelrirex.domain.model.SalesProduct

interface HandoverScanItemsHelper {
    fun isScanRequired(orderItems: List<SalesOrderItem>): Boolean
    fun hasAtLeastOneArticleWithTrackingModeSerial(product: SalesProduct): Boolean
}
