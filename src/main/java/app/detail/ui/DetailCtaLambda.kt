/*
 * Draws the call-to-action content for an AdPlaybackState in one of two forms chosen by kind. Kind
 * 0 shows one of two string resources, picked by isSubscribed, in textSecondary at size 14. Any
 * other kind, when not skipped, shows a 24f-sized k0_2.a element in the primary color while
 * isLoading is true. Otherwise it shows a row holding a resource text at size 16 and, when
 * showTrailingContent is set, extra content supplied with LayoutDirection.Ltr.
 */
package app.detail.ui

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import O.S3_2
import O.T3_2
import P0.I_2
import S.d1_2
import S.k0_2
import androidx.compose.runtime.Composer
import app.detail.model.AdPlaybackState
import theme.AppColors
import theme.AppPalette
import theme.LocalAppColors
import V.*
import O.*
import P0.*
import U0.*
import H0.*
import h0.o_2
import kotlin.jvm.internal.Lambda

/**
 * state is captured at construction, so each new AdPlaybackState needs a new instance; kind 0
 * picks the text branch and any other value picks the loading-or-row branch.
 */
class DetailCtaLambda(private val state: AdPlaybackState, private val kind: Int) :
    Lambda<Unit>(3), Function3<Any, Composer, Int, Unit> {

    override fun invoke(first: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val text: String
                // Each branch wraps its resource lookup in its own T key and r(false), so the two
                // lookups never share a T key.
                if (state.isSubscribed) {
                    val composerImpl = composer as V.p
                    composerImpl.T(-1467923063)
                    text = s4.c_2.c(2131952573, composerImpl, 0)
                    composerImpl.r(false)
                } else {
                    val composerImpl = composer as V.p
                    composerImpl.T(-1467788926)
                    text = s4.c_2.c(2131952091, composerImpl, 0)
                    composerImpl.r(false)
                }
                val style = I_2(AppPalette.textSecondary, wc.h_2.D(14), null, 0L, null, 0, 0, 0L, null, 16777212)
                d1_2.a(
                    text, androidx.compose.ui.platform.a_2.a(o_2.a), 0L, 0L, null, null, null, 0L, null,
                    a1.i_2(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65020
                )
            }

            else -> {
                // Nothing to redraw when the inputs are unchanged and the composer may skip.
                if ((changed and 0x51) == 16 && (composer as V.p).A()) {
                    (composer as V.p).N()
                } else {
                    val current = state
                    val loading = current.isLoading
                    val base = o_2.a
                    // isLoading is checked first: while it is true, neither the text row nor the
                    // trailing content is drawn, whatever showTrailingContent holds.
                    if (loading) {
                        val composerImpl = composer as V.p
                        composerImpl.T(-1178028762)
                        val modifier = androidx.compose.foundation.layout.c_2.l(base, 24f)
                        composerImpl.T(-1647318738)
                        // Every LocalAppColors read in this code sits inside this same
                        // T(-1647318738) and r(false) pair.
                        val colors = composerImpl.k(LocalAppColors) as AppColors
                        composerImpl.r(false)
                        k0_2.a(0.0f, 0, 6, colors.primary(), 0L, composerImpl, modifier)
                        composerImpl.r(false)
                    } else {
                        val composerImpl = composer as V.p
                        composerImpl.T(-1177756210)
                        // The row repeats the node sequence: X(), then l(factory) or g0()
                        // depending on O, then the policy, the locals, the key hash and the
                        // modifier.
                        val rowPolicy = B.l0_2.a(B.o_2.e, h0.b_2.k, composerImpl, 54)
                        val keyHash = composerImpl.P_2
                        val localMap = composerImpl.m()
                        val modifier = h0.a_2.d(composerImpl, base)
                        val factory = G0.h_2.b
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.g0()
                        }
                        V.d_2.W(composerImpl, rowPolicy, G0.h_2.f)
                        V.d_2.W(composerImpl, localMap, G0.h_2.e)
                        val setKeyHash = G0.h_2.i
                        if (composerImpl.O || composerImpl.J() != keyHash) {
                            i1.e_2.t(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        V.d_2.W(composerImpl, modifier, G0.h_2.c)
                        // The text color comes from the S3_2 value read for T3_2.b, with size 16
                        // and FontWeight.d.
                        val style = I_2.a(
                            (composerImpl.k(T3_2.b) as S3_2).k, 0L, wc.h_2.D(16), FontWeight.d, null, 0L, 0, 0L, null,
                            null, 16777209
                        )
                        d1_2.a(
                            s4.c_2.c(2131952446, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, style, composerImpl, 0, 0, 65534
                        )
                        composerImpl.T(-505856992)
                        // The T(-505856992) group opens whether or not the trailing content is
                        // drawn, and Rb.c_2.p runs after it in both cases.
                        if (current.showTrailingContent) {
                            V.d_2.a(
                                H0.s0_2.l.a(LayoutDirection.Ltr),
                                d0.b_2.c(-1246796882, composerImpl, B.D0(current, 22)),
                                composerImpl,
                                56
                            )
                        }
                        Rb.c_2.p(composerImpl, false, true, false)
                    }
                }
            }
        }
    }
}
