/*
 * Closed set of follow-up filters, each a singleton object named by a companion string constant.
 * The filters fall into three sealed groups (quality status, lock status and follow-up action)
 * plus a standalone missed-first-payment filter.
 */
package ee.pelrirex.domain.model

/**
 * name is open so each nested group can declare its own overriding property and pass the same
 * value up to this constructor.
 */
sealed class FollowUpFilter(open val name: String) {

    companion object {
        const val MISSED_FIRST_PAYMENT = "MissedFirstPayment"

        const val ALMOST_NON_QUALITY = "AlmostNonQuality"
        const val NON_QUALITY = "NonQuality"

        const val LOCKED = "Locked"
        const val UNLOCKED = "Unlocked"

        const val NOT_CALLED = "NotCalled"
        const val CALLED = "Called"
        const val REPORT_COMPLETED = "ReportCompleted"
    }

    /**
     * Each group is sealed, so a when over one group alone, such as only the quality statuses, can
     * be exhaustive without covering the other filters.
     */
    sealed class QualityStatus(override val name: String) : FollowUpFilter(name) {
        object AlmostNonQuality : QualityStatus(ALMOST_NON_QUALITY)
        object NonQuality : QualityStatus(name = NON_QUALITY)
    }

    sealed class LockStatus(override val name: String) : FollowUpFilter(name) {
        object Locked : LockStatus(name = LOCKED)
        object Unlocked : LockStatus(UNLOCKED)
    }

    sealed class FollowUpAction(override val name: String) : FollowUpFilter(name) {
        object Called : FollowUpAction(name = CALLED)
        object NotCalled : FollowUpAction(name = NOT_CALLED)
        object ReportCompleted : FollowUpAction(name = REPORT_COMPLETED)
    }

    object MissedFirstPayment : FollowUpFilter(name = MISSED_FIRST_PAYMENT)
}
