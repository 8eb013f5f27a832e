/*
 * Builds the product list of a product line for a sales case. Each product is marked available
 * when it has any available price, and available products come first. When the case's customer has
 * a positive credit score limit, only products that still have an available price within the
 * remaining credit are kept. The remaining credit is the limit minus the credit scores of the
 * prices already in the case's order. A second method passes the user's default stock and a line's
 * products to the stock helper. All repository work runs on the IO dispatcher.
 */
package ee.pelrirex.domain.products

import arrow.core.None
import arrow.core.Some

import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.ProductLineId
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.SalesProductData
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.repository.UserRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSalesProductsUseCaseImpl(
  private val salesProductLinesRepo: CatalogRepository,
  private val salesCasesRepository: SalesCasesRepository,
  private val customersRepository: CustomersRepository,
  private val userRepository: UserRepository,
  private val orderStocksHelper: OrderStocksHelper,
) : GetSalesProductsUseCase {
  override suspend fun getSalesProductsData(
    productLineId: ProductLineId,
    salesCaseId: LocalSalesCaseId,
  ): List<SalesProductData> = withContext(Dispatchers.IO) {
    val currentSalesCase = salesCasesRepository.getSalesCase(salesCaseId)
    val localCustomerId = currentSalesCase?.localCustomerId ?: LocalCustomerId.invalid()
    val customer = customersRepository.getCustomer(localCustomerId)
    val creditScoreLimit = customer?.creditScoreLimit ?: 0.0
    // Each order item's sales price id is looked up and its credit score summed; an id with no
    // price adds 0.0, and a missing case or order gives 0.0. For example, items scored 2.0 and 3.0
    // against a limit of 10.0 leave 5.0.
    val creditScoreSum = currentSalesCase?.order?.salesOrderItems?.map { it.salesPriceId }
      ?.map { salesPriceId ->
        when (val salesPrice = salesProductLinesRepo.getSalesPriceById(salesPriceId)) {
          is Some -> salesPrice.value.creditScore
          is None -> 0.0
        }
      }
      ?.sum() ?: 0.0
    val remainingCreditScore = creditScoreLimit - creditScoreSum
    // sortedByDescending on the Boolean puts available products first, and since the sort is
    // stable the repository order is kept within each group.
    val salesProductsData = salesProductLinesRepo.getSalesProductsByLineId(productLineId)
      .map { salesProduct ->
        val prices = salesProductLinesRepo.getSalesPricesBySalesProductId(salesProduct.id)
        val isAvailableForSale = prices.any { it.available }
        SalesProductData(salesProduct, isAvailableForSale)
      }.sortedByDescending { it.isAvailableForSale }

    // A limit of 0.0, which is also the fallback when the case or customer is missing, turns off
    // credit filtering.
    return@withContext if (creditScoreLimit > 0.0) {
      salesProductsData.filter {
        atLeastOnePriceWithLowerCreditScore(it.salesProduct, remainingCreditScore)
      }
    } else {
      salesProductsData
    }
  }

  private fun atLeastOnePriceWithLowerCreditScore(
    salesProduct: SalesProduct,
    remainingCreditScore: Double,
  ): Boolean {
    val salesPricesByProductId =
      salesProductLinesRepo.getSalesPricesBySalesProductId(salesProduct.id)
    // Unavailable prices are ignored, so a low-scored price that cannot be sold does not keep a
    // product in the list.
    val prices = salesPricesByProductId.filter { it.available }
    return prices.any {
      it.creditScore <= remainingCreditScore
    }
  }

  override suspend fun containsNotReadyForSale(productLineId: ProductLineId): Boolean  = withContext(Dispatchers.IO){
    val defaultStock = userRepository.getDefaultStock()
    val salesProducts = salesProductLinesRepo.getSalesProductsByLineId(productLineId)
    return@withContext orderStocksHelper.stockContainsNotReadyForSale(defaultStock, salesProducts)
  }
}
