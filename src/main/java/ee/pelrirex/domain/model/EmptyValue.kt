/*
 * Error reason with a fixed message, so every instance carries the same text about an empty value.
 */
package ee.pelrirex.domain.model

class EmptyValue : ErrorReason("Value is not allowed to be empty")
