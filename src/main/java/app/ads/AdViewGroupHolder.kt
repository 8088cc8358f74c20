package app.ads

import android.view.ViewGroup

/** Holds the view group that ads are shown in; none until the app gives one. */
class AdViewGroupHolder {
    var adViewGroup: ViewGroup? = null
}
