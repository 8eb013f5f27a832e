/*
 * Immutable snapshot of the values the settings screen displays.
 */
package ee.pelrirex.paygeeapp.settings

import java.util.Locale

data class Settings(
    val locales: List<Locale>,
    val currentLocale: Locale,
    val appVersion: String,
    val endpoint: String
)
