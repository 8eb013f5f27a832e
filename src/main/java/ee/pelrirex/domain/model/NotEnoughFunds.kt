/*
 * ErrorReason subclass that always passes one fixed message to ErrorReason.
 */
package ee.pelrirex.domain.model

class NotEnoughFunds : ErrorReason("Not enough funds for payment")
