/*
 * Checks the pair of customer state and eligibility flag that CustomerApprovalUseCaseImpl reports
 * for a stored sales flow. outcome builds one customer and one case ordering price 1, plus a
 * catalog where that price is ON_LOAN and needs a credit score of 50. NonEligibleFeature computes
 * its information from these, and the information is stored under NON_ELIGIBLE in the flow data
 * that the flow-data repository returns. The expected rules: an approved customer is eligible with
 * a limit of 50 but not 40, a skipped application form turns a lead into an approved and eligible
 * customer, and other states pass through unchanged.
 */
package ee.pelrirex.domain.salesflow.cards.approval

import arrow.core.Either
import arrow.core.right
import ee.pelrirex.domain.customer
import ee.pelrirex.domain.feature.FeatureName
import ee.pelrirex.domain.feature.non_eligible.NonEligibleFeature
import ee.pelrirex.domain.flowData
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.CustomerState
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.UploadStatus
import ee.pelrirex.domain.orderItem
import ee.pelrirex.domain.price
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.FlowDataRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.salesCase
import ee.pelrirex.domain.stub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ApprovalOutcomeTest {

    // The ordered price needs a credit score of 50.
    private fun outcome(
        state: CustomerState,
        creditScoreLimit: Double,
        uploadStatus: UploadStatus = UploadStatus.FINISHED
    ): Pair<CustomerState?, Boolean> = runBlocking {
        // Every repository returns these same two objects, so the feature and the approval use
        // case read the same data.
        val customer = customer(state, creditScoreLimit = creditScoreLimit)
        val salesCase = salesCase(listOf(orderItem(1)), uploadStatus)
        val salesCases = object : SalesCasesRepository by stub() {
            override fun getSalesCase(salesCaseId: LocalSalesCaseId): SalesCase = salesCase
        }
        val customers = object : CustomersRepository by stub() {
            override fun getCustomer(customerId: LocalCustomerId): Customer = customer
        }
        val catalog = object : CatalogRepository by stub() {
            // Only the full price list is overridden, so the ordered price's credit score has to
            // be found through getSalesPrices.
            override fun getSalesPrices() = listOf(price(1, SalesPrice.PaymentType.ON_LOAN, creditScore = 50.0))
        }
        // The feature information is computed before the flow data is built, so the approval use
        // case reads it back through informationExtras.
        val information = NonEligibleFeature(salesCases, customers, catalog).getFeatureInformation(salesCase.localSalesCaseId)
        val stored = flowData(customer, salesCase).copy(informationExtras = mapOf(FeatureName.NON_ELIGIBLE to information))
        val flowDatas = object : FlowDataRepository by stub() {
            override fun getFlowDataById(id: LocalSalesCaseId): Either<ErrorReason, FlowData> = stored.right()
        }
        // The cast to Right makes a Left result fail the test with a ClassCastException.
        val result = CustomerApprovalUseCaseImpl(flowDatas, salesCases, customers, stub(), stored).checkLocalCustomerState()
        (result as Either.Right).value
    }

    @Test
    fun `an approved customer is eligible while the order stays within the credit limit`() {
        // A limit of 50 against the price's 50 stays eligible; a limit of 40 falls short and gives
        // false.
        assertEquals(CustomerState.APPROVED to true, outcome(CustomerState.APPROVED, creditScoreLimit = 50.0))
        assertEquals(CustomerState.APPROVED to false, outcome(CustomerState.APPROVED, creditScoreLimit = 40.0))
    }

    @Test
    fun `a skipped application form counts as approved and eligible`() =
        assertEquals(CustomerState.APPROVED to true, outcome(CustomerState.LEAD, 0.0, UploadStatus.SKIPPED))

    @Test
    fun `other states are passed on`() =
        assertEquals(CustomerState.REJECTED to true, outcome(CustomerState.REJECTED, creditScoreLimit = 50.0))
}
