/*
 * Holds a user profile decoded from JSON, with each property mapped from a snake_case key. Helper
 * members derive a display name, the licence purposes and a hub id from the decoded fields.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates an adapter for this class at build time, and a key absent from the JSON keeps
 * the default given here.
 */
@JsonClass(generateAdapter = true)
data class User(
        @Json(name = "id") var contractorId: Int = 0,
        @Json(name = "name") var name: String?=null,
        @Json(name = "surname") var surname: String?=null,
        @Json(name = "contractor_number") var number: String?=null,
        @Json(name = "role_category") var roleCategory: String?=null,
        @Json(name = "contractor_licences") var licences: List<ContractorLicenceEntity>?= null,
        @Json(name = "tags") var tags: List<String>?= null,
        @Json(name = "phone_number")var phoneNumber: String?=null,
        @Json(name = "location_id") var locationId: Int? = 0,
        @Json(name = "inventory_stocks") var stocks: List<StockEntity> ?= null,
        @Json(name = "cached_payment_numbers")var cachedPaymentNumbers: List<String>?=null,
        @Json(name = "main_payment_account_balance_subunit")var mainPaymentAccountBalanceSubunit: Long = 0,
        @Json(name = "main_hub_role")var mainHubRole: String? = null,
        @Json(name = "portfolio_health") var portfolioHealth: PortfolioHealthEntity? = null,
        @Json(name = "is_manager") var isUserManager : Boolean? = null,
        @Json(name = "main_hub")var mainHub:MainHubEntity?= null,
        @Json(name = "has_adoptions")var  hasAdoptions :Boolean?= null,

        )
{
        /**
         * Surname comes first, and a null part prints as the text "null": surname "Tamm" with no
         * name gives "Tamm null".
         */
        val fullName: String
                get() = "$surname $name"

        /**
         * Purposes are collected in licence order, null purposes are skipped and duplicates are
         * kept. A null licence list yields an empty list.
         */
        fun getLicencePurposes(): List<String> {
                val purposes:MutableList<String> = mutableListOf()
                licences?.forEach {
                        it.purpose?.let { it1 -> purposes.add(it1) }
                }
                return purposes
        }

        // First licence whose hub id is not 0 (a missing hub id also stops the search and yields 0)
        fun getHubId(): Int {
                return licences?.firstOrNull { it.hubId != 0 }?.hubId ?: 0
        }
        companion object{
                /**
                 * Constant reachable as User.MARKET_ROLE without an instance.
                 */
                const val MARKET_ROLE = "market"
        }

}
