/*
 * Upfront-price availability variant that carries the total upfront price as a string.
 */
package ee.pelrirex.domain.salescasedetail

data class Available(val totalUpfront: String) : UpfrontPriceAvailability()
