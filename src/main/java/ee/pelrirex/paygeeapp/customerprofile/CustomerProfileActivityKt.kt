/*
 * Extension functions that open the customer profile screen from an activity, passing the remote
 * customer id as an intent extra; the Customer overload forwards its remoteId.
 */
@file:JvmName("CustomerProfileActivityKt")

package ee.pelrirex.paygeeapp.customerprofile

import android.app.Activity
import android.content.Intent
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.paygeeapp.util.putRemoteCustomerIdExtra

fun Activity.launchCustomerProfileActivity(customer: Customer) =
    launchCustomerProfileActivity(customer.remoteId)

fun Activity.launchCustomerProfileActivity(remoteId: RemoteCustomerId) =
    startActivity(Intent(this, CustomerProfileActivity::class.java).apply {
        putRemoteCustomerIdExtra(remoteId)
    })
