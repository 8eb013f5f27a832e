package ee.pelrirex.paygeeapp.photos

import android.content.Context
import android.content.Intent
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.paygeeapp.util.putCardTypeExtra
import ee.pelrirex.paygeeapp.util.putLocalCustomerIdExtra
import ee.pelrirex.paygeeapp.util.putSalesCaseIdExtra

/**
 * Starts AddPhotosActivity with the sales case, customer and card type passed as intent extras.
 */
fun Context.launchAddPhotosActivity(
    salesCaseId: LocalSalesCaseId,
    customerId: LocalCustomerId,
    cardType: CardType,
) {
    Intent(this, AddPhotosActivity::class.java).apply {
        putSalesCaseIdExtra(salesCaseId)
        putLocalCustomerIdExtra(customerId)
        putCardTypeExtra(cardType)
    }.also {
        // No new-task flag is set, so callers should pass an Activity context.
        startActivity(it)
    }
}
