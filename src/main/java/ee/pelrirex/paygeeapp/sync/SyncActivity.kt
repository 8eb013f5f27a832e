package ee.pelrirex.paygeeapp.sync

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat

fun Activity.launchSyncActivity() {
    val intent = Intent(this, SyncActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    // Finishes this activity and those below it with the same affinity, so Back cannot return to
    // them.
    ActivityCompat.finishAffinity(this)
}
