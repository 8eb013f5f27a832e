/*
 * An ErrorReason built from a required message string, which is forwarded to the base class.
 */
package ee.pelrirex.domain.model

class WrongValue(message: String) : ErrorReason(message)
