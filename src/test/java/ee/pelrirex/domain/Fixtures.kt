/*
 * Builds model values and interface implementations for the domain tests. stub() returns a dynamic
 * proxy for an interface T whose every call throws UnsupportedOperationException carrying the
 * method's name. A test delegates to it with "by stub()" and overrides only the members the code
 * under test should reach, so any other call fails the test. The builders use fixed ids and empty
 * or invalid values, and take as parameters only what tests vary. Their ids line up: the sales
 * case names local customer 1 and remote customer 11 as customer() does, and both name contractor
 * 5, so flowData() pairs them consistently.
 */
package ee.pelrirex.domain

import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.CategoryId
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.CustomerState
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.HandoverDetails
import ee.pelrirex.domain.model.InvalidState
import ee.pelrirex.domain.model.Language
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.LocationAreaId
import ee.pelrirex.domain.model.OrderId
import ee.pelrirex.domain.model.PhoneNumber
import ee.pelrirex.domain.model.PriceId
import ee.pelrirex.domain.model.ProductLineId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.RemoteSalesCaseId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SalesHandover
import ee.pelrirex.domain.model.SalesOrder
import ee.pelrirex.domain.model.SalesOrderItem
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.model.StockId
import ee.pelrirex.domain.model.SurveyTemplateId
import ee.pelrirex.domain.model.UploadStatus
import java.lang.reflect.Proxy

/** An implementation of T whose every member fails; tests override the members they use. */
inline fun <reified T> stub(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
    throw UnsupportedOperationException(m.name)
} as T

/**
 * State defaults to LEAD and may be null. The single phone number defaults to "700000001", which
 * PhoneNumberValidationTest treats as the customer's existing number. ApprovalOutcomeTest varies
 * creditScoreLimit against a price's credit score.
 */
fun customer(state: CustomerState? = CustomerState.LEAD, phoneNumber: String = "700000001", creditScoreLimit: Double = 0.0) = Customer(
    localId = LocalCustomerId(1), remoteId = RemoteCustomerId(11), name = "Ann Lee",
    phoneNumbers = listOf(PhoneNumber(phoneNumber)), gender = null, locationId = LocationAreaId.invalid(),
    address = "", directions = "", systems = emptyList(), leadSourceId = CategoryId.invalid(), state = state,
    creditScoreLimit = creditScoreLimit, attachments = emptyList(), assignedToContractor = ContractorId(5),
    createdAt = "", spokenLanguage = Language(1, "English", "en")
)

/**
 * Only the order's items and the application form's upload status vary. The items go into a
 * SalesOrder with id 1, and the case's local id 1 matches the LocalSalesCaseId(1) that tests pass.
 */
fun salesCase(items: List<SalesOrderItem> = emptyList(), uploadStatus: UploadStatus = UploadStatus.PENDING) = SalesCase(
    localSalesCaseId = LocalSalesCaseId(1), remoteSalesCaseId = RemoteSalesCaseId(21), initiatedById = ContractorId(5),
    localCustomerId = LocalCustomerId(1), remoteCustomerId = RemoteCustomerId(11), closedAt = "", createdAt = "",
    order = SalesOrder(OrderId(1), "", "", 0, false, items), paymentNumber = "", balance = 0,
    isDownpaymentPaid = false, isCustomerPhotoComplete = false, isSecondCustomerPhotoComplete = false,
    isPaymentComplete = false, isDownpaymentRequired = false,
    handover = SalesHandover(0, emptyList(), StockId.invalid(), false, HandoverDetails(ContractorId.invalid())),
    attachments = emptyList(), isRemote = false, isApplicationFormComplete = false,
    applicationFormUploadStatus = uploadStatus, installationTechnicianRequired = false,
    isHandoverPhotoComplete = false, isCustomerNonEligibleOrderInProcess = false, handoverAt = "", systemNumber = ""
)

/**
 * The third argument is null and the last is an InvalidState. ApprovalOutcomeTest adds
 * informationExtras through copy.
 */
fun flowData(customer: Customer = customer(), salesCase: SalesCase = salesCase()) =
    FlowData(salesCase, customer, null, InvalidState())

/**
 * The product id defaults to the price id, so orderItem(2) is product 2 at price 2, quantity 1.
 * orderItem(1, productId = 3) is product 3 at price 1.
 */
fun orderItem(priceId: Int, productId: Int = priceId, amount: Int = 1) =
    SalesOrderItem(SalesProductId(productId), PriceId(priceId), Amount(amount))

/**
 * Only the id, payment type and credit score vary. The name is built from the id, so price(2,
 * PAYGO) is named "price 2".
 */
fun price(id: Int, type: SalesPrice.PaymentType, creditScore: Double = 0.0) = SalesPrice(
    id = PriceId(id), name = "price $id", priceSubunit = 100, currency = "KES", loanPlanTemplate = null,
    paymentType = type, downPaymentConfirmationRequired = false, isCollateralNeeded = false,
    surveyTemplateId = SurveyTemplateId.invalid(), creditScore = creditScore, compatiblePaymentTypes = emptyList()
)

/**
 * isCollateral is the only flag tests set; OrderRulesTest sets it on product 3.
 */
fun product(id: Int, isCollateral: Boolean = false) =
    SalesProduct(SalesProductId(id), "product $id", ProductLineId(1), emptyList(), isCollateral)
