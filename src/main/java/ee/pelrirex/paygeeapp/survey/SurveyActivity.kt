/*
 * Hosts one survey fragment on a modal-style screen and shares its own view model with that
 * fragment. onCreate inflates the layout, discards any survey fragment restored under the tag,
 * then adds a new one built from the intent extras. The screen closes when the view model's finish
 * signal fires, or on home or back. Back navigation is gated by the first visible fragment.
 */
package ee.pelrirex.paygeeapp.survey

import android.os.Bundle
import android.view.MenuItem
import ee.pelrirex.domain.model.SurveyType
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.databinding.ApplicationFormActivityBinding
import ee.pelrirex.paygeeapp.util.activateModalInAnimation
import ee.pelrirex.paygeeapp.util.activateModalOutAnimation
import ee.pelrirex.paygeeapp.util.loanWorkoutCaseIdExtra
import ee.pelrirex.paygeeapp.util.remoteCustomerIdExtra
import ee.pelrirex.paygeeapp.util.salesCaseIdExtra
import ee.pelrirex.paygeeapp.util.setupActionBar
import ee.pelrirex.paygeeapp.util.surveyTemplateIdExtra
import com.fendavel.lib.flexible_form.android.views.BackpressHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SurveyActivity : BaseActivity() {
    private lateinit var binding: ApplicationFormActivityBinding
    /**
     * Created lazily on first access, which happens in addSurveyFragment, with the intent's sales
     * case id passed as its parameter.
     */
    private val viewModel by viewModel<SurveyViewModel> { parametersOf(intent.salesCaseIdExtra) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApplicationFormActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        activateModalInAnimation()

        setupActionBar(binding.fendavelToolbar.fendavelToolbar, null, R.drawable.ic_close)

        // Drop a restored survey fragment so a fresh one is always added
        val existingFragment = supportFragmentManager.findFragmentByTag(SurveyFragment.TAG)
        if (existingFragment != null) {
            // commitNow removes the fragment synchronously, so it is gone before addSurveyFragment
            // queues its replace; the view model is handed to a fragment only in
            // addSurveyFragment.
            supportFragmentManager.beginTransaction().remove(existingFragment).commitNow()
        }
        addSurveyFragment()
        // The observer is tied to the activity lifecycle, and any emission finishes the screen
        // with the closing animation.
        viewModel.finishActivityLiveData.observe(this) {
            finish()
            activateModalOutAnimation()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the close icon set up by setupActionBar; the result of super is still returned.
        if (item.itemId == android.R.id.home) {
            finish()
            activateModalOutAnimation()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // A visible fragment decides whether back navigation is allowed
        val fragment = supportFragmentManager.fragments.firstOrNull()
        if (fragment != null && fragment.isVisible) {
            // The first fragment must implement BackpressHandler or this cast throws; if it
            // refuses, the screen stays open.
            if ((fragment as BackpressHandler).allowBackPressed()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
        activateModalOutAnimation()
    }

    private fun addSurveyFragment() {
        supportFragmentManager.beginTransaction().apply {
            // A missing extra, or one that is not a SurveyType, throws here and aborts onCreate.
            val type = intent.getSerializableExtra(SurveyFragment.SURVEY_TYPE) as? SurveyType
                ?: throw IllegalStateException("Survey type cannot be null")

            val fragment = SurveyFragment.newSurveyFragment(
                type,
                intent.surveyTemplateIdExtra,
                intent.salesCaseIdExtra,
                intent.loanWorkoutCaseIdExtra,
                intent.remoteCustomerIdExtra
            )
            // Assigned before commit, so the fragment already has the view model when the
            // transaction runs.
            fragment.surveyViewModel = viewModel
            replace(R.id.containerView, fragment, SurveyFragment.TAG)
            // Lets the fragment manager reorder and merge operations within this transaction.
            setReorderingAllowed(true)
            commit()
        }
    }
}
