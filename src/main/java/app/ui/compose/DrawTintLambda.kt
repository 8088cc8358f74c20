/*
 * Wraps one captured color Long in a one-argument callback: kind 2 returns a cached drawing built
 * from a radius, brush and tinted paint, kind 3 stores a value built from J.N_2.Cursor and the
 * color under key N.y_2.c, kinds 0, 1 and 4 paint a three-stop gradient after calling i0, and
 * other kinds return the color itself.
 */
package app.ui.compose

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.draw.CacheDrawScope
import android.graphics.PorterDuffColorFilter
import android.os.Build
import N0.*
import l0.*
import n0.*
import o0.*
import q0.*

/** Drawing and semantics callbacks that capture a single color value. */
class DrawTintLambda(
    val arg0: Long,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            2 -> {
                val scope = obj as CacheDrawScope
                // Half of n0.f_2.d applied to the cache size; a result of 200f gives a radius of
                // 100f.
                val radius = n0.f_2.d(scope.a.getSize_NH_jbRc()) / 2f
                val brush = Xf.a_2.E(scope, radius)
                // API 29 and newer get the filter from o0.n_2; older releases fall back to a
                // PorterDuffColorFilter built from the color and the mode converted by o0.S_2.
                val tintFilter = if (Build.VERSION.SDK_INT >= 29) {
                    o0.n_2.a.a(arg0, 5)
                } else {
                    PorterDuffColorFilter(
                        o0.S_2.H(arg0),
                        o0.S_2.K(5),
                    )
                }
                val blendPaint = o0.m_2(arg0, 5, tintFilter)
                return scope.a(E.i_2(radius, brush, blendPaint, 1))
            }
            3 -> {
                val config = obj as SemanticsPropertyReceiver
                val key = N.y_2.c
                val selection = N.x_2(J.N_2.Cursor, arg0, 2, true)
                (config as SemanticsConfiguration).b(key, selection)
            }
            4 -> {
                val scope = obj as ContentDrawScope
                scope.i0()
                // The first two stops use o0.u_2.i and the last uses arg0, so the gradient ends in
                // the captured color.
                val gradient = n1.n_2.i(
                    listOf(
                        o0.u_2(o0.u_2.i),
                        o0.u_2(o0.u_2.i),
                        o0.u_2(arg0),
                    ),
                    0f,
                    0f,
                    14,
                )
                q0.f_2.B(
                    scope,
                    gradient,
                    0L,
                    0L,
                    0f,
                    null,
                    126,
                )
                return Unit
            }
            // Same body as kind 4, ending at the final return Unit.
            0, 1 -> {
                val scope = obj as ContentDrawScope
                scope.i0()
                val scrim = n1.n_2.i(
                    listOf(
                        o0.u_2(o0.u_2.i),
                        o0.u_2(o0.u_2.i),
                        o0.u_2(arg0),
                    ),
                    0f,
                    0f,
                    14,
                )
                q0.f_2.B(scope, scrim, 0L, 0L, 0f, null, 126)
            }
            else -> return arg0
        }
        return Unit
    }
}
