/*
 * Typed put and get helpers that pass domain ids and values between screens as Serializable Intent
 * extras or Bundle arguments, each under its own key. Readers go through the private reified extra
 * helpers. These cast with as?, so a missing key or a value of another type comes back as the
 * type's invalid() value and never as null. Bundle readers also accept a null Bundle. Card type is
 * the one exception: it is read with a hard cast.
 */
package ee.pelrirex.paygeeapp.util

import android.content.Intent
import android.os.Bundle
import ee.pelrirex.domain.handover.SerialNumber
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.PriceId
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.ProductLineId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.model.SurveyTemplateId
import ee.pelrirex.domain.salesflow.CardType
import java.io.Serializable

// Ids travel as Serializable extras. A missing extra reads back as the type's invalid() value.
private const val SALES_CASE_ID = "extra_sales_case_id"
/**
 * The keys are private to this file, so an extra can only be read back through its matching getter
 * here. Each key must stay distinct because one Intent or Bundle can carry several ids.
 */
private const val LOCAL_CUSTOMER_ID = "extra_local_customer_id"
private const val LOAN_WORKOUT_CASE_ID = "extra_loan_workout_case_id"
private const val REMOTE_CUSTOMER_ID = "extra_remote_customer_id"
private const val SALES_PRODUCT_ID = "extra_sales_product_id"
private const val SALES_ARTICLE_ID = "extra_sales_article_id"
private const val PRODUCT_ID = "extra_product_id"
private const val PRODUCT_LINE_ID = "extra_product_line_id"
private const val PRICE_ID = "extra_price_id"
private const val SURVEY_TEMPLATE_ID = "extra_survey_template_id"
private const val SERIAL_NUMBER = "extra_serial_number"
private const val CONTRACTOR_ID = "extra_contractor_id"
private const val AMOUNT = "extra_amount"
private const val CARD_TYPE = "extra_card_type"

/**
 * The single-argument getSerializableExtra is deprecated on newer API levels, so the warning is
 * suppressed. A value of the wrong type becomes null through as?, just like a missing key.
 */
@Suppress("DEPRECATION")
private inline fun <reified T : Serializable> Intent.extra(key: String): T? = getSerializableExtra(key) as? T

/**
 * Calling this on a null Bundle returns null, which each getter then turns into invalid().
 */
@Suppress("DEPRECATION")
private inline fun <reified T : Serializable> Bundle?.extra(key: String): T? = this?.getSerializable(key) as? T

/**
 * Intent puts return the Intent so they can be chained. Bundle puts return Unit.
 */
fun Intent.putSalesCaseIdExtra(id: LocalSalesCaseId): Intent = putExtra(SALES_CASE_ID, id)
/**
 * An Intent started without putSalesCaseIdExtra reads back as LocalSalesCaseId.invalid().
 */
fun Intent.getSalesCaseIdExtra(): LocalSalesCaseId = extra(SALES_CASE_ID) ?: LocalSalesCaseId.invalid()
fun Bundle.putSalesCaseIdExtra(id: LocalSalesCaseId) = putSerializable(SALES_CASE_ID, id)
/**
 * Nullable receiver: a fragment with no arguments Bundle still gets LocalSalesCaseId.invalid()
 * instead of a crash.
 */
fun Bundle?.getSalesCaseIdExtra(): LocalSalesCaseId = extra(SALES_CASE_ID) ?: LocalSalesCaseId.invalid()

fun Intent.putLocalCustomerIdExtra(id: LocalCustomerId): Intent = putExtra(LOCAL_CUSTOMER_ID, id)
fun Intent.getLocalCustomerIdExtra(): LocalCustomerId = extra(LOCAL_CUSTOMER_ID) ?: LocalCustomerId.invalid()

fun Intent.putLoanWorkoutCaseIdExtra(id: LoanWorkoutCaseId): Intent = putExtra(LOAN_WORKOUT_CASE_ID, id)
fun Intent.getLoanWorkoutCaseIdExtra(): LoanWorkoutCaseId = extra(LOAN_WORKOUT_CASE_ID) ?: LoanWorkoutCaseId.invalid()
fun Bundle.putLoanWorkoutCaseIdExtra(id: LoanWorkoutCaseId) = putSerializable(LOAN_WORKOUT_CASE_ID, id)
fun Bundle?.getLoanWorkoutCaseIdExtra(): LoanWorkoutCaseId = extra(LOAN_WORKOUT_CASE_ID) ?: LoanWorkoutCaseId.invalid()

