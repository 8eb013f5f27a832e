/*
 * Shows a flexible-form survey driven by surveyViewModel. newSurveyFragment stores the survey
 * type, the template id and optional case and customer ids in the arguments, and the companion
 * getters read them back. On view creation the fragment loads the template named there and renders
 * the structure the view model publishes. Saving passes the form answers and every argument id
 * back to the view model.
 */
package ee.pelrirex.paygeeapp.survey

import android.os.Bundle
import android.view.View

import com.fendavel.lib.flexible_form.android.views.FormFragment

import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.SurveyTemplateId
import ee.pelrirex.domain.model.SurveyType
import ee.pelrirex.paygeeapp.util.getLoanWorkoutCaseIdExtra
import ee.pelrirex.paygeeapp.util.getRemoteCustomerIdExtra
import ee.pelrirex.paygeeapp.util.getSalesCaseIdExtra
import ee.pelrirex.paygeeapp.util.getSurveyTemplateIdExtra
import ee.pelrirex.paygeeapp.util.putLoanWorkoutCaseIdExtra
import ee.pelrirex.paygeeapp.util.putRemoteCustomerIdExtra
import ee.pelrirex.paygeeapp.util.putSalesCaseIdExtra
import ee.pelrirex.paygeeapp.util.putSurveyTemplateIdExtra
import ee.pelrirex.paygeeapp.util.showErrorDialog

class SurveyFragment : FormFragment() {

    /**
     * Must be assigned before onViewCreated runs, otherwise the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var surveyViewModel: SurveyViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dismissing the error dialog closes the survey through the view model.
        surveyViewModel.errorLiveData.observe(viewLifecycleOwner) {
            activity?.showErrorDialog(it.message) {
                surveyViewModel.close()
            }
        }

        surveyViewModel.readInSurveyTemplate(getSurveyTemplateId(arguments))

        surveyViewModel.surveyStructureLiveData.observe(viewLifecycleOwner) {
            // The published structure is questions JSON, parsed into pages by SurveyModel, and
            // savedInstanceState lets the form restore its state.
            showForm(SurveyModel(it), savedInstanceState)
        }

        // The cast requires the fragment to be hosted by SurveyActivity, otherwise setting the
        // title throws ClassCastException.
        surveyViewModel.surveyNameLiveData.observe(viewLifecycleOwner) {
            (activity as SurveyActivity).supportActionBar?.title = it
        }
    }

    /**
     * Ids are re-read from the arguments on each save, so a missing id arrives as its invalid()
     * value rather than null.
     */
    override fun saveSurveyAnswers() {
        surveyViewModel.saveSurveyAnswers(
            getSalesCaseId(arguments), getLoanWorkoutCaseId(arguments),
            getCustomerId(arguments), getSurveyTemplateId(arguments),
            getSurveyType(arguments), model.surveyAnswersData
        )
    }

    companion object {
        const val TAG = "SURVEY_TAG"

        const val SURVEY_TYPE = "survey_type"

        /**
         * Ids that do not apply to a survey default to invalid(), so every key is always written
         * to the bundle.
         */
        fun newSurveyFragment(
            surveyType: SurveyType,
            templateId: SurveyTemplateId,
            salesCaseId: LocalSalesCaseId = LocalSalesCaseId.invalid(),
            loanWorkoutCaseId: LoanWorkoutCaseId = LoanWorkoutCaseId.invalid(),
            customerId: RemoteCustomerId = RemoteCustomerId.invalid()
        ): SurveyFragment {
            return SurveyFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SURVEY_TYPE, surveyType)
                    putSurveyTemplateIdExtra(templateId)
                    putSalesCaseIdExtra(salesCaseId)
                    putLoanWorkoutCaseIdExtra(loanWorkoutCaseId)
                    putRemoteCustomerIdExtra(customerId)
                }
            }
        }

        fun getSalesCaseId(arguments: Bundle?): LocalSalesCaseId {
            return arguments?.getSalesCaseIdExtra() ?: LocalSalesCaseId.invalid()
        }

        fun getLoanWorkoutCaseId(arguments: Bundle?): LoanWorkoutCaseId {
            return arguments?.getLoanWorkoutCaseIdExtra() ?: LoanWorkoutCaseId.invalid()
        }

        fun getSurveyTemplateId(arguments: Bundle?): SurveyTemplateId {
            return arguments?.getSurveyTemplateIdExtra() ?: SurveyTemplateId.invalid()
        }

        fun getCustomerId(arguments: Bundle?): RemoteCustomerId {
            return arguments?.getRemoteCustomerIdExtra() ?: RemoteCustomerId.invalid()
        }

        /**
         * Unlike the id getters, this has no fallback: a missing or non-SurveyType value throws
         * IllegalStateException.
         */
        fun getSurveyType(arguments: Bundle?): SurveyType {
            return arguments?.getSerializable(SURVEY_TYPE) as? SurveyType
                ?: throw IllegalStateException("Survey type cannot be null")
        }
    }
}
