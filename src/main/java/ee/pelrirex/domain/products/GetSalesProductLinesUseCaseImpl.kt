/*
 * Builds the list of product lines offered for a sales case, and passes the other catalog reads
 * straight to the catalog repository on the IO dispatcher. It loads the sales case and its
 * customer, then subtracts the credit scores of prices already on the order from the customer's
 * credit limit. Non-archived lines are kept when one of their products has an available price
 * within that remaining score, checked only for a positive limit. Each kept line must also have an
 * available price at all. The helper filters query the repository once per line and once per
 * product.
 */
package ee.pelrirex.domain.products

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.ProductLineId
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.model.SalesProductLine
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetSalesProductLinesUseCaseImpl(
    private val catalogRepository: CatalogRepository,
    private val salesCasesRepository: SalesCasesRepository,
    private val customersRepository: CustomersRepository
): GetSalesProductLinesUseCase {

    override suspend fun getSalesProducts(): List<SalesProduct> = withContext(Dispatchers.IO) {
        catalogRepository.getSalesProducts()
    }

    override suspend fun getSalesProductsByLineId(lineId: ProductLineId): List<SalesProduct> = withContext(Dispatchers.IO) {
        catalogRepository.getSalesProductsByLineId(lineId)
    }

    override suspend fun getSalesPrices(): List<SalesPrice> = withContext(Dispatchers.IO) {
        catalogRepository.getSalesPrices()
    }

    override suspend fun getSalesPricesBySalesProductId(salesProductId: SalesProductId): List<SalesPrice> = withContext(Dispatchers.IO) {
        catalogRepository.getSalesPricesBySalesProductId(salesProductId)
    }

    override suspend fun getCatalog(minUpdatedAt: String): Either<ErrorReason, Boolean> = withContext(Dispatchers.IO) {
        catalogRepository.getCatalog(minUpdatedAt)
    }

    override suspend fun getSalesProductLines(salesCaseId: LocalSalesCaseId): List<SalesProductLine> = withContext(Dispatchers.IO) {
        val salesCase = salesCasesRepository.getSalesCase(salesCaseId)

        // A missing sales case passes an invalid customer id; a null customer gives a limit of
        // 0.0, which turns the credit filter off.
        val customer: Customer? = customersRepository.getCustomer(salesCase?.localCustomerId ?: LocalCustomerId.invalid())
        val creditScoreLimit = customer?.creditScoreLimit ?: 0.0

        // Order items whose price id is not found come back as None and add nothing to the total.
        val orderSalesPrices = salesCase?.order?.salesOrderItems?.map { salesOrderItem ->
            catalogRepository.getSalesPriceById(salesOrderItem.salesPriceId)
        } ?: emptyList()

        // Example: a limit of 100.0 and order prices of 30.0 and 20.0 leave 50.0. An order above
        // the limit gives a negative value, so only prices scored at or below it pass.
        val remainingCreditScore = creditScoreLimit - calculateTotalCreditScore(orderSalesPrices)

        val lines = catalogRepository.getNonArchivedSalesProductLines()
        // The credit filter runs first, and the availability filter runs on its result.
        filterByPriceAvailability(
            filterByCustomerCreditScore(lines, creditScoreLimit, remainingCreditScore)
        )
    }

    /**
     * Sums the scores of the prices that were found; an empty list gives 0.0.
     */
    private fun calculateTotalCreditScore(salesPrices: List<Option<SalesPrice>>): Double {
        return salesPrices.sumOf {
            when (it) {
                is Some -> it.value.creditScore
                None -> 0.0
            }
        }
    }

    /**
     * A line with no products, or whose products have no available price, is dropped.
     */
    private fun filterByPriceAvailability(lines: List<SalesProductLine>): List<SalesProductLine> =
        lines.filter { line ->
            catalogRepository
                .getSalesProductsByLineId(line.id)
                .any { salesProduct ->
                    catalogRepository
                        .getSalesPricesBySalesProductId(salesProduct.id)
                        .any { price ->
                            price.available
                        }
                }
        }

    private fun filterByCustomerCreditScore(
        lines: List<SalesProductLine>,
        customerCreditScore: Double,
        remainingCreditScore: Double
    ): List<SalesProductLine> =
        if (customerCreditScore > 0) {
            // Reached only for a positive limit; a line stays if any of its products passes
            // atLeastOnePriceWithLowerCreditScore.
            lines.filter { line ->
                catalogRepository
                    .getSalesProductsByLineId(line.id)
                    .filter { salesProduct ->
                        salesProduct.atLeastOnePriceWithLowerCreditScore(remainingCreditScore)
                    }
                    .isNotEmpty()
            }
        } else {
            // A limit of zero or below skips the credit check and returns every line in a new
            // list.
            lines.toList()
        }

    /**
     * Unavailable prices are ignored, and a score equal to the remaining score still passes.
     */
    private fun SalesProduct.atLeastOnePriceWithLowerCreditScore(remainingCreditScore: Double): Boolean {
        return catalogRepository
            .getSalesPricesBySalesProductId(id)
            .filter { it.available }
            .any { it.creditScore <= remainingCreditScore }
    }
}
