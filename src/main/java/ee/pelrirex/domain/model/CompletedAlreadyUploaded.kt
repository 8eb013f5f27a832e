/*
 * Direct FlowState subtype holding a mutable, nullable message id defaulting to 0.
 */
package ee.pelrirex.domain.model

class CompletedAlreadyUploaded(override var messageId: Int? = 0) : FlowState()
