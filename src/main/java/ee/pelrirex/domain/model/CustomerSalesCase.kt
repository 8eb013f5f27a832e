/*
 * Immutable record of one customer's sales case, pairing local and remote ids with contact,
 * payment and unlock details; spokenLanguage and locationInfo use arrow Option for absence, while
 * gender uses a nullable type instead.
 */
package ee.pelrirex.domain.model

import arrow.core.Option

/**
 * As a data class, its equality, hashCode and copy cover all eighteen properties, including both
 * lists.
 */
data class CustomerSalesCase(
    val localSalesCaseId: LocalSalesCaseId,
    val remoteSalesCaseId: RemoteSalesCaseId,
    val remoteCustomerId: RemoteCustomerId,
    val customerName: String,
    val customerPhoneNumbers: List<PhoneNumber>,
    val gender: Gender?,
    val customerAddress: String,
    val totalUpfront: Long,
    val allowsTopUpPayments: Boolean,
    val closedAt: String,
    val currency: String,
    val hasMissingPayment: Boolean,
    val missingPaymentAmount: Long,
    val paymentNumber: String,
    val localCustomerId: LocalCustomerId,
    val unlockCodes: List<UnlockCode>,
    val spokenLanguage: Option<Language>,
    val locationInfo: Option<LocationArea>,
)
