// Stands in for accompanist-placeholder's Modifier.placeholder (the registry serves no build of it).
package com.google.accompanist.placeholder

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline

/** While [visible], draws a [shape] of [color] in place of the content; otherwise the content. */
fun Modifier.placeholder(visible: Boolean, color: Color, shape: Shape = RectangleShape): Modifier =
    drawWithContent {
        if (visible) drawOutline(shape.createOutline(size, layoutDirection, this), color) else drawContent()
    }
