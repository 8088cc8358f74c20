/*
 * Stores three captured arguments, a changed bitmask and a kind. On each invoke it casts the first
 * parameter to Composer and calls the composable that kind selects, handing the arguments back in
 * the order that callee expects. Some secondary constructors fix kind and move a click lambda into
 * arg0, and the matching branches swap it back. The flags passed on are V.d_2.a0 of changed with
 * bit 0x1 set, except for kinds 14 and 21. The file-level suppression lets these calls compile
 * against declarations Kotlin would otherwise report as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.platform.UriHandler
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Owner
import app1001.common.domain.model.Image
import app1001.common.domain.model.Season
import app1001.common.domain.model.isp.SubscriptionValidityState
import java.time.LocalDate
import app.ads.AdState
import app.analytics.Analytics
import app.cast.CastStateReducer
import app.catalog.CatalogScreens
import app.category.CategoryViewModel
import app.details.MovieDetailsContent
import app.media.MediaStatusUtils
import app.movie.DetailsConfig
import app.navigation2.CategoryState
import app.navigation2.UnitCallback
import app.node.SerializedNode
import app.player3.PlayerViewState
import app.player.overlay.AdOverlayKt
import app.player.compose.CastPayloadFactory
import app.navigation2.SubscriptionActionSink
import app.util2.AppUtils
import app.ui.date.MovieFlow
import hls.ProgramGuideUiKt
import E.c
import E0.a
import E0.c
import H0.a
import J.b
import J.f
import Wd.c
import d0.d
import e0.c
import y0.n
import mobile.feature.player.brightcove.BitmovinPlayerActivity

/**
 * Restart lambda shared by several composables: [kind] selects the composable that is
 * invoked again with the captured arguments and the updated [changed] flags.
 */
