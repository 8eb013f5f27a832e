/*
 * Builds the list of sales prices offered for a product within a sales case. getSalesPrices reads
 * the case, the customer's credit score limit and the prices already ordered. It keeps available
 * non-subscription prices, applies a credit filter when needed, flags each price as compatible
 * with the order's payment types, and lists compatible prices first. getSalesPricesForOrder
 * supplies those payment types, and all repository calls run on the IO dispatcher.
 */
package ee.pelrirex.domain.products

import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SalesPricesUseCaseImpl(
    private val repo: CatalogRepository,
    private val customersRepository: CustomersRepository,
    private val salesCasesRepository: SalesCasesRepository,
) : SalesPricesUseCase
{
    override suspend fun getSalesPrices(salesProductId : SalesProductId, salesCaseId : LocalSalesCaseId) : List<SalesPrice> = withContext(Dispatchers.IO) {
        // Check if eligible for collateral
        // where credit score limit minus the total of credit scores on items compared with the creditScore of the chosen SalesPrice
        val salesCase = salesCasesRepository.getSalesCase(salesCaseId)
        // A missing sales case falls back to an invalid customer id, and an unknown customer gives
        // a limit of 0.0.
        val customerId = salesCase?.localCustomerId ?: LocalCustomerId.invalid()
        val creditScoreLimit = customersRepository.getCustomer(customerId)?.creditScoreLimit ?: 0.0

        // Sums the credit score of each ordered item's price; an unfound price counts as 0.0, and
        // a missing case or order gives 0.0.
        val itemsCreditScore = salesCase?.order?.salesOrderItems?.map { orderItem ->
            repo.getSalesPriceById(orderItem.salesPriceId).fold(
                 ifEmpty={0.0},
                 ifSome={ p -> p.creditScore }
            )
        }?.sum() ?: 0.0
        // Can go negative: a limit of 100.0 with items totalling 120.0 leaves -20.0.
        val remainingCreditScore = creditScoreLimit - itemsCreditScore

        // Get the list of compatible payment types from the prices in the order
        val paymentTypesInOrder = getSalesPricesForOrder(salesCaseId)
            .flatMap { it.compatiblePaymentTypes }
            .distinct()

        return@withContext repo.getSalesPricesBySalesProductId(salesProductId)
            .filter { it.available }
            .filter { it.paymentType != SalesPrice.PaymentType.ALMS_SUBSCRIPTION }
            .run {
                // Credit filtering applies when the case flags a non-eligible order in process or
                // the limit is positive; with a limit of 100.0 and items of 70.0, a price scored
                // 40.0 is dropped and one scored 30.0 is kept.
                when((salesCase?.isCustomerNonEligibleOrderInProcess == true) || creditScoreLimit > 0.0) {
                    true -> filter {
                        it.creditScore <= remainingCreditScore
                    } // Eligible for collateral
                    else -> toList()
                }
            }.map { price ->
                // Add the flag that says if the price is compatible with the payment types.
                price.copy(
                    isCompatibleWithOrder = isPriceCompatible(price, paymentTypesInOrder)
                )
            }.sortedByDescending {
                // Descending on a Boolean puts true first, and the stable sort keeps repository
                // order within each group.
                it.isCompatibleWithOrder // Top compatible sales prices
            }
    }

    // No payment types in the order, as with an empty order, makes every price compatible.
    private fun isPriceCompatible(price: SalesPrice, paymentTypesInOrder: List<SalesPrice.PaymentType>): Boolean =
        paymentTypesInOrder.isEmpty() || paymentTypesInOrder.contains(price.paymentType)

    override suspend fun isSalesProductCollateral(
        salesProductId : SalesProductId
    ) : Boolean = withContext(Dispatchers.IO) {
        return@withContext repo.getSalesProductById(salesProductId).fold(
            ifEmpty = { false },
            ifSome = { it.isCollateral }
        )
    }

    override suspend fun getSalesPricesForOrder(
        salesCaseId : LocalSalesCaseId
    ) : List<SalesPrice> = withContext(Dispatchers.IO) {
        // Items whose price is not found are dropped, and a missing order gives an empty list.
        return@withContext salesCasesRepository.getOrderForSalesCaseId(salesCaseId)?.let { order ->
            order.salesOrderItems.map { (repo.getSalesPriceById(it.salesPriceId)).getOrNull() }.filterNotNull()
        } ?: emptyList()

    }


}
