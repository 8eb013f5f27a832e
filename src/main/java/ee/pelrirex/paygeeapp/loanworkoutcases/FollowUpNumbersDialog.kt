/*
 * Shows one customer's phone numbers in a list inside a dialog. Tapping a number opens the dialer,
 * records the call through the view model with the current time, and closes the dialog. The
 * customer name, the numbers and the case id travel only in the fragment arguments written by
 * newInstance, and are read back when the view is built and when a number is tapped. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import ee.pelrirex.data.util.currentTimeInstant
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.paygeeapp.databinding.CustomerNumbersDialogBinding
import ee.pelrirex.paygeeapp.util.launchDialer
import ee.pelrirex.paygeeapp.util.loanWorkoutCaseIdExtra
import ee.pelrirex.paygeeapp.util.putLoanWorkoutCaseIdExtra
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FollowUpNumbersDialog : DialogFragment() {

    /**
     * Resolved through Koin and scoped to this dialog fragment.
     */
    private val viewModel: FollowUpNumbersDialogViewModel by viewModel()

    private var _binding: CustomerNumbersDialogBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog's own title area, because the layout shows the customer name in
        // titleTextView instead.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = CustomerNumbersDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleTextView.text = arguments?.getString(KEY_CUSTOMER_NAME)
        binding.closeButton.setOnClickListener { dismiss() }
        // Steps run in this order on each tap: open the dialer, mark the case as called, dismiss.
        // The case is marked even when activity is null and no dialer opens.
        val adapter = FollowUpNumbersAdapter(getPhoneNumbers()) { phoneNumber ->
            activity?.launchDialer(phoneNumber)
            markAsCalled()
            dismiss()
        }
        binding.followUpNumbersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.followUpNumbersRecyclerView.adapter = adapter
    }

    private fun markAsCalled() {
        viewModel.markAsCalled(loanWorkoutCaseId, currentTimeInstant())
    }

    /**
     * Missing arguments or a missing key give an empty list, so the dialog then shows no rows.
     */
    private fun getPhoneNumbers(): List<String> =
        arguments?.getStringArrayList(KEY_PHONE_NUMBERS)?.toList() ?: emptyList()

    /**
     * Falls back to LoanWorkoutCaseId.invalid() when the arguments hold no id, and that value is
     * then passed on to markAsCalled.
     */
    private val loanWorkoutCaseId
        get() = arguments?.loanWorkoutCaseIdExtra ?: LoanWorkoutCaseId.invalid()

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the dialog does not keep a reference to a destroyed view hierarchy.
        _binding = null
    }

    companion object {
        private const val KEY_CUSTOMER_NAME = "key_customer_name"
        private const val KEY_PHONE_NUMBERS = "key_phone_numbers"

        const val TAG = "customer_numbers_dialog"

        /**
         * Passing values through arguments, not constructor fields, lets the framework restore
         * them when the fragment is recreated.
         */
        fun newInstance(
            customerName: String,
            phoneNumbers: List<String>,
            id: LoanWorkoutCaseId
        ) = FollowUpNumbersDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_CUSTOMER_NAME, customerName)
                putStringArrayList(KEY_PHONE_NUMBERS, phoneNumbers as ArrayList)
                putLoanWorkoutCaseIdExtra(id)
            }
        }
    }
}
