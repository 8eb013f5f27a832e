/*
 * Immutable per-case follow-up record that joins a loan workout case's status with its customer's
 * identity, name and phone numbers. It also carries the quality level, a missed-first-payment
 * flag, two catch-up amounts held as Long beside a currency string, and the lock state.
 */
package ee.pelrirex.domain.portfoliohealth

import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.LockedState
import ee.pelrirex.domain.model.PhoneNumber
import ee.pelrirex.domain.model.QualityLevel
import ee.pelrirex.domain.model.RemoteCustomerId

data class FollowUpData(
    val loanWorkoutCaseId: LoanWorkoutCaseId,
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
