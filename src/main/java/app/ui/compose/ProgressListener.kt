/*
 * Holds a two-argument callback that calls one of many composable functions again with arguments
 * captured when it was built. Each instance stores two untyped values, a flags integer and a
 * branch number. invoke casts its first argument to a Composer and its second to a Number. The
 * branch number then picks which call gets first, second and the adjusted flags. The secondary
 * constructors fix the branch and the argument order for five of the targets, and two of them
 * discard one parameter. Branch 4 and the fallback branch build whole layouts inline instead of
 * delegating, repeating the same node-emission sequence on the composer cast to V.p.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.SnackbarData
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import uiplatform.AndroidCompositionLocals_androidKt
import app.action.ActionState
import app.content.ContentSettings
import app.episodes.ui.EpisodeComponents
import app.links.LinkState
import app.main.ContentNavigator
import app.model.ItemModel
import app.navigation2.StateValueGetter
import app.ui.common.UiViews
import app.ui.components.Buttons
import app.ui.components.DialogViews
import app.ui.components.SubscriptionViews
import app.ui.constraints.ConstraintLambda
import app.ui.icons.StatusIcons
import app.ui.items.ItemViews
import app.ui.layout.LayoutViews
import app.ui.placement.IconConstraints
import app.ui.sections.SectionItemModel
import app.ui.sections.SectionItemViews
import app.ui.sections.SectionModel
import app.ui.sections.SectionViews
import app.ui.state.StateViews
import app.ui.status.StatusViews
import app.ui.text.TextViews
import app.util2.AppUtils
import app.voucher.ActionWrapper
import app.voucher.GradientBrush
import app.voucher.LoadState
import app.util.UrlEncoder
import app1001.common.domain.model.Episode
import app1001.common.domain.model.subscription.LatestSubscription
import app1001.ui.util.AppUtilsKt
import kotlin.jvm.internal.Lambda
import V.*
import E.e
import o0.f
import O.h
import d0.c
import v.a

/**
 * Restart lambda shared by several composables; [branch] selects which one is invoked again.
 */
