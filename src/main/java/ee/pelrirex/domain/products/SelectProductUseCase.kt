/*
 * Suspending check whether the order of a sales case contains collateral.
 */
package ee.pelrirex.domain.products

import ee.pelrirex.domain.model.LocalSalesCaseId

interface SelectProductUseCase {
    suspend fun checkOrderContainsCollateral(salesCaseId: LocalSalesCaseId): Boolean
}
