/*
 * Answers stock questions by matching a stock's component items against the product ids that can
 * fulfil each article of a sales product, using each item's readyForSale flag.
 */
package ee.pelrirex.domain.products

import ee.pelrirex.domain.model.ComponentItem
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.Stock

class OrderStocksHelperImpl : OrderStocksHelper {

  /**
   * A product qualifies only if every article has a fulfilling product id that is present in the
   * stock and ready for sale; a product with no articles qualifies, since all on an empty list is
   * true.
   */
  override fun isAtLeastOneSalesProductInStock(stock: Stock, salesProducts: List<SalesProduct>) =
    salesProducts.any { salesProduct ->
      salesProduct.salesProductArticles
        .all { article ->
          article.fulfilledByProductIds.any { productId ->
            productId.isSaleableInStock(stock)
          }
        }
    }

  /**
   * True when any unready item's productId is among the fulfilling ids of any article of any given
   * product; an empty stock or product list gives false.
   */
  override fun stockContainsNotReadyForSale(
    stock: Stock,
    products: List<SalesProduct>,
  ): Boolean =
    getNonSaleableItems(stock).any {
      itemExistsInProductList(products, it)
    }

  private fun getNonSaleableItems(stock: Stock): List<ComponentItem> =
    stock.componentItems.filterNot { it.readyForSale }

  private fun itemExistsInProductList(
    products: List<SalesProduct>,
    componentItem: ComponentItem,
  ): Boolean =
    products.any { product -> itemCanFulfillProduct(product, componentItem) }

  private fun itemCanFulfillProduct(
    product: SalesProduct,
    componentItem: ComponentItem,
  ): Boolean =
    product.salesProductArticles
      .any { article ->
        article.fulfilledByProductIds.contains(componentItem.productId)
      }

  private fun ProductId.isSaleableInStock(defaultStock: Stock) =
    defaultStock.componentItems.any { it.productId == this && it.readyForSale }
}
