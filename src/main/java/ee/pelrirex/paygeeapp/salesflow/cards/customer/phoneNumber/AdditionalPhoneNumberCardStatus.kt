package ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber

/**
 * Every state the card can show; a when over it needs no else branch.
 */
sealed class AdditionalPhoneNumberCardStatus
