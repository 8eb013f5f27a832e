package ee.pelrirex.paygeeapp.util

import android.content.Intent
import android.os.Bundle
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.RemoteCustomerId

// The property forms of the extras in IntentExtras.kt. They sit in their own file because a
// getter compiles to the same JVM method as the getXExtra function beside it.
val Intent.salesCaseIdExtra: LocalSalesCaseId get() = getSalesCaseIdExtra()
var Bundle.salesCaseIdExtra: LocalSalesCaseId
    get() = getSalesCaseIdExtra()
    set(value) = putSalesCaseIdExtra(value)
val Intent.localCustomerIdExtra: LocalCustomerId get() = getLocalCustomerIdExtra()
val Intent.loanWorkoutCaseIdExtra: LoanWorkoutCaseId get() = getLoanWorkoutCaseIdExtra()
val Bundle.loanWorkoutCaseIdExtra: LoanWorkoutCaseId get() = getLoanWorkoutCaseIdExtra()
val Intent.remoteCustomerIdExtra: RemoteCustomerId get() = getRemoteCustomerIdExtra()
var Bundle.remoteCustomerIdExtra: RemoteCustomerId
    get() = getRemoteCustomerIdExtra()
    set(value) = putRemoteCustomerIdExtra(value)
