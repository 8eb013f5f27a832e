/*
 * Shows a dialog with portfolio health figures for a contractor, optionally at team level.
 * newInstance stores the contractor id and a team flag in the arguments. onCreateView reads them
 * back and asks the view model to load stats. onViewCreated observes screenStatus and fills the
 * title and each figure. A missing figure shows the not-available text, except the inactivity
 * rate, whose views are hidden.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.PortfolioHealthStatsDialogBinding
import ee.pelrirex.paygeeapp.util.getContractorIdExtra
import ee.pelrirex.paygeeapp.util.putContractorIdExtra
import ee.pelrirex.paygeeapp.util.roundToDecimal
import org.koin.androidx.viewmodel.ext.android.viewModel

class PortfolioHealthStatsDialog: DialogFragment() {

    private var _binding: PortfolioHealthStatsDialogBinding? = null
    /**
     * This throws if used before onCreateView or after onDestroyView, because _binding is only set
     * in between.
     */
    private val binding get() = _binding!!
    private val viewModel: PortfolioHealthStatsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

       // Removes the window's own title bar, so titleTextView in the layout is the only title
       // shown.
       setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PortfolioHealthStatsDialogBinding.inflate(inflater)

        // Without arguments no stats request is made here.
        arguments?.let { args ->
           viewModel.getPortfolioHealthStats(
               contractorId = args.getContractorIdExtra(),
               showTeamsStats = args.getBoolean(KEY_EXTRA_SHOW_TEAM_STATS)
           )
        }

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

       // The observer is bound to viewLifecycleOwner, so it stops before onDestroyView clears the
       // binding. Each emission rewrites the title and every figure.
       viewModel.screenStatus.observe(viewLifecycleOwner) { stats ->
            binding.titleTextView.text = getString(stats.titleStringResId)
            stats.portfolioHealth.let {
                showPortfolioHealthStatsInfo(
                    it.totalCustomers,
                    it.totalQualityCustomers,
                    it.totalNonQualityCustomers,
                    it.percentageQualityCustomers,
                    it.percentageInactivityRate,
                )
            }
       }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

    }

    private fun showPortfolioHealthStatsInfo(
        totalCustomers: Option<Int>,
        totalQualityCustomers: Option<Int>,
        totalNonQualityCustomers: Option<Int>,
        percentageQualityCustomers: Option<Double>,
        percentageInactivityRate: Option<Double>,

    ) = binding.run {
        // Option replaces null here: None shows the not-available string, and Some(42) shows "42".
        when (totalCustomers) {
            None -> totalCustomersTextView.text = getString(R.string.not_available)
            is Some -> {
                val total = totalCustomers.value
                totalCustomersTextView.text = total.toString()
            }
        }

        when (totalQualityCustomers) {
            None -> totalQualityCustomersTextView.text = getString(R.string.not_available)
            is Some -> {
                val totalQuality = totalQualityCustomers.value
                totalQualityCustomersTextView.text = totalQuality.toString()
            }
        }

        when (totalNonQualityCustomers) {
            None -> totalNonQualityCustomersTextView.text = getString(R.string.not_available)
            is Some -> {
                val totalNonQuality = totalNonQualityCustomers.value
                totalNonQualityCustomersTextView.text = totalNonQuality.toString()
            }
        }

        when (percentageQualityCustomers) {
            None -> portfolioQualityPercentageTextView.text =
                getString(R.string.not_available)
            is Some -> {
                val quality = percentageQualityCustomers.value
                // The value is rounded by roundToDecimal, and then a percent sign is appended.
                portfolioQualityPercentageTextView.text =
                    "${quality.roundToDecimal()}%"
            }
        }

        //if customer inactivity rate is not computed, hide it.
        when (percentageInactivityRate) {
            None -> {
                customerInactivityRateTitleTextView.visibility = View.GONE
                customerInactivityRateTextView.visibility = View.GONE
            }
            is Some -> {
                val rate = percentageInactivityRate.value
                customerInactivityRateTextView.text =
                    "${rate.roundToDecimal()}%"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The window is sized in onResume, where the dialog window already exists. This makes it
        // full width, with a height that wraps the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep destroyed views alive while it stays on
        // the back stack.
        _binding = null
    }


    companion object {
        const val TAG = "my_portfolio_stats_dialog"
        const val KEY_EXTRA_SHOW_TEAM_STATS = "extra_show_team_stats"

        /**
         * When called with no arguments it uses ContractorId.invalid() and a team flag of false.
         * The id is written with putContractorIdExtra, so onCreateView must read it with the
         * matching getContractorIdExtra.
         */
        fun newInstance(
            contractorId: ContractorId = ContractorId.invalid(),
            showTeamStats: Boolean = false
        ) = PortfolioHealthStatsDialog().apply {
            arguments = Bundle().also {
                it.putContractorIdExtra(contractorId)
                it.putBoolean(KEY_EXTRA_SHOW_TEAM_STATS, showTeamStats)
            }
        }
    }

}
