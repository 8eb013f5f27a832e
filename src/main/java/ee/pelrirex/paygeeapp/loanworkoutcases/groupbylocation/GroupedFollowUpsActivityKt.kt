/*
 * Builds and starts the intent for GroupedFollowUpsActivity for one area. It writes the keys the
 * activity reads: the customer ids in a nested bundle and the area name as a plain extra.
 */
@file:JvmName("GroupedFollowUpsActivityKt")

package ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.RemoteCustomerId

fun Activity.launchGroupedFollowUpActivity(
    locationGroup: Pair<LocationArea, List<RemoteCustomerId>>,
) {
    val intent = Intent(this, GroupedFollowUpsActivity::class.java).apply {
        val bundle = Bundle().apply {
            // The ids are copied into an ArrayList so they can be stored as a Serializable and
            // match the activity's ArrayList cast.
            putSerializable(GroupedFollowUpsActivity.KEY_CUSTOMER_IDS, ArrayList(locationGroup.second))
        }
        putExtra(GroupedFollowUpsActivity.KEY_BUNDLE, bundle)
        putExtra(GroupedFollowUpsActivity.KEY_AREA_NAME, locationGroup.first.areaName)
    }
    startActivity(intent)
}
