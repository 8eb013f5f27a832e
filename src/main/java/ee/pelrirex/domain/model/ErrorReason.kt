/*
 * Error reasons hold a message that can be changed. createHttpError turns an HTTP status code and
 * message into the matching reason.
 */
package ee.pelrirex.domain.model

sealed class ErrorReason(override var message: String = "Something went wrong") : Error() {

    companion object {
        const val NOT_ENOUGH_FUNDS_ERROR_CODE = 456
        const val RESOURCE_NOT_FOUND_ERROR_CODE = 404
        private const val  LOAN_PAID_ERROR_CODE = 457
        private const val  FORBIDDEN_ERROR_CODE = 403
        private const val  RATE_LIMIT_EXCEEDED = 429
        private val SERVER_ERROR_CODE_RANGE = 500..599
        private val BAD_REQUEST_ERROR_CODE_RANGE = 400..499

        /**
         * Exact codes are checked before the ranges. So 403 becomes Forbidden and not BadRequest,
         * while 404 has no exact branch and ends up in BadRequest. NotEnoughFunds and
         * RateLimitExceeded drop the given message. Codes outside 400..599 fall back to HttpError.
         */
        fun createHttpError(code: Int, message: String) = when (code) {
            FORBIDDEN_ERROR_CODE -> Forbidden(message)
            NOT_ENOUGH_FUNDS_ERROR_CODE -> NotEnoughFunds()
            LOAN_PAID_ERROR_CODE -> TransferNotAvailable(message)
            RATE_LIMIT_EXCEEDED -> RateLimitExceeded()
            in BAD_REQUEST_ERROR_CODE_RANGE -> BadRequest(message)
            in SERVER_ERROR_CODE_RANGE -> InternalServer(message)
            else -> HttpError(message)
        }
    }
}
