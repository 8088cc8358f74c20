/*
 * Builds three Compose UIs from one two-argument lambda, chosen by the constructor used. Variant 0
 * draws a subscription screen from a SubscriptionUiState, variant 1 wraps consent content in a
 * sheet through g0_2.a, and variant 2 lays out a sheet column with an optional drag handle
 * followed by caller content. Each constructor stores its seven arguments in the same seven fields
 * but in a different order, so invoke must cast the fields per variant. Layout nodes are opened by
 * composer.X() and closed by composer.r(true), and keyed composer.T groups are closed by
 * composer.r(false), always strictly nested. Variant 1 builds a ConsentSheetLambda, and variant 0
 * embeds a ConsentContentLambda for the plan card.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.WindowInsets
import B.A0_2
import B.B0_2
import B.l0_2
import app.activation.ReactionHandler
import O.R3_2
import O.n1_2
import S.g0_2
import S.t0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.runtime.Composer
import app.R
import app.core.NavigationAction
import app.ui.common.TopBars
import theme.AppColors
import app.ui.density.ConsentDefaults
import app.ui.density.Dimens
import app.ui.density.LocalAppColors
import app.ui.theme.Palette
import app.strings.ResourceStrings
import app.ui.density.StringOverrides
import app1001.common.domain.model.consent.ConsentUserResponse
import app1001.common.domain.model.isp.SubscriptionValidityState
import kotlin.jvm.internal.Lambda
import w.D0
import V.*
import U0.b
import U0.d

/**
 * Composable lambda for the subscription screen (variant 0), the consent sheet (variant 1)
 * and the sheet's column body (variant 2).
 */
class ConsentScreenLambda : Lambda<Any>, Function2<Any?, Any?, Any> {
    /**
     * Selects the branch in invoke. Only the three constructors set it, to 0, 1 or 2, and invoke
     * handles anything other than 0 and 1 like 2.
     */
    @JvmField val variant: Int
    /**
     * The seven fields hold different things per variant. For example, title is a
     * SubscriptionUiState for variant 0, a t0_2 sheet state for variant 1 and a Function2
     * returning WindowInsets for variant 2. Reading a field with the cast meant for another
     * variant throws.
     */
    @JvmField val title: Any?
    @JvmField val secondary: Any?
    @JvmField val primary: Any?
    @JvmField val action: sc.f_2?
    @JvmField val extra: Any?
    @JvmField val extraArgs: Any?
    @JvmField val extraArg: Any?

    constructor(
        state: SubscriptionUiState,
        scrollState: D0,
        headerTitle: String,
        navigationAction: NavigationAction,
        planLabel: String,
        cardTitle: String,
        price: String,
    ) : super(2) {
        // Variant 0 stores planLabel in extra, cardTitle in extraArgs and price in extraArg, and
        // invoke reads them back from those fields.
        variant = 0
        title = state
        secondary = scrollState
        primary = headerTitle
        action = navigationAction
        extra = planLabel
        extraArgs = cardTitle
        extraArg = price
    }

    constructor(
        sheetState: t0_2,
        scope: he.e_2,
        onResult: Gc.k_2,
        response: ConsentUserResponse,
        label: String,
        onAction: Gc.k_2,
        text: String,
    ) : super(2) {
        // Variant 1 keeps onResult in extraArgs and response in extraArg. invoke reads onResult
        // twice: once for the dismiss request and once for the sheet content.
        variant = 1
        title = sheetState
        secondary = scope
        extraArgs = onResult
        extraArg = response
        primary = label
        action = onAction
        extra = text
    }

    constructor(
        insets: Function2<*, *, *>,
        animatable: v.d_2,
        dragHandle: Function2<*, *, *>?,
        sheetState: t0_2,
        onDismiss: Gc.a_2,
        scope: he.e_2,
        content: d0.a_2,
    ) : super(2) {
        // Variant 2 puts the sheet state in extra and the scope in extraArg, unlike variant 1,
        // which uses title and secondary. dragHandle may be null, in which case no handle box is
        // emitted.
        variant = 2
        title = insets
        secondary = animatable
        primary = dragHandle
        extra = sheetState
        extraArgs = onDismiss
        extraArg = scope
        action = content
    }

