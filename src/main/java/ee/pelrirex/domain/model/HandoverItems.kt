/*
 * Open flow state for handing over items. Its message id defaults to 0.
 */
package ee.pelrirex.domain.model

class HandoverItems(override var messageId: Int? = 0) : OpenState()
