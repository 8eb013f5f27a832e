/*
 * Converts sales-case database entities to domain models and back, including the nested order,
 * handover and their item lists. Reading fills every nullable field with a default, and it
 * replaces a missing order or handover with a placeholder object carrying zero or invalid ids.
 * Money is stored in subunits and converted by formatSubunitToDomain and formatSubunitToEntity.
 * Writing reverses the mapping through the id wrappers' toEntity functions, so a round trip keeps
 * the ids, amounts and flags.
 */
package ee.pelrirex.data.repository

import ee.pelrirex.data.model.SalesCaseEntity
import ee.pelrirex.data.model.SalesHandoverDetails
import ee.pelrirex.data.model.SalesHandoverEntity
import ee.pelrirex.data.model.SalesHandoverItemData
import ee.pelrirex.data.model.SalesOrderEntity
import ee.pelrirex.data.model.SalesOrderItemData
import ee.pelrirex.data.photos.toDomain
import ee.pelrirex.data.photos.toEntity
import ee.pelrirex.data.util.formatSubunitToDomain
import ee.pelrirex.data.util.formatSubunitToEntity
import ee.pelrirex.domain.handover.SerialNumber
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.HandoverDetails
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.OrderId
import ee.pelrirex.domain.model.PriceId
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.RemoteSalesCaseId
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SalesHandover
import ee.pelrirex.domain.model.SalesHandoverItem
import ee.pelrirex.domain.model.SalesOrder
import ee.pelrirex.domain.model.SalesOrderItem
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.model.StockId
import ee.pelrirex.domain.model.UploadStatus

/**
 * Builds the whole domain case from one entity, delegating the nested order, handover and
 * attachments to their own mappers.
 */
internal fun SalesCaseEntity.toDomain(): SalesCase {
    val entity = this
    return SalesCase(
        localSalesCaseId = LocalSalesCaseId(entity.localSalesCaseId),
        remoteSalesCaseId = RemoteSalesCaseId(entity.remoteSalesCaseId),
        initiatedById = ContractorId(entity.initiatedById),
        localCustomerId = LocalCustomerId(entity.salesCaseLocalCustomerId),
        remoteCustomerId = RemoteCustomerId(entity.salesCaseRemoteCustomerId),
        closedAt = entity.closedAt.orEmpty(),
        createdAt = entity.createdAt.orEmpty(),
        order = mapOrderToDomain(entity.salesOrder),
        paymentNumber = entity.paymentNumber.orEmpty(),
        balance = entity.balanceSubunit.formatSubunitToDomain(),
        isDownpaymentPaid = entity.dpPaid,
        isCustomerPhotoComplete = entity.isPhotoComplete,
        isSecondCustomerPhotoComplete = entity.isSecondCustomerPhotoComplete,
        isPaymentComplete = entity.isPaymentComplete,
        isDownpaymentRequired = entity.isDownpaymentRequired,
        handover = mapToHandoverDomain(entity.salesHandover),
        attachments = entity.attachments.toDomain(),
        isRemote = entity.remoteSalesCaseId != null && entity.remoteSalesCaseId != 0,
        isApplicationFormComplete = entity.isApplicationFormComplete,
        applicationFormUploadStatus = UploadStatus.valueOf(entity.applicationFormUploadStatus),
        installationTechnicianRequired = entity.installationTechnicianRequired ?: false,
        isHandoverPhotoComplete = entity.isHandoverPhotoComplete,
        isCustomerNonEligibleOrderInProcess = entity.isCustomerNonEligibleOrderInProcess,
        handoverAt = entity.handoverAt.orEmpty(),
        comment = entity.comment.orEmpty(),
        systemNumber = entity.systemNumber.orEmpty(),
    )
}

internal fun List<SalesCaseEntity>.toDomain(): List<SalesCase> = map { it.toDomain() }

/**
 * totalUpfront goes back to subunits, and each order item goes through the private
 * SalesOrderItem.toEntity below.
 */
internal fun SalesOrder.toEntity() =
    SalesOrderEntity(
        id = id.toEntity(),
        createdAt = createdAt,
        updatedAt = updatedAt,
        salesOrderItems = salesOrderItems.map { it.toEntity() },
        totalUpfront = totalUpfront.formatSubunitToEntity(),
        isComplete = isComplete
    )

/**
 * The customer and case local ids are written from value directly, while the other ids go through
 * toEntity(). balance is converted to subunits, like totalUpfront in SalesOrder.toEntity.
 */
internal fun SalesCase.toEntity() =
    SalesCaseEntity(
        localSalesCaseId = localSalesCaseId.value,
        remoteSalesCaseId = remoteSalesCaseId.toEntity(),
        initiatedById = initiatedById.toEntity(),
        salesCaseRemoteCustomerId = remoteCustomerId.toEntity(),
        closedAt = closedAt,
        createdAt = createdAt,
        salesOrder = order.toEntity(),
        salesHandover = handover.toEntity(),
        paymentNumber = paymentNumber,
        balanceSubunit = balance.formatSubunitToEntity(),
        dpPaid = isDownpaymentPaid,
        isPhotoComplete = isCustomerPhotoComplete,
        isPaymentComplete = isPaymentComplete,
        isDownpaymentRequired = isDownpaymentRequired,
        attachments = attachments.toEntity(),
        isApplicationFormComplete = isApplicationFormComplete,
        applicationFormUploadStatus = applicationFormUploadStatus.name,
        installationTechnicianRequired = installationTechnicianRequired,
        isHandoverPhotoComplete = isHandoverPhotoComplete,
        isCustomerNonEligibleOrderInProcess = isCustomerNonEligibleOrderInProcess,
        handoverAt = handoverAt,
        comment = comment,
        systemNumber = systemNumber,
        salesCaseLocalCustomerId = localCustomerId.value,
        isSecondCustomerPhotoComplete = isSecondCustomerPhotoComplete,
    )

