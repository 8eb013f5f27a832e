/*
 * Outcome of price validation: valid, or one of three invalid cases about collateral and paygo
 * prices.
 */
package ee.pelrirex.domain.products

sealed class PriceValidationState {
  object Valid : PriceValidationState()
  sealed class Invalid : PriceValidationState() {
    object MoreThanOneCollateral : Invalid()
    object MoreThanOnePaygo : Invalid()
    object CannotMixPaygo : Invalid()
  }
}
