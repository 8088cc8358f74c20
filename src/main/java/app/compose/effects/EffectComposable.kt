/*
 * Holds the arguments of one SheetComponents.SheetContainer call and repeats that call each time
 * it is invoked with a Composer. The captured values are read-only, so calling it with different
 * arguments needs a new instance.
 */
package app.compose.effects

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import composables.ModifierParams

import functions.Callback2

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import runtime.ComposeRuntime

import sheetui.SheetComponents

import stdlib.Unit

/**
 * Recomposes [SheetComponents.SheetContainer] with the captured arguments.
 */
class EffectComposable(
    @JvmField val onDismiss: Callback2<Any?>,
    @JvmField val modifier: Modifier,
    @JvmField val startColor: Long,
    @JvmField val endColor: Long,
    @JvmField val content: ModifierParams,
    @JvmField val changed: Int
) : Lambda<Any?>(2), Function2<Composer, Int, Any?> {
    override fun invoke(p1: Composer, p2: Int): Any? {
        // p2 is ignored; the flags come only from the captured changed value with its lowest bit
        // forced on.
        val flags = ComposeRuntime.updateChangedFlags(changed or 1)
        SheetComponents.SheetContainer(onDismiss, modifier, startColor, endColor, content, p1, flags)
        return Unit.INSTANCE
    }
}
