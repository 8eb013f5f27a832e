package ee.pelrirex.domain.mystocks

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Stock
import ee.pelrirex.domain.model.StockId

/**
 * MyStocks use case.
 *
 * Provide functionality related to Stocks management.
 *
 */
interface MyStocksUseCase {

    /**
     * Get all user stocks, each marked whether it is the default stock.
     *
     * @return List of user stocks.
     */
    suspend fun getUserStocks(): List<Stock>

    /**
     * Sync the user and return the user's stocks.
     *
     * @return Either list of stocks or error reason.
     */
    suspend fun syncStocks(): Either<ErrorReason, List<Stock>>

    /**
     * Get stock by id.
     *
     * @param stockId Stock id.
     *
     * @return [Stock] object.
     */
    suspend fun getStockById(stockId: StockId): Stock

    /**
     * Get default stock id.
     *
     * @return [StockId] object.
     */
    suspend fun getDefaultStockId(): StockId

    /**
     * Set default stock id.
     *
     * @param stockId [StockId].
     */
    suspend fun setDefaultStockId(stockId: StockId)

    /**
     * Check if user has completed at least one sales case.
     *
     * @return true if completed, false otherwise.
     */
    suspend fun hasCompletedSalesCase(): Boolean
}
