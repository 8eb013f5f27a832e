/*
 * Assembles CustomerSalesCase views for one remote customer. The network path fetches and saves
 * the customer, syncs their sales cases, then reads from local storage; the local path only reads.
 * Both paths run on the IO dispatcher, and in the network chain the first Left stops the later
 * steps. Each stored FlowData is combined with catalog prices, the payment account balance, unlock
 * codes and the location area into one view.
 */
package ee.pelrirex.domain.customerprofile

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.some
import ee.pelrirex.domain.model.CustomerSalesCase
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.MissingPayment
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.getUnlockCodes
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.FlowDataRepository
import ee.pelrirex.domain.repository.LocationAreasRepository
import ee.pelrirex.domain.repository.PaymentAccountRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.domain.util.OrderItemsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetProfileDataUseCaseImpl(
    private val flowDataRepository: FlowDataRepository,
    private val catalogRepository: CatalogRepository,
    private val customersRepository: CustomersRepository,
    private val paymentAccountRepository: PaymentAccountRepository,
    private val salesCaseRepository: SalesCasesRepository,
    private val userDataStorage: UserDataStorage,
    private val locationAreasRepository: LocationAreasRepository,
) : GetProfileDataUseCase {

    override suspend fun getCustomerInfoFromNetwork(
        remoteCustomerId: RemoteCustomerId
    ): Either<ErrorReason, List<CustomerSalesCase>> = withContext(Dispatchers.IO) {
        // If fetching the customer fails, no sales cases are synced and nothing is read; that
        // error is returned as is.
        customersRepository.fetchCustomerByRemoteIdAndSave(remoteCustomerId)
            .flatMap { salesCaseRepository.syncSalesCasesByRemoteCustomerId(remoteCustomerId) }
            .flatMap { loadSalesCases(remoteCustomerId) }
    }

    override suspend fun getSalesCasesByRemoteCustomerId(
        remoteCustomerId: RemoteCustomerId
    ): Either<ErrorReason, List<CustomerSalesCase>> = withContext(Dispatchers.IO) {
        loadSalesCases(remoteCustomerId)
    }

    /**
     * Sales prices are loaded once per call and shared by all cases. If reading the flow data
     * fails, prices are not loaded at all.
     */
    private fun loadSalesCases(remoteCustomerId: RemoteCustomerId) =
        flowDataRepository.getFlowDataByRemoteCustomerId(remoteCustomerId).map { flowDatas ->
            val salesPrices = catalogRepository.getSalesPrices()
            // The order of the views follows the order of the flow data from the repository.
            flowDatas.map { it.toCustomerSalesCase(salesPrices) }
        }

    /**
     * The missing amount is the upfront total less the balance of the case's payment account.
     */
    private fun FlowData.toCustomerSalesCase(allPrices: List<SalesPrice>): CustomerSalesCase {
        val orderItems = salesCase.order.salesOrderItems
        // The filtered prices drive the total, the currency and the top-up flag below.
        val prices = OrderItemsHelper.filterSalesPricesByOrderItems(allPrices, orderItems)
        val totalUpfront = OrderItemsHelper.calculateSalesCaseTotalUpfront(prices, orderItems)
        // Without a payment account the balance counts as 0, so the whole upfront total shows as
        // missing. For example, a total of 5000 with a balance of 1200 gives 3800 missing.
        val balance = paymentAccountRepository.getPaymentAccount(salesCase.paymentNumber)?.balance ?: 0L
        // hasMissingPayment comes only from the flow's internal state, not from
        // missingPaymentAmount.
        return CustomerSalesCase(
            localSalesCaseId = salesCase.localSalesCaseId,
            remoteSalesCaseId = salesCase.remoteSalesCaseId,
            remoteCustomerId = customer.remoteId,
            customerName = customer.name,
            customerPhoneNumbers = customer.phoneNumbers,
            gender = customer.gender,
            customerAddress = customer.address,
            totalUpfront = totalUpfront,
            allowsTopUpPayments = prices.any {
                // Top-ups are allowed when any matched price is PAYGO or ON_LOAN. With no matched
                // prices the flag is false and the currency is empty.
                it.paymentType == SalesPrice.PaymentType.PAYGO || it.paymentType == SalesPrice.PaymentType.ON_LOAN
            },
            closedAt = salesCase.closedAt,
            currency = prices.firstOrNull()?.currency.orEmpty(),
            hasMissingPayment = internalState is MissingPayment,
            missingPaymentAmount = totalUpfront - balance,
            paymentNumber = salesCase.paymentNumber,
            localCustomerId = customer.localId,
            unlockCodes = getUnlockCodes(salesCase.systemNumber),
            spokenLanguage = customer.spokenLanguage.some(),
            locationInfo = locationAreasRepository.getLocationAreById(customer.locationId),
        )
    }
}
