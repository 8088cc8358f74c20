package app.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.compose.ContentBlock
import lowered.composeIn

/** The app's buttons. */
object ButtonViews {
    /**
     * A filled button: [content] in [contentPadding], in [shape] with [colors] and [border]; a click
     * runs [onClick] while [enabled]. Called in its compiled form (changed flags and default mask
     * first, the composer among the arguments).
     */
    @Suppress("UNUSED_PARAMETER")
    fun button(
        changed: Int,
        defaults: Int,
        contentPadding: PaddingValues,
        onClick: () -> Unit,
        colors: ButtonColors,
        composer: Composer,
        modifier: Modifier,
        shape: Shape,
        content: ContentBlock,
        border: BorderStroke?,
        enabled: Boolean,
    ) = composeIn(composer, changed) {
        Button(onClick, modifier, enabled, shape, colors, border = border, contentPadding = contentPadding, content = content)
    }
}
