/*
 * Small Context helpers: looking up a theme colour attribute, showing or hiding the soft keyboard
 * for a view, turning an ErrorMessage into text, and one-decimal number formatting.
 */
package ee.pelrirex.paygeeapp.util

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import ee.pelrirex.domain.model.ErrorMessage

/**
 * Resolves the attribute against the current theme, following references (the true flag), so an
 * attribute that points to a colour resource gives the final colour.
 */
fun Context.getThemeColor(@AttrRes attribute: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attribute, typedValue, true)
    // The Boolean result of resolveAttribute is not checked, so an attribute the theme lacks
    // returns whatever the untouched TypedValue holds.
    return typedValue.data
}

/**
 * SHOW_IMPLICIT asks for the keyboard without forcing it, and the view should normally hold focus.
 */
fun Context.showKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Works through the view's window token, so the view must be attached to a window, and passes no
 * hide flags.
 */
fun Context.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The string resource when one is set, else the plain message.
 */
fun ErrorMessage.getMessage(context: Context): String =
    if (stringId != ErrorMessage.INVALID_ID) context.getString(stringId) else plainMessage

/**
 * One decimal place, e.g. 12.345 gives "12.3".
 */
fun Double.roundToDecimal(): String = String.format("%.1f", this)
