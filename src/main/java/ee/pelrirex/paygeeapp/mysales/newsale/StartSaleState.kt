/*
 * Possible outcomes of the start-sale check. Only the not-registered outcome carries data, the
 * coordinator's phone number.
 */
package ee.pelrirex.paygeeapp.mysales.newsale

sealed class StartSaleState {
    class NotRegisteredWithMarketHub(val phoneNumber: String) : StartSaleState()
    object ReferenceNumbersEmpty : StartSaleState()
    object NoSaleToStart : StartSaleState()
    object StartSale : StartSaleState()
}
