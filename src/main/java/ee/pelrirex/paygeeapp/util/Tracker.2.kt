package ee.pelrirex.paygeeapp.util

import android.os.Bundle

/**
 * Null and empty values are skipped, and any existing entry for key is left as is.
 */
fun Bundle.putIfNotEmpty(key: String, value: String?) {
    if (!value.isNullOrEmpty()) putString(key, value)
}

fun scanErrorType(scanErrorType: ScanErrorType) = when (scanErrorType) {
    ScanErrorType.NOT_IN_STOCK -> "Not in stock"
    ScanErrorType.ALREADY_SCANNED -> "Already scanned"
    ScanErrorType.NOT_READY_FOR_SALE -> "Not ready for sale"
    ScanErrorType.WRONG_ITEM_IN_STOCK_SCANNED -> "Wrong item in stock scanned"
}
