// Stands in for the Braze SDK's configuration: the values the app sets, kept as given.
package com.braze.configuration

class BrazeConfig private constructor(
    val apiKey: String?,
    val customEndpoint: String?,
    val handlePushDeepLinksAutomatically: Boolean,
    val isFirebaseCloudMessagingRegistrationEnabled: Boolean,
    val firebaseCloudMessagingSenderIdKey: String?,
    val isPushDeepLinkBackStackActivityEnabled: Boolean,
    val pushDeepLinkBackStackActivityClass: Class<*>?,
) {
    class Builder {
        private var apiKey: String? = null
        private var customEndpoint: String? = null
        private var handlePushDeepLinks = false
        private var fcmRegistration = false
        private var fcmSenderId: String? = null
        private var backStackEnabled = false
        private var backStackClass: Class<*>? = null

        fun setApiKey(apiKey: String) = apply { this.apiKey = apiKey }
        fun setCustomEndpoint(endpoint: String) = apply { customEndpoint = endpoint }
        fun setHandlePushDeepLinksAutomatically(handle: Boolean) = apply { handlePushDeepLinks = handle }
        fun setIsFirebaseCloudMessagingRegistrationEnabled(enabled: Boolean) = apply { fcmRegistration = enabled }
        fun setFirebaseCloudMessagingSenderIdKey(senderId: String) = apply { fcmSenderId = senderId }
        fun setPushDeepLinkBackStackActivityEnabled(enabled: Boolean) = apply { backStackEnabled = enabled }
        fun setPushDeepLinkBackStackActivityClass(activityClass: Class<*>) = apply { backStackClass = activityClass }

        fun build() = BrazeConfig(apiKey, customEndpoint, handlePushDeepLinks, fcmRegistration, fcmSenderId, backStackEnabled, backStackClass)
    }
}
