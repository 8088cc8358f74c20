/*
 * Renders one of five text bodies inside a Compose slot. The body is chosen by variant when the
 * lambda is invoked with a scope, a Composer and a changed-flags integer. Each branch first tests
 * the flags and may return early through composer.A() and composer.N(); otherwise it passes text
 * to R3_2.b or Dimens.text. Variant 0 formats a string resource around text, variants 1 and 3 show
 * text as it is, variant 2 colours it from LocalAppColors, and every other value lays text out for
 * a lazy grid cell followed by a spacer.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import O.R3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.R
import theme.AppColors
import app.ui.density.ConsentDefaults
import app.ui.density.Dimens
import app.ui.density.LocalAppColors
import app.strings.ResourceStrings
import kotlin.jvm.internal.Lambda
import V.*

/**
 * Composable content lambda whose body is picked by [variant]; [text] is the text it shows.
 */
class ConsentContentLambda(
    @JvmField val text: String,
    @JvmField val variant: Int,
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    // Receives the slot scope, the Composer and the changed flags as untyped arguments and casts
    // each one per branch. A scope of the wrong type for the chosen variant, for example a
    // RowScope with variant 0, makes the cast throw before anything is emitted. Every path, early
    // or not, returns sc.E_2.a.
    override fun invoke(scopeArg: Any?, compArg: Any?, changedArg: Any?): Any {
        when (variant) {
            0 -> {
                val scope = scopeArg as ColumnScope
                val comp = compArg as Composer
                // The mask 0x51 keeps bits 0, 4 and 6. Worked values: changed 0x10 or 0x12 gives
                // 0x10 and may take the early return, while 0x11 or 0x50 gives a different result
                // and falls through to R3_2.b.
                val changed = (changedArg as Number).toInt()
                // Nothing changed and the composer may skip: jump to the end of the group
                if ((changed and 0x51) == 0x10) {
                    val composer = comp as V.p
                    if (composer.A()) {
                        composer.N()
                        return sc.E_2.a
                    }
                }

                // The shown string is the profile_settings_switch_subscription_title resource with
                // text as its only format argument. The modifier is h0.o_2.a passed through
                // androidx.compose.foundation.layout.a_2.i with 16f.
                R3_2.b(
                    ResourceStrings.formatString(
                        R.string.profile_settings_switch_subscription_title,
                        arrayOf<Any?>(text),
                        comp,
                    ),
                    androidx.compose.foundation.layout.a_2.i(h0.o_2.a, 16f),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    comp,
                    48,
                    0,
                    131068,
                )
            }
            1 -> {
                val scope = scopeArg as RowScope
                val comp = compArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 0x10) {
                    val composer = comp as V.p
                    if (composer.A()) {
                        composer.N()
                        return sc.E_2.a
                    }
                }

                // Passes text unchanged with no modifier. This call is identical to the one in
                // variant 3; the two branches differ only in their skip mask.
                R3_2.b(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    comp,
                    0,
                    0,
                    131070,
                )
            }
            2 -> {
                val scope = scopeArg as RowScope
                val comp = compArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 0x10) {
                    val composer = comp as V.p
                    if (composer.A()) {
                        composer.N()
                        return sc.E_2.a
                    }
                }

                // LocalAppColors is read between themeComposer.T(-1647318738) and
                // themeComposer.r(false). The same key and pairing appear wherever the app colours
                // are read in these lambdas.
                val themeComposer = comp as V.p
                themeComposer.T(-1647318738)
                val colors = themeComposer.k(LocalAppColors) as AppColors
                themeComposer.r(false)
                val color = colors.primary()
                // Unlike variants 1 and 3, this call also passes the primary colour and the value
                // from a1.i_2(3) into two of R3_2.b's slots, and it ends with 130554 instead of
                // 131070.
                val textAlign = a1.i_2(3)
                R3_2.b(
                    text,
                    null,
                    color,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    textAlign,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    comp,
                    0,
                    0,
                    130554,
                )
            }
            3 -> {
                val scope = scopeArg as RowScope
                val comp = compArg as Composer
                val changed = (changedArg as Number).toInt()
                // Here the mask is 0x11, so bit 6 is ignored. For example, changed 0x50 gives 0x10
                // and may return early, whereas the same value falls through in the branches that
                // use 0x51.
                if ((changed and 0x11) == 0x10) {
                    val composer = comp as V.p
                    if (composer.A()) {
                        composer.N()
                        return sc.E_2.a
                    }
                }

                R3_2.b(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    comp,
                    0,
                    0,
                    131070,
                )
            }
            else -> {
                // Reached for any variant outside 0 to 3, such as 4 or -1, and expects a
                // LazyGridItemScope as the scope argument.
                val scope = scopeArg as LazyGridItemScope
                val comp = compArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 0x10) {
                    val composer = comp as V.p
                    if (composer.A()) {
                        composer.N()
                        return sc.E_2.a
                    }
                }

                val modifierCompanion = h0.o_2.a
                // The text gets the companion modifier passed to c_2.c with 1.0f. The spacer
                // emitted right after it uses the same c_2.c call on top of c_2.e with
                // ConsentDefaults.SpacerHeight, so both share that 1.0f setting.
                val fullWidth: Modifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                Dimens.text(text, 0L, null, null, fullWidth, 0, 0, comp, 24576, 110)
                B.f_2.b(
                    comp,
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.e(modifierCompanion, ConsentDefaults.SpacerHeight),
                        1.0f,
                    ),
                )
            }
        }
        return sc.E_2.a
    }
}
