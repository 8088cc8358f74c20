// Stands in for R8's "E0.d0_2" members a and c (Compose ui LayoutKt's MultiMeasureLayout and SubcomposeLayoutKt's SubcomposeLayout(state, ...) in compiled form).
package E0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import lowered.composeIn

/** MultiMeasureLayout(modifier, content, measurePolicy) with its flags. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun d0_2.a(modifier: Modifier, content: ComposableLambda, measurePolicy: M_2, composer: Composer, changed: Int) = composeIn(composer, changed) {
    MultiMeasureLayout(modifier, content as @Composable () -> Unit, measurePolicy)
}

/** SubcomposeLayout(state, modifier, measurePolicy) with its flags. */
@Suppress("UNCHECKED_CAST")
fun d0_2.c(state: SubcomposeLayoutState, modifier: Modifier, measurePolicy: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) = composeIn(composer, changed) {
    SubcomposeLayout(state, modifier, measurePolicy as SubcomposeMeasureScope.(Constraints) -> MeasureResult)
}
