/*
 * Runs every stock operation on the IO dispatcher so callers can suspend from any thread. Stock
 * lists and the default stock id come from the user repository, while the completed sales case
 * check reads flow data instead.
 */
package ee.pelrirex.domain.mystocks

import arrow.core.Either
import ee.pelrirex.domain.model.Completed
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Stock
import ee.pelrirex.domain.model.StockId
import ee.pelrirex.domain.repository.FlowDataRepository
import ee.pelrirex.domain.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyStocksUseCaseImpl(
    private val userRepo: UserRepository,
    private val flowDataRepository: FlowDataRepository
) : MyStocksUseCase {

    override suspend fun getUserStocks(): List<Stock> = withContext(Dispatchers.IO) {
        val stocks = userRepo.getStocks()
        val defaultStockId = userRepo.getDefaultStockId()
        // The default flag is recomputed from the stored default id on each call; for stocks A and
        // B with default B, A gets false and B gets true.
        stocks.map { stock -> stock.copy(isDefault = stock.id == defaultStockId) }
    }

    override suspend fun syncStocks(): Either<ErrorReason, List<Stock>> = withContext(Dispatchers.IO) {
        // Stocks are read only after a successful sync; a failed sync returns its Left unchanged
        // without calling getStocks.
        userRepo.syncUser().map {
            userRepo.getStocks()
        }
    }

    override suspend fun getStockById(stockId: StockId): Stock = withContext(Dispatchers.IO) {
        userRepo.getStockById(stockId)
    }

    override suspend fun getDefaultStockId(): StockId = withContext(Dispatchers.IO) {
        userRepo.getDefaultStockId()
    }

    override suspend fun setDefaultStockId(stockId: StockId) = withContext(Dispatchers.IO) {
        userRepo.setDefaultStockId(stockId)
    }

    override suspend fun hasCompletedSalesCase(): Boolean = withContext(Dispatchers.IO) {
        // A failed lookup counts as no completed sales case
        flowDataRepository.getFlowDatas().map { flowDataList ->
            flowDataList.any { flowData -> flowData.internalState == Completed() }
        }.fold(
            ifLeft = { false },
            ifRight = { it }
        )
    }
}
