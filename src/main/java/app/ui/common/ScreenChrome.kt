package app.ui.common

import android.view.Window
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat
import app.R
import lowered.composeIn

/** Draws the app under a transparent status bar; light icons on the dark theme when [lightIcons]. */
fun setStatusBar(window: Window, lightIcons: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = android.graphics.Color.TRANSPARENT
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !lightIcons
}

/** The back icon button: a click runs [onClick]. */
fun CallbackIcon(onClick: () -> Any?, composer: Composer, changed: Int) = composeIn(composer, changed) {
    IconButton({ onClick() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.cd_arrow_back)) }
}
