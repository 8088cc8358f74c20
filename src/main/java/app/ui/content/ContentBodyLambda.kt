/*
 * Wraps a download action as a two-argument composable that renders Downloads.DownloadComposable
 * with that action, and skips the group when the composer allows it.
 */
package app.ui.content

import androidx.compose.runtime.Composer
import app.ui2.Downloads
import callback.Callback2
import kotlin.jvm.internal.Lambda
import runtime.*

class ContentBodyLambda(action: Callback2, @JvmField val caseIndex: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @JvmField val kind: kotlin.jvm.internal.FunctionReferenceImpl = action as kotlin.jvm.internal.FunctionReferenceImpl

    override fun invoke(composer: Composer, force: Int) {
        // Skips only when force masked with 11 equals 2 (for example force = 2 or 6) and the
        // composer is currently skipping; otherwise it recomposes.
        if ((force and 11) == 2 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipGroup()
            return
        }
        Downloads.DownloadComposable(kind as Callback2, composer, 0)
    }
}
