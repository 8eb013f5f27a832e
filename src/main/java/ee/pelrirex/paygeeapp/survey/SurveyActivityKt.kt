/*
 * Builds the intent that opens SurveyActivity, with the survey type, template id and three id
 * extras, and starts it from the calling activity. Omitted ids default to their invalid() values,
 * so every extra is always written. JvmName fixes the class name that Java callers use.
 */
@file:JvmName("SurveyActivityKt")

package ee.pelrirex.paygeeapp.survey

import android.app.Activity
import android.content.Intent
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.SurveyTemplateId
import ee.pelrirex.domain.model.SurveyType
import ee.pelrirex.paygeeapp.util.putLoanWorkoutCaseIdExtra
import ee.pelrirex.paygeeapp.util.putRemoteCustomerIdExtra
import ee.pelrirex.paygeeapp.util.putSalesCaseIdExtra
import ee.pelrirex.paygeeapp.util.putSurveyTemplateIdExtra

fun Activity.launchSurveyActivity(
    surveyType: SurveyType,
    templateId: SurveyTemplateId,
    salesCaseId: LocalSalesCaseId = LocalSalesCaseId.invalid(),
    loanWorkoutCaseId: LoanWorkoutCaseId = LoanWorkoutCaseId.invalid(),
    customerId: RemoteCustomerId = RemoteCustomerId.invalid()
) {
    // also starts the activity only after apply has written every extra.
    Intent(this, SurveyActivity::class.java).apply {
        // SurveyActivity throws when this extra is missing.
        putExtra(SurveyFragment.SURVEY_TYPE, surveyType)
        putSurveyTemplateIdExtra(templateId)
        // SurveyActivity passes this id to SurveyViewModel as its creation parameter and also
        // forwards it to the fragment.
        putSalesCaseIdExtra(salesCaseId)
        putLoanWorkoutCaseIdExtra(loanWorkoutCaseId)
        putRemoteCustomerIdExtra(customerId)
    }.also { startActivity(it) }
}
