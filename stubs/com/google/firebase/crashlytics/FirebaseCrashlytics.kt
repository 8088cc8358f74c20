// Stands in for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics): reports go to the log.
package com.google.firebase.crashlytics

import timber.log.Timber

class FirebaseCrashlytics private constructor() {
    fun recordException(throwable: Throwable) = Timber.tag("crashlytics").e(throwable)

    fun log(message: String) = Timber.tag("crashlytics").i(message)

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
