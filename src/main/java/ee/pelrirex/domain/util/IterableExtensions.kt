/*
 * Applies predicate only when condition is true; otherwise returns all elements.
 */
package ee.pelrirex.domain.util

fun <T> Iterable<T>.filterIf(condition: Boolean, predicate: (T) -> Boolean): List<T> = if (condition) {
    filter { predicate(it) }
} else {
    toList()
}
