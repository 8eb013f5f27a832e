/*
 * Checks the rules SelectPriceUseCaseImpl applies when a price and product are added to a sales
 * case's order. Also checks that SelectProductUseCaseImpl recognises a collateral product already
 * in the order. Each case builds a sales-cases repository returning a case with the given items,
 * and a catalog that looks prices and products up in fixed lists. The expected rules: a PAYGO
 * price cannot share an order with another payment type, a quantity of two is refused for a PAYGO
 * price or for a collateral product, and an upfront price next to upfront items is Valid.
 */
package ee.pelrirex.domain.products

import arrow.core.Option
import arrow.core.toOption
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.PriceId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SalesOrderItem
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesPrice.PaymentType.PAYGO
import ee.pelrirex.domain.model.SalesPrice.PaymentType.UPFRONT
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.orderItem
import ee.pelrirex.domain.price
import ee.pelrirex.domain.product
import ee.pelrirex.domain.products.PriceValidationState.Invalid.CannotMixPaygo
import ee.pelrirex.domain.products.PriceValidationState.Invalid.MoreThanOneCollateral
import ee.pelrirex.domain.products.PriceValidationState.Invalid.MoreThanOnePaygo
import ee.pelrirex.domain.products.PriceValidationState.Valid
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.salesCase
import ee.pelrirex.domain.stub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderRulesTest {

    // Price 1 is upfront, price 2 is PAYGO; product 3 is a collateral.
    private val prices = listOf(price(1, UPFRONT), price(2, PAYGO))
    /**
     * Products 1 and 2 share their ids with prices 1 and 2, so orderItem(n) pairs them.
     */
    private val products = listOf(product(1), product(2), product(3, isCollateral = true))

    /**
     * Any repository member other than the three overridden throws through stub(), so validation
     * that reaches another member fails the test. Ids missing from the lists give an empty Option.
     */
    private fun repos(items: List<SalesOrderItem>): Pair<SalesCasesRepository, CatalogRepository> =
        object : SalesCasesRepository by stub() {
            override fun getSalesCase(salesCaseId: LocalSalesCaseId): SalesCase = salesCase(items)
        } to object : CatalogRepository by stub() {
            override fun getSalesPriceById(salesPriceId: PriceId): Option<SalesPrice> =
                prices.firstOrNull { it.id == salesPriceId }.toOption()
            override fun getSalesProductById(salesProductId: SalesProductId): Option<SalesProduct> =
                products.firstOrNull { it.id == salesProductId }.toOption()
        }

    /**
     * productId defaults to priceId. The price object comes from the fixed list, so priceId must
     * be 1 or 2, or first throws NoSuchElementException.
     */
    private fun add(items: List<SalesOrderItem>, priceId: Int, productId: Int = priceId, quantity: Int = 1) = runBlocking {
        val (salesCases, catalog) = repos(items)
        SelectPriceUseCaseImpl(salesCases, catalog, stub()).getPriceValidationState(
            false, LocalSalesCaseId(1), prices.first { it.id == PriceId(priceId) }, SalesProductId(productId), Amount(quantity)
        )
    }

    @Test
    fun `paygo prices cannot be mixed with others`() {
        // An order holding PAYGO item 2 refuses upfront price 1, and an order holding upfront item
        // 1 refuses PAYGO price 2.
        assertEquals(CannotMixPaygo, add(listOf(orderItem(2)), priceId = 1))
        assertEquals(CannotMixPaygo, add(listOf(orderItem(1)), priceId = 2))
        assertEquals(Valid, add(listOf(orderItem(1)), priceId = 1))
    }

    @Test
    fun `only one paygo item and one collateral can be sold`() {
        assertEquals(MoreThanOnePaygo, add(emptyList(), priceId = 2, quantity = 2))
        // Price 1 is upfront, so this result can only come from the collateral rule applied to
        // product 3 with quantity 2.
        assertEquals(MoreThanOneCollateral, add(emptyList(), priceId = 1, productId = 3, quantity = 2))
    }

    @Test
    fun `an order holding a collateral product is recognised`() = runBlocking {
        // Both items use upfront price 1; the collateral product 3 is the second item.
        val (salesCases, catalog) = repos(listOf(orderItem(1), orderItem(1, productId = 3)))
        assertTrue(SelectProductUseCaseImpl(salesCases, catalog).checkOrderContainsCollateral(LocalSalesCaseId(1)))
    }
}
