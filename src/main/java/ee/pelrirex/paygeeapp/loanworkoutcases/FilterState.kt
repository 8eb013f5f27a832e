/*
 * Filter state that is either Empty or wraps one FilterSettings value.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

import ee.pelrirex.domain.portfoliohealth.FilterSettings

sealed class FilterState {
    object Empty: FilterState()
    data class SetFilterSetting(val settings: FilterSettings): FilterState()
}
