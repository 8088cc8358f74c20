/*
 * A two-argument function object that captures every argument of one call to xa.m_2.n and repeats
 * that call when invoked. The first invoke argument must be a Composer and the second is ignored.
 */
package app.ui

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.Arrangement.Vertical
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement.Horizontal


import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import kotlin.jvm.internal.Lambda


class ContentLambda(
    val modifier: Modifier,
    val owner: LazyListState,
    val config: PaddingValues,
    val showIcon: Boolean,
    val showLabel: Boolean,
    val colors: FlingBehavior,
    val selected: Boolean,
    val flags: Int,
    val shapeSpec: h0.c_2,
    val options: Vertical,
    val style: h0.d_2,
    val palette: Horizontal,
    val onClick: Function1<*, *>,
    val changed: Int,
    val changed2: Int,
    val defaultFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        // changed is ORed with 1 before V.d_2.a0 sees it, so its lowest bit is always set: 4
        // becomes 5, and 5 stays 5. changed2 is passed through unmodified, and defaultFlags is
        // passed without V.d_2.a0.
        xa.m_2.n(
            modifier,
            owner,
            config,
            showIcon,
            showLabel,
            colors,
            selected,
            flags,
            shapeSpec,
            options,
            style,
            palette,
            onClick,
            composer as Composer,
            V.d_2.a0(changed or 1),
            V.d_2.a0(changed2),
            defaultFlags
        )
        return Unit
    }
}
