/*
 * Builds the settings screen state and handles logout and language changes, publishing results
 * through LiveData for the view to observe. init reads the stored locale and instance code inside
 * a coroutine and posts one Settings value. checkHasOpenSalesCases decides between showing an
 * open-sales-cases warning and requesting logout. The view then calls logout to run the actual
 * logout.
 */
package ee.pelrirex.paygeeapp.settings

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.data.network.BaseUrlUtils
import ee.pelrirex.domain.loginuser.LogoutUseCase
import ee.pelrirex.domain.settings.LanguageUseCase
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.paygeeapp.BuildConfig
import ee.pelrirex.paygeeapp.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class SettingsViewModel(
    private val logoutUseCase: LogoutUseCase,
    private val languageUseCase: LanguageUseCase,
    private val appDataStorage: AppDataStorage,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {

    val settingsLiveData = MutableLiveData<Settings>()

    val hasOpenSalesCasesLiveData = MutableLiveData<Boolean>()
    val performLogoutLiveData = MutableLiveData<Boolean>()

    fun init() {
        val locales = BuildConfig.TRANSLATION_ARRAY.toList().map { Locale.forLanguageTag(it) }
        launch {
            val currentLocale = Locale.forLanguageTag(appDataStorage.locale)
            // A missing stored instance code is handed to getHost as an empty string, not as null.
            val instanceCode = BaseUrlUtils.getHost(appDataStorage.instanceCode ?: "")
            settingsLiveData.value = Settings(locales, currentLocale, BuildConfig.VERSION_NAME, instanceCode)
        }
    }

    fun checkHasOpenSalesCases() {
        launch {
            // Every outcome ends in a logout request except a second-branch result of true, which
            // raises the open-cases flag instead.
            logoutUseCase.hasOpenSalesCases().fold({
                performLogoutLiveData.value = true
            }, {
                if (it) {
                    hasOpenSalesCasesLiveData.value = true
                } else {
                    performLogoutLiveData.value = true
                }
            })
        }
    }

    fun logout() {
        launch {
            logoutUseCase.logout()
        }
    }

    fun saveLocale(locale: String) {
        languageUseCase.setLocale(locale)
    }
}
