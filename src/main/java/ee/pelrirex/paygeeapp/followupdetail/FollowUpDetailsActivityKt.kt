/*
 * Adds an Activity extension that opens FollowUpDetailsActivity for one loan workout case, putting
 * the case id into the Intent extras before starting it.
 */
@file:JvmName("FollowUpDetailsActivityKt")

package ee.pelrirex.paygeeapp.followupdetail

import android.app.Activity
import android.content.Intent

import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.paygeeapp.util.putLoanWorkoutCaseIdExtra

fun Activity.launchFollowUpDetailActivity(loanWorkoutCaseId: LoanWorkoutCaseId) {
    Intent(this, FollowUpDetailsActivity::class.java).apply {
        putLoanWorkoutCaseIdExtra(loanWorkoutCaseId)
        startActivity(this)
    }
}
