// Stands in for FirebaseCrashlytics (com.google.firebase:firebase-crashlytics): the real getInstance() needs the default
// FirebaseApp and the components that the merged manifest's providers start, and nothing starts them here, so it throws.
// This one writes each non-fatal report to the log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "Non-fatal exception", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
