package ee.pelrirex.paygeeapp.subportfoliodetail

import android.app.Activity
import android.content.Intent

import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.paygeeapp.util.putLoanWorkoutCaseIdExtra

/**
 * Stores the case id in the intent extras before starting the detail screen.
 */
fun Activity.launchSubPortfolioDetailActivity(loanWorkoutCaseId: LoanWorkoutCaseId) {
    val intent = Intent(this, SubPortfolioDetailsActivity::class.java)
    intent.putLoanWorkoutCaseIdExtra(loanWorkoutCaseId)
    startActivity(intent)
}
