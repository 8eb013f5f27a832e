/*
 * Keeps the signed-in user's profile, licences, portfolio health, payment numbers and stocks in
 * local storage, and serves later reads from that cache. syncUser fetches the user details from
 * the remote API and writes the values into UserDataStorage. It then replaces the stock table
 * through StockDao and notifies the single registered listener. The other getters read
 * UserDataStorage or StockDao, so getStocks throws until a sync or saveStocks has filled the
 * table. Stocks are mapped between entity and domain form here, and the default flag comes from
 * the stored default stock ID rather than from the table.
 */
package ee.pelrirex.data.user

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.db.dao.StockDao
import ee.pelrirex.data.model.ComponentItemEntity
import ee.pelrirex.data.model.ContractorEntity
import ee.pelrirex.data.model.ContractorLicenceEntity
import ee.pelrirex.data.model.StockEntity
import ee.pelrirex.data.model.User
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.repository.toDomain
import ee.pelrirex.data.repository.toDomainContractorLicenceEntity
import ee.pelrirex.data.util.currentTimeInstant
import ee.pelrirex.domain.InvalidRemoteConfigurationException
import ee.pelrirex.domain.handover.SerialNumber
import ee.pelrirex.domain.model.AgentConfig
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.ComponentItem
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ContractorLicence
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Generic
import ee.pelrirex.domain.model.LicencePurpose
import ee.pelrirex.domain.model.PortfolioHealth
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.Stock
import ee.pelrirex.domain.model.StockId
import ee.pelrirex.domain.model.emptyPortfolioHealth
import ee.pelrirex.domain.repository.UserRepository
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.storage.UserDataStorage

