/*
 * Integer id in which -1 means unset. toEntity maps -1 to null and returns every other value
 * unchanged.
 */
package ee.pelrirex.domain.model

interface Id {
    val value: Int
    fun toEntity(): Int? {
        return if (value != -1) value else null
    }
}
