/*
 * Sealed FlowState subtype, so it cannot be created directly, only through its subclasses.
 */
package ee.pelrirex.domain.model

sealed class OpenState : FlowState()