/**
 * From the domain details, only the installation technician id is kept, and it is stored under
 * installationFundiId. The handover id is copied unchanged.
 */
internal fun SalesHandover.toEntity() =
    SalesHandoverEntity(
        id = id,
        sourceStockId = sourceStockId.toEntity(),
        isComplete = isComplete,
        details = SalesHandoverDetails(installationFundiId = details.installationTechnicianId.toEntity()),
        outgoingItems = outgoingItems.map { it.toEntity() },
    )

/**
 * Public, unlike the other mappers here. A null entity yields the empty order below, and a null id
 * inside a present entity becomes OrderId(0).
 */
fun mapOrderToDomain(orderEntity: SalesOrderEntity?): SalesOrder {
    return if (orderEntity != null) {
        SalesOrder(
            id = OrderId(orderEntity.id ?: 0),
            createdAt = orderEntity.createdAt.orEmpty(),
            updatedAt = orderEntity.updatedAt.orEmpty(),
            totalUpfront = orderEntity.totalUpfront.formatSubunitToDomain(),
            isComplete = orderEntity.isComplete,
            salesOrderItems = mapToSalesOrderItemListDomain(orderEntity.salesOrderItems)
        )
    } else {
        // This placeholder lets a case without an order still be shown and edited. Id 0 together
        // with empty timestamps marks it as not yet existing.
        SalesOrder(
            id = OrderId(0),
            createdAt = "",
            updatedAt = "",
            totalUpfront = 0.toLong(),
            isComplete = false,
            salesOrderItems = emptyList()
        )
    }
}

/**
 * A null item list maps to an empty list, so the domain order never holds null items.
 */
private fun mapToSalesOrderItemListDomain(
    itemsEntity: List<SalesOrderItemData>?,
): List<SalesOrderItem> =
    itemsEntity
        ?.map { inputOrderItemEntity ->
            SalesOrderItem(
                salesProductId = SalesProductId(inputOrderItemEntity.salesProductId),
                salesPriceId = PriceId(inputOrderItemEntity.salesPriceId),
                amount = Amount(inputOrderItemEntity.amount)
            )
        }
        .orEmpty()

/**
 * The !! requires amount.toEntity() to return a non-null value; a null throws NullPointerException
 * while the case is being saved.
 */
private fun SalesOrderItem.toEntity() =
    SalesOrderItemData(
        salesProductId = salesProductId.toEntity(),
        salesPriceId = salesPriceId.toEntity(),
        amount = amount.toEntity()!!
    )

/**
 * A missing handover becomes an empty, incomplete one with id 0 and invalid stock and contractor
 * ids. A present handover with null details still gets HandoverDetails, holding
 * ContractorId(null).
 */
private fun mapToHandoverDomain(handoverEntity: SalesHandoverEntity?): SalesHandover {
    return if (handoverEntity != null) {
        SalesHandover(
            id = handoverEntity.id ?: 0,
            sourceStockId = StockId(handoverEntity.sourceStockId),
            outgoingItems = mapToOutgoingItemListDomain(handoverEntity.outgoingItems),
            isComplete = handoverEntity.isComplete,
            details = HandoverDetails(ContractorId(handoverEntity.details?.installationFundiId)),
        )
    } else {
        SalesHandover(
            id = 0,
            sourceStockId = StockId.invalid(),
            outgoingItems = emptyList(),
            isComplete = false,
            details = HandoverDetails(ContractorId.invalid()),
        )
    }
}

/**
 * A null outgoing-item list becomes an empty list.
 */
private fun mapToOutgoingItemListDomain(
    outgoingItemsEntity: List<SalesHandoverItemData>?,
): List<SalesHandoverItem> =
    outgoingItemsEntity?.map { it.toDomain() } ?: emptyList()

/**
 * For example, serial "A1" with condition "used" gives itemCondition null, while a null or empty
 * serial keeps "used". A null presentationId becomes an empty string.
 */
private fun SalesHandoverItemData.toDomain() =
    SalesHandoverItem(
        salesArticleId = SalesArticleId(salesArticleId),
        productId = ProductId(productId),
        salesProductId = SalesProductId(salesProductId),
        serialNumber = SerialNumber(serialNumber),
        amount = Amount(amount),
        // We are only parsing "itemCondition" as outgoing item condition when serial number is null or empty
        itemCondition = itemCondition.takeIf { serialNumber.isNullOrEmpty() },
        presentationId = presentationId ?: ""
    )

/**
 * The serial number is written as its raw value, and itemCondition is copied as it is. No
 * serial-based filtering happens on the way back, unlike when reading.
 */
private fun SalesHandoverItem.toEntity() =
    SalesHandoverItemData(
        salesArticleId = salesArticleId.toEntity(),
        productId = productId.toEntity(),
        salesProductId = salesProductId.toEntity(),
        serialNumber = serialNumber.value,
        amount = amount.toEntity(),
        itemCondition = itemCondition,
        presentationId = presentationId
    )
