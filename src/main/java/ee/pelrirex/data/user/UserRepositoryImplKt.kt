/*
 * Converts the API's portfolio health entity into the domain PortfolioHealth. Level strings become
 * enum values, absent counts become empty Options, and a null entity becomes the empty default.
 */
package ee.pelrirex.data.user

import arrow.core.toOption

import ee.pelrirex.data.model.PortfolioHealthEntity
import ee.pelrirex.domain.model.PortfolioHealth
import ee.pelrirex.domain.model.PortfolioHealthLevel
import ee.pelrirex.domain.model.TeamData
import ee.pelrirex.domain.model.emptyPortfolioHealth

/**
 * Matching is exact and case-sensitive: "Good", null or any unknown text all become EMPTY.
 */
fun String?.toPortfolioHealthLevel(): PortfolioHealthLevel = when (this) {
	"very_poor" -> PortfolioHealthLevel.VERY_POOR
	"good" -> PortfolioHealthLevel.GOOD
	"poor" -> PortfolioHealthLevel.POOR
	else -> PortfolioHealthLevel.EMPTY
}

/**
 * A null entity yields emptyPortfolioHealth(). Otherwise the counts are narrowed with toInt and
 * wrapped as Some, or None when absent, and absent timestamps become "", which callers in the
 * repository overwrite.
 */
fun PortfolioHealthEntity?.toDomain(): PortfolioHealth =
	this?.let { domainPortfolioHealth ->
		PortfolioHealth(
			level = domainPortfolioHealth.level.toPortfolioHealthLevel(),
			customersToNextLevel = domainPortfolioHealth.customersToNextLevel ?: 0,
			updatedAt = domainPortfolioHealth.updatedAt ?: "",
			totalCustomers = domainPortfolioHealth.totalCustomers?.toInt().toOption(),
			totalQualityCustomers = domainPortfolioHealth.totalQualityCustomers?.toInt().toOption(),
			totalNonQualityCustomers = domainPortfolioHealth.totalNonQualityCustomers?.toInt()
				.toOption(),
			percentageInactivityRate = domainPortfolioHealth.percentageInactivityRate.toOption(),
			percentageQualityCustomers = domainPortfolioHealth.percentageQualityCustomers.toOption(),
			teamData = TeamData(
				level = domainPortfolioHealth.teamLevel.toPortfolioHealthLevel(),
				updatedAt = domainPortfolioHealth.teamUpdatedAt ?: ""
			)
		)
	} ?: emptyPortfolioHealth()
