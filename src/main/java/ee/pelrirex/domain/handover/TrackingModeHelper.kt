/*
 * For a sales product article, gives its tracking mode and its product, which may be null.
 */
package ee.pelrirex.domain.handover

import ee.pelrirex.domain.model.Product
import ee.pelrirex.domain.model.SalesProductArticle

interface TrackingModeHelper {
    fun getTrackingMode(salesProductArticle: SalesProductArticle): Product.TrackingModeType
    fun productFromArticle(salesProductArticle: SalesProductArticle): Product?
}
