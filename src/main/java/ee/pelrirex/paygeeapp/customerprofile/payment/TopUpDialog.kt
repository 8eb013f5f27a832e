/*
 * Collects a whole-number top-up amount for one payment and passes it to TopUpViewModel for
 * checking. When the view model posts confirmation data, the dialog opens ConfirmTopUpDialog and
 * closes itself. The currency, payment number and remote customer id come from the arguments
 * bundle built by newInstance and are read back in onViewCreated. Two input filters limit the
 * field to 16 characters that match CURRENCY_REGEX, so the click handler parses digits only.
 */
package ee.pelrirex.paygeeapp.customerprofile.payment

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import ee.pelrirex.domain.usecase.PaymentData
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.TopupDialogBinding
import ee.pelrirex.paygeeapp.util.Tracker
import ee.pelrirex.paygeeapp.util.afterTextChanged
import ee.pelrirex.paygeeapp.util.getRemoteCustomerIdExtra
import ee.pelrirex.paygeeapp.util.hideKeyboard
import ee.pelrirex.paygeeapp.util.putRemoteCustomerIdExtra
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern

// Positive whole amount without leading zeros
val CURRENCY_REGEX = Pattern.compile("([1-9]+[0-9]*)")

class TopUpDialog : DialogFragment() {
  // Valid only between onCreateView and onDestroyView; any access outside that window throws.
  private val binding get() = _binding!!
  private var _binding: TopupDialogBinding? = null
  private val viewModel: TopUpViewModel by viewModel()
  private val tracker: Tracker by inject()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = TopupDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, 0)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // With no arguments, no text or listeners are set, and only the observer is registered.
    arguments?.let { arguments ->
      val currency = getCurrency(arguments)
      binding.currencyTextView.text = currency
      val paymentNumber = getPaymentNumber(arguments)
      binding.topUpDescriptionTextView.text =
        getString(R.string.top_up_dialog_description, paymentNumber)

      binding.topUpButton.setOnClickListener {
        // Disabled so repeated taps cannot send duplicate checks; the text-change listener enables
        // it again.
        binding.topUpButton.isEnabled = false
        viewModel.checkTopUpAmount(
          paymentNumber,
          arguments.getRemoteCustomerIdExtra(),
          binding.topUpEditText.text.toString().toLong(),
          currency
        )
        tracker.trackTopAmountSuccess()
      }

      binding.topUpEditText.filters =
        arrayOf<InputFilter>(createInputLengthFilter(), createInputCurrencyFilter())

      binding.topUpEditText.afterTextChanged { s ->
        binding.topUpButton.isEnabled = !s.isNullOrEmpty()
      }

      binding.cancelButton.setOnClickListener {
        closeDialog()
        tracker.trackTopUpCancel()
      }
    }

    observeConfirmTopUp()
  }

  companion object {
    const val TAG = "top_up"
    private const val KEY_CURRENCY = "currency"
    private const val KEY_PAYMENT_NUMBER = "payment_number"
    private const val TOPUP_AMOUNT_CHARACTER_LIMIT = 16

    fun newInstance(paymentData: PaymentData) =
      TopUpDialog().apply {
        arguments = bundleOf(
          KEY_CURRENCY to paymentData.currency,
          KEY_PAYMENT_NUMBER to paymentData.paymentNumber
        ).also { bundle ->
          bundle.putRemoteCustomerIdExtra(paymentData.remoteCustomerId)
        }
      }

    private fun getPaymentNumber(args: Bundle): String {
      // A missing key becomes an empty string instead of null.
      return args.getString(KEY_PAYMENT_NUMBER) ?: ""
    }

    private fun getCurrency(args: Bundle): String {
      return args.getString(KEY_CURRENCY) ?: ""
    }
  }

  private fun observeConfirmTopUp() {
    // Tied to the view lifecycle. If there is no activity, the dialog still closes without opening
    // the confirmation.
    viewModel.confirmTopUpLiveData.observe(viewLifecycleOwner) { data ->
      activity?.let { activity ->
        ConfirmTopUpDialog.newInstance(data, activity)
          .show(parentFragmentManager, ConfirmTopUpDialog.TAG)
      }
      closeDialog()
    }
  }

  private fun closeDialog() {
    view?.let { view ->
      activity?.let { activity ->
        activity.hideKeyboard(view)
      }
    }
    dismiss()
  }

  private fun createInputLengthFilter() = InputFilter.LengthFilter(TOPUP_AMOUNT_CHARACTER_LIMIT)

  override fun onResume() {
    super.onResume()
    // Widens the dialog to full width each time it resumes, when its window exists.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  // Rejects an edit when the resulting text would not be a valid amount
  private fun createInputCurrencyFilter(): InputFilter {
    return InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
      val allText = dest.subSequence(0, dstart).toString() + source.toString() +
              dest.subSequence(dend, dest.length).toString()
      if (allText.isEmpty()) {
        // An empty result is allowed so the user can clear the field.
        return@InputFilter null
      }

      return@InputFilter if (CURRENCY_REGEX.matcher(allText).matches()) {
        null
      } else
        dest.subSequence(dstart, dend)
    }
  }
}
