package app.ui2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The loader dialog's content, made once: the progress spinner of [PreviewSlots.spinner]. */
object LoaderSlots {
    @JvmField
    val content: ComposableLambda = composableLambdaInstance(-1043651425, false, PreviewSlots.spinner)
}
