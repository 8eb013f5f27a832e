/*
 * Shows a settings screen where the user can pick the app language, see the app version and
 * endpoint, and log out. The fragment observes three LiveData streams from SettingsViewModel and
 * calls viewModel.init() after registering them. Logout happens in stages. Confirming the first
 * dialog asks the view model to check for open sales cases. If that stream fires, a warning dialog
 * replaces the first one, and confirming it calls performLogout; a performLogoutLiveData emission
 * also calls performLogout. Both dialogs are kept in fields so they can be dismissed when logout
 * proceeds or the view is destroyed.
 */
package ee.pelrirex.paygeeapp.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.SettingsFragmentBinding
import ee.pelrirex.paygeeapp.launch.startLaunchActivity
import ee.pelrirex.paygeeapp.main.MainActivity
import ee.pelrirex.paygeeapp.util.LocaleHelper
import ee.pelrirex.paygeeapp.util.Tracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class SettingsFragment : Fragment() {

    private val viewModel: SettingsViewModel by viewModel()
    private val tracker: Tracker by inject()
    private var _binding: SettingsFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var logoutDialog: AlertDialog? = null
    private var openSalesCasesDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dialogs are dismissed and their references dropped here so none outlives the view.
        logoutDialog?.dismiss()
        logoutDialog = null
        openSalesCasesDialog?.dismiss()
        openSalesCasesDialog = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.logoutTextView.setOnClickListener {
            showLogoutDialog()
        }
        viewModel.settingsLiveData.observe(viewLifecycleOwner) { settings ->
            if (settings.locales.isNotEmpty()) {
                setUpLanguages(settings.locales, settings.currentLocale)
            }
            // For example, appVersion "1.0" and endpoint "api" show "1.0" on one line and "api"
            // below it.
            binding.endpointTextView.text = "${settings.appVersion}\n${settings.endpoint}"
        }
        viewModel.hasOpenSalesCasesLiveData.observe(viewLifecycleOwner) {
            // Closes the confirmation dialog so only the open-sales-cases warning remains on
            // screen.
            logoutDialog?.dismiss()
            showOpenSalesCasesWarningDialog()
        }
        viewModel.performLogoutLiveData.observe(viewLifecycleOwner) {
            performLogout()
        }

        viewModel.init()
    }

    private fun setUpLanguages(availableLocales: List<Locale>, currentLocale: Locale) {
        binding.languageTextView.text = currentLocale.displayLanguage
        binding.languageContainer.setOnClickListener {
            // Locales are matched by language tag. If the current locale is missing from the list,
            // indexOfFirst returns -1 and item 0 is preselected instead; for example, current "et"
            // with list [en, ru] checks "en".
            val checkedItem = availableLocales
                .indexOfFirst { it.toLanguageTag() == currentLocale.toLanguageTag() }
                .takeIf { it > -1 } ?: 0
            val names = availableLocales.map { getLanguageName(it) }
            context?.let {
                MaterialAlertDialogBuilder(it)
                    .setTitle(R.string.language)
                    .setSingleChoiceItems(
                        names.toTypedArray(),
                        checkedItem,
                        { dialog, index ->
                            (availableLocales.getOrNull(index) ?: currentLocale)
                                .let { selected ->
                                    viewModel.saveLocale(selected.toLanguageTag())
                                    // The choice is saved through the view model and applied to
                                    // the context. The host is then cast to MainActivity and
                                    // recreated so its views reload in the new language.
                                    LocaleHelper.updateLocaleInContext(
                                        requireContext(),
                                        selected.toLanguageTag()
                                    )
                                    (context as MainActivity).recreate()
                                }
                            dialog.dismiss()
                        }
                    ).show()
            }
        }
    }

    private fun getLanguageName(locale: Locale): String {
        // Without a localized name the display language equals the tag, so fall back to English
        val displayLanguage = if (locale.displayLanguage == locale.toLanguageTag()) {
            locale.getDisplayLanguage(Locale.ENGLISH)
        } else {
            locale.displayLanguage
        }
        // With an English default locale, Locale("et", "EE") yields "Estonian (Estonia)".
        return addRegionInfo(locale, displayLanguage)
    }

    private fun getCountryName(country: Locale): String {
        val displayCountry = country.displayCountry
        return when {
            // A display country of "EN" gives no region suffix. A locale with no country also ends
            // with an empty string, because the English display name of an empty country is empty.
            displayCountry == "EN" -> ""
            // A display name equal to the raw country code means no localized name exists, so the
            // English name is used.
            displayCountry == country.country -> country.getDisplayCountry(Locale.ENGLISH)
            else -> country.displayCountry
        }
    }

    private fun addRegionInfo(locale: Locale, name: String): String {
        val countryName = getCountryName(locale)
        // An empty country name leaves only the language name; for example, Locale("en") gives
        // "English".
        return if (countryName.isNotEmpty()) "$name (${getCountryName(locale)})" else name
    }

    private fun performLogout() {
        // The session is cleared and tracked before the dialogs close and the app restarts into
        // the launch screen.
        viewModel.logout()
        tracker.trackLogout()
        logoutDialog?.dismiss()
        openSalesCasesDialog?.dismiss()
        restartApp()
    }

    private fun restartApp() {
        (context as MainActivity).startLaunchActivity()
        (context as MainActivity).finish()
    }

    /**
     * Both logout dialogs share the title and the sign-out and cancel buttons; only the message
     * and the positive action differ. The dialog is created but not shown, so the caller can store
     * it before showing it.
     */
    private fun createDialog(context: Context, messageId: Int, positiveBlock: () -> Unit): AlertDialog {
        return MaterialAlertDialogBuilder(context)
            .setTitle(getString(R.string.logout_dialog_title))
            .setMessage(getString(messageId))
            .setPositiveButton(getString(R.string.sign_out)) { _, _ ->
                positiveBlock()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
    }

    private fun showLogoutDialog() {
        context?.let {
            createDialog(it, R.string.logout_confirmation) {
                // Confirming does not log out directly; it asks the view model whether open sales
                // cases exist first.
                viewModel.checkHasOpenSalesCases()
            }.let { dialog ->
                logoutDialog = dialog
                dialog.show()
            }
        }
    }

    private fun showOpenSalesCasesWarningDialog() {
        context?.let {
            createDialog(it, R.string.logout_open_sales_message) {
                // Confirming the warning logs out even though sales cases are still open.
                performLogout()
            }.let { dialog ->
                openSalesCasesDialog = dialog
                dialog.show()
            }
        }
    }
}
