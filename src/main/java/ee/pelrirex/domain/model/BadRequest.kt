/*
 * Error reason subtype that passes its message unchanged to ErrorReason.
 */
package ee.pelrirex.domain.model

class BadRequest(message: String) : ErrorReason(message)
