/*
 * Wraps a category context string in a value type with data-class equality.
 */
package ee.pelrirex.domain.model

data class CategoryContext(val value: String)
