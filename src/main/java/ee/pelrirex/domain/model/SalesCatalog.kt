/*
 * Converts an Int to an Amount, turning any negative value into Amount.invalid().
 */
package ee.pelrirex.domain.model

fun Int.toAmount(): Amount = if (this >= 0) Amount(this) else Amount.invalid()
