/*
 * Holds, as one immutable value, a loan workout case together with its customer, optional sales
 * case, priced items, currency, sale origin and optional location area, as assembled by
 * getFollowUpDetails.
 */
package ee.pelrirex.domain.myteam

import arrow.core.Option
import ee.pelrirex.domain.followupdetails.SaleOrigin
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SalesProduct
import kotlin.Pair

/**
 * items is None when there is no sales case, and an empty list when no ordered product is found in
 * the catalog.
 */
data class FollowUpDetails(
    val loanWorkoutCase: LoanWorkoutCase,
    val customer: Customer,
    val salesCase: Option<SalesCase>,
    val items: Option<List<Pair<SalesProduct, Amount>>>,
    val currency: String,
    val saleOrigin: SaleOrigin,
    val locationInfo : Option<LocationArea>,
)
