/*
 * Shows a team's contractors as RecyclerView rows, each with a portfolio-health colour, licence
 * purpose, activity chips, customer counts, a quality percentage and two buttons. updateList
 * stores the new list and lets DiffUtil, through MyTeamDiffCallback, work out which rows to
 * animate. Each row's holder receives the click callback from the adapter and reports the
 * contractor's id through it. Rows are recycled, so bind sets every view's visibility and text in
 * both branches.
 */
package ee.pelrirex.paygeeapp.myteam

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.NO_ID
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Some
import ee.pelrirex.domain.model.Contractor
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.PortfolioHealthLevel
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.TeamContractorItemBinding
import ee.pelrirex.paygeeapp.util.launchDialer
import ee.pelrirex.paygeeapp.util.roundToDecimal
import java.util.Locale

class MyTeamAdapter(private val agentItemClicked: (ContractorId) -> Unit)
    : RecyclerView.Adapter<MyTeamAdapter.TeamContractorHolder>() {

    /**
     * Owned by the adapter and replaced only through updateList; positions passed to
     * onBindViewHolder index into it.
     */
    private val contractors = ArrayList<Contractor>()

    fun updateList(newList: List<Contractor>) {
        // The diff must be computed while the list still holds the old items; clearing first would
        // make the old side empty and report every row as inserted.
        val diffCallback = MyTeamDiffCallback(newList, contractors)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        contractors.clear()
        contractors.addAll(newList)
        // Dispatched only after the backing list holds the new items, so the adapter's size and
        // items already match what the diff reports.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int)
            : TeamContractorHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TeamContractorItemBinding.inflate(inflater, parent, false)
        // The holder keeps the same click callback for its whole life; bind supplies the
        // contractor id each time.
        return TeamContractorHolder(agentItemClicked, binding)
    }

    override fun onBindViewHolder(holder: TeamContractorHolder, position: Int) {
        holder.bind(contractors[position])
    }

    override fun getItemCount(): Int = contractors.size

    class TeamContractorHolder(private val agentItemClicked: (ContractorId) -> Unit,
                               private val itemBinding: TeamContractorItemBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(contractor: Contractor) = with(itemBinding) {
            val colorId = when (contractor.portfolioHealth.level) {
                PortfolioHealthLevel.VERY_POOR -> R.color.ph_very_poor
                PortfolioHealthLevel.POOR -> R.color.ph_poor
                PortfolioHealthLevel.GOOD -> R.color.ph_good
                PortfolioHealthLevel.EMPTY -> NO_ID
            }
            val color = ContextCompat.getColor(itemBinding.root.context, colorId)
            portfolioHealthColorView.setBackgroundColor(color)

            contractorNameTextView.text = contractor.fullName

            // Needs at least one licence, because first() throws on an empty list; a purpose name
            // such as "A_B" shows as "a b".
            val purpose = contractor.licences.first().purpose.name.toLowerCase(Locale.ROOT)
                .replace("_", " ")
            contractorInfoTextView.text =
                "$purpose - ID ${contractor.contractorId.value}"

            // The two chips are set together, so exactly one of them is visible.
            activeChip.visibility = if (contractor.isActive) VISIBLE else GONE
            inactiveChip.visibility = if (!contractor.isActive) VISIBLE else GONE

            val resources = itemBinding.root.resources

            val totalCustomers = contractor.portfolioHealth.totalCustomers
            // Absent counts hide this view.
            if (totalCustomers is Some) {
                val totalAmountCustomers = totalCustomers.value
                totalCustomersTextView.visibility = VISIBLE
                totalCustomersTextView.text =
                    buildSpannedString {
                        bold {
                            // The count is bold and followed by a space, so a count of 3 reads "3
                            // " and then the plural text picked for 3.
                            append("$totalAmountCustomers ")
                        }
                        append(resources.getQuantityText(R.plurals.total_amount_customers,
                                                        totalAmountCustomers))
                    }
            } else {
                totalCustomersTextView.visibility = GONE
            }

            val customersToNextLevel = contractor.portfolioHealth.customersToNextLevel
            if (customersToNextLevel == 0) {
                qualityCustomersTextView.visibility = GONE
            } else {
                qualityCustomersTextView.visibility = VISIBLE
                qualityCustomersTextView.text =
                    buildSpannedString {
                        bold {
                            append("$customersToNextLevel ")
                        }
                        // The count is passed twice: once to choose the plural form and once as
                        // its format argument.
                        append(resources.getQuantityString(R.plurals.amount_customers_to_next_level,
                                                           customersToNextLevel,
                                                           customersToNextLevel))
                    }
            }

            val percentageQualityCustomers = contractor.portfolioHealth.percentageQualityCustomers
            if (percentageQualityCustomers is Some) {
                val percentage = percentageQualityCustomers.value
                portfolioQualityPercentageTextView.text =
                    buildSpannedString {
                        bold {
                            append("${percentage.roundToDecimal()}% ")
                        }
                        append(resources.getString(
                                R.string.portfolio_quality_percentage))
                    }
            } else {
                // Cleared rather than hidden, so a recycled row does not keep the previous
                // contractor's percentage.
                portfolioQualityPercentageTextView.text = ""
            }

            // Assumes the row was inflated from an AppCompatActivity context; any other context
            // throws ClassCastException.
            val activity = itemBinding.root.context as AppCompatActivity

            // Listeners are replaced on every bind, so they capture the contractor currently shown
            // and not one from an earlier binding.
            callButton.setOnClickListener {
                activity.launchDialer(contractor.phoneNumber)
            }

            followUpsButton.setOnClickListener {
                agentItemClicked(contractor.contractorId)
            }


        }
    }
}
