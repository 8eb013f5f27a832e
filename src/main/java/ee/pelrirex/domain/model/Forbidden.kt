/*
 * Error reason for HTTP 403 that keeps the server's message.
 */
package ee.pelrirex.domain.model

class Forbidden(message: String) : ErrorReason(message = message)
