/*
 * Works out once per sales case whether the customer is eligible, and uses that verdict to hide
 * the second-order cards. getFeatureInformation loads the sales case, the customer's limit and the
 * catalog's sales prices, and sums the credit score of the order items. It freezes the verdict in
 * a NonEligibleInformation object. isCardDisabled later reads that verdict back from
 * FlowData.informationExtras through the isCustomerEligible extension.
 */
package ee.pelrirex.domain.feature.non_eligible

import ee.pelrirex.domain.feature.Feature
import ee.pelrirex.domain.feature.FeatureInformation
import ee.pelrirex.domain.feature.FeatureName
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.util.OrderItemsHelper

interface NonEligibleInformation : FeatureInformation {
    fun isCustomerEligible(): Boolean
}

/**
 * A customer is eligible while the total credit score of the ordered prices stays within the
 * customer's credit score limit. The cards for a second order show only for a non-eligible customer.
 */
internal class NonEligibleFeature(
    private val salesCasesRepository: SalesCasesRepository,
    private val customersRepository: CustomersRepository,
    private val catalogRepository: CatalogRepository
) : Feature {

    override val name = FeatureName.NON_ELIGIBLE
    override val isEnabled = true

    /**
     * Other card types are never disabled here. When informationExtras holds no NON_ELIGIBLE
     * entry, the extension treats the customer as eligible, so both cards stay disabled.
     */
    override fun isCardDisabled(cardType: CardType, flowData: FlowData): Boolean =
        cardType in listOf(CardType.CUSTOMER_NON_ELIGIBLE_ORDER, CardType.UPLOAD_SECOND_ORDER) &&
            flowData.informationExtras.isCustomerEligible()

    override fun getFeatureInformation(salesCaseId: LocalSalesCaseId): NonEligibleInformation {
        val salesCase = salesCasesRepository.getSalesCase(salesCaseId)
        // A missing sales case or customer leaves the limit null.
        val limit = salesCase?.let { customersRepository.getCustomer(it.localCustomerId) }?.creditScoreLimit
        // Without a sales case the item list is empty.
        val creditScore = OrderItemsHelper.calculateSalesCaseTotalCreditScore(
            catalogRepository.getSalesPrices(),
            salesCase?.order?.salesOrderItems.orEmpty()
        )
        // A null limit counts as eligible, and the bound is inclusive: a score of 500 against a
        // limit of 500 is eligible, while 501 is not.
        val eligible = limit == null || creditScore <= limit
        // The verdict is captured now, and later calls on the returned object do not query the
        // repositories again.
        return object : NonEligibleInformation {
            override fun isCustomerEligible() = eligible
        }
    }
}
