package ee.pelrirex.domain.repository

import arrow.core.Either

import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ContractorLicence
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.PortfolioHealth
import ee.pelrirex.domain.model.Stock
import ee.pelrirex.domain.model.StockId

import kotlin.Unit

/**
 * User based actions.
 */
interface UserRepository : Repository {
    fun getCoordinatorPhoneNumber(): String

    /**
     * @return [StockId] of the default stock
     */
    fun getDefaultStockId(): StockId

    /**
     * @return [Stock] of the default stock
     */
    fun getDefaultStock(): Stock

    /**
     * @return [Stock] of the id
     */
    fun getStockById(stockId: StockId): Stock

    fun getContractorId(): ContractorId
    /**
     * Each role check is a separate Boolean. Nothing in these signatures keeps them mutually
     * exclusive.
     */
    fun hasAdoptions(): Boolean
    fun isUserHubOperator(): Boolean
    fun isUserSalesAgent(): Boolean
    fun isUserTelesales(): Boolean
    fun isUserMobileSales(): Boolean
    fun isUserManager(): Boolean
    fun getPortfolioHealth(): PortfolioHealth
    fun updatePortfolioHealth(): Either<ErrorReason, PortfolioHealth>
    /**
     * A listener added here stays registered until removeUserInfoListener is called with it.
     */
    fun setUserInfoListener(listener: UserInfoListener)
    fun removeUserInfoListener(listener: UserInfoListener)
    fun getPaymentNumbers(): List<String>
    fun saveStocks(stocks: List<Stock>)
    fun getStocks(): List<Stock>
    fun setDefaultStockId(stockId: StockId)
    fun getLicences(): List<ContractorLicence>
    fun setPaymentNumbers(numbers: List<String>)
    fun isEligibleForHandover(): Boolean

    /**
     * userDataChanged carries no data, only the signal that user data changed.
     */
    interface UserInfoListener {
        fun userDataChanged()
    }

    /**
     * Gets the user from the API and sets the internal cached value.
     */
    fun syncUser(): Either<ErrorReason, Unit>
}
