/*
 * A flow collector whose kind fixes how each value is read. Kind 0 treats the value as a
 * PlayerViewState and sets the window's layout direction. Any other kind treats it as a
 * CastUiState and starts a cast session once connected. The cast is unchecked, so a kind that does
 * not match the flow being collected throws ClassCastException in emit.
 */
package app.player3

import android.view.View
import androidx.lifecycle.lifecycleScope
import cast.CastState
import app.cast.CastUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import mobile.feature.player.brightcove.BitmovinPlayerActivity

class CastStateCollector(private val activity: BitmovinPlayerActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                val state = value as PlayerViewState
                // Only the exact code "ar" gives right-to-left; any other code, such as "ar-EG",
                // gives left-to-right.
                activity.window.decorView.layoutDirection = if (state.localeCode == "ar")
                    View.LAYOUT_DIRECTION_RTL
                else
                    View.LAYOUT_DIRECTION_LTR
            }
            else -> {
                val castState = value as CastUiState
                // Both CONNECTED and a non-null session are needed. Each matching emission
                // launches a new starter in the activity's lifecycle scope, which is cancelled
                // when the activity is destroyed.
                if (castState.castState == CastState.CONNECTED && castState.session != null) {
                    activity.lifecycleScope.launch {
                        CastSessionStarter(activity).start()
                    }
                }
            }
        }
    }
}
