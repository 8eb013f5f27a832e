/*
 * User details shown in the drawer: balance with its currency and update time, and whether the
 * balance is hidden.
 */
package ee.pelrirex.paygeeapp.main

data class DrawerUserInfo(
    val username: String,
    val contractorId: Int,
    val balance: Long,
    val balanceLastUpdate: String,
    val currency: String,
    val hideWalletBalance: Boolean,
    val coordinatorFullName: String,
    val mainHubName: String
)
