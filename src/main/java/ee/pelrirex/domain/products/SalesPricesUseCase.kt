/*
 * Contract for getting sales prices for a product or for the order of a sales case, and for
 * checking whether a sales product is collateral.
 */
package ee.pelrirex.domain.products

import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProductId

interface SalesPricesUseCase {
  suspend fun getSalesPrices(
    salesProductId: SalesProductId,
    salesCaseId: LocalSalesCaseId,
  ): List<SalesPrice>

  suspend fun getSalesPricesForOrder(
    salesCaseId: LocalSalesCaseId,
  ): List<SalesPrice>

  suspend fun isSalesProductCollateral(salesProductId: SalesProductId): Boolean
}
