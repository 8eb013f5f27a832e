/*
 * Flow state that is not an OpenState. Its message id defaults to 0.
 */
package ee.pelrirex.domain.model

class Failed(override var messageId: Int? = 0) : FlowState()
