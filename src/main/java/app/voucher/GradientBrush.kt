package app.voucher

import androidx.compose.ui.graphics.Brush
import lowered.Packed

/** A top-to-bottom gradient from [top] to [bottom], both packed colours. */
fun GradientBrush(top: Long, bottom: Long): Brush = Brush.verticalGradient(listOf(Packed.color(top), Packed.color(bottom)))
