package ee.pelrirex.paygeeapp.launch.login

import android.app.Activity
import android.content.Intent

/**
 * Starts the screen from any Activity with no extras; the screen's data comes from its ViewModel.
 */
fun Activity.launchSendContractorIdActivity() {
    startActivity(Intent(this, SendContractorIdActivity::class.java))
}