class UserRepositoryImpl(
	private val api: UserApi,
	private val apiErrorHandler: ApiErrorHandler,
	private val stockDao: StockDao,
	private val userDataStorage: UserDataStorage,
	private val dataStorage: AppDataStorage,
) : UserRepository {

	/**
	 * Holds at most one listener; setting a new one replaces the previous one without notice.
	 */
	private var userInfoListener: UserRepository.UserInfoListener? = null

	override fun setUserInfoListener(listener: UserRepository.UserInfoListener) {
		userInfoListener = listener
	}

	override fun removeUserInfoListener(listener: UserRepository.UserInfoListener) {
		// Clears the slot only when the caller owns it, so a late removal by an old listener does
		// not detach a newer one.
		if (userInfoListener == listener) {
			userInfoListener = null
		}
	}

	override fun saveStocks(stocks: List<Stock>) {
		stockDao.insertStocks(mapToEntity(stocks))
	}

	override fun getDefaultStock(): Stock =
		stockEntityToDomain(stockDao.getStockById(getDefaultStockId().value))

	/**
	 * Returns Left from parseApiError for an unsuccessful or empty response, and from
	 * convertToFendavelError for anything thrown. Storage fields are written one by one, so an
	 * early Left from the stock or payment checks leaves the fields set before it already updated.
	 */
	override fun syncUser(): Either<ErrorReason, Unit> { return try {
		val response = api.appUserDetails().execute()
		val userDetailsResp = response.body()
		if (response.isSuccessful && userDetailsResp != null) {
			userDataStorage.contractorId = ContractorId(userDetailsResp.contractorId)
			userDataStorage.userName = userDetailsResp.fullName
			userDataStorage.userHubId = userDetailsResp.getHubId()
			userDataStorage.mainHubName = userDetailsResp.mainHub?.hubName ?: ""

			userDataStorage.coordinator =
				userDetailsResp.licences?.firstOrNull()?.coordinator.toDomain()
			userDataStorage.licences = userDetailsResp.licences?.toDomainContractorLicenceEntity()
				.orEmpty()
			userDataStorage.roleCategory = userDetailsResp.roleCategory ?: ""
			userDataStorage.isRegisteredWithMarketHub =
				userDetailsResp.mainHubRole == User.MARKET_ROLE

			val time = currentTimeInstant()
			val domainPortfolioHealth = userDetailsResp.portfolioHealth.toDomain()
			// Managers also get the team data stamped with the same sync time. Other users keep
			// whatever team timestamp the mapping produced.
			userDataStorage.portfolioHealth = if (userDetailsResp.isUserManager == true) {
				domainPortfolioHealth.copy(
					updatedAt = time,
					teamData = domainPortfolioHealth.teamData.copy(updatedAt = time)
				)
			} else {
				domainPortfolioHealth.copy(updatedAt = time)
			}

			userDataStorage.isUserManager = userDetailsResp.isUserManager ?: false

			userDataStorage.hasAdoptions = userDetailsResp.hasAdoptions ?: false
			val stocks = userDetailsResp.stocks
			// An empty stock list fails with AgentConfig before the stock table is touched, so the
			// previously cached stocks remain.
			if (stocks.isNullOrEmpty())
				return AgentConfig("No stocks for agent ${userDetailsResp.contractorId}").left()

			// Fall back to the first stock when the stored default is no longer assigned
			if (stocks.none { it.id == userDataStorage.defaultStockId }) {
				userDataStorage.defaultStockId = stocks.first().id
			}
			// Delete then insert replaces the whole table, so stocks missing from this response
			// are dropped locally.
			stockDao.delete()
			stockDao.insertStocks(stocks)

			val cachedPaymentNumbers = userDetailsResp.cachedPaymentNumbers
			// Reached after the stocks were already replaced, so this failure still leaves the new
			// stocks in place without notifying the listener.
			if (cachedPaymentNumbers.isNullOrEmpty()) return Generic.left()
			userDataStorage.paymentNumbers = cachedPaymentNumbers
			userDataStorage.mainPaymentAccountBalance =
				userDetailsResp.mainPaymentAccountBalanceSubunit
			userDataStorage.mainPaymentAccountBalanceLastUpdate = currentTimeInstant()

			// The listener hears about changes only when every step above succeeded.
			userInfoListener?.userDataChanged()
			Unit.right()
		} else apiErrorHandler.parseApiError(response).left()
	} catch (t: Throwable) {
		t.convertToFendavelError().left()
	} }

	override fun getPortfolioHealth(): PortfolioHealth = userDataStorage.portfolioHealth ?: emptyPortfolioHealth()

	/**
	 * Unlike syncUser, the manager check here uses the stored flag from the last sync, not a value
	 * from this response.
	 */
	override fun updatePortfolioHealth(): Either<ErrorReason, PortfolioHealth> = try {
		val response = api.portfolioHealth().execute()
		val body = response.body()
		if (response.isSuccessful && body != null) {
			val currentTime = currentTimeInstant()
			val domainPortfolioHealth = body.portfolioHealth.toDomain()
			domainPortfolioHealth
				.copy(updatedAt = currentTime)
				.let { updatedHealth ->
					updatedHealth.copy(
						teamData = when (userDataStorage.isUserManager) {
							true -> updatedHealth.teamData.copy(updatedAt = currentTime)
							else -> updatedHealth.teamData
						}
					)
				}
				.also {
					// Cached before it is returned, so getPortfolioHealth reflects this refresh
					// afterwards.
					userDataStorage.portfolioHealth = it
				}.right()
		} else apiErrorHandler.parseApiError(response).left()
	} catch (t: Throwable) {
		t.convertToFendavelError().left()
	}

	/**
	 * Picks the first licence whose coordinator has a non-empty name, and yields "" when there is
	 * none or the list is null.
	 */
	private fun extractCoordinatorFullName(licences: List<ContractorLicenceEntity>?): String =
		licences?.firstOrNull { !it.coordinator?.name.isNullOrEmpty() }?.coordinator?.name ?: ""

	/**
	 * Same search as above but keyed on a non-empty coordinator phone number.
	 */
	private fun extractCoordinatorPhoneNumber(licences: List<ContractorLicenceEntity>?): String =
		licences?.firstOrNull { !it.coordinator?.phoneNumber?.phoneNumber.isNullOrEmpty() }
			?.coordinator?.phoneNumber?.phoneNumber ?: ""

	/**
	 * Signals an empty cache by throwing rather than with an Either, and the message includes the
	 * contractor and instance code.
	 */
	override fun getStocks(): List<Stock> {
		val stocks = stockDao.getStocks()
		if (stocks.isEmpty())
			throw InvalidRemoteConfigurationException(
				"List of contractors stocks can't be empty for user ${userDataStorage.contractorId.value} " +
						"at instance: ${dataStorage.instanceCode}"
			)

		return mapToDomain(stocks)
	}

	override fun getStockById(stockId: StockId): Stock =
		stockEntityToDomain(stockDao.getStockById(stockId.value))

	override fun getDefaultStockId(): StockId =
		StockId(userDataStorage.defaultStockId)

	override fun getContractorId(): ContractorId =
		userDataStorage.contractorId

	override fun setDefaultStockId(stockId: StockId) {
		userDataStorage.defaultStockId = stockId.value
	}

	override fun getPaymentNumbers(): List<String> = userDataStorage.paymentNumbers

	override fun setPaymentNumbers(numbers: List<String>) {
		userDataStorage.paymentNumbers = numbers
	}

	/**
	 * Null entries stored in the licence list are dropped before any purpose check.
	 */
	override fun getLicences(): List<ContractorLicence> =
		userDataStorage.licences.filterNotNull()

	/**
	 * True when any licence has the HUB_OPERATOR or MOBILE_SALES purpose.
	 */
	override fun isEligibleForHandover(): Boolean =
		isUserHubOperator() || isUserMobileSales()

	override fun isUserHubOperator(): Boolean =
		getLicences().any { it.purpose == LicencePurpose.HUB_OPERATOR }

	override fun isUserMobileSales(): Boolean =
		getLicences().any { it.purpose == LicencePurpose.MOBILE_SALES }

	/**
	 * Telesales is decided by the stored role category, not by licence purposes like the checks
	 * around it.
	 */
	override fun isUserTelesales(): Boolean =
		userDataStorage.roleCategory == ContractorEntity.TELESALES

	override fun isUserSalesAgent(): Boolean =
		getLicences().any { it.purpose == LicencePurpose.SALES_AGENT }

	override fun isUserManager(): Boolean = userDataStorage.isUserManager

	override fun hasAdoptions(): Boolean = userDataStorage.hasAdoptions

	private fun mapToDomain(stocks: List<StockEntity>): List<Stock> = stocks.map(::stockEntityToDomain)

	/**
	 * The coordinator was taken from the first licence at sync time.
	 */
	override fun getCoordinatorPhoneNumber(): String {
		return userDataStorage.coordinator.phoneNumber.phoneNumber
	}

	/**
	 * isDefault is worked out on every read against the stored default ID. For example, with 7
	 * stored, stock 7 maps to true and all others to false, so setDefaultStockId takes effect
	 * without rewriting the table.
	 */
	private fun stockEntityToDomain(stockEntity: StockEntity): Stock {
		return Stock(
			id = StockId(stockEntity.id),
			name = stockEntity.name ?: "",
			componentItems = stockEntity.componentItems?.map(::componentItemEntityToDomain)
				?: emptyList(),
			isDefault = stockEntity.id == userDataStorage.defaultStockId
		)
	}

	/**
	 * Missing text fields become "" and missing numeric IDs become 0, so domain items never carry
	 * nulls for these fields.
	 */
	private fun componentItemEntityToDomain(componentItemEntity: ComponentItemEntity): ComponentItem =
		ComponentItem(
			id = componentItemEntity.id,
			name = componentItemEntity.name ?: "",
			componentId = componentItemEntity.componentId ?: 0,
			componentType = componentItemEntity.componentType ?: "",
			productId = ProductId(componentItemEntity.productId ?: 0),
			itemCondition = componentItemEntity.itemCondition ?: "",
			amount = Amount(componentItemEntity.amount),
			serials = componentItemEntity.serials?.map { SerialNumber(it) }.orEmpty(),
			readyForSale = componentItemEntity.readyForSale
		)

	private fun mapToEntity(stocks: List<Stock>): List<StockEntity> = stocks.map(::stockToEntity)

	/**
	 * The default flag is not written to the entity; it lives only in UserDataStorage.
	 */
	private fun stockToEntity(stock: Stock): StockEntity {
		return StockEntity(
			id = stock.id.value,
			name = stock.name,
			componentItems = stock.componentItems.map(::componentItemToEntity)
		)
	}

	private fun componentItemToEntity(componentItem: ComponentItem): ComponentItemEntity =
		ComponentItemEntity(
			id = componentItem.id,
			name = componentItem.name,
			componentId = componentItem.componentId,
			componentType = componentItem.componentType,
			productId = componentItem.productId.value,
			itemCondition = componentItem.itemCondition,
			amount = componentItem.amount.toEntity(),
			serials = componentItem.serials.map(SerialNumber::value),
			readyForSale = componentItem.readyForSale
		)
}
