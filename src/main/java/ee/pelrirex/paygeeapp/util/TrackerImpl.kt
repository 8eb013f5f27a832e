/*
 * Turns user actions into Firebase Analytics events for the Tracker interface. Each track method
 * fills an optional Bundle with event parameters and passes it to log under a fixed event name,
 * except trackAppOpen. log adds the country and the instance code read from appData before it
 * sends the event. trackAppOpen first sets the Firebase user id through addUserId and then logs
 * app_open directly, so that event carries only login_status. trackInstanceSelection also sets an
 * instance_code user property, which Firebase attaches to events logged after it.
 */
package ee.pelrirex.paygeeapp.util

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ProductLineId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.storage.UserDataStorage

/**
 * Storage is read again on every call rather than cached, so each event reflects the instance and
 * contractor stored at that moment.
 */
internal class TrackerImpl(context: Context, private val userData: UserDataStorage, private val appData: AppDataStorage) : Tracker {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun trackAppOpen(loginStatus: String) {
        // The user id is set before the event is sent so that app_open is attributed to it; if the
        // instance or the contractor is not known yet, the user id is left unchanged.
        addUserId()
        val bundle = Bundle()
        bundle.putString("login_status", loginStatus)
        // This sends through firebaseAnalytics directly rather than through log, so no country or
        // instance parameters are added to app_open.
        firebaseAnalytics.logEvent("app_open", bundle)
    }

    override fun trackCustomerProfileOpen(remoteCustomerId: RemoteCustomerId) {
        val bundle = Bundle()
        // The customer id is sent as the int value wrapped by RemoteCustomerId.
        bundle.putInt("customer_id", remoteCustomerId.value)
        log("customer_profile_opened", bundle)
    }

    override fun trackLoginScreenOpen() {
        log("login_screen_opened")
    }

    override fun trackSyncStarted() {
        log("sync_started")
    }

    override fun trackSyncFinished() {
        log("sync_finished")
    }

    override fun trackSyncFailed() {
        log("sync_failed")
    }

    override fun trackCodeScreenOpened() {
        log("confirm_code_screen_opened")
    }

    override fun trackSendCodeAgain() {
        log("send_code_again_triggered")
    }

    override fun trackMySalesOpened() {
        log("my_sales_opened")
    }

    override fun trackCardComplete(name: String) {
        // The card name becomes part of the event name, so each card produces its own event; for
        // example, name "summary" gives the event card_completed_summary.
        log("card_completed_$name")
    }

    override fun trackUploadSalesCases() {
        log("upload_sales_cases")
    }

    override fun trackNewCustomerSale() {
        log("new_customer_new_sale_triggered")
    }

    override fun trackExistingCustomerSale(remoteCustomerId: RemoteCustomerId) {
        val bundle = Bundle().apply { putInt("customer_id", remoteCustomerId.value) }
        log("existing_customer_new_sale_triggered", bundle)
    }

    override fun trackLogout() {
        log("logout_triggered")
    }

    override fun trackProductNotReadyForSale(stockId: Int) {
        val bundle = Bundle().apply { putInt("stock_id", stockId) }
        log("stock_contains_product_not_ready_for_sale", bundle)
    }

    override fun trackAddProduct(productLineId: ProductLineId) {
        val bundle = Bundle().apply { putInt("product_line_id", productLineId.value) }
        log("add_product_page_opened", bundle)
    }

    override fun trackInstanceSelection() {
        // Nothing is set or logged when no instance code is stored. Only the user property is
        // lowercased, for example "EE" becomes "ee", while log still adds the code unchanged as
        // the instance parameter.
        appData.instanceCode?.let { instanceCode ->
            firebaseAnalytics.setUserProperty("instance_code", instanceCode.lowercase())
            log("instance_selected")
        }
    }

    override fun trackTopAmountSuccess() {
        log("top_up_dialog_success")
    }

    override fun trackTopUpCancel() {
        log("top_up_dialog_cancel")
    }

    override fun trackTopUpConfirmed() {
        log("top_up_confirmed")
    }

    override fun trackTopUpConfirmationCanceled() {
        log("top_up_confirmation_cancel")
    }

    override fun trackSearchOpened() {
        log("search_opened")
    }

    override fun trackSearch(query: String) {
        val bundle = Bundle().apply { putString("search_query", query) }
        log("search_started", bundle)
    }

