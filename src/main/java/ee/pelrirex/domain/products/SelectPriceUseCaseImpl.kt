/*
 * Checks whether a scanned sales price may go into a sales case's order and returns a
 * PriceValidationState. getPriceValidationState loads the case on the IO dispatcher and pairs each
 * order line with its price's payment type from the catalog. It then looks up the scanned product
 * and passes both to handleEditPrice or handleAddPrice, depending on editMode. A missing sales
 * case or product throws InvalidRemoteConfigurationException. Both handlers test the collateral
 * rule first, so a collateral product with quantity above one is always MoreThanOneCollateral,
 * whatever the payment types.
 */
package ee.pelrirex.domain.products

import arrow.core.None
import arrow.core.Some
import ee.pelrirex.domain.InvalidRemoteConfigurationException
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SalesOrderItem
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.model.toAmount
import ee.pelrirex.domain.products.PriceValidationState.Invalid.CannotMixPaygo
import ee.pelrirex.domain.products.PriceValidationState.Invalid.MoreThanOneCollateral
import ee.pelrirex.domain.products.PriceValidationState.Invalid.MoreThanOnePaygo
import ee.pelrirex.domain.products.PriceValidationState.Valid
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.storage.AppDataStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SelectPriceUseCaseImpl(
    private val salesCasesRepository: SalesCasesRepository,
    private val catalogRepository: CatalogRepository,
    private val appDataStorage: AppDataStorage,
) : SelectPriceUseCase {

    @Suppress("ThrowsCount")
    override suspend fun getPriceValidationState(
        editMode: Boolean,
        salesCaseId: LocalSalesCaseId,
        newSalesPrice: SalesPrice,
        salesProductId: SalesProductId,
        newQuantity: Amount,
    ): PriceValidationState = withContext(Dispatchers.IO) {
        val existingSalesCase = salesCasesRepository.getSalesCase(salesCaseId)
            ?: throw InvalidRemoteConfigurationException("Sales case not found")

        // Lines whose price id has no catalog entry are dropped, so this list can be shorter than
        // the order and such lines never count toward the mixing rules.
        val existingPaymentTypes: List<Pair<SalesOrderItem, SalesPrice.PaymentType>> = existingSalesCase.order.salesOrderItems.mapNotNull {
            val price =
                when (val salesPrice = catalogRepository.getSalesPriceById(it.salesPriceId)) {
                    is Some -> salesPrice.value
                    is None -> null
                } ?: return@mapNotNull null
            it to price.paymentType
        }

        // The error message carries the product id, the remote sales case id and the instance
        // code, so a failure can be traced to its case.
        val product = when (val salesProduct = catalogRepository.getSalesProductById(salesProductId)) {
            is Some -> salesProduct.value
            is None -> throw InvalidRemoteConfigurationException(
                "Sales product not found for " +
                    "sales product id ${salesProductId.value} in " +
                    "sales case ${existingSalesCase.remoteSalesCaseId.value} at instance: ${appDataStorage.instanceCode}",
            )
        }

        // orderItemsAmount counts order lines, including lines dropped from existingPaymentTypes,
        // not the sum of their quantities.
        if (editMode) {
            handleEditPrice(
                orderItemsWithPaymentTypes = existingPaymentTypes,
                orderItemsAmount = Amount(existingSalesCase.order.salesOrderItems.size),
                paymentType = newSalesPrice.paymentType,
                salesProduct = product,
                newQuantity = newQuantity,
            )
        } else {
            handleAddPrice(
                orderItemsWithPaymentTypes = existingPaymentTypes,
                paymentType = newSalesPrice.paymentType,
                salesProduct = product,
                newQuantity = newQuantity,
            )
        }
    }

    private fun handleEditPrice(
        orderItemsWithPaymentTypes: List<Pair<SalesOrderItem, SalesPrice.PaymentType>>,
        orderItemsAmount: Amount,
        paymentType: SalesPrice.PaymentType,
        salesProduct: SalesProduct,
        newQuantity: Amount,
    ): PriceValidationState {
        val hasNonPaygoItems = orderItemsWithPaymentTypes.any { pair ->
            pair.second != SalesPrice.PaymentType.PAYGO
        }
        // With exactly one order line, payment mixing is not checked and only quantity limits
        // apply. For example, a PAYGO price with quantity 2 on a non-collateral product gives
        // MoreThanOnePaygo.
        return if (orderItemsAmount == 1.toAmount()) {
            when {
                newQuantity > 1.toAmount() && salesProduct.isCollateral -> MoreThanOneCollateral
                paymentType == SalesPrice.PaymentType.PAYGO && newQuantity > 1.toAmount() -> MoreThanOnePaygo
                else -> Valid
            }
        } else {
            // With zero or several lines, a PAYGO price is refused when any known line is
            // non-PAYGO. A PAYGO quantity above one is not limited in this branch.
            when {
                newQuantity > 1.toAmount() && salesProduct.isCollateral -> MoreThanOneCollateral
                hasNonPaygoItems && paymentType == SalesPrice.PaymentType.PAYGO -> CannotMixPaygo
                else -> Valid
            }
        }
    }

    private fun handleAddPrice(
        orderItemsWithPaymentTypes: List<Pair<SalesOrderItem, SalesPrice.PaymentType>>,
        paymentType: SalesPrice.PaymentType,
        salesProduct: SalesProduct,
        newQuantity: Amount,
    ): PriceValidationState {
        // The first matching branch wins, so the order of the checks decides which reason is
        // reported.
        return when {
            newQuantity > 1.toAmount() &&
                salesProduct.isCollateral ->
                MoreThanOneCollateral
            // Any existing PAYGO line refuses every addition, even another PAYGO price.
            orderItemsWithPaymentTypes.any { pair ->
                pair.second == SalesPrice.PaymentType.PAYGO
            } ->
                CannotMixPaygo
            orderItemsWithPaymentTypes.any { pair ->
                pair.second != SalesPrice.PaymentType.PAYGO
            } && paymentType == SalesPrice.PaymentType.PAYGO ->
                CannotMixPaygo
            // For a PAYGO price, this is reached only when no order line has a known payment type.
            // For example, an empty order with a PAYGO quantity of 2 gives MoreThanOnePaygo.
            newQuantity > 1.toAmount() && paymentType == SalesPrice.PaymentType.PAYGO -> MoreThanOnePaygo
            else -> Valid
        }
    }
}
