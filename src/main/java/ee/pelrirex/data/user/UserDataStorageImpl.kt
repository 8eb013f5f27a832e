/*
 * Keeps the signed-in user's state in one private preferences file, with one key per property.
 * Simple values read back with defaults (false, 0, an empty string or INVALID_ID_I). Structured
 * values pass through DataTypeConverter to and from strings, and sortings are saved by name and
 * rebuilt with a when. Each write is applied asynchronously, but SharedPreferences updates its
 * in-memory copy at once, so a read right after a write sees the new value. The auth code is not
 * stored here; it is read through the provider on each access.
 */
package ee.pelrirex.data.user

import android.content.Context
import ee.pelrirex.data.db.DataTypeConverter
import ee.pelrirex.data.model.ContractorLicenceEntity
import ee.pelrirex.data.model.CoordinatorEntity
import ee.pelrirex.data.model.PortfolioHealthEntity
import ee.pelrirex.data.repository.toDomain
import ee.pelrirex.data.repository.toDomainContractorLicenceEntity
import ee.pelrirex.data.repository.toEntity
import ee.pelrirex.data.repository.toEntityContractorLicence
import ee.pelrirex.domain.loginuser.AuthCodeProvider
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ContractorLicence
import ee.pelrirex.domain.model.Coordinator
import ee.pelrirex.domain.model.FollowUpFilter
import ee.pelrirex.domain.model.FollowUpsSorting
import ee.pelrirex.domain.model.PortfolioHealth
import ee.pelrirex.domain.model.PortfolioHealthLevel
import ee.pelrirex.domain.myleads.LeadsSortingMechanism
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.domain.storage.UserDataStorage.Companion.INVALID_ID_I

/**
 * The logged-in user's profile and settings in SharedPreferences. Objects are kept as the JSON of
 * their data models, sortings and filters by their names. The auth code comes from the provider.
 */
