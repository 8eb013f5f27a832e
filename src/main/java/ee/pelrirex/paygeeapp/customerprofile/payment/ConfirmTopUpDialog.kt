/*
 * Shows a confirmation dialog for a customer top-up and, once the user confirms, asks
 * TopUpViewModel to carry it out. newInstance packs the payment number, amount, customer id and an
 * already formatted message into the fragment arguments. onViewCreated reads them back to fill the
 * text and wire the top-up button. Loading, success and both error streams are observed with the
 * view lifecycle, and success notifies the host through OnTopUpCompleteListener.
 */
package ee.pelrirex.paygeeapp.customerprofile.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import ee.pelrirex.domain.InvalidLocalConfigurationException
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.Result
import ee.pelrirex.paygeeapp.databinding.ConfirmTopupDialogBinding
import ee.pelrirex.paygeeapp.util.Tracker
import ee.pelrirex.paygeeapp.util.remoteCustomerIdExtra
import ee.pelrirex.paygeeapp.util.showErrorDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmTopUpDialog : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: ConfirmTopupDialogBinding? = null
    private val binding: ConfirmTopupDialogBinding get() = _binding!!

    private var onTopUpCompleteListener: OnTopUpCompleteListener? = null

    private val viewModel: TopUpViewModel by viewModel()
    private val tracker: Tracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ConfirmTopupDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // may live on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // While a request runs both buttons are disabled, so the top-up cannot be sent twice or
        // cancelled mid-request.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.isVisible = isLoading
            binding.topUpButton.isEnabled = !isLoading
            binding.cancelButton.isEnabled = !isLoading
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
            tracker.trackTopUpConfirmationCanceled()
        }

        // With no arguments the top-up button gets no click listener and the details text stays as
        // inflated.
        arguments?.apply {
            binding.topUpButton.setOnClickListener {
                // Missing keys fall back to an empty payment number and an amount of 0.
                viewModel.topUp(getPaymentNumber(), remoteCustomerIdExtra, getAmount())
                tracker.trackTopUpConfirmed()
            }
            // The message was formatted in newInstance and is rendered here as HTML, so markup in
            // the string resource shows as styling.
            binding.topUpDetails.text =
                HtmlCompat.fromHtml(getConfirmTopUpMessage(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        observeTopUpDone()
        observeGenericError()
        observeTransferError()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host context implementing the listener is accepted; any other host makes
        // attaching fail with an exception.
        if (context is OnTopUpCompleteListener) {
            onTopUpCompleteListener = context
        } else {
            throw InvalidLocalConfigurationException("Wrong context supplied")
        }
    }

    override fun onResume() {
        super.onResume()
        // Widens the dialog window to full width each time it resumes, while its height follows
        // the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun observeTransferError() {
        viewModel.transferFailureLiveData.observe(viewLifecycleOwner) { transferFailureData ->
            context?.let {
                // A null value is ignored; otherwise the pair's two parts and the coordinator
                // phone number go to the failure dialog before this one closes.
                if (transferFailureData != null) {
                    showTransferFailureDialog(
                        context as AppCompatActivity,
                        transferFailureData.first,
                        transferFailureData.second,
                        viewModel.getCoordinatorPhoneNumber()
                    )
                    dismiss()
                }
            }
        }
    }

    private fun observeGenericError() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            if (error is Result.Error.GenericError) {

                var errorMsg = getString(R.string.generic_error)
                val errorMessageId = error.messageId
                val errorReason = error.reason

                // A message resource id wins over the reason's message, which wins over the
                // generic text; for example, a null messageId with a non-null reason shows the
                // reason's message.
                if (errorMessageId != null) {
                    errorMsg = getString(errorMessageId)
                } else if (errorReason != null) {
                    errorMsg = errorReason.message
                }

                showErrorDialog(errorMsg)
                dismiss()
            }
        }
    }

    private fun observeTopUpDone() {
        // Each emission counts as a finished top-up: the host is told first, then the dialog
        // closes.
        viewModel.topUpDone.observe(viewLifecycleOwner) {
            onTopUpCompleteListener?.onTopUpComplete()
            dismiss()
        }
    }

    private fun Bundle.getPaymentNumber(): String {
        return getString(KEY_PAYMENT_NUMBER) ?: ""
    }

    private fun Bundle.getAmount(): Long {
        return getLong(KEY_AMOUNT)
    }

    private fun Bundle.getConfirmTopUpMessage(): String {
        return getString(KEY_CONFIRM_MESSAGE) ?: ""
    }

    interface OnTopUpCompleteListener {
        fun onTopUpComplete()
    }

    companion object {
        const val TAG = "confirm top up"

        private const val KEY_PAYMENT_NUMBER = "payment number"
        private const val KEY_AMOUNT = "amount"
        private const val KEY_CONFIRM_MESSAGE = "confirm message"

        /**
         * The confirmation text is resolved here, with amount text, payment number and customer
         * name as format arguments in that order, so the dialog only stores the finished string.
         */
        fun newInstance(confirmationData: ConfirmationData, context: Context) =
            ConfirmTopUpDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_PAYMENT_NUMBER, confirmationData.paymentNumber)
                    putString(
                        KEY_CONFIRM_MESSAGE, context.getString(
                            confirmationData.confirmMessageId,
                            confirmationData.amountText,
                            confirmationData.paymentNumber,
                            confirmationData.customerName
                        )
                    )
                    putLong(KEY_AMOUNT, confirmationData.amount)
                    remoteCustomerIdExtra = confirmationData.remoteCustomerId
                }
            }
    }
}
