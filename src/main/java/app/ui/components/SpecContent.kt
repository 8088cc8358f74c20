package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.ComposableLambdaWrapper
import app.ui.actions.ActionSpec
import app.ui.controls.ActionContent
import lowered.composeIn

/** The action button labelled with the string [labelRes] that performs [spec] when clicked. */
@JvmName("SpecContentComposable")
@Composable
fun SpecContent(modifier: Modifier, labelRes: Int, spec: ActionSpec) {
    ActionContent(modifier, labelRes) { spec.perform() }
}

/** SpecContent as compiled code calls it: it redraws itself through ComposableLambdaWrapper's kind 4. */
fun SpecContent(modifier: Modifier, labelRes: Int, spec: ActionSpec, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(1_846_170_214)
    composeIn(restart) { SpecContent(modifier, labelRes, spec) }
    restart.endRestartGroup()?.updateScope(ComposableLambdaWrapper(modifier, labelRes, spec, changed, 4))
}
