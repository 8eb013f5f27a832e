// Stands in for AppUpdateManagerFactory of the in-app update library (com.google.android.play:app-update): its manager
// asks the Play Store app, which is not here, so the update check fails. This one hands out the library's own fake
// manager, which answers that no update is available.
package com.google.android.play.core.appupdate

import android.content.Context
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager

object AppUpdateManagerFactory {

    @JvmStatic
    fun create(context: Context): AppUpdateManager = FakeAppUpdateManager(context)
}
