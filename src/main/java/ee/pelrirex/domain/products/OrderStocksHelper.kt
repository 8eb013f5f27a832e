/*
 * Stock checks over sales products: whether any product can be supplied from a stock, or whether
 * the stock holds unready items a product uses.
 */
package ee.pelrirex.domain.products

import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.Stock

interface OrderStocksHelper {
  fun isAtLeastOneSalesProductInStock(stock: Stock, salesProducts: List<SalesProduct>): Boolean
  fun stockContainsNotReadyForSale(
    stock: Stock,
    products: List<SalesProduct>,
  ): Boolean
}
