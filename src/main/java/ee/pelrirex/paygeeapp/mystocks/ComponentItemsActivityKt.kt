/*
 * Starts ComponentItemsActivity with the given stock ID stored under the key that activity reads
 * back.
 */
@file:JvmName("ComponentItemsActivityKt")

package ee.pelrirex.paygeeapp.mystocks

import android.content.Context
import android.content.Intent
import ee.pelrirex.domain.model.StockId

fun Context.launchComponentItemsActivity(stockId: StockId) {
    val intent = Intent(this, ComponentItemsActivity::class.java)
    intent.putExtra(ComponentItemsActivity.STOCK_ID_KEY, stockId)
    startActivity(intent)
}
