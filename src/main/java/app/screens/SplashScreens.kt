package app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.splash.SplashState
import app.views.ActionView
import lowered.composeIn
import theme.LocalAppColors

// The splash and action screens, in the compiled form their restart lambdas call them in.

/** The splash over the whole screen: the app's background and the splash content. */
fun SplashStateScreen(state: SplashState, onDone: () -> Unit, composer: Composer?, changed: Int) = composeIn(composer!!, changed) {
    Box(Modifier.fillMaxSize().background(LocalAppColors.current.background).testTag("splash_screen")) {
        SplashContent(state, onDone)
    }
}

/** The splash: the app's logo; once the start's request is done (and the intro has played) [onDone] runs. */
fun SplashStateContent(state: SplashState, onDone: () -> Unit, composer: Composer?, changed: Int) = composeIn(composer!!, changed) {
    SplashContent(state, onDone)
}

@Composable
private fun SplashContent(state: SplashState, onDone: () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(painterResource(app.R.drawable.ic_logo), contentDescription = null)
    }
    val done = state.requestCompleted && (!state.isCustomIntroEnabled || state.animationCompleted)
    LaunchedEffect(done) { if (done) onDone() }
}

/** A screen with one action, over the whole screen. */
fun ActionScreen(onAction: () -> Unit, composer: Composer?, changed: Int) = composeIn(composer!!, changed) {
    Box(Modifier.fillMaxSize().background(LocalAppColors.current.background), contentAlignment = Alignment.Center) {
        ActionView(onAction, androidx.compose.runtime.currentComposer, 0)
    }
}

/** The action of an action screen, centred in a column. */
fun ActionContent(onAction: () -> Unit, composer: Composer?, changed: Int) = composeIn(composer!!, changed) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        ActionView(onAction, androidx.compose.runtime.currentComposer, 0)
    }
}

/** The action in a box. */
fun ActionBox(onAction: () -> Unit, composer: Composer?, changed: Int) = composeIn(composer!!, changed) {
    Box(contentAlignment = Alignment.Center) { ActionView(onAction, androidx.compose.runtime.currentComposer, 0) }
}

/** The action in a row. */
fun ActionLayout(onAction: () -> Unit, composer: Composer?, changed: Int) = composeIn(composer!!, changed) {
    Row(verticalAlignment = Alignment.CenterVertically) { ActionView(onAction, androidx.compose.runtime.currentComposer, 0) }
}