    /**
     * For every variant, p1 is the Composer and p2 the changed flags. Each branch returns the same
     * unit value, whether it ends early or not.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val empty = V.l.a
        val unit = sc.E_2.a
        when (variant) {
            0 -> {
                val compArg = p1 as Composer
                // Skip test with mask 0xb. Worked values: changed 2 or 6 gives 2 and may return
                // early, while 3 or 0xa falls through and the whole screen is emitted.
                val changed = (p2 as Number).toInt()

                // Nothing changed and the composer may skip: jump to the end of the group
                if ((changed and 0xb) == 2) {
                    val skipComposer = compArg as V.p
                    if (skipComposer.A()) {
                        skipComposer.N()
                        return unit
                    }
                }

                val modifierCompanion = h0.o_2.a
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val boxPolicy = B.v_2.e(h0.b_2.a, false)
                val composer = compArg as V.p
                val boxHash = composer.P_2
                val boxLocals = composer.m()
                val boxModifier = h0.a_2.d(compArg, fillMaxSize)
                val nodeConstructor = G0.h_2.b
                // Emits the outer box layout node
                composer.X()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.g0()
                }
                val setMeasurePolicy = G0.h_2.f
                V.d_2.W(compArg, boxPolicy, setMeasurePolicy)
                val setLocals = G0.h_2.e
                V.d_2.W(compArg, boxLocals, setLocals)
                val setHash = G0.h_2.i
                // i1.e_2.t runs when composer.O is true or when the value from composer.J()
                // differs from the captured composer.P_2. The same check follows every
                // composer.X() in this file.
                if (composer.O || composer.J() != boxHash) {
                    i1.e_2.t(boxHash, composer, boxHash, setHash)
                }
                val setModifier = G0.h_2.c
                V.d_2.W(compArg, boxModifier, setModifier)

                val themeComposer = compArg as V.p
                themeComposer.T(-1647318738)
                val headerColors = themeComposer.k(LocalAppColors) as AppColors
                themeComposer.r(false)
                val background = headerColors.background()
                // title holds the SubscriptionUiState only for variant 0. The logo, features,
                // items, planId, message, badge and count labels, count, details, notice and state
                // are all read from it below.
                val state = title as SubscriptionUiState
                val headerModifier = androidx.compose.foundation.layout.c_2.g(
                    androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                    0.0f,
                    200f,
                    1,
                )
                composer.T(1976727141)
                val backgroundChanged = composer.e(background)
                var drawBlock = composer.J()
                // The draw lambda is rebuilt only when composer.e(background) returns true or the
                // slot holds V.l.a. Otherwise the stored ColorDrawLambda is reused, so an
                // unchanged background keeps one instance across passes.
                if (backgroundChanged || drawBlock == empty) {
                    drawBlock = ColorDrawLambda(background, 1)
                    composer.d0(drawBlock)
                }
                val drawLambda = drawBlock as Gc.k_2
                composer.r(false)
                val logoModifier = androidx.compose.ui.draw.a_2.c(headerModifier, drawLambda)
                y0.c_2.a(
                    state.logo, null, logoModifier, null, null, null, null, null, 0.0f, null, 0, null,
                    compArg, 48, 0, 4088,
                )

                // secondary must be the D0 given as scrollState to the variant 0 constructor. It
                // is applied to the column that holds the top bar and all content below the header
                // image.
                val scrollModifier = t2.l.i(fillMaxSize, secondary as D0)
                val largeSpacing = 32f
                val columnModifier = androidx.compose.foundation.layout.a_2.m(
                    scrollModifier, 0.0f, 0.0f, 0.0f, largeSpacing, 7,
                )
                val top = B.o_2.c
                val start = h0.b_2.m
                val columnPolicy = B.D_2.a(top, start, compArg, 0)
                val columnHash = composer.P_2
                val columnLocals = composer.m()
                val columnNodeModifier = h0.a_2.d(compArg, columnModifier)
                composer.X()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.g0()
                }
                V.d_2.W(compArg, columnPolicy, setMeasurePolicy)
                V.d_2.W(compArg, columnLocals, setLocals)
                if (composer.O || composer.J() != columnHash) {
                    i1.e_2.t(columnHash, composer, columnHash, setHash)
                }
                V.d_2.W(compArg, columnNodeModifier, setModifier)

                val topBarModifier = androidx.compose.foundation.layout.a_2.m(
                    modifierCompanion, 0.0f, largeSpacing, 0.0f, 0.0f, 13,
                )
                val navigationAction = action as NavigationAction
                // primary supplies the bar's title string. The navigation action is wrapped as
                // B.D0(navigationAction, 1) inside a d0.b_2.c lambda keyed 1651497078.
                TopBars.titleBar(
                    topBarModifier,
                    0L,
                    0L,
                    d0.b_2.c(1651497078, compArg, B.D0(navigationAction, 1)),
                    primary as String,
                    null,
                    null,
                    0.0f,
                    0L,
                    compArg,
                    3078,
                    486,
                )

                val contentModifier = androidx.compose.foundation.layout.a_2.k(fillMaxSize, 16f, 0.0f, 2)
                val smallSpacing = 8f
                val contentPolicy = B.D_2.a(B.o_2.g(smallSpacing), start, compArg, 6)
                val contentHash = composer.P_2
                val contentLocals = composer.m()
                val contentNodeModifier = h0.a_2.d(compArg, contentModifier)
                composer.X()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.g0()
                }
                V.d_2.W(compArg, contentPolicy, setMeasurePolicy)
                V.d_2.W(compArg, contentLocals, setLocals)
                if (composer.O || composer.J() != contentHash) {
                    i1.e_2.t(contentHash, composer, contentHash, setHash)
                }
                V.d_2.W(compArg, contentNodeModifier, setModifier)

                val centerVertically = h0.b_2.k
                val overlap = B.o_2.g(-4f)
                val featureRowModifier = androidx.compose.foundation.layout.a_2.m(
                    modifierCompanion, 0.0f, smallSpacing, 0.0f, 0.0f, 13,
                )
                // This row gets -4f arrangement spacing from B.o_2.g and a top margin of
                // smallSpacing (8f) through a_2.m.
                val featureRowPolicy = l0_2.a(overlap, centerVertically, compArg, 54)
                val featureRowHash = composer.P_2
                val featureRowLocals = composer.m()
                val featureRowNodeModifier = h0.a_2.d(compArg, featureRowModifier)
                composer.X()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.g0()
                }
                V.d_2.W(compArg, featureRowPolicy, setMeasurePolicy)
                V.d_2.W(compArg, featureRowLocals, setLocals)
                if (composer.O || composer.J() != featureRowHash) {
                    i1.e_2.t(featureRowHash, composer, featureRowHash, setHash)
                }
                V.d_2.W(compArg, featureRowNodeModifier, setModifier)
                composer.T(1648283782)
                // At most two overlapping round feature images
                val iterator = tc.p.n0(2, state.features).iterator()
                // Emits one y0.c_2.a image per element returned by tc.p.n0(2, state.features),
                // each cast to String and sized with c_2.l at 40f. An empty features list leaves
                // the row node with no children.
                while (iterator.hasNext()) {
                    y0.c_2.a(
                        iterator.next() as String,
                        null,
                        o2.c_2.n(androidx.compose.foundation.layout.c_2.l(modifierCompanion, 40f), I.g_2.a),
                        null, null, null, null, null, 0.0f, null, 0, null,
                        compArg, 48, 0, 4088,
                    )
                }
                // r(false) ends the group opened by T(1648283782), and r(true) then closes the
                // feature row node. This order keeps the group inside the node.
                composer.r(false)
                composer.r(true)

                val items = state.items
                val planId = state.planId
                val contains = items.contains(planId)
                val cardTitle = extraArgs as String
                val price = extraArg as String
                // Branch choice by plan membership. If items lacks planId, a card shows the
                // formatted title from ConsentContentLambda(cardTitle, 0). Otherwise
                // SubscriptionList.show receives state.state, the planLabel from extra, cardTitle,
                // statusInfo and price. Each branch has its own T key, 187513368 or 188423931,
                // closed by r(false).
                if (!contains) {
                    composer.T(187513368)
                    val cardModifier = androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                        largeSpacing,
                        0.0f,
                        2,
                    )
                    val cardColors = S.G_2.g(Palette.Secondary, 0L, compArg, 14)
                    S.G_2.b(
                        cardModifier,
                        ConsentDefaults.CardShape,
                        cardColors,
                        null,
                        sc.j_2.a(1f, Palette.Border),
                        d0.b_2.c(276796354, compArg, ConsentContentLambda(cardTitle, 0)),
                        compArg,
                        196614,
                        8,
                    )
                    composer.r(false)
                } else {
                    composer.T(188423931)
                    SubscriptionList.show(state.state, extra as String, cardTitle, state.statusInfo, price, compArg, 0)
                    composer.r(false)
                }

                val messageArgs = arrayOf<Any?>(price)
                // price is the only format argument of state.message. The style comes from P0.I_2
                // with the theme text colour, 16 sp and FontWeight.d.
                val message = ResourceStrings.formatKey(state.message, messageArgs, compArg)
                val messageSize = Dimens.sp(16)
                themeComposer.T(-1647318738)
                val localColors = LocalAppColors
                val messageColors = themeComposer.k(localColors) as AppColors
                themeComposer.r(false)
                val messageColor = messageColors.text()
                val strongWeight = FontWeight.d
                R3_2.b(
                    message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    P0.I_2(messageColor, messageSize, strongWeight, 0L, null, 0, 0, 0L, null, 16777208),
                    compArg, 0, 0, 65534,
                )

                val badgeSpacing = B.o_2.g(4f)
                themeComposer.T(-1647318738)
                val badgeColors = themeComposer.k(localColors) as AppColors
                themeComposer.r(false)
                // The badge is a row with 4f arrangement spacing. Its modifier passes the theme
                // primary colour with I.g_2.a(12f) to androidx.compose.foundation.a_2.b and then
                // applies smallSpacing. The row holds the icon from Xf.a_2.Y and the badge text,
                // both given Palette.Highlight.
                val badgeModifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.a_2.b(modifierCompanion, badgeColors.primary(), I.g_2.a(12f)),
                    smallSpacing,
                )
                val badgePolicy = l0_2.a(badgeSpacing, centerVertically, compArg, 54)
                val badgeHash = composer.P_2
                val badgeLocals = composer.m()
                val badgeNodeModifier = h0.a_2.d(compArg, badgeModifier)
                val badgeConstructor = G0.h_2.b
                composer.X()
                if (composer.O) {
                    composer.l(badgeConstructor)
                } else {
                    composer.g0()
                }
                V.d_2.W(compArg, badgePolicy, G0.h_2.f)
                V.d_2.W(compArg, badgeLocals, G0.h_2.e)
                val badgeSetHash = G0.h_2.i
                if (composer.O || composer.J() != badgeHash) {
                    i1.e_2.t(badgeHash, composer, badgeHash, badgeSetHash)
                }
                V.d_2.W(compArg, badgeNodeModifier, G0.h_2.c)
                val icon = Xf.a_2.Y(2131231617, compArg, 0)
                val highlight = Palette.Highlight
                n1_2.a(icon, null, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 18f), highlight, compArg, 440, 0)
                // countLabelArgs and badgeArgs are separate one-element arrays that both end up
                // holding state.count. countLabelArgs is filled only after the badge node closes,
                // just before its own formatKey call.
                val countLabelArgs = arrayOfNulls<Any>(1)
                val badgeArgs = arrayOfNulls<Any>(1)
                val count = state.count
                badgeArgs[0] = count
                val badgeText = ResourceStrings.formatKey(state.badgeLabel, badgeArgs, compArg)
                val badgeSize = Dimens.sp(12)
                R3_2.b(
                    badgeText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    P0.I_2(highlight, badgeSize, strongWeight, 0L, null, 0, 0, 0L, null, 16777208),
                    compArg, 0, 0, 65534,
                )
                // Closes the badge row node before the count label, so the count text is a sibling
                // of the badge in the content column.
                composer.r(true)

                countLabelArgs[0] = count
                val countText = ResourceStrings.formatKey(state.countLabel, countLabelArgs, compArg)
                val countSize = Dimens.sp(14)
                themeComposer.T(-1647318738)
                val countColors = themeComposer.k(localColors) as AppColors
                themeComposer.r(false)
                val countColor = countColors.text()
                val regularWeight = FontWeight.b
                R3_2.b(
                    countText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    P0.I_2(countColor, countSize, regularWeight, 0L, null, 0, 0, 0L, null, 16777208),
                    compArg, 0, 0, 65534,
                )
                // A spacer of smallSpacing separates the count label from the details list
                // rendered by SubscriptionList.showDetails.
                B.f_2.b(compArg, androidx.compose.foundation.layout.c_2.e(modifierCompanion, smallSpacing))
                SubscriptionList.showDetails(state.details, compArg, 8)

                composer.T(-270926318)
                val notice = state.notice
                // The notice shows only for a listed plan whose validity state is hidden
                if (notice.length > 0 && items.contains(planId)) {
                    val hidden = SubscriptionValidityState.Hidden
                    // An empty notice skips this check even for a listed plan. When the notice
                    // shows, price fills its format argument and the style uses Palette.Notice, 14
                    // sp and FontWeight.b.
                    if (state.state == hidden) {
                        val noticeText = ResourceStrings.formatKey(notice, arrayOf<Any?>(price), compArg)
                        val noticeSize = Dimens.sp(14)
                        val noticeColor = Palette.Notice
                        R3_2.b(
                            noticeText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            P0.I_2(noticeColor, noticeSize, regularWeight, 0L, null, 0, 0, 0L, null, 16777208),
                            compArg, 0, 0, 65534,
                        )
                    }
                }
                // r(false) ends the T(-270926318) group. The three r(true) calls that follow close
                // the content column, the scrolling column and the outer box, in that order.
                composer.r(false)
                composer.r(true)
                composer.r(true)
                composer.r(true)
            }
            1 -> {
                val compArg = p1 as Composer
                val changed = (p2 as Number).toInt()

                if ((changed and 0xb) == 2) {
                    val skipComposer = compArg as V.p
                    if (skipComposer.A()) {
                        skipComposer.N()
                        return unit
                    }
                }

                // Variant 1 reads scope, onResult and sheetState from secondary, extraArgs and
                // title. C.p combines them with 12 into the dismiss request passed first to
                // g0_2.a.
                val scope = secondary as he.e_2
                val onResult = extraArgs as Gc.k_2
                val sheetState = title as t0_2
                val onDismissRequest = C.p(scope, 12, sheetState, onResult)
                // The sheet gets I.g_2.a(24f) as its shape and the theme surface colour as its
                // container colour.
                val shape = I.g_2.a(24f)
                val themeComposer = compArg as V.p
                themeComposer.T(-1647318738)
                val colors = themeComposer.k(LocalAppColors) as AppColors
                themeComposer.r(false)
                val containerColor = colors.surface()
                val text = extra as String
                // contentSheetState and contentOnResult are the same objects as sheetState and
                // onResult. ConsentSheetLambda, built with variant 1, receives them together with
                // response, label, onAction, text and scope.
                val contentSheetState = title as t0_2
                val contentOnResult = extraArgs as Gc.k_2
                val response = extraArg as ConsentUserResponse
                val label = primary as String
                val onAction = action as Gc.k_2
                g0_2.a(
                    onDismissRequest,
                    null,
                    sheetState,
                    0.0f,
                    shape,
                    containerColor,
                    0L,
                    0.0f,
                    0L,
                    null,
                    null,
                    null,
                    d0.b_2.c(
                        102033502,
                        compArg,
                        ConsentSheetLambda(response, label, onAction, text, scope, contentSheetState, contentOnResult, 1),
                    ),
                    compArg,
                    0,
                    384,
                    4042,
                )
            }
            else -> {
                val compArg = p1 as Composer
                val changed = (p2 as Number).toInt()

                // Variant 2 masks with 3 instead of 0xb. For example, changed 0xa gives 2 here and
                // may return early, whereas variants 0 and 1 would fall through.
                if ((changed and 3) == 2) {
                    val skipComposer = compArg as V.p
                    if (skipComposer.A()) {
                        skipComposer.N()
                        return unit
                    }
                }

                val fullWidth = androidx.compose.foundation.layout.c_2.c(h0.o_2.a, 1.0f)
                @Suppress("UNCHECKED_CAST")
                val insets = (title as Function2<Any?, Any?, Any?>).invoke(compArg, 0) as WindowInsets
                val insetsKey = B0_2.a
                val insetsModifier = h0.a_2.b(fullWidth, H0.o_2.m, A0_2(insets, 1))
                val composer = compArg as V.p
                val animatable = secondary as v.d_2
                val animatableChanged = composer.h(animatable)
                var layerBlock = composer.J()
                // ReactionHandler is rebuilt only when animatableChanged is true or the stored value is
                // V.l.a. Otherwise the same layer block is reused.
                if (animatableChanged || layerBlock == empty) {
                    layerBlock = ReactionHandler(animatable, 16)
                    composer.d0(layerBlock)
                }
                // androidx.compose.ui.graphics.a_2.a applies the cached layer block on top of the
                // insets modifier, and the result becomes the column node's modifier.
                val layerModifier = androidx.compose.ui.graphics.a_2.a(insetsModifier, layerBlock as Gc.k_2)
                val columnPolicy = B.D_2.a(B.o_2.c, h0.b_2.m, composer, 0)
                val columnHash = composer.P_2
                val columnLocals = composer.m()
                val columnNodeModifier = h0.a_2.d(composer, layerModifier)
                val nodeConstructor = G0.h_2.b
                // Emits the sheet's column layout node
                composer.X()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.g0()
                }
                val setMeasurePolicy = G0.h_2.f
                V.d_2.W(composer, columnPolicy, setMeasurePolicy)
                val setLocals = G0.h_2.e
                V.d_2.W(composer, columnLocals, setLocals)
                val setHash = G0.h_2.i
                if (composer.O || composer.J() != columnHash) {
                    i1.e_2.t(columnHash, composer, columnHash, setHash)
                }
                val setModifier = G0.h_2.c
                V.d_2.W(composer, columnNodeModifier, setModifier)
                val columnScope = B.G_2.a

                // The T(-1636564008) group wraps only the optional handle. It is closed by
                // r(false) whether or not dragHandle is null, so the group is always opened and
                // closed.
                composer.T(-1636564008)
                @Suppress("UNCHECKED_CAST")
                val dragHandle = primary as Function2<Any?, Any?, Any?>?
                if (dragHandle != null) {
                    // Three strings are resolved through StringOverrides: the hint_password
                    // resource for handleDescription and two resource ids for the action labels.
                    // Each one is then passed to composer.f as a key of the semantics block.
                    val handleDescription = StringOverrides.getOverridableString(composer, R.string.hint_password)
                    val primaryActionLabel = StringOverrides.getOverridableString(composer, 2131952138)
                    val secondaryActionLabel = StringOverrides.getOverridableString(composer, 2131952140)
                    val centerHorizontally = h0.b_2.n
                    val element = HorizontalAlignElement(centerHorizontally)
                    val sheetState = extra as t0_2
                    // Using or rather than || evaluates every operand, so all six composer.f and
                    // composer.h calls run on each pass, whichever earlier one returned true.
                    // B.x_2 then rebuilds the block only when one of them is true or the slot
                    // holds V.l.a.
                    val stateChanged = composer.f(sheetState) or composer.f(primaryActionLabel)
                    val onDismiss = extraArgs as Gc.a_2
                    val dismissChanged = stateChanged or composer.f(onDismiss) or composer.f(secondaryActionLabel)
                    val scope = extraArg as he.e_2
                    val anyChanged = dismissChanged or composer.h(scope) or composer.f(handleDescription)
                    var semanticsBlock = composer.J()
                    if (anyChanged || semanticsBlock == empty) {
                        semanticsBlock = B.x_2(
                            sheetState, primaryActionLabel, secondaryActionLabel, handleDescription, onDismiss, scope, 2,
                        )
                        composer.d0(semanticsBlock)
                    }
                    // N0.l.a receives a HorizontalAlignElement built from h0.b_2.n, true and the
                    // semantics block. The box built on this modifier holds only what dragHandle
                    // emits when called with the composer and 0.
                    val handleModifier = N0.l.a(element, true, semanticsBlock as Gc.k_2)
                    val boxPolicy = B.v_2.e(h0.b_2.a, false)
                    val boxHash = composer.P_2
                    val boxLocals = composer.m()
                    val boxNodeModifier = h0.a_2.d(composer, handleModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.g0()
                    }
                    V.d_2.W(composer, boxPolicy, setMeasurePolicy)
                    V.d_2.W(composer, boxLocals, setLocals)
                    if (composer.O || composer.J() != boxHash) {
                        i1.e_2.t(boxHash, composer, boxHash, setHash)
                    }
                    V.d_2.W(composer, boxNodeModifier, setModifier)
                    dragHandle.invoke(composer, 0)
                    // Closes the handle box node while the T(-1636564008) group is still open.
                    composer.r(true)
                }
                composer.r(false)
                (action as d0.a_2).invoke(columnScope, composer, 6)
                // Closes the column node after the caller content from action has emitted into it,
                // invoked with the column scope B.G_2.a, the composer and 6.
                composer.r(true)
            }
        }
        return unit
    }
}
