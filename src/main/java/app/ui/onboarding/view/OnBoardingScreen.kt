package app.ui.onboarding.view

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.onboarding.OnBoardingState
import lowered.composeIn
import theme.LocalAppColors

/**
 * The on-boarding in compiled form: the page shown now, "Next" choosing the next page
 * ([onPageSelected]), "Skip" and, on the last page, "Done" ending it ([onDone]). [onSwiped] takes
 * a swipe from one page to another.
 */
@Suppress("FunctionName")
fun OnBoardingScreen(
    state: OnBoardingState, onSwiped: (Any?, Any?) -> Any?, onDone: () -> Unit, onPageSelected: (Any?) -> Unit,
    composer: Composer, changed: Int,
) = composeIn(composer, changed) {
    val colors = LocalAppColors.current
    val page = state.pages.getOrNull(state.page)
    Column(Modifier.fillMaxSize().padding(24.dp).testTag("on_boarding_screen"), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        if (page != null) {
            Text(page.title, color = colors.onBackground, fontSize = 24.sp)
            Text(page.text, color = colors.textSecondary)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            TextButton(onDone, Modifier.testTag("on_boarding_skip")) { Text(stringResource(app.R.string.on_boarding_skip)) }
            if (state.isLastPage) {
                Button(onDone, Modifier.testTag("on_boarding_done")) { Text(stringResource(app.R.string.done)) }
            } else {
                Button({ onPageSelected(state.page + 1) }, Modifier.testTag("on_boarding_next")) { Text(stringResource(app.R.string.on_boarding_next)) }
            }
        }
    }
}

/**
 * Colours the window's bars in compiled form: [statusBarColor] and [navigationBarColor], packed;
 * the other arguments (the modifier, whether the icons are dark, the scrim, edge to edge) stay at
 * what the window has.
 */
@Suppress("FunctionName")
fun SystemBarsColor(
    modifier: Modifier?, statusBarColor: Long, navigationBarColor: Long, darkStatusIcons: Boolean, darkNavigationIcons: Boolean,
    scrim: Float, edgeToEdge: Boolean, composer: Composer, changed: Int, defaults: Int,
) = composeIn(composer, changed) {
    val view = LocalView.current
    SideEffect {
        var context = view.context
        while (context !is Activity && context is ContextWrapper) context = context.baseContext
        val window = (context as? Activity)?.window ?: return@SideEffect
        window.statusBarColor = lowered.Packed.color(statusBarColor).toArgb()
        window.navigationBarColor = lowered.Packed.color(navigationBarColor).toArgb()
    }
}
