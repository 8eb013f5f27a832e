/*
 * Shows a modal list of technicians for one sales case and closes once a technician has been saved
 * for it. The sales case id arrives as an Intent extra and is passed to the Koin-built view model.
 * The activity observes a single state LiveData, whose states switch between the progress bar, the
 * list and the empty card. The list state fills the adapter. A tap in the adapter calls
 * saveTechnicianSelection, and the TechnicianSelected state that follows finishes the screen.
 * init() is called only after the observer is registered.
 */
package ee.pelrirex.paygeeapp.technicianselection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.databinding.TechnicianSelectionActivityBinding
import ee.pelrirex.paygeeapp.technicianselection.TechnicianSelectionViewModel.TechnicianSelectionState
import ee.pelrirex.paygeeapp.util.activateModalInAnimation
import ee.pelrirex.paygeeapp.util.activateModalOutAnimation
import ee.pelrirex.paygeeapp.util.getSalesCaseIdExtra
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.putSalesCaseIdExtra
import ee.pelrirex.paygeeapp.util.setupActionBar

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Modal list of the technicians; a tap saves that technician for the sales case and closes.
 */
class TechnicianSelectionActivity : BaseActivity() {

    private lateinit var binding: TechnicianSelectionActivityBinding

    /**
     * The lambda runs when viewModel is first used inside onCreate, so the intent is already set.
     * A launch without the extra gives LocalSalesCaseId.invalid() rather than null.
     */
    private val viewModel: TechnicianSelectionViewModel by viewModel { parametersOf(intent.getSalesCaseIdExtra()) }

    /**
     * The adapter is created with the activity, but its callback only reaches viewModel when a row
     * is tapped, which happens after onCreate.
     */
    private val adapter = TechniciansAdapter { technician -> viewModel.saveTechnicianSelection(technician) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TechnicianSelectionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activateModalInAnimation()
        setupActionBar(binding.fendavelToolbar.fendavelToolbar, getString(R.string.select_technician), R.drawable.ic_close)

        binding.techniciansRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.techniciansRecyclerView.adapter = adapter

        // Loading, ShowTechnicians and NoTechniciansAvailable each make one of the three views
        // visible and hide the other two. TechnicianSelected hides all three just before the
        // screen finishes.
        viewModel.getTechnicianSelectionStateLiveData().observe(this) { state ->
            binding.progressBar.visibility = if (state == TechnicianSelectionState.Loading) View.VISIBLE else View.GONE
            binding.techniciansRecyclerView.visibility = if (state is TechnicianSelectionState.ShowTechnicians) View.VISIBLE else View.GONE
            binding.emptyTechniciansCardView.visibility =
                if (state == TechnicianSelectionState.NoTechniciansAvailable) View.VISIBLE else View.GONE
            when (state) {
                is TechnicianSelectionState.ShowTechnicians -> adapter.updateList(state.technicians)
                TechnicianSelectionState.TechnicianSelected -> {
                    // The out animation is applied right after finish(), in the same order as in
                    // onBackPressed, so both ways of leaving the modal look the same.
                    finish()
                    activateModalOutAnimation()
                }
                else -> {}
            }
        }

        // Loading starts only now, so the first state reaches an observer that is already
        // attached.
        viewModel.init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item, drawn as the close icon in setupActionBar, is passed to handleHome, and
        // super's result is still returned.
        handleHome(item)
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        activateModalOutAnimation()
    }
}

/**
 * Puts the id under the same extra key that the view model's parameter is read from.
 */
fun Activity.launchTechnicianSelectionActivity(salesCaseId: LocalSalesCaseId) {
    startActivity(Intent(this, TechnicianSelectionActivity::class.java).apply {
        putSalesCaseIdExtra(salesCaseId)
    })
}
