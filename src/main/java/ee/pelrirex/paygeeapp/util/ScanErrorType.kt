/*
 * Reasons a product scan can fail, turned into analytics labels in Tracker.kt.
 */
package ee.pelrirex.paygeeapp.util

enum class ScanErrorType {
    NOT_IN_STOCK,
    ALREADY_SCANNED,
    NOT_READY_FOR_SALE,
    WRONG_ITEM_IN_STOCK_SCANNED
}
