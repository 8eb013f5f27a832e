/*
 * Three quality grades; their declaration order fixes each constant's ordinal.
 */
package ee.pelrirex.domain.model

enum class QualityLevel {
    NON_QUALITY,
    ALMOST_NON_QUALITY,
    QUALITY
}
