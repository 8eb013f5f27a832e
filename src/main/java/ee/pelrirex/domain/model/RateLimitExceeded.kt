/*
 * An error reason whose fixed message reports an exceeded rate limit.
 */
package ee.pelrirex.domain.model

class RateLimitExceeded: ErrorReason("Rate limit exceeded")
