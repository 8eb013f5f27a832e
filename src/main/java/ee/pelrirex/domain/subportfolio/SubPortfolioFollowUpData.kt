/*
 * Immutable value for one follow-up entry of a sub-portfolio: the workout case id, its follow-up
 * status, the customer's id, name and phone numbers, the quality level, a missed-first-payment
 * flag, two catch-up amounts with their currency, and the lock state.
 */
package ee.pelrirex.domain.subportfolio

import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.LockedState
import ee.pelrirex.domain.model.PhoneNumber
import ee.pelrirex.domain.model.QualityLevel
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.portfoliohealth.FollowupStatus

/**
 * As a data class it compares by all eleven fields, and copy gives changed instances.
 */
public data class SubPortfolioFollowUpData(
    val id: LoanWorkoutCaseId,
    val status: FollowupStatus,
    val remoteCustomerId: RemoteCustomerId,
    val customerName: String,
    val phoneNumbers: List<PhoneNumber>,
    val qualityLevel: QualityLevel,
    val hasMissedFirstPayment: Boolean,
    val toBecomeQualityCatchUpAmount: Long,
    val unpaidDaysCatchUpAmount: Long,
    val currency: String,
    val isLocked: LockedState,
)
