/*
 * Error reason for a failed database read that hands its message straight to ErrorReason.
 */
package ee.pelrirex.domain.model

class DbReadError(message: String) : ErrorReason(message)
