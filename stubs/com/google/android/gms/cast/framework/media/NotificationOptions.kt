// Stands in for Google Cast's NotificationOptions: the activity the media notification opens.
package com.google.android.gms.cast.framework.media

class NotificationOptions private constructor(val targetActivityClassName: String?) {
    class Builder {
        private var target: String? = null

        fun setTargetActivityClassName(className: String) = apply { target = className }

        fun build() = NotificationOptions(target)
    }
}
