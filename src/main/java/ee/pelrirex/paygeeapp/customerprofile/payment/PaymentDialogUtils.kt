/*
 * Builds and shows an alert for a money transfer that did not go through, with a fixed title, a
 * message resolved from the ErrorMessage and two buttons that both close the dialog, the positive
 * one first opening the dialer.
 */
package ee.pelrirex.paygeeapp.customerprofile.payment

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ee.pelrirex.domain.model.ErrorMessage
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.util.getMessage
import ee.pelrirex.paygeeapp.util.launchDialer
import java.util.Locale

fun showTransferFailureDialog(
  activity: AppCompatActivity,
  errorMessage: ErrorMessage,
  negativeButtonId: Int,
  coordinatorPhoneNumber: String
) {
  with(activity) {
    MaterialAlertDialogBuilder(this)
      .setTitle(getString(R.string.money_not_transferred_title))
      .setMessage(errorMessage.getMessage(this))
      .setPositiveButton(getString(R.string.contact_manager).toUpperCase(Locale.getDefault())) { dialog, _ ->
        launchDialer(coordinatorPhoneNumber)
        dialog.dismiss()
      }
      .setNegativeButton(getString(negativeButtonId).toUpperCase(Locale.getDefault())) { dialog, _ ->
        dialog.dismiss()
      }
      .show()
  }
}
