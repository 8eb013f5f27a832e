package ee.pelrirex.paygeeapp.subportfolio

/**
 * An item of search results that the agent can work on (see SubPortfolioState.HasResults).
 */
interface WorkableSubPortfolioItem
