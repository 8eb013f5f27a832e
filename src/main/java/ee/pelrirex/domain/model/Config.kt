/*
 * Groups the instance, company and logo settings into one immutable value.
 */
package ee.pelrirex.domain.model

data class Config(
    val instance: Instance,
    val company: Company,
    val logo: Logo,
)
