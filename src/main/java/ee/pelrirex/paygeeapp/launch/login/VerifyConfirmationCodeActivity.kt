/*
 * Screen where the user enters an SMS confirmation code or asks for a new one. Two view model
 * streams drive it: verifyCodeState for submitted codes and requestCodeState for resend requests.
 * Each stream switches the screen between a loading state, which hides the buttons and disables
 * keyboard submit, and an idle state, which restores them. Success opens the sync screen, and
 * errors show either on the field or in a dialog.
 */
package ee.pelrirex.paygeeapp.launch.login

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.Result
import ee.pelrirex.paygeeapp.databinding.VerifyConfirmationCodeActivityBinding
import ee.pelrirex.paygeeapp.sync.launchSyncActivity
import ee.pelrirex.paygeeapp.util.Tracker
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.setLightStatusBar
import ee.pelrirex.paygeeapp.util.setupActionBar
import ee.pelrirex.paygeeapp.util.showErrorDialog
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerifyConfirmationCodeActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key for the contractor id, read only when asking for the code again.
         */
        const val EXTRA_CONTRACTOR_ID = "contractor_id"
    }

    private lateinit var binding: VerifyConfirmationCodeActivityBinding
    private val confirmationViewModel: VerifyConfirmationCodeViewModel by viewModel()
    private val tracker: Tracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VerifyConfirmationCodeActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setLightStatusBar()

        binding.fendavelToolbar.fendavelToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        setupActionBar(binding.fendavelToolbar.fendavelToolbar, indicator = R.drawable.ic_arrow_back_black)

        setupConfirmation()
        setupRequestCodeAgain()
        // Installed here and installed again by notLoading, because loading removes it.
        addReturnKeyListener()

        // Lets autofill offer the one-time code received by SMS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.confirmationCodeEdit.setAutofillHints("smsOTPCode")
        }

        binding.confirmationCodeEdit.requestFocus()
        tracker.trackCodeScreenOpened()
    }

    private fun setupRequestCodeAgain() {
        binding.sendSmsAgainButton.setOnClickListener {
            // If the extra is missing, the number -1 is used, so the view model receives the
            // string "-1".
            val contractorId = intent?.getStringExtra(EXTRA_CONTRACTOR_ID) ?: -1
            confirmationViewModel.requestConfirmationCode(contractorId.toString())
            tracker.trackSendCodeAgain()
        }

        // Only Loading, Success and GenericError change the screen; any other result leaves the
        // views as they are. Errors from resending show a dialog with the default title.
        confirmationViewModel.requestCodeState.observe(this) { result ->
            when(result) {
                is Result.Loading -> loading()
                is Result.Success -> {
                    notLoading()
                    Toast.makeText(this, getString(R.string.code_sent_toast), Toast.LENGTH_SHORT).show()
                }
                is Result.Error.GenericError -> {
                    notLoading()
                    showErrorDialog(getErrorMessage(result))
                }
                else -> {}
            }
        }
    }

    private fun notLoading() {
        binding.progressBar.isVisible = false
        binding.sendSmsAgainButton.isVisible = true
        binding.continueButton.isVisible = true
        addReturnKeyListener()
    }

    private fun loading() {
        binding.progressBar.isVisible = true
        binding.sendSmsAgainButton.isVisible = false
        binding.continueButton.isVisible = false
        binding.continueButton.setOnEditorActionListener { _, _, _ -> false }
        // Clearing the field's listener stops Done or Enter from sending another code while a
        // request is pending.
        removeReturnKeyListener()
    }

    private fun setupConfirmation() {
        binding.continueButton.setOnClickListener {
            sendConfirmationCode()
        }

        confirmationViewModel.verifyCodeState.observe(this) { result ->
            binding.confirmationCodeEdit.error = null

            // Resets to idle before every result so each branch starts from the same state; a
            // Loading result then hides the buttons again.
            notLoading()

            when(result) {
                is Result.Loading -> loading()
                is Result.Success -> launchSyncActivity()
                is Result.Error.UserError -> binding.confirmationCodeEdit.error = getString(result.messageId)
                is Result.Error.GenericError -> showErrorDialog(getErrorTitle(result), getErrorMessage(result))
            }
        }
    }

    /**
     * Uses the first text available: the message resource, then the reason's message, then the
     * generic error string. For example, a GenericError with no messageId and a reason whose
     * message is "timeout" yields "timeout".
     */
    private fun getErrorMessage(error: Result.Error): String = error.let { genericError ->
            when (genericError) {
                is Result.Error.GenericError -> genericError.messageId?.let(::getString)
                    ?: genericError.reason?.message
                    ?: getString(R.string.generic_error)
                else -> getString(R.string.generic_error)
            }
        }

    /**
     * Uses the default dialog title when the error gives no title resource.
     */
    private fun getErrorTitle(result: Result.Error.GenericError): String =
        getString(result.titleId ?: R.string.error_dialog_title)

    private fun sendConfirmationCode() {
        // If the field's text is null, null is passed on as the code.
        confirmationViewModel.verifyConfirmationCode(binding.confirmationCodeEdit.text?.toString())
    }

    private fun addReturnKeyListener() {
        binding.confirmationCodeEdit.setOnEditorActionListener { _, actionId, event ->
            val isEnterKey = event?.keyCode == KeyEvent.KEYCODE_ENTER
            // Submits on the IME Done action or a hardware Enter key event; returning true
            // consumes the event, and false leaves other actions alone.
            if (actionId == EditorInfo.IME_ACTION_DONE || isEnterKey) {
                sendConfirmationCode()
                true
            } else {
                false
            }
        }
    }

    private fun removeReturnKeyListener() {
        binding.confirmationCodeEdit.setOnEditorActionListener(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        handleHome(item)
        // The superclass result is returned whatever handleHome did with the item.
        return super.onOptionsItemSelected(item)
    }
}
