package ee.pelrirex.domain.util

import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.PriceId
import ee.pelrirex.domain.model.SalesOrderItem
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesPrice.PaymentType
import ee.pelrirex.domain.model.SalesProduct

class OrderItemsHelper {

    companion object {
        /**
         * Calculates the total credit score for a sales case.
         *
         * @param prices The list of sales prices to consider.
         * @param orderItems The list of sales order items the prices are matched against.
         * @return The total credit score of the prices that are referenced by orderItems.
         */
        fun calculateSalesCaseTotalCreditScore(
            prices: List<SalesPrice>,
            orderItems: List<SalesOrderItem>,
        ): Double {
            // A price counts once however many order items reference it, and the item amount is
            // ignored. An empty input gives 0.0.
            return prices.filter {
                salesPrice -> orderItems.any { it.salesPriceId == salesPrice.id }
            }.sumOf { it.creditScore }
        }

        /**
         * Creates a list of SalesPrices containing only SalesPrices with IDs that are present in the list of orderItems.
         *
         * @param prices The list of SalesPrices to filter.
         * @param orderItems The list of SalesOrderItems to compare against.
         * @return A list of SalesPrices that are present in the list of SalesOrderItems.
         */
        fun filterSalesPricesByOrderItems(
            prices: List<SalesPrice>,
            orderItems: List<SalesOrderItem>,
        ): List<SalesPrice> {
            return prices.filter { salesPrice ->
                orderItems.any { it.salesPriceId == salesPrice.id }
            }
        }

        /**
         * Creates a list of SalesProducts containing only SalesProducts with IDs that are present in the list of orderItems.
         *
         * @param salesProducts The list of SalesProducts to filter.
         * @param orderItems The list of SalesOrderItems to compare against.
         * @return A list of SalesProducts that are present in the list of SalesOrderItems.
         */
        fun filterSalesProductsByOrderItems(
            salesProducts: List<SalesProduct>,
            orderItems: List<SalesOrderItem>,
        ): List<SalesProduct> {
            return salesProducts.filter { salesProduct ->
                orderItems.any { it.salesProductId == salesProduct.id }
            }
        }

        /**
         * Prices without a loan plan template contribute no downpayment.
         * @return The total amount in the smallest currency subunit. The downpayment part.
         */
        private fun calculateTotalDownpayment(loanPrices: List<SalesPrice>, orderItems: List<SalesOrderItem>): Long {
            // A price with no loan plan template, or no downpayment in it, adds 0. Example:
            // downpayment 5000 with amount 2 gives 10000.
            return loanPrices.map { priceLoan ->
                priceLoan.loanPlanTemplate?.downPaymentSubunit?.times(getAmountForPrice(priceLoan.id, orderItems).value)
            }.sumOf { it ?: 0L }
        }

        private fun calculateUpfrontPricesTotalSubunit(
            upfrontPrices: List<SalesPrice>,
            orderItems: List<SalesOrderItem>,
        ): Long {
            // reduce throws on an empty list, so callers must pass at least one price. Example:
            // 1999 with amount 3 gives 5997.
            return upfrontPrices.map { upfrontPrice ->
                upfrontPrice.priceSubunit * getAmountForPrice(upfrontPrice.id, orderItems).value
            }.reduce { sum, item -> sum + item }
        }

        fun getAmountForPrice(priceId: PriceId, orderItems: List<SalesOrderItem>): Amount {
            // Throws NoSuchElementException when no order item references priceId. If several do,
            // only the first one's amount is used.
            val orderItem = orderItems.first { it.salesPriceId == priceId }
            return orderItem.amount
        }

        /**
         * Calculates the total upfront amount in the smallest currency subunit.
         *
         * @param prices The list of sales prices to consider.
         * @param orderItems The list of sales order items to consider.
         * @return The total upfront amount in the smallest currency subunit.
         */
        fun calculateSalesCaseTotalUpfront(prices: List<SalesPrice>, orderItems: List<SalesOrderItem>): Long {
            // Both totals start at 0, so payment types with no prices add nothing.
            var totalUpfront = 0L
            var totalDownpayment = 0L

            // This non-empty check is what keeps the reduce in calculateUpfrontPricesTotalSubunit
            // from throwing.
            if (extractPricesOfType(prices, PaymentType.UPFRONT).isNotEmpty()) {
                val upfrontPrices = extractPricesOfType(prices, PaymentType.UPFRONT)
                totalUpfront = calculateUpfrontPricesTotalSubunit(upfrontPrices, orderItems)
            }

            if (extractPricesOfType(prices, PaymentType.ALMS_CASH).isNotEmpty()) {
                val upfrontPrices = extractPricesOfType(prices, PaymentType.ALMS_CASH)
                totalUpfront += calculateUpfrontPricesTotalSubunit(upfrontPrices, orderItems)
            }

            // Every price of this type must have a matching order item, or getAmountForPrice
            // throws.
            if (extractPricesOfType(prices, PaymentType.ON_LOAN).isNotEmpty()) {
                val loanPrices = extractPricesOfType(prices, PaymentType.ON_LOAN)
                totalDownpayment = calculateTotalDownpayment(loanPrices, orderItems)
            }

            if (extractPricesOfType(prices, PaymentType.ALMS_LOAN).isNotEmpty()) {
                val loanPrices = extractPricesOfType(prices, PaymentType.ALMS_LOAN)
                totalDownpayment += calculateTotalDownpayment(loanPrices, orderItems)
            }

            if (extractPricesOfType(prices, PaymentType.PAYGO).isNotEmpty()) {
                // Pay-as-you-go downpayment is calculated the same way as for loans.
                val loanPrices = extractPricesOfType(prices, PaymentType.PAYGO)
                // Added with +=, so the PAYGO downpayment adds to any loan downpayment computed
                // above.
                totalDownpayment += calculateTotalDownpayment(loanPrices, orderItems)
            }

            return totalUpfront + totalDownpayment
        }

        /**
         * Extracts prices of a specific payment type from a list of sales prices.
         *
         * @param prices The list of sales prices to extract from.
         * @param type The payment type to filter by.
         * @return A list of prices that match the specified payment type.
         */
        fun extractPricesOfType(prices: List<SalesPrice>, type: SalesPrice.PaymentType): List<SalesPrice> =
            prices.filter { it.paymentType == type }
    }
}
