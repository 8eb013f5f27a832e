package ee.pelrirex.paygeeapp.loanworkoutcases

import android.content.Context
import android.content.Intent

/**
 * Starts FollowUpsActivity with an intent that has no extras or flags.
 */
internal fun Context.launchFollowUpsActivity() {
    startActivity(Intent(this, FollowUpsActivity::class.java))
}
