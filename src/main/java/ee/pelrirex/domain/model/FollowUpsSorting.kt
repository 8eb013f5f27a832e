/*
 * Defines a closed set of orderings for lists of FollowUpData, each pairing a string key with a
 * function that returns a newly sorted list. A caller picks a subclass and calls applyTo on a
 * list. Each subclass passes its predicate up as applyTo, so the two are the same function,
 * whether it is the default lambda or one the caller supplies. The key strings come from the
 * companion constants.
 */
package ee.pelrirex.domain.model

import ee.pelrirex.domain.portfoliohealth.FollowUpData

sealed class FollowUpsSorting(val name: String, val applyTo: (List<FollowUpData>) -> List<FollowUpData>) {

    /**
     * Sorts ascending by unpaidDaysCatchUpAmount, and sortedBy is stable, so cases with equal
     * amounts keep their input order.
     */
    data class LowestCatchUpToClearUnpaidDays(val predicate: (List<FollowUpData>) -> List<FollowUpData> =
                                                  { loanWorkoutCases ->
                                                      loanWorkoutCases.sortedBy { it.unpaidDaysCatchUpAmount }
                                                  }) : FollowUpsSorting(
            LOWEST_CATCH_UP_TO_CLEAR_UNPAID_DAYS, predicate)

    data class HighestCatchUpToClearUnpaidDays(val predicate: (List<FollowUpData>) -> List<FollowUpData> =
                                                   { loanWorkoutCases ->
                                                       loanWorkoutCases.sortedByDescending { it.unpaidDaysCatchUpAmount }
                                                   }) : FollowUpsSorting(
            HIGHEST_CATCH_UP_TO_CLEAR_UNPAID_DAYS, predicate)

    /**
     * Cases with a positive toBecomeQualityCatchUpAmount are sorted ascending and come first, and
     * the rest follow in input order. For example, amounts [0, 5, 2] become [2, 5, 0], so zero
     * amounts never lead the list.
     */
    data class LowestCatchUpToBecomeQuality(val predicate: (List<FollowUpData>) -> List<FollowUpData> =
                                                { loanWorkoutCases ->
                                                    val locked = loanWorkoutCases.partition { it.toBecomeQualityCatchUpAmount > 0 }
                                                    locked.first.sortedBy { it.toBecomeQualityCatchUpAmount } + locked.second
                                                }) : FollowUpsSorting(
            LOWEST_CATCH_UP_TO_BECOME_QUALITY, predicate)

    /**
     * Uses the same split as the ascending variant but sorts the positive group descending, so [0,
     * 2, 5] becomes [5, 2, 0].
     */
    data class HighestCatchUpToBecomeQuality(val predicate: (List<FollowUpData>) -> List<FollowUpData> =
                                                 { loanWorkoutCases ->
                                                     val locked = loanWorkoutCases.partition { it.toBecomeQualityCatchUpAmount > 0L }
                                                     locked.first.sortedByDescending { it.toBecomeQualityCatchUpAmount } + locked.second
                                                 }) : FollowUpsSorting(
            HIGHEST_CATCH_UP_TO_BECOME_QUALITY, predicate)

    /**
     * Orders by the natural ordering of customerName, and the Z-to-A variant below reverses it.
     */
    data class CustomerNameFromAtoZ(val predicate: (List<FollowUpData>) -> List<FollowUpData> =
                                        { loanWorkoutCases ->
                                            loanWorkoutCases.sortedBy { it.customerName }
                                        }) : FollowUpsSorting(
            CUSTOMER_NAME_FROM_A_TO_Z, predicate)

    data class CustomerNameFromZtoA(val predicate: (List<FollowUpData>) -> List<FollowUpData> =
                                        { loanWorkoutCases ->
                                            loanWorkoutCases.sortedByDescending { it.customerName }
                                        }) : FollowUpsSorting(
            CUSTOMER_NAME_FROM_Z_TO_A, predicate)

    companion object {
        const val LOWEST_CATCH_UP_TO_CLEAR_UNPAID_DAYS = "LowestCatchUpToClearUnpaidDays"
        const val HIGHEST_CATCH_UP_TO_CLEAR_UNPAID_DAYS = "HighestCatchUpToClearUnpaidDays"
        const val LOWEST_CATCH_UP_TO_BECOME_QUALITY = "LowestCatchUpToBecomeQuality"
        const val HIGHEST_CATCH_UP_TO_BECOME_QUALITY = "HighestCatchUpToBecomeQuality"
        // Unlike the four amount keys, the two name keys differ from their class names.
        const val CUSTOMER_NAME_FROM_A_TO_Z = "NameFromAtoZ"
        const val CUSTOMER_NAME_FROM_Z_TO_A = "NameFromZtoA"
    }
}
