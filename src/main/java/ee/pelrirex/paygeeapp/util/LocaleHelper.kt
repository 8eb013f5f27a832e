package ee.pelrirex.paygeeapp.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    /**
     * Makes the language tag the default locale and returns a context whose resources use it.
     */
    fun updateLocaleInContext(context: Context, locale: String): Context {
        val newLocale = Locale.forLanguageTag(locale)
        Locale.setDefault(newLocale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(newLocale)
        return context.createConfigurationContext(configuration)
    }
}
