package app.ui.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.composeIn
import theme.LocalAppColors

/** The dimmed layer over the main content while a details screen lies over it. */
object BackOverlay {
    fun renderBack(padding: PaddingValues, active: Boolean, composer: Composer, changed: Int) = composeIn(composer) {
        if (active) Box(Modifier.padding(padding).fillMaxSize().background(LocalAppColors.current.overlay))
    }
}
