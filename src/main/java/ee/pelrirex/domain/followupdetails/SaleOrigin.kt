/*
 * Holds who made the sale and whether that origin is shown.
 */
package ee.pelrirex.domain.followupdetails

data class SaleOrigin(
    val contractorName: String,
    val coordinatorName: String,
    val hubName: String,
    val contractorPhoneNumber: String,
    val isVisible: Boolean,
)
