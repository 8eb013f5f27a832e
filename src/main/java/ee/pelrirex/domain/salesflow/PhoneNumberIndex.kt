/*
 * Numbers phone slots one and two; INVALID carries -1, outside those slot values.
 */
package ee.pelrirex.domain.salesflow

enum class PhoneNumberIndex(val value: Int) {
    ONE(1),
    TWO(2),
    INVALID(-1)
}
