package app.ads

import android.view.ViewGroup

/**
 * Holds the view group that ads are shown in; none until the app gives one. When a given view
 * group replaces another, [observer] hears the old one and the new one.
 */
class AdViewGroupHolder {
    var observer: ((ViewGroup, ViewGroup) -> Unit)? = null

    var adViewGroup: ViewGroup? = null
        set(value) {
            val old = field
            field = value
            if (old != null && value != null && old !== value) observer?.invoke(old, value)
        }
}
