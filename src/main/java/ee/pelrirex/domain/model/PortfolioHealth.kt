/*
 * Holds a portfolio health snapshot: its level, customers still needed for the next level, an
 * update time and optional counts and percentages; emptyPortfolioHealth builds a blank one.
 */
package ee.pelrirex.domain.model

import arrow.core.None
import arrow.core.Option

data class PortfolioHealth(val level: PortfolioHealthLevel,
                           val customersToNextLevel: Int,
                           val updatedAt: String,
                           val totalCustomers: Option<Int>,
                           val totalQualityCustomers: Option<Int>,
                           val totalNonQualityCustomers: Option<Int>,
                           val percentageInactivityRate: Option<Double>,
                           val percentageQualityCustomers: Option<Double>,
                           val teamData: TeamData,
                           val totalRegisteredMeters: Option<Int> = None)

/**
 * Uses the EMPTY level, zero and None throughout; totalRegisteredMeters keeps its None default.
 */
fun emptyPortfolioHealth() = PortfolioHealth(PortfolioHealthLevel.EMPTY, 0, "",
        None, None, None,
        None, None, TeamData())
