/*
 * Open flow state holding a mutable, nullable message id, defaulting to 0.
 */
package ee.pelrirex.domain.model

class AskDownpayment(override var messageId: Int? = 0) : OpenState()