fun Intent.putRemoteCustomerIdExtra(id: RemoteCustomerId): Intent = putExtra(REMOTE_CUSTOMER_ID, id)
fun Intent.getRemoteCustomerIdExtra(): RemoteCustomerId = extra(REMOTE_CUSTOMER_ID) ?: RemoteCustomerId.invalid()
fun Bundle.putRemoteCustomerIdExtra(id: RemoteCustomerId) = putSerializable(REMOTE_CUSTOMER_ID, id)
fun Bundle?.getRemoteCustomerIdExtra(): RemoteCustomerId = extra(REMOTE_CUSTOMER_ID) ?: RemoteCustomerId.invalid()

fun Intent.putSalesProductIdExtra(id: SalesProductId): Intent = putExtra(SALES_PRODUCT_ID, id)
fun Intent.getSalesProductIdExtra(): SalesProductId = extra(SALES_PRODUCT_ID) ?: SalesProductId.invalid()
fun Bundle.putSalesProductIdExtra(id: SalesProductId) = putSerializable(SALES_PRODUCT_ID, id)
fun Bundle?.getSalesProductIdExtra(): SalesProductId = extra(SALES_PRODUCT_ID) ?: SalesProductId.invalid()

/**
 * Sales article ids and product ids travel only in Intents, while product line ids and price ids
 * below travel only in Bundles.
 */
fun Intent.putSalesArticleIdExtra(id: SalesArticleId): Intent = putExtra(SALES_ARTICLE_ID, id)
fun Intent.getSalesArticleIdExtra(): SalesArticleId = extra(SALES_ARTICLE_ID) ?: SalesArticleId.invalid()

fun Intent.putProductIdExtra(id: ProductId): Intent = putExtra(PRODUCT_ID, id)
fun Intent.getProductIdExtra(): ProductId = extra(PRODUCT_ID) ?: ProductId.invalid()

fun Bundle.putProductLineIdExtra(id: ProductLineId) = putSerializable(PRODUCT_LINE_ID, id)
fun Bundle?.getProductLineIdExtra(): ProductLineId = extra(PRODUCT_LINE_ID) ?: ProductLineId.invalid()

fun Bundle.putPriceIdExtra(id: PriceId) = putSerializable(PRICE_ID, id)
fun Bundle?.getPriceIdExtra(): PriceId = extra(PRICE_ID) ?: PriceId.invalid()

fun Intent.putSurveyTemplateIdExtra(id: SurveyTemplateId): Intent = putExtra(SURVEY_TEMPLATE_ID, id)
/**
 * Property form of the reader, with the same invalid() fallback as the get functions.
 */
val Intent.surveyTemplateIdExtra: SurveyTemplateId get() = extra(SURVEY_TEMPLATE_ID) ?: SurveyTemplateId.invalid()
fun Bundle.putSurveyTemplateIdExtra(id: SurveyTemplateId) = putSerializable(SURVEY_TEMPLATE_ID, id)
fun Bundle?.getSurveyTemplateIdExtra(): SurveyTemplateId = extra(SURVEY_TEMPLATE_ID) ?: SurveyTemplateId.invalid()

fun Intent.putSerialNumberExtra(serialNumber: SerialNumber): Intent = putExtra(SERIAL_NUMBER, serialNumber)
/**
 * The serial number uses the same key-or-invalid pattern as the ids.
 */
fun Intent.getSerialNumberExtra(): SerialNumber = extra(SERIAL_NUMBER) ?: SerialNumber.invalid()

fun Intent.putContractorIdExtra(id: ContractorId): Intent = putExtra(CONTRACTOR_ID, id)
fun Intent.getContractorIdExtra(): ContractorId = extra(CONTRACTOR_ID) ?: ContractorId.invalid()
fun Bundle.putContractorIdExtra(id: ContractorId) = putSerializable(CONTRACTOR_ID, id)
fun Bundle?.getContractorIdExtra(): ContractorId = extra(CONTRACTOR_ID) ?: ContractorId.invalid()

fun Bundle.putAmountExtra(amount: Amount) = putSerializable(AMOUNT, amount)
/**
 * A missing amount reads as Amount.invalid().
 */
fun Bundle?.getAmountExtra(): Amount = extra(AMOUNT) ?: Amount.invalid()

fun Intent.putCardTypeExtra(cardType: CardType): Intent = putExtra(CARD_TYPE, cardType)
/**
 * This uses a plain cast, so the caller must have put a card type: a missing extra or a value of
 * another type throws instead of falling back.
 */
val Intent.cardTypeExtra: CardType get() = getSerializableExtra(CARD_TYPE) as CardType
