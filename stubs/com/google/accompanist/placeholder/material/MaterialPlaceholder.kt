// Stands in for accompanist-placeholder-material's Modifier.placeholder (the registry serves no build of it).
package com.google.accompanist.placeholder.material

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import com.google.accompanist.placeholder.placeholder as plainPlaceholder

/** While [visible], draws a [shape] of [color] (grey when unspecified) in place of the content. */
fun Modifier.placeholder(visible: Boolean, color: Color = Color.Unspecified, shape: Shape? = null): Modifier =
    plainPlaceholder(visible, if (color == Color.Unspecified) Color.LightGray else color, shape ?: RectangleShape)
