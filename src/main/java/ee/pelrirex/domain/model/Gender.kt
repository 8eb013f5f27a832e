/*
 * A gender as a closed set of two enum constants.
 */
package ee.pelrirex.domain.model

enum class Gender {
    MALE,
    FEMALE
}
