/*
 * Drives a two-step login screen where the user first fixes an instance code and then enters a
 * contractor id. A single observer on the view model's LiveData handles both state families.
 * Instance states toggle the instance row and reveal the contractor-id section. Login states
 * toggle the login spinner and then open either the sync screen or the confirmation-code screen.
 * Button clicks and the keyboard's Done or Enter key both lead into the same two view-model calls,
 * and `viewModel.init()` runs only after the observer and listeners are attached.
 */
package ee.pelrirex.paygeeapp.launch.login

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.Result
import ee.pelrirex.paygeeapp.databinding.SendContractorIdActivityBinding
import ee.pelrirex.paygeeapp.sync.launchSyncActivity
import ee.pelrirex.paygeeapp.util.Tracker
import ee.pelrirex.paygeeapp.util.setLightStatusBar
import ee.pelrirex.paygeeapp.util.showErrorDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Opens the login screen from any activity, passing no extras.
 */
fun Activity.launchSendContractorIdActivity() {
    startActivity(Intent(this, SendContractorIdActivity::class.java))
}

class SendContractorIdActivity : AppCompatActivity() {
    private lateinit var binding: SendContractorIdActivityBinding
    private val viewModel: SendContractorIdViewModel by viewModel()
    private val tracker: Tracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SendContractorIdActivityBinding.inflate(layoutInflater)
        binding.logoImageView.setImageResource(R.drawable.brand_logo)
        setContentView(binding.root)
        setLightStatusBar()

