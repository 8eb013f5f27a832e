/*
 * Declares the analytics events the app reports, one method per event, with parameters carrying
 * details such as ids, queries and counts. Two top-level helpers prepare those details: one adds a
 * string to a Bundle only when it has content, and one converts a ScanErrorType into a readable
 * label.
 */
package ee.pelrirex.paygeeapp.util

import android.os.Bundle
import ee.pelrirex.domain.model.ProductLineId
import ee.pelrirex.domain.model.RemoteCustomerId

interface Tracker {
    fun trackLogout()
    fun trackAppOpen(loginStatus: String)
    fun trackSyncStarted()
    fun trackSyncFinished()
    fun trackSyncFailed()
    fun trackCardComplete(name: String)
    fun trackCustomerProfileOpen(remoteCustomerId: RemoteCustomerId)
    fun trackExistingCustomerSale(remoteCustomerId: RemoteCustomerId)
    fun trackNewCustomerSale()
    fun trackInstanceSelection()
    fun trackLoginScreenOpen()
    fun trackTopAmountSuccess()
    fun trackTopUpConfirmed()
    fun trackTopUpCancel()
    fun trackLocationGroupClicked(areaName: String)
    fun trackOpenLocationGroupsClicked()
    fun trackAddProduct(productLineId: ProductLineId)
    fun trackProductScannedSuccess(isFromScanner: Boolean)
    fun trackProductScannedFailed(isFromScanner: Boolean, scanErrorType: ScanErrorType)
    fun trackProductNotReadyForSale(stockId: Int)
    fun trackTopUpConfirmationCanceled()
    fun trackSearch(query: String)
    fun trackSearchOpened()
    fun trackSearchQueryTooShort(query: String)
    fun trackSearchLimitReached(query: String)
    fun trackSearchError(query: String)
    /**
     * Local and remote result counts are reported separately for the same query.
     */
    fun trackSearchResults(query: String, localResults: Int, remoteResults: Int)
    fun trackSearchItemClicked()
    fun trackRemoteSearch(query: String)
    fun trackUploadSalesCases()
    fun trackOpenSalesCaseFailed()
    fun trackMySalesOpened()
    fun trackPortfolioHealthSearch(query: String)
    fun trackPortfolioHealthSearchOpened()
    fun trackFollowUpProfileOpened()
    fun trackSendCodeAgain()
    fun trackCodeScreenOpened()
    fun trackPHFilterAndSortOpened()
    fun trackPHFilterClicked(filterType: String)
    fun trackPHSortSelected(sortType: String)
}

/**
 * Both null and empty strings are skipped, so the key stays absent instead of holding a blank
 * value.
 */
fun Bundle.putIfNotEmpty(key: String, value: String?) {
    if (!value.isNullOrEmpty()) putString(key, value)
}

/**
 * Exhaustive over the enum, so adding a ScanErrorType constant requires a new label here. For
 * example, ALREADY_SCANNED gives "Already scanned".
 */
fun scanErrorType(scanErrorType: ScanErrorType) = when (scanErrorType) {
    ScanErrorType.NOT_IN_STOCK -> "Not in stock"
    ScanErrorType.ALREADY_SCANNED -> "Already scanned"
    ScanErrorType.NOT_READY_FOR_SALE -> "Not ready for sale"
    ScanErrorType.WRONG_ITEM_IN_STOCK_SCANNED -> "Wrong item in stock scanned"
}
