/*
 * Holds a payment account; id and remoteCustomerId keep their property names as JSON keys, while
 * the other four use snake_case names.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentAccountEntity(
    var id: Int = 0,
    var remoteCustomerId: Int? = null,
    @Json(name = "system_number") var systemNumber: String? = null,
    @Json(name = "payment_number") var paymentNumber: String? = null,
    @Json(name = "currency") var currency: String? = null,
    @Json(name = "balance_subunit") var balanceSubunit: Long? = null
)