    override fun trackRemoteSearch(query: String) {
        val bundle = Bundle().apply { putString("search_query", query) }
        log("remote_search_started", bundle)
    }

    /**
     * The local and remote result counts go in separate int parameters next to the query that
     * produced them.
     */
    override fun trackSearchResults(query: String, localResults: Int, remoteResults: Int) {
        val bundle = Bundle().apply {
            putString("search_query", query)
            putInt("search_results_number_local", localResults)
            putInt("search_results_number_remote", remoteResults)
        }
        log("search_results_shown", bundle)
    }

    override fun trackSearchQueryTooShort(query: String) {
        val bundle = Bundle().apply { putString("search_query", query) }
        log("search_query_too_short", bundle)
    }

    override fun trackSearchItemClicked() {
        log("search_item_clicked")
    }

    override fun trackSearchError(query: String) {
        val bundle = Bundle().apply { putString("search_query", query) }
        log("search_query_not_successful", bundle)
    }

    override fun trackSearchLimitReached(query: String) {
        val bundle = Bundle().apply { putString("search_query", query) }
        log("search_result_limit_reached", bundle)
    }

    override fun trackOpenSalesCaseFailed() {
        log("open_sales_case_failed")
    }

    override fun trackFollowUpProfileOpened() {
        // The source value is a fixed string and does not come from the caller.
        val bundle = Bundle().apply { putString("source", "location_group_flow") }
        log("ph_customer_details_opened", bundle)
    }

    override fun trackLocationGroupClicked(areaName: String) {
        val bundle = Bundle().apply { putString("location", areaName) }
        log("ph_location_clicked", bundle)
    }

    override fun trackOpenLocationGroupsClicked() {
        log("ph_location_groups_clicked")
    }

    override fun trackProductScannedSuccess(isFromScanner: Boolean) {
        // The same scanner-or-manual value is used for both the success and the failed scan
        // events.
        val type = if (isFromScanner) "scanner" else "manual"
        val bundle = Bundle().apply { putString("type", type) }
        log("product_scanned_success", bundle)
    }

    override fun trackProductScannedFailed(isFromScanner: Boolean, scanErrorType: ScanErrorType) {
        val type = if (isFromScanner) "scanner" else "manual"
        val bundle = Bundle().apply {
            putString("type", type)
            // The error type enum is turned into a string by the scanErrorType function before it
            // is put into the bundle.
            putString("error_type", scanErrorType(scanErrorType))
        }
        log("product_scanned_failed", bundle)
    }

    override fun trackPHFilterAndSortOpened() {
        log("ph_sort_and_filter_open")
    }

    override fun trackPHFilterClicked(filterType: String) {
        val bundle = Bundle().apply {
            putString("filter_type", filterType)
        }
        log("ph_filter", bundle)
    }

    override fun trackPHSortSelected(sortType: String) {
        val bundle = Bundle().apply {
            putString("sort_type", sortType)
        }
        log("ph_sort", bundle)
    }

    override fun trackPortfolioHealthSearchOpened() {
        log("ph_search_opened")
    }

    override fun trackPortfolioHealthSearch(query: String) {
        val bundle = Bundle().apply { putString("ph_search_query", query) }
        log("ph_search_started", bundle)
    }

    /**
     * The default argument creates a fresh Bundle on each call, so events do not share parameters;
     * getUserData writes into this same bundle and returns it.
     */
    private fun log(logCode: String, bundle: Bundle = Bundle()) {
        firebaseAnalytics.logEvent(logCode, getUserData(bundle))
    }

    private fun getUserData(bundle: Bundle): Bundle {
        return bundle.apply {
            // Country comes from appData.instance and the instance code from appData.instanceCode;
            // putIfNotEmpty decides whether each key is written.
            putIfNotEmpty("country", appData.instance.country)
            putIfNotEmpty("instance", appData.instanceCode)
        }
    }

    private fun addUserId() {
        val instance = appData.instanceCode
        val contractorId = userData.contractorId

        // Both parts must be known: a null or empty instance code, or a contractor id equal to
        // ContractorId.invalid(), skips the call. The two parts are joined with " : ", so instance
        // "abc" gives "abc : " followed by the contractor's toEntity value.
        if (!instance.isNullOrEmpty() && contractorId != ContractorId.invalid()) {
            firebaseAnalytics.setUserId("$instance : ${contractorId.toEntity()}")
        }
    }
}
