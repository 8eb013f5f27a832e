/*
 * An OpenState subclass with a mutable messageId that defaults to 0.
 */
package ee.pelrirex.domain.model

class TakePictures(override var messageId: Int? = 0) : OpenState()
