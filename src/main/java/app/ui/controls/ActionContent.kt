package app.ui.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.ComposableLambdaWrapper
import app.ui.components.TextActionButton
import lowered.composeIn

/** An action button labelled with the string [labelRes]; a click runs [action]. */
@JvmName("ActionContentComposable")
@Composable
fun ActionContent(modifier: Modifier, labelRes: Int, action: () -> Any?) {
    TextActionButton(stringResource(labelRes), { action() }, modifier)
}

/** ActionContent as compiled code calls it: it redraws itself through ComposableLambdaWrapper's kind 5. */
@Suppress("UNCHECKED_CAST")
fun ActionContent(modifier: Modifier, labelRes: Int, action: () -> Any?, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(1_846_170_213)
    composeIn(restart) { ActionContent(modifier, labelRes, action) }
    restart.endRestartGroup()?.updateScope(ComposableLambdaWrapper(modifier, labelRes, action, changed))
}
