/*
 * Lets any activity open the launch screen with a single call.
 */
@file:JvmName("LaunchActivityKt")

package ee.pelrirex.paygeeapp.launch

import android.app.Activity
import android.content.Intent

fun Activity.startLaunchActivity() {
    startActivity(Intent(this, LaunchActivity::class.java))
}
