/*
 * Immutable bundle of list preferences: sorting, chosen follow-up filters, an amount and search
 * text. The defaults are customer-name A-to-Z order, no filters and an amount of zero.
 */
package ee.pelrirex.domain.portfoliohealth

import ee.pelrirex.domain.model.FollowUpFilter
import ee.pelrirex.domain.model.FollowUpsSorting

data class FilterSettings(
    val sorting: FollowUpsSorting = FollowUpsSorting.CustomerNameFromAtoZ(),
    val followUpFilters: Set<FollowUpFilter> = emptySet(),
    val followUpsAmount: Int = 0,
    val searchQuery: String = "",
)
