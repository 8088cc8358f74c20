/*
 * Semantics block that leaves its receiver unchanged and adds no semantics properties.
 */
package app.ui.compose3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object NoOpLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Sets no semantics properties
    }
}
