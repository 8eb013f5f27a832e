/*
 * Health levels from VERY_POOR to GOOD; EMPTY is the level emptyPortfolioHealth uses.
 */
package ee.pelrirex.domain.model

enum class PortfolioHealthLevel {
    VERY_POOR, POOR, GOOD, EMPTY
}
