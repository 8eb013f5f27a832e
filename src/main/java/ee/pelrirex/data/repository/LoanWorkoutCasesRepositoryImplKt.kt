/*
 * Converts loan workout cases in both directions between the storage/network entity and the domain
 * model. Going to the domain, nullable entity fields are filled in: strings default to "", subunit
 * amounts default to 0L, counts become Option, and the quality and payment-plan strings become
 * enums. toEntity reverses this, but the defaults do not survive a round trip. A null updatedAt
 * comes back as "", and an absent amount is written back from 0L. Unknown quality strings collapse
 * to "non_quality", and unknown plans to null.
 */
@file:JvmName("LoanWorkoutCasesRepositoryImplKt")

package ee.pelrirex.data.repository

import arrow.core.toOption
import ee.pelrirex.data.model.LoanWorkoutCaseEntity
import ee.pelrirex.data.util.formatSubunitToDomain
import ee.pelrirex.data.util.formatSubunitToEntity
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.PaymentPlan
import ee.pelrirex.domain.model.QualityLevel
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.RemoteSalesCaseId
import ee.pelrirex.domain.model.SurveyTemplateId

/**
 * hasMissedFirstPayment is compared case-insensitively to "true", so "TRUE" gives true while null
 * or "yes" gives false. The paymentPlan when only recognises the two exact lowercase strings
 * "arrears loan" and "paygo loan"; anything else, including null, becomes PaymentPlan.INVALID.
 */
@Suppress("ComplexMethod")
fun LoanWorkoutCaseEntity.toDomain(): LoanWorkoutCase =
    LoanWorkoutCase(
        id = LoanWorkoutCaseId(id),
        updatedAt = updatedAt ?: "",
        closedAt = closedAt ?: "",
        customerId = RemoteCustomerId(customerId),
        salesCaseId = RemoteSalesCaseId(salesCaseId),
        surveyTemplateId = SurveyTemplateId(surveyTemplateId),
        surveyAnswerUpdatedAt = surveyAnswerUpdatedAt ?: "",
        outstandingAmount = outstandingAmountSubunit?.formatSubunitToDomain() ?: 0L,
        monthlyInstallmentAmount = monthlyInstallmentAmountSubunit?.formatSubunitToDomain() ?: 0L,
        calledAt = calledAt ?: "",
        qualityLevel = qualityLevel.toQualityLevelDomain(),
        hasMissedFirstPayment = hasMissedFirstPayment?.lowercase() == "true",
        toBecomeQualityCatchUpAmount = catchUpAmountToBecomeQualitySubunit?.formatSubunitToDomain() ?: 0L,
        unpaidDaysCatchUpAmount = unpaidDaysCatchUpAmountSubunit?.formatSubunitToDomain() ?: 0L,
        lockoutDays = lockoutDays.toOption(),
        daysOverdue = daysOverdue.toOption(),
        dailyRateAmount = dailyRateAmountSubunit?.formatSubunitToDomain() ?: 0L,
        paymentPlan = when (paymentPlan) {
            "arrears loan" -> PaymentPlan.ARREARS
            "paygo loan" -> PaymentPlan.PAYGO
            else -> PaymentPlan.INVALID
        },
        percentageLocked = percentageLocked.toOption(),
        lastPaymentAmount = lastPaymentAmountSubunit?.formatSubunitToDomain() ?: 0L,
        lastPaymentAt = lastPaymentAt ?: "",
        loanStartedAt = loanStartedAt ?: "",
        loanEndAt = loanEndAt ?: "",
        lastPaymentLightingDaysIssued = lastPaymentLightingDaysIssued.toOption(),
        lastPaymentExpirationDate = lastPaymentExpirationDate ?: "",
        daysSinceLastPaymentExpired = daysSinceLastPaymentExpired.toOption(),
        saleOriginContractorId = ContractorId(salesOriginContractorId),
        saleOriginContractorFullName = salesOriginContractorFullName ?: "",
        saleOriginContractorNumber = salesOriginContractorNumber ?: "",
        saleOriginCoordinatorFullName = salesOriginCoordinatorFullName ?: "",
        saleOriginHubName = salesOriginHubName ?: "",
        catchupDaysToQuality = catchupDaysToQuality.toOption(),
        unpaidDaysToCatchUpOn = unpaidDaysToCatchUpOn.toOption()
    )

