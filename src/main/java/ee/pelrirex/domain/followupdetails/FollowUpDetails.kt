/*
 * Holds what a follow-up needs for a loan workout case: the customer, an optional sales case,
 * optional product and amount pairs, the currency, the sale origin and an optional location.
 */
package ee.pelrirex.domain.followupdetails

import arrow.core.Option
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SalesProduct

data class FollowUpDetails(
    val loanWorkoutCase: LoanWorkoutCase,
    val customer: Customer,
    val salesCase: Option<SalesCase>,
    val items: Option<List<Pair<SalesProduct, Amount>>>,
    val currency: String,
    val saleOrigin: SaleOrigin,
    val locationInformation: Option<LocationArea>,
)
