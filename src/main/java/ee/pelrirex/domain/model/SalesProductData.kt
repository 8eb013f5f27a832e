/*
 * Pairs a sales product with whether it may currently be sold.
 */
package ee.pelrirex.domain.model

data class SalesProductData(val salesProduct: SalesProduct, val isAvailableForSale: Boolean)
