/*
 * Sub-portfolio screen state while loading, carrying the id of the message to show.
 */
package ee.pelrirex.paygeeapp.subportfolio

data class Loading(val messageId: Int) : SubPortfolioState()
