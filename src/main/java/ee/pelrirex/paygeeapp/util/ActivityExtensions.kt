/*
 * Extension helpers for activities and fragments that show non-cancelable Material alert dialogs,
 * open the phone dialer, set up the support action bar, and read window and status bar sizes. The
 * phone-error dialog's positive button goes through launchDialer. Both action bar setup helpers
 * install a toolbar first and then call the shared private setter, which needs that toolbar in
 * place. Several helpers behave differently depending on the device's API level.
 */
package ee.pelrirex.paygeeapp.util

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.MenuItem
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import java.util.Locale

// Numbers that start with neither "+" nor "0" get a "+" prefix
fun Activity.launchDialer(phoneNumber: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    // For example, "12345" becomes "tel:+12345", while "0551234" and "+12345" pass through
    // unchanged.
    intent.data = Uri.parse("tel:${if (phoneNumber.startsWith('+') || phoneNumber.startsWith('0')) phoneNumber else "+$phoneNumber"}")
    startActivity(intent)
}

/**
 * The listener runs before the dialog is dismissed, and because back presses and outside taps
 * cannot close the dialog, the button is the way out.
 */
fun Activity.showErrorDialog(errorMessage: String, clickListener: () -> Unit = { }) {
    MaterialAlertDialogBuilder(this)
        .setTitle(getString(R.string.error_dialog_title))
        .setMessage(errorMessage)
        .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
            clickListener()
            dialog.dismiss()
        }
        .setCancelable(false)
        .show()
}

/**
 * Casts the fragment's context to Activity, so this only works while the fragment is attached to
 * an activity.
 */
fun Fragment.showErrorDialog(errorMessage: String) {
    (context as Activity).showErrorDialog(errorMessage)
}

fun Activity.showErrorDialog(title: String, message: String, @StringRes positiveButtonTextResId: Int = R.string.ok, clickListener: () -> Unit = { }) {
    MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(getString(positiveButtonTextResId)) { dialog, _ ->
            clickListener()
            dialog.dismiss()
        }
        .setCancelable(false)
        .show()
}

/**
 * The positive button opens the dialer before dismissing, while the negative button dismisses
 * first and then calls closeClickListener. Both labels are upper-cased with the root locale, so
 * the casing does not depend on the device language.
 */
fun Activity.showErrorDialogWithPhone(title: String, errorMessage: String, phoneNumber: String, closeClickListener: () -> Unit = { }) {
    MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(errorMessage)
        .setPositiveButton(getString(R.string.contact_manager).toUpperCase(Locale.ROOT)) { dialog, _ ->
            launchDialer(phoneNumber)
            dialog.dismiss()
        }
        .setNegativeButton(getString(R.string.close).toUpperCase(Locale.ROOT)) { dialog, _ ->
            dialog.dismiss()
            closeClickListener()
        }
        .setCancelable(false)
        .show()
}

fun Activity.showNotRegisteredToMarketHubDialog(phoneNumber: String) {
    showErrorDialogWithPhone(
        title = getString(R.string.no_market_hub_title),
        errorMessage = getString(R.string.no_market_hub_content),
        phoneNumber = phoneNumber
    )
}

fun Activity.showEmptyReferenceNumbersDialog() {
    MaterialAlertDialogBuilder(this)
        .setTitle(getString(R.string.go_online_upload))
        .setIcon(R.drawable.ic_red_exclamation)
        .setMessage(getString(R.string.upload_completed_sales))
        .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }
        .setCancelable(false)
        .show()
}

/**
 * setSupportActionBar must come first, because setActionBarProperties reads supportActionBar,
 * which stays null until a toolbar is installed.
 */
fun AppCompatActivity.setupActionBar(toolbar: Toolbar, title: String? = null, @DrawableRes indicator: Int = R.drawable.ic_arrow_back) {
    setSupportActionBar(toolbar)
    setActionBarProperties(indicator, title)
}

fun BaseActivity.setupTransparentActionBar(toolbar: Toolbar, title: String? = null, @DrawableRes indicator: Int = R.drawable.ic_arrow_back) {
    this.setTransparentActionBar(toolbar)
    setActionBarProperties(indicator, title)
}

/**
 * If there is no action bar, the let block is skipped and nothing changes. A null title clears any
 * existing title, and zero elevation removes the bar's shadow.
 */
private fun AppCompatActivity.setActionBarProperties(indicator: Int, title: String?) {
    supportActionBar?.let { actionBar ->
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setHomeAsUpIndicator(indicator)
        actionBar.elevation = 0f
        actionBar.title = title
    }
}

/**
 * Portrait is forced only below API 26; on newer versions the requested orientation is left
 * untouched.
 */
fun AppCompatActivity.requestOrientation() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

/**
 * Returns true only for the home/up item, after triggering back navigation. A null item or any
 * other id returns false, so the caller can handle it instead.
 */
fun Activity.handleHome(item: MenuItem?): Boolean {
    return if (item?.itemId == android.R.id.home) {
        onBackPressed()
        true
    } else {
        false
    }
}

/**
 * Call right after startActivity or finish, since overridePendingTransition affects the transition
 * that is about to run. R.anim.stay keeps the other screen still while this one slides.
 */
fun Activity.activateModalInAnimation() {
    overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
}

fun Activity.activateModalOutAnimation() {
    overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
}

fun Activity.setLightStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Plain assignment replaces every other system UI visibility flag with the
            // light-status-bar flag, which gives dark icons over the transparent bar.
            decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            statusBarColor = Color.TRANSPARENT
        }
    }
}

fun Activity.getScreenSize(): Size {
    // From API 30 the size comes from the current window bounds; older versions read the default
    // display's metrics, so the two paths measure from different sources.
    val (width, height) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val bounds = windowManager.currentWindowMetrics.bounds
        bounds.width() to bounds.height()
    } else {
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.widthPixels to displayMetrics.heightPixels
    }

    return Size(width, height)
}

fun Activity.getStatusBarHeight(): Int {
    // getIdentifier returns 0 if the platform dimen is missing, and getDimensionPixelSize then
    // throws instead of returning a default.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return resources.getDimensionPixelSize(resourceId)
}
