/*
 * Reports whether a sales case's order holds any collateral product by loading the case on the IO
 * dispatcher and checking each line's product in the catalog. A missing case throws
 * InvalidLocalConfigurationException, and an empty order yields false.
 */
package ee.pelrirex.domain.products

import arrow.core.None
import arrow.core.Some
import ee.pelrirex.domain.InvalidLocalConfigurationException
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SelectProductUseCaseImpl(
    private val salesCasesRepository: SalesCasesRepository,
    private val salesCatalogRepository: CatalogRepository,
) : SelectProductUseCase {

    override suspend fun checkOrderContainsCollateral(
        salesCaseId: LocalSalesCaseId,
    ): Boolean = withContext(Dispatchers.IO) {
        val salesCase = salesCasesRepository.getSalesCase(salesCaseId)
            ?: throw InvalidLocalConfigurationException("Sales case not found")

        salesCase.order.salesOrderItems.any { salesOrderItem ->
            val prodId = salesOrderItem.salesProductId
            // A line whose product is missing from the catalog counts as non-collateral. any stops
            // at the first collateral line, so later lines are not looked up.
            when (val salesProduct = salesCatalogRepository.getSalesProductById(prodId)) {
                is Some -> salesProduct.value.isCollateral
                is None -> false
            }
        }
    }
}
