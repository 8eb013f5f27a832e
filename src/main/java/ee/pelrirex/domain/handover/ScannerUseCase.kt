/*
 * Declares the lookups used while scanning: listing stocks, validating a serial number for a
 * product within a sales case, and resolving a product's name.
 */
package ee.pelrirex.domain.handover

import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.Stock

interface ScannerUseCase {
    suspend fun getStocks(): List<Stock>

    suspend fun isSerialValid(
        serialNumber: SerialNumber,
        productId: ProductId,
        salesCaseId: LocalSalesCaseId,
    ): SerialNumberValidation

    suspend fun getProductNameByProductId(productId: ProductId): String
}
