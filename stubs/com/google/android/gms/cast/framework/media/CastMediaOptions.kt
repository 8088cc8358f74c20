// Stands in for Google Cast's CastMediaOptions: the notification, the expanded controller and the image picker of a Cast session.
package com.google.android.gms.cast.framework.media

class CastMediaOptions private constructor(
    val imagePicker: ImagePicker?,
    val notificationOptions: NotificationOptions?,
    val expandedControllerActivityClassName: String?,
) {
    class Builder {
        private var imagePicker: ImagePicker? = null
        private var notificationOptions: NotificationOptions? = null
        private var expandedController: String? = null

        fun setImagePicker(picker: ImagePicker?) = apply { imagePicker = picker }
        fun setNotificationOptions(options: NotificationOptions?) = apply { notificationOptions = options }
        fun setExpandedControllerActivityClassName(className: String) = apply { expandedController = className }

        fun build() = CastMediaOptions(imagePicker, notificationOptions, expandedController)
    }
}
