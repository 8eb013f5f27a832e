/*
 * Immutable drawer state: user details, an optional logo URL and flags that hide individual menu
 * entries.
 */
package ee.pelrirex.paygeeapp.main

import arrow.core.Option

data class DrawerInfo(
    val userInfo: DrawerUserInfo,
    val companyLogo: Option<String>,
    val hideTeamMenuButton: Boolean,
    val hideSubPortfolioButton: Boolean,
    val hideSalesDashboard: Boolean,
    val hideMyTransactions: Boolean
)
