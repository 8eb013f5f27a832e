/*
 * A company's name, as held in AppDataStorage's company property.
 */
package ee.pelrirex.domain.model

data class Company(
    val name: String
)
