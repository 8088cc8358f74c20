package app.coroutine2

import timber.log.Timber

/** Registers the device's push token; the host has no push service, so the token is only kept. */
class FirebaseManager {
    var registeredToken: String? = null
        private set

    fun registerFcmToken(token: String) {
        registeredToken = token
        Timber.d("push token registered")
    }
}
