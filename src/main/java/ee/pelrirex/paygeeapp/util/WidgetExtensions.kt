package ee.pelrirex.paygeeapp.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.EditText

import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A convenience extension method for [EditText]s that permits the afterTextChanged callback of a
 * [TextWatcher] to be passed as a lambda.
 */
fun EditText.afterTextChanged(afterTextChanged: (newText: String) -> Unit) {
  @Suppress("DEPRECATION") addTextChangedListener(
    object: TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        afterTextChanged.invoke(s.toString())
      }
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
  )
}

/**
 * Makes the [EditText] focusable and shows the keyboard
 */
fun EditText.setAsActive() {
  isFocusableInTouchMode = true
  isFocusable = true
  context.showKeyboard(this)
}

/**
 * Makes the [EditText] unfocusable, clears focus and hides the keyboard
 */
fun EditText.setAsInactive() {
  clearFocus()
  isFocusableInTouchMode = false
  isFocusable = false
  context.hideKeyboard(this)
}

fun Snackbar.withBackground(drawable: Drawable?) = apply {
  // A null drawable leaves the current background unchanged.
  drawable?.let {view.background = it}
}

/**
 * Converts the [Int] to pixels
 *
 * @return Pixels
 */
val Int.toPx: Int
  get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Calls [input] with the new text once it has stayed unchanged for [delay] milliseconds.
 */
fun EditText.doAfterTextChangeDebounced(lifecycleScope: LifecycleCoroutineScope,
                                        delay: Long = TimeUnit.SECONDS.toMillis(1L),
                                        input: (String) -> Unit) {
  var debounceJob: Job? = null
  var lastInput = ""

  @Suppress("DEPRECATION")
  addTextChangedListener(
    object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      // An edit that changes the text from the last value seen cancels the pending job and starts
      // a new one. Other edits leave the pending job to deliver that text.
      override fun afterTextChanged(text: Editable?) {
        val s = text?.toString()
        if (s != null && lastInput != s) {
          debounceJob?.cancel()
          lastInput = s
          // The job runs in lifecycleScope, so it is cancelled with the lifecycle and never fires
          // after the owner is destroyed.
          debounceJob = lifecycleScope.launch {
            delay(delay)
            // A later edit has already replaced lastInput if this job was superseded, so only the
            // latest text is delivered.
            if (lastInput == s) {
              input(lastInput)
            }
          }
        }
      }
    })
}

/**
 * Sets up the gravity for [CollapsingToolbarLayout]
 */
fun CollapsingToolbarLayout.setupRtlTitle() {
  // Direction is taken from the default locale, not the view. Any non-LTR result aligns both
  // titles to END.
  if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_LTR) {
    expandedTitleGravity = Gravity.START or Gravity.BOTTOM
    collapsedTitleGravity = Gravity.START
  } else {
    expandedTitleGravity = Gravity.END or Gravity.BOTTOM
    collapsedTitleGravity = Gravity.END
  }
}
