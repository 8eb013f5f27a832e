package ee.pelrirex.paygeeapp.subportfolio

/**
 * Only one state is active at a time. HasResults and Saved carry data, while the others are
 * singletons. In Saved the customer name may be null, but a hint is always present.
 */
sealed class SubPortfolioState {

    /**
     * Initial state for the SubPortfolioFragment, waits for user to create a search term
     */
    object Empty : SubPortfolioState()

    /**
     * Search failed finding any items with the given query.
     */
    object EmptyAfterSearch : SubPortfolioState()

    /**
     * Represents the state of the UI during a failed search action.
     */
    object ErrorAfterSearch : SubPortfolioState()

    /**
     * The customer has not yet been marked as worked on (i.e. given feedback) so they are read only.
     */
    object ReadOnly : SubPortfolioState()

    /**
     * The user has searched for something and has results.
     */
    data class HasResults(val results: List<WorkableSubPortfolioItem>) : SubPortfolioState()

    /**
     * A customer has been given feedback, but not yet been synced to the latest workout period.
     */
    data class Saved(val customerName: String?, val hintText: String) : SubPortfolioState()
}
