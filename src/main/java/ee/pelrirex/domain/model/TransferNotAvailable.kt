/*
 * An ErrorReason whose required message is passed straight to the base class.
 */
package ee.pelrirex.domain.model

class TransferNotAvailable(message: String) : ErrorReason(message)
