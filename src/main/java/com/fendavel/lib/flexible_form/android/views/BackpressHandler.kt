package com.fendavel.lib.flexible_form.android.views

/**
 * Implementations decide, through allowBackPressed, whether a back press may proceed.
 */
interface BackpressHandler {

  /**
   * @return true if the back button should be allowed, false if not
   */
  fun allowBackPressed(): Boolean
}
