/*
 * Sealed root for whether a case shows an upfront price.
 */
package ee.pelrirex.domain.salescasedetail

sealed class UpfrontPriceAvailability {
}