class ComposableCallLambda(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val changed: Int,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Pairs with branch 25, which passes flow, onClick and config to MovieDetails in this same
     * order.
     */
    constructor(flow: MovieFlow, onClick: () -> Any?, config: DetailsConfig, changed: Int) :
        this(flow, onClick, config, changed, 25)

    /**
     * Leaves value as Any? in arg0; branch 19 hands it to y0.c_2.n without a cast, followed by
     * onClick and modifier.
     */
    constructor(value: Any?, onClick: () -> Any?, modifier: Modifier, changed: Int) :
        this(value, onClick, modifier, changed, 19)

    /**
     * Swaps text into arg1 and onClick into arg0; branches 4 and 26 read them back that way, and
     * kind itself comes from the caller.
     */
    constructor(text: String, onClick: () -> Any?, modifier: Modifier, changed: Int, kind: Int) :
        this(onClick, text, modifier, changed, kind)

    /**
     * Moves onClick to arg0; branch 12 restores the title, subtitle, onClick order for
     * MessageWithAction.
     */
    constructor(title: String, subtitle: String, onClick: () -> Any?, changed: Int) :
        this(onClick, title, subtitle, changed, 12)

    /**
     * Stores content in arg0 and title in arg1; branch 9 calls TitledSection with the title first
     * again.
     */
    constructor(title: String, content: Function2<*, *, *>, onClick: () -> Any?, changed: Int) :
        this(content, title, onClick, changed, 9)

    /**
     * Keeps the list and both lambdas in order for branch 15, ItemList.
     */
    constructor(items: List<*>, first: () -> Any?, second: () -> Any?, changed: Int) :
        this(items, first, second, changed, 15)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changedParam: Any?) {
        // Throws ClassCastException if the caller passes anything other than a Composer.
        val c = composer as Composer
        // Example: changed 6 becomes 6 or 1 = 7 before V.d_2.a0 is applied; this is computed once
        // even for kinds 14 and 21, which ignore it.
        val dirty = V.d_2.a0(changed or 0x1)
        // Each branch casts the stored arguments, so an instance built with a kind whose branch
        // expects other types fails with ClassCastException on invoke; any unmatched kind, such as
        // 28 or -1, reaches DateNavigator.
        when (kind) {
            0 -> CastPayloadFactory.SubscriptionValidity(arg0 as SubscriptionValidityState, arg1 as String, arg2 as String, c, dirty)
            1 -> (arg0 as SaveableStateHolder).c(arg1, arg2 as d0.a_2, c, dirty)
            2 -> E0.d0_2.a(arg0 as Modifier, arg1 as d0.a_2, arg2 as E0.M_2, c, dirty)
            3 -> E0.d0_2.c(arg0 as SubcomposeLayoutState, arg1 as Modifier, arg2 as Function2<Any?, Any?, Any?>, c, dirty)
            // Text comes from arg1 and the click lambda from arg0, the layout made by the text
            // constructor.
            4 -> UnitCallback.ActionButton(arg1 as String, arg0 as () -> Any?, arg2 as Modifier, c, dirty)
            5 -> CastStateReducer.ActionControl(
                arg0 as () -> Any?,
                arg1 as LayoutDirection,
                arg2 as Modifier,
                c,
                dirty,
            )
            6 -> H0.s0_2.a(
                arg0 as Owner,
                arg1 as UriHandler,
                arg2 as d0.a_2,
                c,
                dirty,
            )
            7 -> J.X_2.f(
                arg0 as Modifier,
                arg1 as N.L_2,
                arg2 as d0.a_2,
                c,
                dirty,
            )
            // copyOf passes a fresh array on each call, so the callee never receives the stored
            // arg1 array itself.
            8 -> (arg0 as J.H0_2).b(
                (arg1 as Array<Any?>).copyOf(),
                arg2 as (Any?) -> Any?,
                c,
                dirty,
            )
            // Title is arg1 and content is arg0, matching the constructor that swaps them.
            9 -> Analytics.TitledSection(
                arg1 as String,
                arg0 as Function2<Any?, Any?, Any?>,
                arg2 as () -> Any?,
                c,
                dirty,
            )
            10 -> CatalogScreens.CategoryContent(
                arg0 as CategoryViewModel,
                arg1 as CategoryState,
                arg2 as SubscriptionActionSink,
                c,
                dirty,
            )
            11 -> CastPayloadFactory.ImageContent(
                arg0 as Modifier,
                arg1 as Image,
                arg2 as N3.g_2,
                c,
                dirty,
            )
            12 -> MediaStatusUtils.MessageWithAction(
                arg1 as String,
                arg2 as String,
                arg0 as () -> Any?,
                c,
                dirty,
            )
            13 -> Xf.a_2.e(
                arg0 as N.j_2,
                arg1 as Alignment,
                arg2 as d0.a_2,
                c,
                dirty,
            )
            // This composable takes the raw flags without the update step.
            14 -> Wd.m_2.c(arg0 as L3.l, arg1 as SaveableStateHolder, arg2 as d0.a_2, c, changed or 1)
            15 -> AppUtils.ItemList(
                arg0 as List<*>,
                arg1 as () -> Any?,
                arg2 as () -> Any?,
                c,
                dirty,
            )
            16 -> Q.h_2.a(
                arg0 as () -> Any?,
                arg1 as O.P0_2,
                arg2 as d0.a_2,
                c,
                dirty,
            )
            17 -> S.b_2.a(
                arg0 as Modifier,
                arg1 as g1.n_2,
                arg2 as d0.a_2,
                c,
                dirty,
            )
            18 -> CastPayloadFactory.SeasonContent(
                arg0 as Season,
                arg1 as List<*>,
                arg2 as (Any?) -> Any?,
                c,
                dirty,
            )
            19 -> y0.c_2.n(
                arg0,
                arg1 as () -> Any?,
                arg2 as Modifier,
                c,
                dirty,
            )
            20 -> MediaStatusUtils.ActionPair(
                arg0 as Modifier,
                arg1 as () -> Any?,
                arg2 as () -> Any?,
                c,
                dirty,
            )
            // Flags are updated first and the default bit is set afterwards.
            21 -> (arg0 as d0.a_2).d(arg1, arg2, c, V.d_2.a0(changed) or 1)
            22 -> (arg0 as e0.f_2).c(arg1, arg2 as d0.a_2, c, dirty)
            // This member call takes the flags first and the composer second, then the modifier
            // from arg2 and the text from arg1, the reverse of the other branches.
            23 -> (arg0 as BitmovinPlayerActivity).MessageOverlay(
                dirty,
                c,
                arg2 as Modifier,
                arg1 as String,
            )
            24 -> AdOverlayKt.AdOverlay(
                arg0 as AdState,
                arg1 as PlayerViewState,
                arg2 as Modifier,
                c,
                dirty,
            )
            25 -> MovieDetailsContent.MovieDetails(
                arg0 as MovieFlow,
                arg1 as () -> Any?,
                arg2 as DetailsConfig,
                c,
                dirty,
            )
            // Same argument layout as kind 4: text in arg1, click lambda in arg0.
            26 -> SerializedNode.LabelButton(arg1 as String, arg0 as () -> Any?, arg2 as Modifier, c, dirty)
            27 -> x.o_2.a(arg0 as x.b_2, arg1 as Modifier, arg2 as d0.a_2, c, dirty)
            else -> ProgramGuideUiKt.DateNavigator(
                arg0 as LocalDate,
                arg1 as () -> Any?,
                arg2 as () -> Any?,
                c,
                dirty,
            )
        }
    }
}
