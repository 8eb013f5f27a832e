/*
 * Open flow state for entering an address. Its message id defaults to 0.
 */
package ee.pelrirex.domain.model

class InsertAddress(override var messageId: Int? = 0) : OpenState()
