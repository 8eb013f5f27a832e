/*
 * Builds the order card for one sales case and applies the card's edits to the stored sales case.
 * getItems loads the flow data and may reset the order for a second order. It then reads the
 * catalog's products and prices and the stored sales case, pairs each order item with its price
 * and product, and groups the pairs by payment type and installment count. getItems also fills
 * totalUpfront and orderSalesPrices, and updateOrder and checkRequiredCollateral read both later.
 * Until getItems has run, those two methods see 0 and an empty list. Each change to the sales case
 * reads it, copies it and writes it back through salesCaseRepo.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either
import ee.pelrirex.domain.InvalidRemoteConfigurationException
import ee.pelrirex.domain.feature.non_eligible.isCustomerEligible
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SalesOrderItem
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.UploadStatus
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.FlowDataRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.domain.util.DateTime
import ee.pelrirex.domain.util.OrderItemsHelper
import ee.pelrirex.domain.util.toIsoString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderCardUseCase(
    private val productLinesRepo: CatalogRepository,
    private val appDataStorage: AppDataStorage,
    private val userDataStorage: UserDataStorage,
    private val salesCaseRepo: SalesCasesRepository,
    private val flowDataRepo: FlowDataRepository,
    private val dateTime: DateTime,
    private val salesCaseId: LocalSalesCaseId,
    private val isSecondOrder: Boolean,
) {
    /**
     * Total upfront from the last mapping in getItems. updateOrder writes it into the order.
     */
    private var totalUpfront: Long = 0L
    /**
     * Catalog prices that the current order items use, kept from the last getItems call.
     * isDownPaymentRequired and checkRequiredCollateral read it.
     */
    private var orderSalesPrices: List<SalesPrice> = emptyList()

    suspend fun getItems(): OrderCardData = withContext(Dispatchers.IO) {
        val flowData = flowDataRepo.getFlowDataById(salesCaseId).getOrNull()

        // The reset runs only when flow data exists, this is a second order, the non-eligible
        // order is not yet marked in process, and the customer is not eligible. Once the flag is
        // set, later calls skip the reset.
        if (flowData != null && isSecondOrder &&
            !flowData.salesCase.isCustomerNonEligibleOrderInProcess &&
            !flowData.informationExtras.isCustomerEligible()
        ) {
            // This runs before getSalesCase is called below. The mapping therefore reads the sales
            // case after its items were cleared and its flag was set.
            flowData.salesCase.initDataForSecondOrder()
        }

        mapToOrderCardData(
            salesProducts = productLinesRepo.getSalesProducts(),
            salesPrices = productLinesRepo.getSalesPrices(),
            salesCase = salesCaseRepo.getSalesCase(salesCaseId),
        ).also {
            // Only a positive total is written back, so a total of 0 never updates the stored
            // order.
            if (totalUpfront > 0) updateTotalUpfront(totalUpfront = totalUpfront)
        }
    }

    // Clears the order items and marks the non-eligible customer order as in process
    // before the second order with the same customer starts
    private fun SalesCase.initDataForSecondOrder() {
        val customerNonEligibleOrderInProcess = true
        salesCaseRepo.updateSalesCase(
            salesCaseId,
            copy(
                order = order.copy(salesOrderItems = emptyList()),
                isCustomerNonEligibleOrderInProcess = customerNonEligibleOrderInProcess,
            )
        )
    }

    private fun mapToOrderCardData(
        salesProducts: List<SalesProduct>,
        salesPrices: List<SalesPrice>,
        salesCase: SalesCase?,
    ): OrderCardData {

        // A missing sales case gives an empty item list, and so do missing items. The filters and
        // the total are then computed over no items.
        val salesOrderItems = salesCase?.order?.salesOrderItems.orEmpty()
        orderSalesPrices = OrderItemsHelper.filterSalesPricesByOrderItems(salesPrices, salesOrderItems)
        val orderSalesProducts = OrderItemsHelper.filterSalesProductsByOrderItems(salesProducts, salesOrderItems)
        // Assigned here so that a later updateOrder stores the same total the card shows.
        totalUpfront = OrderItemsHelper.calculateSalesCaseTotalUpfront(orderSalesPrices, salesOrderItems)
        val enhancedOrderItems = createEnhancedOrderItems(salesOrderItems, orderSalesPrices, orderSalesProducts)
        // The total is the number followed by the instance currency, for example 1500 and then the
        // currency code.
        return OrderCardData(
            totalUpfront = "${totalUpfront} ${appDataStorage.instance.currency}",
            isComplete = checkOrderCardComplete(salesCase),
            items = groupItems(enhancedOrderItems),
            salesCaseId = salesCaseId,
            isSecondOrder = isSecondOrder
        )
    }

    private fun checkOrderCardComplete(salesCase: SalesCase?) =
        when {
            salesCase == null -> false
            // For a second order, the card counts as complete only after updateOrder has cleared
            // the in-process flag. The order's own isComplete is not consulted.
            isSecondOrder -> !salesCase.isCustomerNonEligibleOrderInProcess
            else -> salesCase.order.isComplete
        }

    /**
     * True if any cached price of the order requires a down payment confirmation. The result
     * depends on getItems having filled orderSalesPrices.
     */
    private fun isDownPaymentRequired() = orderSalesPrices.any { it.downPaymentConfirmationRequired }

    private fun createEnhancedOrderItems(
        salesOrderItems: List<SalesOrderItem>,
        prices: List<SalesPrice>,
        products: List<SalesProduct>
    ): List<Triple<SalesPrice, SalesProduct, Amount>> {
        // Each item takes the first price and the first product whose ids match. If either is
        // missing, an exception is thrown and getItems fails, with no partial card.
        return salesOrderItems.map { item ->
            val price = prices.find { item.salesPriceId == it.id }
            val product = products.find { item.salesProductId == it.id }

            if (price == null) {
                throw InvalidRemoteConfigurationException(
                    "Sales price not found locally for price id ${item.salesPriceId.value}" +
                            " for agent ${userDataStorage.contractorId.value}" +
                            " at instance: ${appDataStorage.instanceCode}"
                )
            }

            if (product == null) {
                throw InvalidRemoteConfigurationException(
                    "Sales product not found for product id ${item.salesProductId.value}" +
                            " for agent ${userDataStorage.contractorId.value}" +
                            " at instance: ${appDataStorage.instanceCode}"
                )
            }

            Triple(price, product, item.amount)
        }
    }

    private fun groupItems(items: List<Triple<SalesPrice, SalesProduct, Amount>>
    ): Map<Int, List<Triple<SalesPrice, SalesProduct, Amount>>> {
        // Items whose payment type is not one of these six are left out of the card.
        val upfrontItems = extractItemsByType(items, SalesPrice.PaymentType.UPFRONT)
        val loanItems = extractItemsByType(items, SalesPrice.PaymentType.ON_LOAN)
        val payGoItems = extractItemsByType(items, SalesPrice.PaymentType.PAYGO)
        val almsCashItems = extractItemsByType(items, SalesPrice.PaymentType.ALMS_CASH)
        val almsLoanItems = extractItemsByType(items, SalesPrice.PaymentType.ALMS_LOAN)
        val almsSubscriptionItems = extractItemsByType(items, SalesPrice.PaymentType.ALMS_SUBSCRIPTION)

        // Upfront and alms-cash groups use key 0, and the other types use their installment count
        // as the key. put and putAll replace an existing key. If upfront and alms-cash items are
        // both present, the alms-cash list takes key 0, and the same holds for two types with the
        // same count: the later type wins.
        return buildMap {
            if (upfrontItems.isNotEmpty()) put(0, upfrontItems)
            if (loanItems.isNotEmpty()) putAll(groupByLoanLength(loanItems))
            if (payGoItems.isNotEmpty()) putAll(groupByLoanLength(payGoItems))
            if (almsCashItems.isNotEmpty()) put(0, almsCashItems)
            if (almsLoanItems.isNotEmpty()) putAll(groupByLoanLength(almsLoanItems))
            if (almsSubscriptionItems.isNotEmpty()) putAll(groupByLoanLength(almsSubscriptionItems))
        }
    }

    private fun extractItemsByType(
        items: List<Triple<SalesPrice, SalesProduct, Amount>>,
        type: SalesPrice.PaymentType
    ) = items.filter { it.first.paymentType == type }

    private fun groupByLoanLength(
        items: List<Triple<SalesPrice, SalesProduct, Amount>>
    ) = items.groupBy { it.first.loanPlanTemplate!!.installmentPeriods.toInt() }.toSortedMap()

    /**
     * Finalizes the order: it stamps the current date, stores the cached total and marks the order
     * complete. It also sets the upload status to pending, fills the down payment flag from the
     * cached prices and clears the in-process flag. If no sales case is stored, nothing is
     * written, but Right is still returned.
     */
    suspend fun updateOrder(): Either<ErrorReason, Unit> = withContext(Dispatchers.IO) {
        salesCaseRepo.getSalesCase(salesCaseId)?.let { case ->
            val updatedCase = case.copy(
                order = case.order.copy(
                    updatedAt = dateTime.getCurrentDate().toIsoString(),
                    totalUpfront = totalUpfront,
                    isComplete = true,
                ),
                applicationFormUploadStatus = UploadStatus.PENDING,
                isDownpaymentRequired = isDownPaymentRequired(),
                isCustomerNonEligibleOrderInProcess = false,
            )
            salesCaseRepo.updateSalesCase(case.localSalesCaseId, updatedCase)
        }
        Either.Right(Unit)
    }

    // Stores the current total upfront on the locally saved order
    private suspend fun updateTotalUpfront(totalUpfront: Long) {
        withContext(Dispatchers.IO) {
            salesCaseRepo.getSalesCase(salesCaseId)?.let { case ->
                val updatedCase = case.copy(
                    order = case.order.copy(
                        totalUpfront = totalUpfront,
                    )
                )
                salesCaseRepo.updateSalesCase(case.localSalesCaseId, updatedCase)
            }
        }
    }

    suspend fun removeOrderItem(
        product: SalesProduct,
        price: SalesPrice
    ): Either<ErrorReason, Unit> = withContext(Dispatchers.IO) {
        salesCaseRepo.getSalesCase(salesCaseId)?.let { case ->
            val updatedItems = case.order.salesOrderItems.filter {
                // Removes every item whose product and price both match, so duplicates go
                // together. An item that matches only one of the two is kept.
                !(it.salesProductId == product.id && it.salesPriceId == price.id)
            }
            val updatedCase = case.copy(
                order = case.order.copy(
                    salesOrderItems = updatedItems,
                )
            )
            salesCaseRepo.updateSalesCase(case.localSalesCaseId, updatedCase)
        }
        Either.Right(Unit)
    }

    /**
     * The result is true when no cached price needs collateral. Otherwise it is true only if some
     * ordered product is a collateral product. For example, if a price needs collateral but no
     * ordered product is one, the result is false.
     */
    suspend fun checkRequiredCollateral(): Either<ErrorReason, Boolean> =
        withContext(Dispatchers.IO) {
            val products = productLinesRepo.getSalesProducts()
            val case = salesCaseRepo.getSalesCase(salesCaseId)
            val productIds = case?.order?.salesOrderItems.orEmpty().map { it.salesProductId }

            // This check uses the prices cached by getItems, not the items read just above.
            if (orderSalesPrices.none { it.isCollateralNeeded })
                return@withContext Either.Right(true)

            val collateralProducts = products.filter { product ->
                productIds.any { it == product.id }
            }
            Either.Right(collateralProducts.any { it.isCollateral })
        }
}