class UserDataStorageImpl(
    context: Context,
    private val authCodeProvider: AuthCodeProvider,
) : UserDataStorage {

    /**
     * All properties share this one file, so clear removes every one of them together.
     */
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Like the other String properties, this reads back as an empty string when never stored,
     * never as null.
     */
    override var roleCategory: String
        get() = getString(ROLE_CATEGORY)
        set(value) = putString(ROLE_CATEGORY, value)

    override var isUserManager: Boolean
        get() = preferences.getBoolean(IS_USER_MANAGER, false)
        set(value) = putBoolean(IS_USER_MANAGER, value)

    /**
     * Licences keep their purpose only; their coordinator reads back empty.
     */
    override var licences: List<ContractorLicence?>
        get() = DataTypeConverter.contractorLicenseEntityStringToList(preferences.getString(LICENCES, null))
            .toDomainContractorLicenceEntity()
        set(value) = putString(LICENCES, DataTypeConverter.listToContractorLicenseEntityString(value.filterNotNull().toEntityContractorLicence()))

    /**
     * When unset, this reads as a ContractorId holding INVALID_ID_I, which callers must check for
     * before using the id.
     */
    override var contractorId: ContractorId
        get() = ContractorId(preferences.getInt(CONTRACTOR_ID, INVALID_ID_I))
        set(value) = putInt(CONTRACTOR_ID, value.value)

    override var shouldReloadSubPortfolio: Boolean
        get() = preferences.getBoolean(SHOULD_RELOAD_SUB_PORTFOLIO, false)
        set(value) = putBoolean(SHOULD_RELOAD_SUB_PORTFOLIO, value)

    /**
     * Kept under its own key, so setting contractorId leaves it as it was; clear() still removes
     * it.
     */
    override var lastContractorId: ContractorId
        get() = ContractorId(preferences.getInt(LAST_CONTRACTOR_ID, INVALID_ID_I))
        set(value) = putInt(LAST_CONTRACTOR_ID, value.value)

    override var isRegisteredWithMarketHub: Boolean
        get() = preferences.getBoolean(IS_REGISTERED_WITH_MARKET_HUB, false)
        set(value) = putBoolean(IS_REGISTERED_WITH_MARKET_HUB, value)

    override var isLoggedIn: Boolean
        get() = preferences.getBoolean(IS_LOGGED_IN, false)
        set(value) = putBoolean(IS_LOGGED_IN, value)

    override var userName: String
        get() = getString(USER_NAME)
        set(value) = putString(USER_NAME, value)

    /**
     * When unset, this reads as INVALID_ID_I as a plain Int.
     */
    override var userHubId: Int
        get() = preferences.getInt(USER_HUB_ID, INVALID_ID_I)
        set(value) = putInt(USER_HUB_ID, value)

    /**
     * Because the code is not in this file, clear() here does not remove it; a null code from the
     * provider reads as an empty string.
     */
    override val authCode: String
        get() = authCodeProvider.authCode.orEmpty()

    /**
     * Reads 0 when nothing is stored, which can't be told apart from a real zero balance.
     */
    override var mainPaymentAccountBalance: Long
        get() = preferences.getLong(MAIN_PAYMENT_ACCOUNT_BALANCE, 0L)
        set(value) = preferences.edit().putLong(MAIN_PAYMENT_ACCOUNT_BALANCE, value).apply()

    override var mainPaymentAccountBalanceLastUpdate: String
        get() = getString(MAIN_PAYMENT_ACCOUNT_BALANCE_LAST_UPDATE)
        set(value) = putString(MAIN_PAYMENT_ACCOUNT_BALANCE_LAST_UPDATE, value)

    /**
     * The whole list is rewritten on each set, so adding one number means reading the list,
     * appending and setting the full list.
     */
    override var paymentNumbers: List<String>
        get() = DataTypeConverter.stringToList(preferences.getString(PAYMENT_NUMBERS, null))
        set(value) = putString(PAYMENT_NUMBERS, DataTypeConverter.listToString(value))

    override var hasAdoptions: Boolean
        get() = preferences.getBoolean(HAS_ADOPTIONS, false)
        set(value) = putBoolean(HAS_ADOPTIONS, value)

    /**
     * After clearing, the sortings, the filters and lastContractorId all read back as their
     * defaults.
     */
    override fun clear() {
        preferences.edit().clear().apply()
    }

    /**
     * When unset, this reads as INVALID_ID_I.
     */
    override var defaultStockId: Int
        get() = preferences.getInt(DEFAULT_STOCK_ID, INVALID_ID_I)
        set(value) = putInt(DEFAULT_STOCK_ID, value)

    override var isUserWantedToLogOut: Boolean
        get() = preferences.getBoolean(IS_USER_WANTED_TO_LOG_OUT, false)
        set(value) = putBoolean(IS_USER_WANTED_TO_LOG_OUT, value)

    override var mainHubName: String
        get() = getString(MAIN_HUB_NAME)
        set(value) = putString(MAIN_HUB_NAME, value)

    /**
     * Newest first until another sorting is stored.
     */
    override var leadSortingMechanism: LeadsSortingMechanism
        get() = when (preferences.getString(LEAD_SORTING_MECHANISM, null)) {
            // The setter stores value.name, so each class's name must equal its constant for a
            // round trip to hold. For example, saving NameFromZtoA must store the same text as
            // NAME_FROM_Z_TO_A to read back as NameFromZtoA.
            LeadsSortingMechanism.OLDEST_FIRST -> LeadsSortingMechanism.OldestFirst()
            LeadsSortingMechanism.NAME_FROM_A_TO_Z -> LeadsSortingMechanism.NameFromAtoZ()
            LeadsSortingMechanism.NAME_FROM_Z_TO_A -> LeadsSortingMechanism.NameFromZtoA()
            else -> LeadsSortingMechanism.NewestFirst()
        }
        set(value) = putString(LEAD_SORTING_MECHANISM, value.name)

    /**
     * A coordinator with an invalid id and empty fields until one is stored.
     */
    override var coordinator: Coordinator
        get() = preferences.getString(COORDINATOR, null)?.let { DataTypeConverter.fromString<CoordinatorEntity>(it) }.toDomain()
        set(value) = putString(COORDINATOR, DataTypeConverter.toString(value.toEntity()))

    /**
     * Null until a portfolio health is stored. Unknown counts are written as JSON nulls, so they
     * read back unknown rather than 0.
     */
    override var portfolioHealth: PortfolioHealth?
        get() = preferences.getString(PORTFOLIO_HEALTH, null)?.let { DataTypeConverter.fromString<PortfolioHealthEntity>(it).toDomain() }
        set(value) = putString(PORTFOLIO_HEALTH, value?.let {
            // Setting null passes null to putString, which removes the key, so the getter returns
            // null again.
            DataTypeConverter.moshi.adapter(PortfolioHealthEntity::class.java).serializeNulls().toJson(it.toEntity())
        })

    /**
     * Lowest catch-up to clear unpaid days until another sorting is stored.
     */
    override var followUpsSortingMechanism: FollowUpsSorting
        get() = when (preferences.getString(FOLLOW_UPS_SORTING_MECHANISM, null)) {
            // The same name round trip applies here; a missing or unmatched name, such as one
            // saved under a constant that was later renamed, falls back to the default sorting.
            FollowUpsSorting.HIGHEST_CATCH_UP_TO_CLEAR_UNPAID_DAYS -> FollowUpsSorting.HighestCatchUpToClearUnpaidDays()
            FollowUpsSorting.LOWEST_CATCH_UP_TO_BECOME_QUALITY -> FollowUpsSorting.LowestCatchUpToBecomeQuality()
            FollowUpsSorting.HIGHEST_CATCH_UP_TO_BECOME_QUALITY -> FollowUpsSorting.HighestCatchUpToBecomeQuality()
            FollowUpsSorting.CUSTOMER_NAME_FROM_A_TO_Z -> FollowUpsSorting.CustomerNameFromAtoZ()
            FollowUpsSorting.CUSTOMER_NAME_FROM_Z_TO_A -> FollowUpsSorting.CustomerNameFromZtoA()
            else -> FollowUpsSorting.LowestCatchUpToClearUnpaidDays()
        }
        set(value) = putString(FOLLOW_UPS_SORTING_MECHANISM, value.name)

    /**
     * Each stored name is looked up in FOLLOW_UP_FILTERS. A name not in that list is dropped
     * without an error, and duplicate names collapse into one set entry.
     */
    override var followUpsFilters: Set<FollowUpFilter>
        get() = DataTypeConverter.stringToList(preferences.getString(FOLLOW_UPS_FILTERS, null))
            .mapNotNull { name -> FOLLOW_UP_FILTERS.firstOrNull { it.name == name } }
            .toSet()
        set(value) = putString(FOLLOW_UPS_FILTERS, DataTypeConverter.listToString(value.map { it.name }))

    /**
     * A missing key reads as an empty string.
     */
    private fun getString(key: String): String = preferences.getString(key, null).orEmpty()

    /**
     * Accepts null, which removes the key instead of storing a value.
     */
    private fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    /**
     * apply writes to disk in the background; the in-memory value changes at once.
     */
    private fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    private fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /**
     * Team fields come from teamData. Each optional count is unwrapped with getOrNull, so an
     * unknown count becomes null and a known one becomes a Double, for example 12 becomes 12.0.
     * Percentages are passed through unwrapped but not converted.
     */
    private fun PortfolioHealth.toEntity() = PortfolioHealthEntity(
        level = level.toEntity(),
        teamLevel = teamData.level.toEntity(),
        customersToNextLevel = customersToNextLevel,
        updatedAt = updatedAt,
        teamUpdatedAt = teamData.updatedAt,
        totalCustomers = totalCustomers.getOrNull()?.toDouble(),
        totalQualityCustomers = totalQualityCustomers.getOrNull()?.toDouble(),
        totalNonQualityCustomers = totalNonQualityCustomers.getOrNull()?.toDouble(),
        percentageInactivityRate = percentageInactivityRate.getOrNull(),
        percentageQualityCustomers = percentageQualityCustomers.getOrNull()
    )

    /**
     * The inverse of toPortfolioHealthLevel.
     */
    private fun PortfolioHealthLevel.toEntity(): String? = when (this) {
        // These strings must match what toPortfolioHealthLevel accepts, or a saved level reads
        // back as a different one.
        PortfolioHealthLevel.VERY_POOR -> "very_poor"
        PortfolioHealthLevel.POOR -> "poor"
        PortfolioHealthLevel.GOOD -> "good"
        // EMPTY has no string of its own, so its level is stored as null.
        PortfolioHealthLevel.EMPTY -> null
    }

    /**
     * Changing any key below leaves existing values under the old key, so they read back as
     * defaults.
     */
    private companion object {
        const val PREFERENCES_NAME = "user_data"
        const val ROLE_CATEGORY = "role_category"
        const val IS_USER_MANAGER = "is_user_manager"
        const val LICENCES = "licences"
        const val CONTRACTOR_ID = "contractor_id"
        const val SHOULD_RELOAD_SUB_PORTFOLIO = "should_reload_sub_portfolio"
        const val LAST_CONTRACTOR_ID = "last_contractor_id"
        const val IS_REGISTERED_WITH_MARKET_HUB = "is_registered_with_market_hub"
        const val IS_LOGGED_IN = "is_logged_in"
        const val USER_NAME = "user_name"
        const val USER_HUB_ID = "user_hub_id"
        const val MAIN_PAYMENT_ACCOUNT_BALANCE = "main_payment_account_balance"
        const val MAIN_PAYMENT_ACCOUNT_BALANCE_LAST_UPDATE = "main_payment_account_balance_last_update"
        const val PAYMENT_NUMBERS = "payment_numbers"
        const val HAS_ADOPTIONS = "has_adoptions"
        const val DEFAULT_STOCK_ID = "default_stock_id"
        const val IS_USER_WANTED_TO_LOG_OUT = "is_user_wanted_to_log_out"
        const val MAIN_HUB_NAME = "main_hub_name"
        const val LEAD_SORTING_MECHANISM = "lead_sorting_mechanism"
        const val COORDINATOR = "coordinator"
        const val PORTFOLIO_HEALTH = "portfolio_health"
        const val FOLLOW_UPS_SORTING_MECHANISM = "follow_ups_sorting_mechanism"
        const val FOLLOW_UPS_FILTERS = "follow_ups_filters"

        /**
         * These are the only filters the getter can rebuild; a FollowUpFilter missing from this
         * list can be saved but reads back absent.
         */
        val FOLLOW_UP_FILTERS = listOf(
            FollowUpFilter.MissedFirstPayment,
            FollowUpFilter.QualityStatus.AlmostNonQuality,
            FollowUpFilter.QualityStatus.NonQuality,
            FollowUpFilter.LockStatus.Locked,
            FollowUpFilter.LockStatus.Unlocked,
            FollowUpFilter.FollowUpAction.Called,
            FollowUpFilter.FollowUpAction.NotCalled,
            FollowUpFilter.FollowUpAction.ReportCompleted,
        )
    }
}
