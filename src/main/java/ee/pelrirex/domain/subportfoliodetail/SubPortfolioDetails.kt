/*
 * Immutable result of getSubPortfolioDetails, pairing a loan workout case with its customer,
 * optional sales case and products, currency, sale origin and location.
 */
package ee.pelrirex.domain.subportfoliodetail

import arrow.core.Option

import ee.pelrirex.domain.followupdetails.SaleOrigin
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SalesProduct

/**
 * items holds matched product and amount pairs and is None only when salesCase is None.
 */
data class SubPortfolioDetails(
    val subPortfolioCase: LoanWorkoutCase,
    val customer: Customer,
    val salesCase: Option<SalesCase>,
    val items: Option<List<Pair<SalesProduct, Amount>>>,
    val currency: String,
    val saleOrigin: SaleOrigin,
    val locationInfo: Option<LocationArea>
)
