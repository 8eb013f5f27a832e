/*
 * Builds the detail view of one sales case, found by its payment number, from local flow data,
 * catalog prices and products, the payment account and a feature flag. sync first refreshes the
 * sales case and then the customer from their remote ids, and only builds the detail if both
 * succeed. getSalesCaseData builds it from stored data alone. Both run on the IO dispatcher, and
 * both hand back the first Left unchanged. loadSalesCase is the shared step that turns a FlowData
 * into a SalesCaseDetail.
 */
package ee.pelrirex.domain.salescasedetail

import arrow.core.Either
import arrow.core.right
import ee.pelrirex.domain.feature.FeatureName
import ee.pelrirex.domain.feature.FeatureProvider
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.MissingPayment
import ee.pelrirex.domain.model.SalesOrderItem
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.getUnlockCodes
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.FlowDataRepository
import ee.pelrirex.domain.repository.PaymentAccountRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.util.OrderItemsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SalesCaseDetailUseCaseImpl(
    private val flowDataRepository: FlowDataRepository,
    private val catalogRepository: CatalogRepository,
    private val paymentAccountRepository: PaymentAccountRepository,
    private val appDataStorage: AppDataStorage,
    private val customersRepository: CustomersRepository,
    private val salesCasesRepository: SalesCasesRepository,
    private val featureProvider: FeatureProvider
) : SalesCaseDetailUseCase {

    /**
     * The steps run strictly in order: flow data lookup, then sales case sync, then customer sync.
     * A Left at any step stops the chain and becomes the result. The detail is built from the
     * flowData read before the syncs ran.
     */
    override suspend fun sync(paymentNumber: String): Either<ErrorReason, SalesCaseDetail> {
        return withContext(Dispatchers.IO) {
            when (val flowDataResult = flowDataRepository.getFlowDataByPaymentNumber(paymentNumber)) {
                is Either.Right -> {
                    val flowData = flowDataResult.value

                    when (val syncResult = salesCasesRepository.syncSalesCase(flowData.salesCase.remoteSalesCaseId)) {
                        is Either.Right -> when (val customerSyncResult = customersRepository.fetchCustomerByRemoteIdAndSave(flowData.customer.remoteId)) {
                            is Either.Right -> {
                                // The labelled return ends the withContext block with the Right.
                                // The Left branches instead become the value of the when, which is
                                // then the block's result.
                                return@withContext loadSalesCase(flowData).right()
                            }
                            is Either.Left -> customerSyncResult
                        }
                        is Either.Left -> syncResult
                    }
                }
                is Either.Left -> flowDataResult
            }
        }
    }

    /**
     * No remote calls are made here, so the detail reflects whatever is already stored locally.
     */
    override suspend fun getSalesCaseData(paymentNumber: String): Either<ErrorReason, SalesCaseDetail> {
        return withContext(Dispatchers.IO) {
            when (val flowDataResult = flowDataRepository.getFlowDataByPaymentNumber(paymentNumber)) {
                is Either.Right -> {
                    return@withContext loadSalesCase(flowDataResult.value).right()
                }
                is Either.Left -> flowDataResult
            }
        }
    }

    /**
     * The missing amount is the case's upfront total minus the account balance. For example, a
     * total of 500 with a balance of 200 gives 300. With no payment account, it stays 500.
     */
    private fun loadSalesCase(flowData: FlowData): SalesCaseDetail {
        val orderItems = flowData.salesCase.order.salesOrderItems
        val salesPrices = OrderItemsHelper.filterSalesPricesByOrderItems(catalogRepository.getSalesPrices(), orderItems)
        val totalCaseUpfrontPayment = OrderItemsHelper.calculateSalesCaseTotalUpfront(salesPrices, orderItems)

        // Availability is decided on the case total before the balance is deducted. Any nonzero
        // total gives Available; a total of exactly zero gives NotAvailable.
        val availability: UpfrontPriceAvailability = if(totalCaseUpfrontPayment != 0L) {
            Available("$totalCaseUpfrontPayment ${appDataStorage.instance.currency}")
        }
        else {
            NotAvailable
        }

        // getPaymentAccount may return null, and the safe-call below falls back to the undeducted
        // total in that case.
        val paymentAccount = paymentAccountRepository.getPaymentAccount(flowData.salesCase.paymentNumber)
        // The account balance already paid is deducted from the upfront total
        val totalUpfrontPayment =
            paymentAccount?.let { totalCaseUpfrontPayment - it.balance }
                ?: totalCaseUpfrontPayment

        val unlockCodes = flowData.getUnlockCodes(flowData.salesCase.systemNumber)

        return SalesCaseDetail(
            customerName = flowData.customer.name,
            remoteCustomerId = flowData.customer.remoteId,
            totalUpfrontAvailability = availability,
            hasPaygoOrLoanPrices = salesPrices.hasPaygoOrLoanPrice(),
            closedAt = flowData.salesCase.closedAt,
            salesProducts = getProductsWithAmount(catalogRepository.getSalesProducts(), orderItems),
            currency = appDataStorage.instance.currency,
            hasMissingPayment = flowData.internalState == MissingPayment(),
            missingPaymentAmount = totalUpfrontPayment,
            paymentNumber = flowData.salesCase.paymentNumber,
            unlockCodes = unlockCodes,
            allowsWalletPayment = allowsTopUp()
        )
    }

    private fun allowsTopUp() = featureProvider.checkIfEnabled(FeatureName.TOP_UP)
    /**
     * Returns true when at least one price is PAYGO or ON_LOAN. An empty list gives false.
     */
    private fun List<SalesPrice>.hasPaygoOrLoanPrice(): Boolean {
        return any { it.paymentType == SalesPrice.PaymentType.PAYGO || it.paymentType == SalesPrice.PaymentType.ON_LOAN }
    }

    /**
     * Each product kept by the filter is paired with the amount of the first order item carrying
     * its id. If several items share an id, the later ones are ignored. first throws if no item
     * matches.
     */
    private fun getProductsWithAmount(salesProducts: List<SalesProduct>, orderItems: List<SalesOrderItem>): List<Pair<SalesProduct, Amount>> {
        return OrderItemsHelper.filterSalesProductsByOrderItems(salesProducts, orderItems).map { product ->
            val amount = orderItems.first { it.salesProductId == product.id }.amount
            Pair(product, amount)
        }
    }
}
