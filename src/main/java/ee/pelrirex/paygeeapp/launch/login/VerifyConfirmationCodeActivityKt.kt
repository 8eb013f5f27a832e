/*
 * Opens the code verification screen and stores the contractor id under the extra key it reads
 * when a new code is requested.
 */
@file:JvmName("VerifyConfirmationCodeActivityKt")

package ee.pelrirex.paygeeapp.launch.login

import android.app.Activity
import android.content.Intent

fun Activity.launchConfirmationCodeActivity(contractorId: String) {
    startActivity(Intent(this, VerifyConfirmationCodeActivity::class.java).apply { putExtra(VerifyConfirmationCodeActivity.EXTRA_CONTRACTOR_ID, contractorId) })
}
