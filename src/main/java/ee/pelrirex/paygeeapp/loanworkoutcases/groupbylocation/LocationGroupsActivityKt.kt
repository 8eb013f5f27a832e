/*
 * Extension that opens LocationGroupsActivity from any Activity through an explicit Intent without
 * extras.
 */
@file:JvmName("LocationGroupsActivityKt")

package ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation

import android.app.Activity
import android.content.Intent

fun Activity.launchLocationGroupedFollowUpActivity() {
  this.startActivity(
    Intent(
      this,
      LocationGroupsActivity::class.java
    )
  )
}
