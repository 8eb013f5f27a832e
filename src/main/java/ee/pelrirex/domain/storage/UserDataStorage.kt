/*
 * Contract for storing the user's profile, session and preference values, such as role, licences,
 * contractor ids, payment account balance, and sorting and filters for leads and follow-ups. Every
 * property except authCode is a var, and clear is declared alongside them.
 */
package ee.pelrirex.domain.storage

import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ContractorLicence
import ee.pelrirex.domain.model.Coordinator
import ee.pelrirex.domain.model.FollowUpFilter
import ee.pelrirex.domain.model.FollowUpsSorting
import ee.pelrirex.domain.model.PortfolioHealth
import ee.pelrirex.domain.myleads.LeadsSortingMechanism

public interface UserDataStorage {
    public var roleCategory: String
    public var isUserManager: Boolean
    /**
     * Elements of this list may be null, so readers must handle null licence entries.
     */
    public var licences: List<ContractorLicence?>
    public var contractorId: ContractorId
    public var shouldReloadSubPortfolio : Boolean

    public var lastContractorId: ContractorId

    public var isRegisteredWithMarketHub: Boolean

    public var isLoggedIn: Boolean

    public var userName: String
    public var userHubId: Int

    /**
     * Declared read-only, with no setter, so implementations decide how the value is obtained.
     */
    public val authCode: String
    public var mainPaymentAccountBalance: Long
    public var mainPaymentAccountBalanceLastUpdate: String
    public var paymentNumbers: List<String>

    public var hasAdoptions: Boolean

    public fun clear()

    public var defaultStockId: Int

    public var isUserWantedToLogOut: Boolean

    public var mainHubName: String

    public var leadSortingMechanism: LeadsSortingMechanism

    public var coordinator: Coordinator

    /**
     * Nullable, so an absent value is stored as null.
     */
    public var portfolioHealth: PortfolioHealth?

    public var followUpsSortingMechanism: FollowUpsSorting

    public var followUpsFilters: Set<FollowUpFilter>

    public companion object {
        // Named invalid-id values, both -1, one as Long and one as Int.
        public const val INVALID_ID_L: Long = -1L
        public const val INVALID_ID_I: Int = -1
    }
}