/**
 * null and any unrecognised string fall to NON_QUALITY, the same as an explicit "non_quality". For
 * example, "Quality" with a capital letter yields NON_QUALITY.
 */
fun String?.toQualityLevelDomain(): QualityLevel =
    when (this) {
        "quality" -> QualityLevel.QUALITY
        "almost_non_quality" -> QualityLevel.ALMOST_NON_QUALITY
        "non_quality" -> QualityLevel.NON_QUALITY
        else -> QualityLevel.NON_QUALITY
    }

/**
 * This is the inverse of toQualityLevelDomain for the three known levels; a null level is written
 * as "non_quality". It is private, so it is used only by the conversion below.
 */
private fun QualityLevel?.toEntity(): String =
    when (this) {
        QualityLevel.NON_QUALITY -> "non_quality"
        QualityLevel.ALMOST_NON_QUALITY -> "almost_non_quality"
        QualityLevel.QUALITY -> "quality"
        else -> "non_quality"
    }

fun LoanWorkoutCase.toEntity(): LoanWorkoutCaseEntity = LoanWorkoutCaseEntity(
    id = id.value,
    updatedAt = updatedAt,
    closedAt = closedAt,
    customerId = customerId.toEntity(),
    outstandingAmountSubunit = outstandingAmount.formatSubunitToEntity(),
    monthlyInstallmentAmountSubunit = monthlyInstallmentAmount.formatSubunitToEntity(),
    salesCaseId = salesCaseId.toEntity(),
    surveyTemplateId = surveyTemplateId.toEntity(),
    surveyAnswerUpdatedAt = surveyAnswerUpdatedAt,
    calledAt = calledAt,
    qualityLevel = qualityLevel.toEntity(),
    hasMissedFirstPayment = hasMissedFirstPayment.toString(),
    catchUpAmountToBecomeQualitySubunit = toBecomeQualityCatchUpAmount.formatSubunitToEntity(),
    unpaidDaysCatchUpAmountSubunit = unpaidDaysCatchUpAmount.formatSubunitToEntity(),
    dailyRateAmountSubunit = dailyRateAmount.formatSubunitToEntity(),
    paymentPlan = when (paymentPlan) {
        PaymentPlan.ARREARS -> "arrears loan"
        PaymentPlan.PAYGO -> "paygo loan"
        else -> null
    },
    daysOverdue = daysOverdue.getOrNull(),
    lockoutDays = lockoutDays.getOrNull(),
    percentageLocked = percentageLocked.getOrNull(),
    lastPaymentAt = lastPaymentAt,
    loanStartedAt = loanStartedAt,
    loanEndAt = loanEndAt,
    lastPaymentAmountSubunit = lastPaymentAmount.formatSubunitToEntity(),
    lastPaymentLightingDaysIssued = lastPaymentLightingDaysIssued.getOrNull(),
    lastPaymentExpirationDate = lastPaymentExpirationDate,
    daysSinceLastPaymentExpired = daysSinceLastPaymentExpired.getOrNull(),
    salesOriginContractorId = saleOriginContractorId.toEntity(),
    salesOriginContractorFullName = saleOriginContractorFullName,
    salesOriginContractorNumber = saleOriginContractorNumber,
    salesOriginCoordinatorFullName = saleOriginCoordinatorFullName,
    salesOriginHubName = saleOriginHubName,
    catchupDaysToQuality = catchupDaysToQuality.getOrNull(),
    unpaidDaysToCatchUpOn = unpaidDaysToCatchUpOn.getOrNull()
)
