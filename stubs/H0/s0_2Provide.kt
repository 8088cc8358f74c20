// Stands in for R8's "H0.s0_2" member a (Compose ui CompositionLocalsKt's ProvideCommonCompositionLocals, internal to the library, in compiled form).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package H0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.UriHandler
import lowered.composeIn

/** ProvideCommonCompositionLocals(owner, uriHandler, content) with its flags. */
@Suppress("UNCHECKED_CAST")
fun s0_2.a(owner: Owner, uriHandler: UriHandler, content: ComposableLambda, composer: Composer, changed: Int) = composeIn(composer, changed) {
    ProvideCommonCompositionLocals(owner, uriHandler, content as @Composable () -> Unit)
}
