/*
 * Holds the values needed to build a top-up confirmation; the message resource defaults to
 * confirm_top_up_message.
 */
package ee.pelrirex.paygeeapp.customerprofile.payment

import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.paygeeapp.R

data class ConfirmationData(
    val customerName: String,
    val paymentNumber: String,
    val amountText: String,
    val remoteCustomerId: RemoteCustomerId,
    val amount: Long,
    val confirmMessageId: Int = R.string.confirm_top_up_message
)
