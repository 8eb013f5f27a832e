/*
 * Starts the agent follow-ups screen for one contractor, storing its id in the intent extra that
 * the activity reads back.
 */
@file:JvmName("TeamAgentFollowUpsActivityKt")

package ee.pelrirex.paygeeapp.myteam

import android.app.Activity
import android.content.Intent
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.paygeeapp.util.putContractorIdExtra

fun Activity.launchTeamAgentFollowUpsActivity(contractorId: ContractorId) {
    val intent = Intent(this, TeamAgentFollowUpsActivity::class.java)
    intent.putContractorIdExtra(contractorId)
    startActivity(intent)
}
