package ee.pelrirex.data.repository

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.db.dao.SalesPriceDao
import ee.pelrirex.data.db.dao.SalesProductDao
import ee.pelrirex.data.db.dao.SalesProductLineDao
import ee.pelrirex.data.model.SalesLoanPlanTemplateEntity
import ee.pelrirex.data.model.SalesPriceEntity
import ee.pelrirex.data.model.SalesProductArticleEntity
import ee.pelrirex.data.model.SalesProductEntity
import ee.pelrirex.data.model.SalesProductLineEntity
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.CoreApi
import ee.pelrirex.data.util.formatSubunitToDomain
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.PriceId
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.ProductLineId
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesLoanPlanTemplate
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.SalesProductArticle
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.model.SalesProductLine
import ee.pelrirex.domain.model.SurveyTemplateId
import ee.pelrirex.domain.repository.CatalogRepository

/**
 * Stores no state beyond its injected collaborators, so each read reflects whatever the DAOs
 * currently hold.
 */
internal class CatalogRepositoryImpl(
    private val api: CoreApi,
    private val apiErrorHandler: ApiErrorHandler,
    private val salesProductLineDao: SalesProductLineDao,
    private val salesProductDao: SalesProductDao,
    private val salesPriceDao: SalesPriceDao
) : CatalogRepository {

    override fun getNonEmptySalesProductLines(): List<SalesProductLine> {
        val productLines = salesProductLineDao.getSalesProductLines().mapToDomain()
        val products = salesProductDao.getSalesProducts().map {
            it.toDomain()
        }
        val nonEmptyList = productLines.filter { productLine ->
            products.any { product -> product.salesProductLineId == productLine.id }
        }
        return nonEmptyList
    }

    /**
     * Builds on the non-empty list, so only lines that have products can appear. Here a null or
     * empty-string archivedAt counts as not archived.
     */
    override fun getNonArchivedSalesProductLines(): List<SalesProductLine> {
        val productLines = getNonEmptySalesProductLines()
        return productLines.filter { it.archivedAt.isNullOrEmpty() }
    }

    /**
     * toOption turns a null DAO result into None, so a missing id gives None rather than an
     * exception.
     */
    override fun getSalesProductById(salesProductId: SalesProductId): Option<SalesProduct> {
        return salesProductDao
            .getSalesProductById(salesProductId.value)
            .toOption().map {
                it.toDomain()
            }
    }

    override fun getSalesPriceById(salesPriceId: PriceId): Option<SalesPrice> {
        return salesPriceDao
            .getSalesPriceById(salesPriceId.value)
            .toOption()
            .map { it.toDomain() }
    }

    /**
     * Price mapping runs on every row, so one stored price with an unknown or null payment type
     * makes the whole call throw.
     */
    override fun getSalesPricesBySalesProductId(salesProductId: SalesProductId): List<SalesPrice> {
        return salesPriceDao
            .getSalesPricesBySalesProductId(salesProductId.value)
            .toDomainSalesPriceEntity()
    }

    override fun getSalesProductsByLineId(lineId: ProductLineId): List<SalesProduct> {
        return salesProductDao.getSalesProductsByLineId(lineId.value).map { it.toDomain() }
    }

    /**
     * Right(true) is returned only when the call succeeds and has a body. A failed response is
     * mapped by apiErrorHandler. Any Throwable from the call or from the inserts becomes a Left
     * through convertToFendavelError.
     */
    override fun getCatalog(minUpdatedAt: String): Either<ErrorReason, Boolean> {

        return try {
            val response = api.salesCatalog(minUpdatedAt = minUpdatedAt).execute()
            val catalogDto = response.body()
            if (response.isSuccessful && catalogDto != null) {
                // Inserts run in the order lines, products, prices, as separate DAO calls. If a
                // later insert throws, the earlier rows stay stored and the result is still Left.
                salesProductLineDao.insertSalesProductLineDao(catalogDto.salesProductLines)
                // Nested products are linked to their line, and nested prices to their product
                val salesProducts = catalogDto.salesProductLines.flatMap { salesProductLine ->
                    salesProductLine.salesProducts?.map { it.copy(salesProductLineId = salesProductLine.id) } ?: emptyList()
                }
                salesProductDao.insertSalesProducts(salesProducts)
                // Prices are read from the already-copied products, so each price is tagged with
                // the id of the product that contained it.
                val salesPrices = salesProducts.flatMap { salesProduct ->
                    salesProduct.salesPrices?.map { it.copy(salesProductId = salesProduct.id) } ?: emptyList()
                }
                salesPriceDao.insertSalesPrices(salesPrices)
                // True is returned even when the catalog had no lines, products or prices.
                true.right()
            } else {
                apiErrorHandler.parseApiError(response).left()
            }
        } catch (e: Throwable) {
            convertToFendavelError(e).left()
        }
    }

    override fun getSalesProductLines(): List<SalesProductLine> {
        return salesProductLineDao.getSalesProductLines().mapToDomain()
    }

    override fun getSalesProducts(): List<SalesProduct> {
        return salesProductDao.getSalesProducts().map { it.toDomain() }
    }

    override fun getSalesPrices(): List<SalesPrice> {
        return salesPriceDao.getSalesPrices().toDomainSalesPriceEntity()
    }

    /**
     * A price that is not stored yields SurveyTemplateId.invalid() instead of an error; the when
     * covers both Option cases.
     */
    override fun getSurveyTemplateIdForSalesPrice(salesPriceId: PriceId): SurveyTemplateId {
        val salesPrice = getSalesPriceById(salesPriceId)
        val surveyTemplateId = when (salesPrice) {
            is Some -> salesPrice.value.surveyTemplateId
            None -> SurveyTemplateId.invalid()
        }
        return surveyTemplateId
    }

    /**
     * Unlike the other mappers this one is not private, but as a member extension it is only
     * usable within the scope of this class.
     */
    fun Iterable<SalesPriceEntity>.toDomainSalesPriceEntity(): List<SalesPrice> {
        return map { it.toDomain() }
    }

    private fun SalesPriceEntity.toDomain(): SalesPrice {
        val id = PriceId(id)
        // A null name or currency becomes an empty string.
        val name = name ?: ""
        val priceSubunit = priceSubunit.formatSubunitToDomain()
        val currency = currency ?: ""
        val loanPlanTemplateEntity = loanPlanTemplate?.let(::mapLoanTemplateToDomain)
        // A null payment type is turned into an empty string, which matches no case, so such a
        // price throws IllegalArgumentException.
        val salesPricePaymentType = mapSalesPricePaymentType(paymentType ?: "")
        val surveyTemplateId = SurveyTemplateId(surveyTemplateId)
        // A missing credit score defaults to 0.0.
        val creditScore = creditScore ?: 0.0
        // Each compatible type goes through the same strict mapping, so one unknown entry fails
        // the whole price; a null list becomes empty.
        val compatiblePaymentTypes = compatiblePaymentTypes?.map { mapSalesPricePaymentType(it) } ?: emptyList()

        return SalesPrice(
            id = id,
            name = name,
            available = available,
            priceSubunit = priceSubunit,
            currency = currency,
            loanPlanTemplate = loanPlanTemplateEntity,
            paymentType = salesPricePaymentType,
            downPaymentConfirmationRequired = downPaymentConfirmationRequired,
            isCollateralNeeded = isCollateralNeeded,
            surveyTemplateId = surveyTemplateId,
            creditScore = creditScore,
            compatiblePaymentTypes = compatiblePaymentTypes
        )
    }

    private fun List<SalesProductLineEntity>.mapToDomain(): List<SalesProductLine> {
        return map { it.toDomain() }
    }

    /**
     * archivedAt is passed through unchanged so getNonArchivedSalesProductLines can test it for
     * null or empty.
     */
    private fun SalesProductLineEntity.toDomain(): SalesProductLine {
        return SalesProductLine(
            id = ProductLineId(id),
            name = name ?: "",
            archivedAt = archivedAt
        )
    }

    private fun SalesProductEntity.toDomain(): SalesProduct {
        return SalesProduct(
            id = SalesProductId(id),
            name = name ?: "",
            salesProductLineId = ProductLineId(salesProductLineId),
            salesProductArticles = salesProductArticles?.map { it.toDomain() } ?: emptyList(),
            isCollateral = isCollateral
        )
    }

    /**
     * A missing salesArticle still produces an article, with SalesArticleId(null), an empty name
     * and no fulfilling product ids.
     */
    private fun SalesProductArticleEntity.toDomain(): SalesProductArticle {
        val productArticleEntity = salesArticle

        return SalesProductArticle(
            amount = Amount(amount),
            id = SalesArticleId(productArticleEntity?.id),
            name = productArticleEntity?.name ?: "",
            fulfilledByProductIds = mapFulfillmentProductIds(productArticleEntity?.fulfilledByProductsIds)
        )
    }

    private fun mapFulfillmentProductIds(fulfillmentProductIds: List<Int>?): List<ProductId> {
        return fulfillmentProductIds?.map { ProductId(it) } ?: emptyList()
    }

    /**
     * A null template gives null. Otherwise the loan, down-payment and installment subunit fields
     * are converted with formatSubunitToDomain, and the remaining fields are copied as they are.
     */
    private fun mapLoanTemplateToDomain(templateEntity: SalesLoanPlanTemplateEntity?): SalesLoanPlanTemplate? {
        return when {
            templateEntity != null -> {
                SalesLoanPlanTemplate(
                    id = templateEntity.id,
                    loanSubunit = templateEntity.loanSubunit.formatSubunitToDomain(),
                    installmentPeriods = templateEntity.installmentPeriods,
                    downPaymentSubunit = templateEntity.downPaymentSubunit.formatSubunitToDomain(),
                    installmentPeriodDays = templateEntity.installmentPeriodDays,
                    installmentPeriodType = templateEntity.installmentPeriodType,
                    installmentSubunit = templateEntity.installmentSubunit.formatSubunitToDomain(),
                    loanPeriodDays = templateEntity.loanPeriodDays
                )
            }

            else -> null
        }
    }

    /**
     * Matching is exact and case-sensitive against seven strings. Anything else, including an
     * empty string, throws, and nothing here catches it, so the exception reaches the caller of
     * the read.
     */
    private fun mapSalesPricePaymentType(paymentType: String): SalesPrice.PaymentType {
        return when (paymentType) {
            "on_loan" -> SalesPrice.PaymentType.ON_LOAN
            "upfront" -> SalesPrice.PaymentType.UPFRONT
            "paygo" -> SalesPrice.PaymentType.PAYGO
            "alms_subscription" -> SalesPrice.PaymentType.ALMS_SUBSCRIPTION
            "subscription" -> SalesPrice.PaymentType.SUBSCRIPTION
            "alms_cash" -> SalesPrice.PaymentType.ALMS_CASH
            "alms_loan" -> SalesPrice.PaymentType.ALMS_LOAN
            else -> throw IllegalArgumentException("Unknown sales price type")
        }
    }

}
