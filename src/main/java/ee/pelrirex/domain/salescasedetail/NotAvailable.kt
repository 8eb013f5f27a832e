/*
 * Singleton upfront-price availability variant carrying no total upfront price.
 */
package ee.pelrirex.domain.salescasedetail

object NotAvailable : UpfrontPriceAvailability()
