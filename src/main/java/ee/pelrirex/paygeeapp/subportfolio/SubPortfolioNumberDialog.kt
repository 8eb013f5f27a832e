/*
 * Shows a customer's name and phone numbers in a dialog. Tapping a number opens a dialer, reports
 * the number back to the caller as a fragment result, and closes the dialog. newInstance packs the
 * name, numbers and case id into the arguments, and onViewCreated reads them to fill the title and
 * a RecyclerView list. The view binding is valid only from onCreateView until onDestroyView.
 */
package ee.pelrirex.paygeeapp.subportfolio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.paygeeapp.databinding.CustomerNumbersDialogBinding
import ee.pelrirex.paygeeapp.loanworkoutcases.FollowUpNumbersAdapter
import ee.pelrirex.paygeeapp.util.launchDialer
import ee.pelrirex.paygeeapp.util.loanWorkoutCaseIdExtra
import ee.pelrirex.paygeeapp.util.putLoanWorkoutCaseIdExtra

class SubPortfolioNumberDialog : DialogFragment() {

    private var _binding: CustomerNumbersDialogBinding? = null
    /**
     * Throws when read outside the view's lifetime, because the field is null then.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CustomerNumbersDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            val title = arguments?.getString(KEY_CUSTOMER_NAME)
            // With no name in the arguments, the title text is set to null.
            titleTextView.text = title

            closeButton.setOnClickListener {
                dismiss()
            }

            val followUpNumbers = getPhoneNumbers()

            // Handed to the adapter and run with the tapped number.
            val onPhoneNumberClicked = { phoneNumber: String ->
                activity?.run {
                    launchDialer(phoneNumber)
                }

                val result = bundleOf(RESULT_KEY to phoneNumber)
                setFragmentResult(REQUEST_KEY, result)
                dismiss()
            }

            val followUpNumbersAdapter = FollowUpNumbersAdapter(followUpNumbers, onPhoneNumberClicked)

            followUpNumbersRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = followUpNumbersAdapter
            }
        }
    }

    private fun getPhoneNumbers(): List<String> {
        // Yields an empty list when the arguments or the key are missing, so the adapter always
        // gets a list.
        return arguments?.getStringArrayList(KEY_PHONE_NUMBERS)?.toList().orEmpty()
    }

    /**
     * Reads the case id stored by newInstance, or falls back to LoanWorkoutCaseId.invalid() when
     * the arguments hold none.
     */
    private fun getSubPortfolioCaseId(): LoanWorkoutCaseId {
        val extraLoanWorkoutCaseId = arguments?.loanWorkoutCaseIdExtra

        return extraLoanWorkoutCaseId ?: LoanWorkoutCaseId.invalid()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        const val TAG = "customer_numbers_dialog.xml"

        const val REQUEST_KEY = "pick_phone_number"
        const val RESULT_KEY = "result"

        private const val KEY_CUSTOMER_NAME = "key_customer_name"
        private const val KEY_PHONE_NUMBERS = "key_phone_numbers"

        /**
         * The dialog reads its name, numbers and id only from the arguments set here.
         */
        fun newInstance(
            customerName: String,
            phoneNumbers: List<String>,
            id: LoanWorkoutCaseId
        ): SubPortfolioNumberDialog {
            return SubPortfolioNumberDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_CUSTOMER_NAME, customerName)
                    @Suppress("UNCHECKED_CAST")
                    putStringArrayList(KEY_PHONE_NUMBERS, phoneNumbers as ArrayList<String>)
                    putLoanWorkoutCaseIdExtra(id)
                }
            }
        }
    }
}
