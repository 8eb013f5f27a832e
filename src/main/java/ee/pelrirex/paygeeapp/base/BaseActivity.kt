/*
 * Wraps each activity's context in the locale stored in app data before the activity attaches,
 * then picks the training or production theme from the stored instance on creation. The injected
 * storage is first read in attachBaseContext, before onCreate runs. Toolbars passed to
 * setSupportActionBar get the theme's primary color as background.
 */
package ee.pelrirex.paygeeapp.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.util.LocaleHelper
import ee.pelrirex.paygeeapp.util.getThemeColor
import org.koin.android.ext.android.inject

open class BaseActivity : AppCompatActivity() {
    private val appDataStorage: AppDataStorage by inject()

    override fun attachBaseContext(base: Context?) {
        if (base == null) {
            super.attachBaseContext(base)
        } else {
            super.attachBaseContext(LocaleHelper.updateLocaleInContext(base, appDataStorage.locale))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAppTheme()
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        toolbar?.setBackgroundColor(getThemeColor(R.attr.colorPrimary))

        super.setSupportActionBar(toolbar)
    }

    fun setTransparentActionBar(toolbar: Toolbar?) {
        // Calls the superclass directly, so this class's override and its primary-color background
        // are bypassed.
        super.setSupportActionBar(toolbar)
    }

    private fun setAppTheme() {
        val theme = if (appDataStorage.instance.isTraining) R.style.AppTheme_Training else R.style.AppTheme_Production
        setTheme(theme)
    }

}
