/*
 * Builds one quick-sale request from locally stored sales, sends it through the core API and reads
 * back one result per sale. Each FlowData is mapped into the nested QuickSale shape first, using
 * the stored country for phone formatting. After a 2xx answer, failed results are matched to the
 * input by payment number and those local rows are flagged through the DAO. Any throw from the
 * call or the DAO updates becomes an error reason on the Left side.
 */
package ee.pelrirex.data.repository.mysales

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.db.dao.SalesCaseDao
import ee.pelrirex.data.model.quicksale.QuickAttachment
import ee.pelrirex.data.model.quicksale.QuickSale
import ee.pelrirex.data.model.quicksale.QuickSaleRequest
import ee.pelrirex.data.model.quicksale.QuickSalesCase
import ee.pelrirex.data.model.quicksale.QuickSalesHandover
import ee.pelrirex.data.model.quicksale.QuickSalesHandoverDetails
import ee.pelrirex.data.model.quicksale.QuickSalesHandoverItem
import ee.pelrirex.data.model.quicksale.QuickSalesOrder
import ee.pelrirex.data.model.quicksale.QuickSalesOrderItem
import ee.pelrirex.data.model.quicksale.mapCustomerToQuickCustomer
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.CoreApi
import ee.pelrirex.data.photos.toEntity
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.util.PhoneNumberFormatter

/**
 * Posts all sales in one sales/cases/quick_sale request. A sale the server refuses is marked as
 * failed on remote; the accepted ones come back with the next sync, which replaces the local rows
 * by payment number.
 */
class FlowDataUploaderImpl(
    private val coreApi: CoreApi,
    private val apiErrorHandler: ApiErrorHandler,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val appDataStorage: AppDataStorage,
    private val salesCaseDao: SalesCaseDao,
) : FlowDataUploader {

    override fun uploadSalesCases(salesCaseData: List<FlowData>, contractorId: ContractorId): Either<ErrorReason, Boolean> {
        // An empty list sends nothing and counts as full success, so callers can pass whatever is
        // pending without checking first.
        if (salesCaseData.isEmpty()) return true.right()
        // Built before the call, so a phone number that can't be formatted is thrown to the caller.
        val country = appDataStorage.instance.country
        val request = QuickSaleRequest(salesCaseData.map { it.toQuickSale(country) })
        return try {
            // Runs synchronously on the caller's thread until the server answers or the call
            // throws.
            val response = coreApi.quickSale(request).execute()
            val results = response.body()
            // A 2xx answer with no body is handled like an error and goes to parseApiError.
            if (response.isSuccessful && results != null) {
                // If two inputs share a payment number, a failed result marks both; a failed
                // result whose number matches no input marks nothing.
                results.filterNot { it.success }.forEach { result ->
                    salesCaseData.filter { it.salesCase.paymentNumber == result.paymentNumber }
                        .forEach { markFailedOnRemote(it) }
                }
                // Results [ok, failed] give Right(false) even though one sale was accepted; an
                // empty result list gives Right(true), because all on an empty list is true.
                results.all { it.success }.right()
            } else {
                apiErrorHandler.parseApiError(response).left()
            }
        } catch (e: Throwable) {
            e.convertToFendavelError().left()
        }
    }

    /**
     * Reloads the row by its local id and writes a copy with the failure flag set. If the row no
     * longer exists, nothing is written.
     */
    private fun markFailedOnRemote(flowData: FlowData) {
        salesCaseDao.getSalesCaseById(flowData.salesCase.localSalesCaseId.value)?.let {
            salesCaseDao.updateSalesCase(it.copy(hasFailureOnRemote = true))
        }
    }

    /**
     * An empty payment number, serial or comment is sent as null, not as "". The installation
     * technician id is written twice, in the handover details and on the case itself.
     */
    private fun FlowData.toQuickSale(country: String): QuickSale {
        val handover = salesCase.handover
        return QuickSale(
            salesCase = QuickSalesCase(
                paymentNumber = salesCase.paymentNumber.ifEmpty { null },
                attachments = salesCase.attachments.map { QuickAttachment(it.toEntity().role, it.remoteFileName) },
                salesHandover = QuickSalesHandover(
                    outgoingItems = handover.outgoingItems.map {
                        QuickSalesHandoverItem(
                            salesProductId = it.salesProductId.toEntity(),
                            salesArticleId = it.salesArticleId.toEntity(),
                            serial = it.serialNumber.value.ifEmpty { null },
                            productId = it.productId.toEntity(),
                            amount = it.amount.toEntity(),
                            itemCondition = it.itemCondition
                        )
                    },
                    details = QuickSalesHandoverDetails(installationFundiId = handover.details.installationTechnicianId.toEntity()),
                    sourceStockId = handover.sourceStockId.toEntity()
                ),
                salesOrder = QuickSalesOrder(
                    createdAt = salesCase.order.createdAt,
                    salesOrderItems = salesCase.order.salesOrderItems.map {
                        QuickSalesOrderItem(it.salesProductId.toEntity(), it.salesPriceId.toEntity(), it.amount.value)
                    },
                    comment = salesCase.comment.ifEmpty { null }
                ),
                customer = mapCustomerToQuickCustomer(customer, phoneNumberFormatter, country),
                installationFundiId = handover.details.installationTechnicianId.toEntity()
            )
        )
    }
}