class ProgressListener(
    val first: Any?,
    val second: Any?,
    val flags: Int,
    val branch: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Stores provider as first and key as second under branch 1, which is the order branch 1 casts
     * them back in; flags is forwarded unchanged as the first argument of provider.e.
     */
    constructor(flags: Int, provider: LazyLayoutItemProvider, key: Any?) : this(provider, key, flags, 1)

    /**
     * Puts name in first and onClick in second under branch 4, so branch 4 can use first as the
     * title's format argument and wrap second as the button action.
     */
    constructor(flags: Int, onClick: Gc.a_2, name: String) : this(name, onClick, flags, 4)

    /**
     * Selects branch 13, which passes onFirst and onSecond in the same order to
     * DialogViews.ActionDialog.
     */
    constructor(onFirst: Gc.a_2, onSecond: Gc.a_2, flags: Int) : this(onFirst, onSecond, flags, 13)

    /**
     * scope is accepted but not stored; branch 15 passes null in its place as the first argument
     * of LayoutViews.ContentColumn.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") scope: SnackbarData,
        modifier: Modifier,
        content: Function3<*, *, *, *>,
        flags: Int
    ) : this(modifier, content, flags, 15)

    /**
     * onHelpersChanged is dropped, and branch 29 has no case of its own, so these instances run
     * the else branch with scope as first and text as second.
     */
    constructor(
        scope: h1.m_2,
        @Suppress("UNUSED_PARAMETER") onHelpersChanged: Gc.a_2,
        text: String,
        flags: Int
    ) : this(scope, text, flags, 29)

    /**
     * Each branch casts first and second to the exact types its target expects. A branch paired
     * with values of other types throws ClassCastException here rather than failing later inside
     * the target.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Branches 0 through 28 are matched explicitly; 29 and any other number fall to the else
        // branch.
        when (branch) {
            0 -> {
                val composer = p1 as Composer
                // Most branches OR bit 0 into flags and pass the result through V.d_2.a0 before
                // forwarding it, so flags 4 reaches a0 as 5.
                val changed = V.d_2.a0(flags or 1)
                SubscriptionViews.SubscriptionLatestItem(
                    first as LatestSubscription,
                    second as Function3<*, *, *, *>,
                    composer,
                    changed
                )
            }
            1 -> {
                val composer = p1 as Composer
                // Only the two low bits of p2 are tested. For p2 = 6 the masked value is 2, so the
                // outcome depends on A(). For p2 = 7 it is 3, so provider.e always runs.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as V.p).A()) {
                    composer.N()
                } else {
                    (first as LazyLayoutItemProvider).e(flags, second, composer, 0)
                }
            }
            2 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                AppUtils.IntentHandler(first as Intent, second as ContentNavigator, composer, changed)
            }
            3 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                StateViews.StateContent(first as StateValueGetter, second as Gc.k_2, composer, changed)
            }
            4 -> {
                val composer = p1 as Composer
                // The mask 0xb keeps bits 0, 1 and 3. For p2 = 2 the test can take the N() path.
                // For p2 = 10 the masked value is 10, so the layout below is always built.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as V.p).A()) {
                    composer.N()
                } else {
                    // Builds three nested nodes: a gradient-backed outer node, a padded inner
                    // column with the icon and two texts, and a button row.
                    val centerHorizontally = h0.b_2.n
                    val verticalArrangement = B.o_2.g
                    val modifierCompanion = h0.o_2.a
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    // The two colours are passed to GradientBrush in this order, first then
                    // second.
                    val topColor = o0.S_2.d(4278190361L)
                    val bottomColor = o0.S_2.d(4280361536L)
                    val backgroundModifier =
                        androidx.compose.foundation.a_2.a(fillMaxSize, GradientBrush(topColor, bottomColor))
                    val columnPolicy = B.D_2.a(verticalArrangement, centerHorizontally, composer, 54)
                    val composerImpl = composer as V.p
                    // P_2 is read before X() so the key-hash setter can later be skipped when J()
                    // already returns the same value.
                    val keyHash = composerImpl.P_2
                    val localMap = composerImpl.m()
                    val materialized = h0.a_2.d(composer, backgroundModifier)
                    val nodeFactory = G0.h_2.b
                    // The sequence X(), then l(nodeFactory) when O is true or g0() otherwise, then
                    // the W setters, repeats for every node built here and in the else branch.
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.g0()
                    }
                    val setMeasurePolicy = G0.h_2.f
                    V.d_2.W(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = G0.h_2.e
                    V.d_2.W(composer, localMap, setLocalMap)
                    val setKeyHash = G0.h_2.i
                    // The key-hash setter runs only when O is true or J() differs from the value
                    // captured before X(); otherwise the setter is skipped.
                    if (composerImpl.O || composerImpl.J() != keyHash) {
                        i1.e_2.t(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = G0.h_2.c
                    V.d_2.W(composer, materialized, setModifier)

                    val centerArrangement = B.o_2.e
                    val contentModifier = androidx.compose.foundation.layout.c_2.r(
                        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    )
                    // This 16f value is used again for the button row, where it is passed together
                    // with 24f.
                    val padding = 16f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.i(contentModifier, padding)
                    val innerPolicy = B.D_2.a(centerArrangement, centerHorizontally, composer, 54)
                    val innerKeyHash = composerImpl.P_2
                    val innerLocalMap = composerImpl.m()
                    val innerMaterialized = h0.a_2.d(composer, paddedModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.g0()
                    }
                    V.d_2.W(composer, innerPolicy, setMeasurePolicy)
                    V.d_2.W(composer, innerLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.J() != innerKeyHash) {
                        i1.e_2.t(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                    }
                    V.d_2.W(composer, innerMaterialized, setModifier)
                    // flags itself, not the adjusted value, is passed as the first argument of
                    // StatusIcons.StatusIcon.
                    StatusIcons.StatusIcon(flags, 0, composer, null)
                    // first is the only format argument for this string resource, which is why
                    // branch 4 requires first to be a String.
                    val title = s4.c_2.d(2131952614, arrayOf<Any>(first as String), composer)
                    val titleSize = wc.h_2.D(20)
                    val titleWeight = FontWeight(700)
                    val textColor = o0.u_2.f
                    // The title uses size 20, weight 700 and a modifier padded by 8f. The second
                    // text below uses size 16, weight 400 and no modifier, but shares textColor.
                    S.d1_2.a(
                        title, androidx.compose.foundation.layout.a_2.i(modifierCompanion, 8f), textColor, titleSize,
                        null, titleWeight, null, 0L, null, a1.i_2(3), 0L, 0, false, 0, 0, null, null, composer,
                        200112, 0, 130512
                    )
                    S.d1_2.a(
                        s4.c_2.c(2131952368, composer, 0), null, textColor, wc.h_2.D(16), null, FontWeight(400), null,
                        0L, null, a1.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130514
                    )
                    // Closes the inner column so the button row becomes a sibling of it inside the
                    // outer node.
                    composerImpl.r(true)

                    val buttonRowModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.r(
                            androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                        ),
                        padding,
                        24f
                    )
                    // Unlike the two nodes above, this row's policy call passes 0 as its last
                    // argument instead of 54.
                    val buttonPolicy = B.D_2.a(B.o_2.c, h0.b_2.m, composer, 0)
                    val buttonKeyHash = composerImpl.P_2
                    val buttonLocalMap = composerImpl.m()
                    val buttonMaterialized = h0.a_2.d(composer, buttonRowModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.g0()
                    }
                    V.d_2.W(composer, buttonPolicy, setMeasurePolicy)
                    V.d_2.W(composer, buttonLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.J() != buttonKeyHash) {
                        i1.e_2.t(buttonKeyHash, composerImpl, buttonKeyHash, setKeyHash)
                    }
                    V.d_2.W(composer, buttonMaterialized, setModifier)
                    val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    val buttonText = s4.c_2.c(2131952503, composer, 0)
                    // The group opened here with T is closed by r(false) right after the action is
                    // resolved.
                    composerImpl.T(-1120761641)
                    val onClick = second
                    val changed = composerImpl.f(onClick)
                    var rememberedAction = composerImpl.J()
                    // A new ActionWrapper is built only when f reports onClick as changed or J()
                    // returns V.l.a. Otherwise the stored object is reused, so the button keeps
                    // the same action object between calls while onClick is unchanged.
                    if (changed || rememberedAction == V.l.a) {
                        rememberedAction = ActionWrapper(onClick as Gc.a_2, 0)
                        composerImpl.d0(rememberedAction)
                    }
                    val action = rememberedAction as Gc.a_2
                    composerImpl.r(false)
                    Buttons.PrimaryButton(
                        buttonText, action, buttonModifier, R.drawable.ic_button_play, false, false, false, null,
                        null, 0L, "payment_status_screen_start_watching", composer, 384, 6, 1008
                    )
                    // These two r(true) calls close the button row and then the outer node,
                    // matching the X() sequences still open at this point.
                    composerImpl.r(true)
                    composerImpl.r(true)
                }
            }
            5 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                StatusViews.StatusContent(first as LoadState, second as Modifier, composer, changed)
            }
            6 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                AndroidCompositionLocals_androidKt.a(first as AndroidComposeView, second as d0.a_2, composer, changed)
            }
            7 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                ItemViews.ItemCard(first as ItemModel, second as Gc.a_2, composer, changed)
            }
            8 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                J.e_2.a(first as P0.f_2, second as List<*>, composer, changed)
            }
            9 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                J.X_2.d(first as N.L_2, second as d0.a_2, composer, changed)
            }
            10 -> {
                val composer = p1 as Composer
                // StatusLabel takes the adjusted flags and composer ahead of the modifier and
                // text, unlike the other delegating branches.
                StatusViews.StatusLabel(V.d_2.a0(flags or 1), composer, first as Modifier, second as String)
            }
            11 -> {
                val composer = p1 as Composer
                val changed = flags or 1
                y0.c_2.i(first as f0.p, second as List<*>, composer, changed)
            }
            12 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                AppUtilsKt.ActionButtons(first as Gc.a_2, second as Gc.a_2, composer, changed)
            }
            13 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                DialogViews.ActionDialog(first as Gc.a_2, second as Gc.a_2, composer, changed)
            }
            14 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                O.h_2.a(first as d0.a_2, second as d0.a_2, composer, changed)
            }
            15 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                // null fills the first parameter because the constructor that selects branch 15
                // discards its scope argument.
                LayoutViews.ContentColumn(null, first as Modifier, second as Function3<*, *, *, *>, composer, changed)
            }
            16 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                O.R3_2.a(first as P0.I_2, second as Function2<*, *, *>, composer, changed)
            }
            17 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                SectionViews.Section(first as SectionModel, second as d0.a_2, composer, changed)
            }
            18 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                SectionItemViews.SectionItem(first as SectionItemModel, second as d0.a_2, composer, changed)
            }
            19 -> {
                val composer = p1 as Composer
                val values = first as Array<V.e0_2>
                // The callee receives a copy, so changes it makes to the array do not reach the
                // array held in first.
                val valuesCopy = values.copyOf()
                val changed = V.d_2.a0(flags or 1)
                V.d_2.b(valuesCopy, second as Function2<*, *, *>, composer, changed)
            }
            20 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                V.d_2.a(first as V.e0_2, second as Function2<*, *, *>, composer, changed)
            }
            21 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                EpisodeComponents.EpisodeItem(first as Episode, second as Gc.k_2, composer, changed)
            }
            22 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                UiViews.ContentView(first as ContentLambda, second as ContentSettings, composer, changed)
            }
            23 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags) or 1
                (first as d0.a_2).c(second, composer, changed)
            }
            24 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                UiViews.ActionView(first as Gc.a_2, second as ActionState, composer, changed)
            }
            25 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                UrlEncoder.LinkView(first as Gc.a_2, second as LinkState, composer, changed)
            }
            26 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                y0.c_2.j(first as SaveableStateHolder, second as d0.a_2, composer, changed)
            }
            27 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                (first as v.l0_2).a(second, composer, changed)
            }
            28 -> {
                val composer = p1 as Composer
                val changed = V.d_2.a0(flags or 1)
                TextViews.LinkText(first as String, second as Gc.a_2, composer, changed)
            }
            else -> {
                val composer = p1 as Composer
                // This is the same 0xb test as branch 4, written with xor. For p2 = 3 the masked
                // value is 3, 3 xor 2 is 1, and the layout is built.
                if ((((p2 as Number).toInt() and 0xb) xor 2) == 0 && (composer as V.p).A()) {
                    composer.N()
                } else {
                    val scope = first as h1.m_2
                    // Clears a and resets c on the scope before any references are requested
                    // below.
                    scope.a.clear()
                    scope.c = 0
                    val composerImpl = composer as V.p
                    composerImpl.T(213326493)
                    // The references object is created once with Qc.e_2 and cached in scope.b, so
                    // later calls with the same scope reuse it.
                    var references = scope.b
                    if (references == null) {
                        references = Qc.e_2(scope, 24)
                        scope.b = references
                    }
                    val referencesScope = references.b as h1.m_2
                    // Two consecutive a() calls produce two separate references: the first is used
                    // for the text column and the second for the chevron icon.
                    val textRef = referencesScope.a()
                    val iconRef = referencesScope.a()
                    composerImpl.T(-1794227948)
                    val changed = composerImpl.f(iconRef)
                    var rememberedBlock = composerImpl.J()
                    // The constraint block is rebuilt only when f reports iconRef as changed or
                    // J() returns V.l.a; otherwise the remembered ConstraintLambda is reused.
                    if (changed || rememberedBlock == V.l.a) {
                        rememberedBlock = ConstraintLambda(iconRef, 22)
                        composerImpl.d0(rememberedBlock)
                    }
                    val constrainBlock = rememberedBlock as Gc.k_2
                    composerImpl.r(false)
                    // The text column's modifier combines textRef with a block built from iconRef,
                    // so its constraints depend on both references.
                    val textModifier = h1.l(textRef, constrainBlock)
                    val columnPolicy = B.D_2.a(B.o_2.c, h0.b_2.m, composerImpl, 0)
                    val keyHash = composerImpl.P_2
                    val localMap = composerImpl.m()
                    val materialized = h0.a_2.d(composerImpl, textModifier)
                    val nodeFactory = G0.h_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.g0()
                    }
                    V.d_2.W(composerImpl, columnPolicy, G0.h_2.f)
                    V.d_2.W(composerImpl, localMap, G0.h_2.e)
                    val setKeyHash = G0.h_2.i
                    if (composerImpl.O || composerImpl.J() != keyHash) {
                        i1.e_2.t(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    V.d_2.W(composerImpl, materialized, G0.h_2.c)
                    // The fixed title resource and the caller's second string are both drawn with
                    // the h style read from the typography local through k.
                    val title = s4.c_2.c(2131952104, composerImpl, 0)
                    val typographyLocal = O.T3_2.b
                    O.R3_2.b(
                        title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.k(typographyLocal) as O.S3_2).h, composerImpl, 0, 0, 65534
                    )
                    val textStyle = (composerImpl.k(typographyLocal) as O.S3_2).h
                    // Only bits 1 to 3 of flags are forwarded to the second text call. flags 6
                    // gives 6, while flags 1 gives 0.
                    val textChanged = flags and 0xe
                    O.R3_2.b(
                        second as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, textStyle, composerImpl, textChanged, 0, 65534
                    )
                    // Closes the text column before the icon is emitted, so the icon is not a
                    // child of it.
                    composerImpl.r(true)
                    // The icon is attached to iconRef with IconConstraints.INSTANCE, independent
                    // of the remembered block used for the text.
                    val iconModifier = h1.l(iconRef, IconConstraints.INSTANCE)
                    // The chevron points in the reading direction of the current layout.
                    t2.d_2.a(
                        Xf.a_2.Y(
                            if (composerImpl.k(H0.s0_2.l) == LayoutDirection.Ltr) R.drawable.ic_chevron_right else R.drawable.ic_chevron_left,
                            composerImpl,
                            0
                        ),
                        null, iconModifier, null, null, 0.0f, null, composerImpl, 56, 120
                    )
                    // Matches the T(213326493) group opened at the start of this branch.
                    composerImpl.r(false)
                }
            }
        }
        // Every branch reaches this return with the same value, so the result never reveals which
        // target ran or whether work was skipped.
        return sc.E_2.a
    }
}
