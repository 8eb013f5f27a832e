/*
 * Sealed result that is either a set customer count or no customers.
 */
package ee.pelrirex.paygeeapp.mysales.portfoliohealth

sealed class CustomerAmount {
    class SetAmount(val amount: Int) : CustomerAmount()

    object NoCustomers : CustomerAmount()
}
