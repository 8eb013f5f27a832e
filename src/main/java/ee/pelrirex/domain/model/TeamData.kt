/*
 * Holds a team's health level, which defaults to EMPTY, and the time it was updated, which
 * defaults to an empty string.
 */
package ee.pelrirex.domain.model

data class TeamData(
    val level: PortfolioHealthLevel = PortfolioHealthLevel.EMPTY,
    val updatedAt: String = ""
)
