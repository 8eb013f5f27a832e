/*
 * Declares read access to the instance code and optional logo URLs.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Option

interface ConfigUseCase {
    fun getInstanceCode(): String
    fun getSyncLogo(): Option<String>
    fun getDrawerLogo(): Option<String>
}
