package ee.pelrirex.paygeeapp.myteam

import android.app.Activity
import android.content.Intent

import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.paygeeapp.util.putLoanWorkoutCaseIdExtra

/**
 * The case id is the only extra put on the intent.
 */
fun Activity.launchFollowUpDetailActivity(loanWorkoutCaseId: LoanWorkoutCaseId) {
    val intent = Intent(this, TeamAgentFollowUpDetailActivity::class.java)
    intent.putLoanWorkoutCaseIdExtra(loanWorkoutCaseId)
    startActivity(intent)
}