        // `setAutofillHints` exists only from API 26 (O), hence the guard; the "username" hint
        // lets autofill services offer stored user names for this field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.sendContractorIdLayout.contractorIdField.setAutofillHints("username")
        }
        // `initInstanceCodeField` later in `onCreate` requests focus on the instance-code field,
        // so that later request determines the starting focus.
        binding.sendContractorIdLayout.contractorIdField.requestFocus()

        // A single stream carries both `InstanceCodeState` and `LoginState`; a value of any other
        // `State` subclass matches no branch and is ignored.
        viewModel.stateLiveData.observe(this) { state ->
            when (state) {
                is InstanceCodeState.SavedInstanceCode -> {
                    // A stored code is treated as already confirmed, so the instance check is not
                    // repeated on the server.
                    binding.instanceSelectionLayout.instanceCodeEditText.setText(state.instanceCode)
                    handleInstanceConfirmed()
                }
                is InstanceCodeState.InstanceConfirmed -> handleInstanceConfirmed()
                is InstanceCodeState.InstanceLoading -> handleInstanceSelectionLoading(state.show)
                is InstanceCodeState.InstanceError -> {
                    // The spinner is hidden first so the confirm button is back before the error
                    // shows.
                    handleInstanceSelectionLoading(false)
                    handleInstanceSelectionError(state.error)
                }
                is LoginState.OpenSync -> {
                    handleLoginLoading(false)
                    // Clears any inline error left by an earlier failed attempt before leaving the
                    // screen.
                    binding.sendContractorIdLayout.contractorIdField.error = null
                    launchSyncActivity()
                }
                is LoginState.OpenSms -> {
                    handleLoginLoading(false)
                    binding.sendContractorIdLayout.contractorIdField.error = null
                    launchConfirmationCodeActivity(state.contractorId)
                }
                is LoginState.LoginLoading -> handleLoginLoading(state.show)
                is LoginState.LoginError -> {
                    handleLoginLoading(false)
                    handleLoginError(state.error)
                }
            }
        }

        initInstanceCodeField()
        setClickListeners()

        viewModel.init()
        tracker.trackLoginScreenOpen()
    }

    /**
     * Locks the instance field (disabled, hint off, coloured text), swaps the confirm button for
     * the edit button, reveals the contractor-id section and focuses it. It also records a tracker
     * event each time it runs, including when a stored code is prefilled.
     */
    private fun handleInstanceConfirmed() = with(binding.instanceSelectionLayout) {
        confirmInstanceButton.visibility = View.GONE
        editInstanceButton.visibility = View.VISIBLE
        instanceCodeTextInputLayout.isEnabled = false
        instanceCodeTextInputLayout.isHintEnabled = false
        instanceCodeTextInputLayout.editText?.setTextColor(
            ContextCompat.getColor(
                this@SendContractorIdActivity,
                R.color.productionPrimary
            )
        )
        binding.sendContractorIdLayout.sendContractorIdLayout.visibility = View.VISIBLE
        binding.sendContractorIdLayout.contractorIdField.requestFocus()
        this@SendContractorIdActivity.tracker.trackInstanceSelection()
    }

    /**
     * Spinner and confirm button are mutually exclusive: `show = true` hides the button, so it
     * cannot be tapped again while a check runs.
     */
    private fun handleInstanceSelectionLoading(show: Boolean) = with(binding.instanceSelectionLayout) {
        confirmInstanceProgressBar.visibility = if (show) View.VISIBLE else View.GONE
        confirmInstanceButton.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun handleLoginLoading(show: Boolean) = with(binding.sendContractorIdLayout) {
        loginProgressBar.visibility = if (show) View.VISIBLE else View.GONE
        loginButton.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Picks the dialog text in order: the string resource id, then the reason's message, then the
     * generic string. The `?:` at the end also covers a reason whose message is null. For example,
     * `GenericError(messageId = R.string.no_network_error)` shows that string even if a reason is
     * also set.
     */
    private fun handleGenericError(error: Result.Error.GenericError) {
        val messageId = error.messageId
        val reason = error.reason
        val errorMessage: String? = when {
            messageId != null -> getString(messageId)
            reason != null -> reason.message
            else -> getString(R.string.generic_error)
        }
        showErrorDialog(errorMessage ?: getString(R.string.generic_error))
    }

    /**
     * A `UserError` is shown inline on the instance field, and a `GenericError` opens a dialog;
     * any other `Result.Error` subtype shows nothing.
     */
    private fun handleInstanceSelectionError(error: Result.Error) {
        if (error is Result.Error.UserError)
            binding.instanceSelectionLayout.instanceCodeEditText.error = getString(error.messageId)
        else if (error is Result.Error.GenericError)
            handleGenericError(error)
    }

    /**
     * Same split as for the instance step, but inline errors land on the contractor-id field.
     */
    private fun handleLoginError(error: Result.Error) {
        if (error is Result.Error.UserError)
            binding.sendContractorIdLayout.contractorIdField.error = getString(error.messageId)
        else if (error is Result.Error.GenericError)
            handleGenericError(error)
    }

    private fun setClickListeners() {
        with(binding.instanceSelectionLayout) {
            // Reverses `handleInstanceConfirmed`: it re-enables the field with black text, shows
            // the confirm button again and hides the contractor-id section. Any text already typed
            // in the contractor-id field is kept.
            editInstanceButton
                                .setOnClickListener {
                        instanceCodeTextInputLayout.isHintEnabled = true
                        instanceCodeTextInputLayout.isEnabled = true
                        instanceCodeTextInputLayout.editText?.setTextColor(
                            ContextCompat.getColor(this@SendContractorIdActivity, R.color.text_black)
                        )
                        instanceCodeEditText.requestFocus()
                        confirmInstanceButton.visibility = View.VISIBLE
                        binding.sendContractorIdLayout.sendContractorIdLayout.visibility = View.GONE
                        editInstanceButton.visibility = View.GONE
                    }
            confirmInstanceButton.setOnClickListener {
                confirmInstanceCode()
            }
            // Accepts either the IME Done action or a hardware Enter key; `event` is null for pure
            // IME actions, hence the safe call, and returning true consumes the event.
            instanceCodeEditText.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    confirmInstanceCode()
                    true
                } else false
            }
        }

        binding.sendContractorIdLayout.loginButton.setOnClickListener {
            sendContractorId()
        }
        binding.sendContractorIdLayout.contractorIdField.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                sendContractorId()
                true
            } else false
        }
    }

    /**
     * Each time the instance field gains focus, the window's soft-input mode is set so the
     * keyboard is shown.
     */
    private fun initInstanceCodeField() {
        binding.instanceSelectionLayout.instanceCodeEditText.apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                }
            }
            requestFocus()
        }
    }

    private fun confirmInstanceCode() =
        viewModel.confirmInstanceSelection(getEnteredInstanceCode())

    /**
     * Unlike the instance code, the contractor id is passed exactly as typed, without trimming.
     */
    private fun sendContractorId() =
        viewModel.sendContractorId(binding.sendContractorIdLayout.contractorIdField.text.toString())

    /**
     * Trimming removes only leading and trailing spaces; a space inside the code still reaches the
     * view model's space check.
     */
    private fun getEnteredInstanceCode(): String =
        binding.instanceSelectionLayout.instanceCodeEditText.text.toString().trim()

}
