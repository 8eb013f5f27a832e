/*
 * Shows the customers of a sub-portfolio in a list and redraws the screen for each state the view
 * model emits: a full list, one updated row, loading or error. The adapter's callbacks send calls
 * back to the view model. One callback marks a row as called. The other opens a number picker, and
 * its result starts the dialer and then marks the row as called. Tapping a row opens the detail
 * activity. The view model downloads the data when the view is created and reloads it on every
 * resume.
 */
package ee.pelrirex.paygeeapp.subportfolio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ee.pelrirex.data.images.ImageLoader
import ee.pelrirex.data.util.currentTimeInstant
import ee.pelrirex.domain.model.InternalServer
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.SubPortfolioFragmentBinding
import ee.pelrirex.paygeeapp.subportfoliodetail.launchSubPortfolioDetailActivity
import ee.pelrirex.paygeeapp.util.launchDialer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubPortfolioFragment : Fragment() {

    private val viewModel: SubPortfolioViewModel by viewModel()
    private val imageLoader: ImageLoader by inject()
    private var _binding: SubPortfolioFragmentBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so all view access must stay
     * within that window.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so one adapter lives as long as the fragment and is reattached to each new view.
     */
    private val subPortfolioAdapter by lazy {
        SubPortfolioAdapter(
            imageLoader,
            { id, date -> viewModel.markAsCalled(id, date) },
            {
                // The picked number is delivered back by SubPortfolioNumberDialog
                childFragmentManager.setFragmentResultListener(
                    SubPortfolioNumberDialog.REQUEST_KEY,
                    viewLifecycleOwner
                ) { _: String, bundle: Bundle ->
                    val phoneNumber =
                        bundle.getString(SubPortfolioNumberDialog.RESULT_KEY).orEmpty()
                    activity?.launchDialer(phoneNumber)
                    // Uses the current time, not a date chosen in the row.
                    viewModel.markAsCalled(it.id, currentTimeInstant())
                }
                val dialog = it.run {
                    SubPortfolioNumberDialog.newInstance(
                        customerName = customerName,
                        phoneNumbers = phoneNumbers.map { phoneNumber -> phoneNumber.phoneNumber },
                        id = id
                    )
                }
                dialog.show(childFragmentManager, SubPortfolioNumberDialog.TAG)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SubPortfolioFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // Assigned on every view creation so the lambda reaches the current activity.
        subPortfolioAdapter.itemClickListener = {
            requireActivity().launchSubPortfolioDetailActivity(it)
        }
        viewModel.subPortfolioData.observe(viewLifecycleOwner) {
            when (it) {
                is SetList -> {
                    showLoading(false)
                    binding.subPortfolioFollowUpNumberTextView.isVisible = true
                    binding.subPortfolioCustomersList.isVisible = true
                    binding.subPortfolioErrorComponent.root.isVisible = false
                    subPortfolioAdapter.updateList(it.subPortfolio)
                    setFollowUpData(it.subPortfolio.size)
                }
                is UpdateCallPlaced -> {
                    showLoading(false)
                    binding.subPortfolioFollowUpNumberTextView.isVisible = true
                    binding.subPortfolioCustomersList.isVisible = true
                    binding.subPortfolioErrorComponent.root.isVisible = false
                    // Replaces a single row and leaves the follow-up count unchanged.
                    subPortfolioAdapter.updateItem(it.subPortfolio)
                }
                is Loading -> {
                    showLoading(true)
                    binding.progressBarSubText.text = getString(it.messageId)
                    binding.subPortfolioFollowUpNumberTextView.isVisible = false
                    binding.subPortfolioCustomersList.isVisible = false
                    binding.subPortfolioErrorComponent.root.isVisible = false
                }
                is Error -> {
                    showLoading(false)
                    binding.subPortfolioFollowUpNumberTextView.isVisible = false
                    binding.subPortfolioCustomersList.isVisible = false
                    showSubPortfolioError(it)
                }
                else -> {}
            }
        }
        // Runs on each view creation, and onResume reloads right after, so the first display asks
        // the view model twice.
        viewModel.downloadSubPortfolio()
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume and when returning from the detail activity, so changes
        // made there show up.
        viewModel.reloadSubPortfolio()
    }

    private fun setFollowUpData(subPortfolioSize: Int) {
        binding.subPortfolioFollowUpNumberTextView.isVisible = subPortfolioSize > 0
        // For example, a size of 3 fills the follow_ups format with 3.
        binding.subPortfolioFollowUpNumberTextView.text = getString(R.string.follow_ups, subPortfolioSize)
    }

    private fun initRecyclerView() {
        binding.subPortfolioCustomersList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.subPortfolioCustomersList.adapter = subPortfolioAdapter
    }

    private fun showLoading(isLoading: Boolean) {
        binding.subPortfolioProgressbar.isVisible = isLoading
        binding.progressBarSubText.isVisible = isLoading
    }

    private fun showSubPortfolioError(error: Error) {
        // Internal server errors get a blocking dialog. Every other error shows the inline retry
        // panel.
        if (error.error is InternalServer) {
            binding.subPortfolioErrorComponent.root.isVisible = false
            val title = getString(error.titleId)
            val message = getString(error.messageId)
            showErrorDialog(title, message)
        } else {
            binding.subPortfolioErrorComponent.root.isVisible = true
            // The listener is set again on each error and replaces the previous one.
            binding.subPortfolioErrorComponent.tryAgainButton.setOnClickListener {
                viewModel.reload()
            }
        }
    }

    private fun showErrorDialog(
        title: String,
        message: String
    ) {
        // Cannot be cancelled, so the only way out is the button, which pops this screen off the
        // back stack.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.go_back)) { dialog, _ ->
                findNavController().popBackStack()
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the fragment-scoped adapter lets the old RecyclerView be released before the
        // binding is dropped.
        binding.subPortfolioCustomersList.adapter = null
        _binding = null
    }
}
