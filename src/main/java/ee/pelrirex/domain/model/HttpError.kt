/*
 * Error reason for status codes outside 400..599 that keeps the given message.
 */
package ee.pelrirex.domain.model

class HttpError(message: String) : ErrorReason(message = message)
