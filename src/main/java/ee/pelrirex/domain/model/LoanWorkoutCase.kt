/*
 * Holds one loan workout case as an immutable value: dates and times stay as strings, money
 * amounts as longs, and counts that may be unknown as arrow Option values. Its only behaviour maps
 * the optional lockout day count to a three-way lock state.
 */
package ee.pelrirex.domain.model

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

/**
 * Being a data class, two cases compare equal only when every one of these fields matches.
 */
data class LoanWorkoutCase(
    val id: LoanWorkoutCaseId,
    val updatedAt: String,
    val closedAt: String,
    val customerId: RemoteCustomerId,
    val salesCaseId: RemoteSalesCaseId,
    val surveyTemplateId: SurveyTemplateId,
    val surveyAnswerUpdatedAt: String,
    val outstandingAmount: Long,
    val monthlyInstallmentAmount: Long,
    val calledAt: String,
    val qualityLevel: QualityLevel,
    val hasMissedFirstPayment: Boolean,
    val toBecomeQualityCatchUpAmount: Long,
    val unpaidDaysCatchUpAmount: Long,
    val lockoutDays: Option<Int>,
    val daysOverdue: Option<Int>,
    val dailyRateAmount: Long,
    val paymentPlan: PaymentPlan,
    val percentageLocked: Option<Double>,
    val lastPaymentAmount: Long,
    val lastPaymentAt: String,
    val loanStartedAt: String,
    val loanEndAt: String,
    val lastPaymentLightingDaysIssued: Option<Int>,
    val lastPaymentExpirationDate: String,
    val daysSinceLastPaymentExpired: Option<Int>,
    val saleOriginContractorId: ContractorId,
    val saleOriginContractorFullName: String,
    val saleOriginContractorNumber: String,
    val saleOriginCoordinatorFullName: String,
    val saleOriginHubName: String,
    val catchupDaysToQuality: Option<Int>,
    val unpaidDaysToCatchUpOn: Option<Int>
) {
    // Zero or fewer lockout days means locked; an absent value is invalid.
    fun isLocked(): LockedState {
        // For example, Some(3) gives UNLOCKED, while Some(0) or Some(-2) gives LOCKED.
        return when (val lockedDays = lockoutDays) {
            is Some -> if (lockedDays.value > 0) LockedState.UNLOCKED else LockedState.LOCKED
            // Some and None cover every Option, so this when needs no else branch.
            None -> LockedState.INVALID
        }
    }
}
