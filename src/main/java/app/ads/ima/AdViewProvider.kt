package app.ads.ima

import android.view.ViewGroup

/** Gives the view group that IMA ads are shown in, if there is one. */
fun interface AdViewProvider {
    fun provideViewGroup(): ViewGroup?
}
