/*
 * Validates a scanned serial number for a handover against the user's stocks and the sales case,
 * and looks up product names. isSerialValid runs four checks in a fixed order and returns the
 * first failure. Each stock-based check fetches the stocks again through getStocks on the IO
 * dispatcher, while the already-scanned check reads the sales case's outgoing handover items.
 */
package ee.pelrirex.domain.handover

import arrow.core.None
import arrow.core.Some
import ee.pelrirex.domain.InvalidLocalConfigurationException
import ee.pelrirex.domain.model.ComponentItem
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.Stock
import ee.pelrirex.domain.repository.ProductsRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScannerUseCaseImpl(
    private val userRepository: UserRepository,
    private val salesCasesRepository: SalesCasesRepository,
    private val productsRepository: ProductsRepository
) : ScannerUseCase {
    override suspend fun getStocks(): List<Stock> = withContext(Dispatchers.IO) {
        userRepository.getStocks()
    }

    /**
     * Check order decides which Invalid reason wins. For example, a serial that is in stock and
     * already among the outgoing items yields AlreadyScanned even if its product is also not ready
     * for sale. The sales-case lookup runs only after the inventory check passes, so a missing
     * case throws only for serials found in stock.
     */
    @Suppress("ReturnCount")
    override suspend fun isSerialValid(
        serialNumber: SerialNumber,
        productId: ProductId,
        salesCaseId: LocalSalesCaseId
    ): SerialNumberValidation = withContext(Dispatchers.IO) {
        if (!isSerialNumberInInventory(serialNumber)) {
            return@withContext SerialNumberValidation.Invalid.SerialNumberNotInStock
        }

        if (serialNumberAlreadyScanned(serialNumber, salesCaseId)) {
            return@withContext SerialNumberValidation.Invalid.AlreadyScanned
        }

        if (!isProductReadyForSale(serialNumber)) {
            return@withContext SerialNumberValidation.Invalid.ProductNotReadyForSale
        }

        return@withContext if (wrongSerialNumberScanned(serialNumber, productId)) {
            SerialNumberValidation.Invalid.WrongSerialNumberScanned
        } else {
            SerialNumberValidation.Valid
        }
    }

    /**
     * This is not wrapped in withContext, so the repository call runs on the caller's dispatcher.
     * A missing product gives an empty name rather than an error.
     */
    override suspend fun getProductNameByProductId(productId: ProductId): String {
        return when (val product = productsRepository.getProductById(productId)) {
            is None -> ""
            is Some -> product.value.name
        }
    }

    /**
     * In each stock, only the first component item holding the serial decides, and only an
     * explicit true counts. One passing stock is enough.
     */
    private suspend fun isProductReadyForSale(serialNumber: SerialNumber): Boolean {
        return getStocks().any { stock ->
            stock.componentItems
                .find { componentItem ->
                    componentItem.serials.contains(serialNumber)
                }
                ?.readyForSale == true
        }
    }

    private suspend fun isSerialNumberInInventory(serialNumber: SerialNumber): Boolean {
        return getStocks()
            .flatMap { it.componentItems }
            .flatMap { it.serials }.contains(serialNumber)
    }

    private fun serialNumberAlreadyScanned(
        serialNumber: SerialNumber,
        salesCaseId: LocalSalesCaseId
    ): Boolean {
        val salesCase = salesCasesRepository.getSalesCase(salesCaseId)
            ?: throw InvalidLocalConfigurationException("Sales case not found")
        return salesCase.handover
            .outgoingItems
            .any { it.serialNumber == serialNumber }
    }

    /**
     * First finds a stock where an item with productId holds the serial, then that stock's first
     * item holding it. The result is true if any stock holds the serial under a product id
     * different from that item's. If no stock matches, the id compared against is null.
     */
    private suspend fun wrongSerialNumberScanned(serialNumber: SerialNumber, productId: ProductId) =
        run {
            val stockWithSerialNumber = getStocks().find { stock ->
                isSerialNumberPresent(
                    componentItemsWithProductId(stock.componentItems, productId),
                    serialNumber
                )
            }

            val componentItemWithSerialNumber = stockWithSerialNumber?.componentItems?.find {
                isSerialNumberValid(it.serials, serialNumber)
            }

            getStocks().any { s ->
                isSerialNumberValid(
                    s.componentItems
                        .filter { it.productId != componentItemWithSerialNumber?.productId }
                        .flatMap { it.serials },
                    serialNumber
                )
            }
        }

    /**
     * A null serial list counts as not containing the serial.
     */
    private fun isSerialNumberValid(serials: List<SerialNumber>?, serialNumber: SerialNumber) =
        serials?.contains(serialNumber) ?: false

    private fun componentItemsWithProductId(
        componentItems: List<ComponentItem>,
        productId: ProductId
    ): List<ComponentItem> {
        return componentItems.filter { componentItem -> productId == componentItem.productId }
    }

    private fun isSerialNumberPresent(
        componentItems: List<ComponentItem>,
        serialNumber: SerialNumber
    ): Boolean {
        return componentItems.any { isSerialNumberValid(it.serials, serialNumber) }
    }
}
