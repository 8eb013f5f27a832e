/*
 * Open flow state for the price-based survey step. Its message id defaults to 0.
 */
package ee.pelrirex.domain.model

class FillPriceBasedSurvey(override var messageId: Int? = 0) : OpenState()
