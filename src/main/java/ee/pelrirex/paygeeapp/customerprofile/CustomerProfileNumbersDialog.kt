/*
 * Lists a customer's phone numbers in a dialog with no title and opens the dialer for the number
 * tapped. The factory stores the name and the number list in the fragment arguments. onViewCreated
 * shows the name as the title and feeds the list to FollowUpNumbersAdapter inside a vertical
 * RecyclerView. A tap hands the number to launchDialer on the host activity, if there is one, and
 * then dismisses the dialog.
 */
package ee.pelrirex.paygeeapp.customerprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import ee.pelrirex.paygeeapp.databinding.CustomerNumbersDialogBinding
import ee.pelrirex.paygeeapp.loanworkoutcases.FollowUpNumbersAdapter
import ee.pelrirex.paygeeapp.util.launchDialer

class CustomerProfileNumbersDialog : DialogFragment() {
    private var _binding: CustomerNumbersDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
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
    ): View? {
        _binding = CustomerNumbersDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing name gives the title a null text, which the TextView shows as blank.
        binding.titleTextView.text = arguments?.getString(KEY_CUSTOMER_NAME)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // The activity is looked up at tap time, so a detached fragment skips dialing but still
        // dismisses.
        val adapter = FollowUpNumbersAdapter(getPhoneNumbers()) { phoneNumber ->
            activity?.let {
                it.launchDialer(phoneNumber)
            }
            dismiss()
        }
        binding.followUpNumbersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.followUpNumbersRecyclerView.adapter = adapter
    }

    private fun getPhoneNumbers(): List<String> {
        // Copies the stored list; missing arguments or a missing key yield an empty list, so the
        // adapter never receives null.
        return arguments?.getStringArrayList(KEY_PHONE_NUMBERS)?.toList() ?: emptyList()
    }

    companion object {
        const val TAG = "customer_profile_numbers_dialog"
        private const val KEY_PHONE_NUMBERS = "key_phone_numbers"
        private const val KEY_CUSTOMER_NAME = "key_customer_name"
        fun newInstance(
            customerName: String,
            phoneNumbers: List<String>
        ): CustomerProfileNumbersDialog {
            return CustomerProfileNumbersDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_CUSTOMER_NAME, customerName)
                    // putStringArrayList takes an ArrayList, hence the cast on the incoming list.
                    putStringArrayList(KEY_PHONE_NUMBERS, phoneNumbers as ArrayList<String>)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
