/*
 * ErrorReason subclass that passes the caller's message straight to ErrorReason.
 */
package ee.pelrirex.domain.model

class InternalServer(message: String) : ErrorReason(message)
