/*
 * Holds two logo URLs, each an Arrow Option that may be None.
 */
package ee.pelrirex.domain.model

import arrow.core.Option

data class Logo (
    val drawerLogoUrl: Option<String>,
    val syncLogoUrl: Option<String>
)
