/*
 * Another OpenState subclass; its mutable messageId also defaults to 0.
 */
package ee.pelrirex.domain.model

class UploadAssessmentData(override var messageId: Int? = 0) : OpenState()
