package app.base

import androidx.compose.runtime.Composer
import app.ui.box.ComposeLambda

/**
 * A graph destination's content (downloads, package details): the code's [ComposeLambda] of
 * [kind], with [captured], where that kind is joined (13, the Downloads tab; 3, a package's
 * details), else the destination's screen.
 */
class ContentLambda(private val captured: Any?, private val kind: Int) : app.navigation2.DestinationContent(captured, kind) {
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) {
        if (kind == 13 || kind == 3) ComposeLambda(captured, kind).invoke(entry, composer, changed) else super.invoke(scope, entry, composer, changed)
    }
}
