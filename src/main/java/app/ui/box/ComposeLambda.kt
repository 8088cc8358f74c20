/*
 * Packs many three-argument lambdas into one class: each instance records an integer kind and one
 * captured value, and invoke switches on the kind to run one body. Most bodies take a Modifier,
 * navigation entry, RowScope or animation scope plus a Composer and a flags integer. They build an
 * object from captured and reuse it across passes, rebuilding it only when the composer's f, g or
 * h check reports a change or its J read returns the empty marker. Kinds 4, 7, 18 and 22 act
 * directly instead: they forward values, measure a child, wrap an input or pass on a position.
 * Kind 8 creates a kind-7 instance of this same class to serve as its measure block, so the two
 * branches work together.
 */
package app.ui.box

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment.Vertical
import androidx.compose.material.TabPosition
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import android.os.BaseBundle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.activation.ReactionHandler
import app.actions.ActionInput
import app.analytics.ScreenTracker
import app.analytics.TestTags
import app.di.factory.DownloadAction
import app.di.factory.DownloadEventLambda
import app.di.factory.MultiTargetEventAdapter
import app.entries.ScreenEntries
import app.events.ActionSource
import app.feature.login.MagicLoginUiState
import app.feature.login.MagicLoginViewModel
import app.feature.magiclogin.MagicLoginScreen
import app.main.MultiLambda
import app.navigation.EffectCoroutine
import navactions.NavigationHandler
import app.navigation.SubscriptionRoute
import app.navigation.auth.AutoLoginRoute
import app.navigation.auth.ContentDetailsLambda
import app.navigation.auth.CreatePasswordRoute
import app.navigation.auth.LoginContentAction
import app.navigation.auth.LoginContentLambda
import app.navigation.auth.MagicLoginEffect
import app.navigation.auth.ResetPasswordRoute
import app.navigation.auth.ResetPasswordSuccessRoute
import app.navigation2.CloseAction
import app.navigation2.EffectAction
import app.navigation2.MagicLoginAction
import app.navigation2.SubscriptionActionSink
import app.player.compose.PlayerAction
import app.poster.FunctionAdapter
import app.startup.DispatchLambda
import app.ui.buttons.AppButtons
import callback.Callback2
import callback.ValueCallback2
import app.ui.common.CallbackIcon
import app.ui.compose.SelectionLambda
import app.ui.compose.SubscriptionScreen
import app.ui.compose.SubscriptionUiState
import app.ui.compose.SubscriptionViewModel
import app.callbacks.ScreenCallbacks
import app.ui.password.PasswordScreens
import app.ui.search.SearchIcons
import app.ui2.DownloadComposable
import app1001.common.domain.model.Season
import B.p0_2
import O.R3_2
import O.S3_2
import O.T3_2
import O.l1_2
import V.Q0_2
import V.R0_2
import V.*
import A0.*
import B.*
import E0.*
import L3.*
import O.*
import P0.*
import U0.*
import c1.*
import n0.*

/**
 * Several composable and layout lambdas merged into one class: [kind] picks the body,
 * [captured] holds the value that body captured.
 */
class ComposeLambda : kotlin.jvm.internal.Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    // Selects the branch of invoke. Values 0 to 22 have their own branches; any other value,
    // negative or larger, runs the final else branch, which casts captured to CloseAction.
    @JvmField
    val kind: Int

    // The single value that every branch casts to its own expected type. A kind paired with the
    // wrong captured type is not caught at construction; it throws ClassCastException only when
    // invoke reaches the cast.
    @JvmField
    val captured: Any?

    constructor(callback: Callback2, kind: Int) : super(3) {
        this.kind = kind
        // Both arms cast to Function0 and store the callback, so the stored value does not depend
        // on kind. A Callback2 that is not also a Function0 fails here with ClassCastException.
        captured = when (kind) {
            19 -> callback as Function0<*>
            else -> callback as Function0<*>
        }
    }

    // Stores any value without a cast, so type checking waits for the branch chosen by kind.
    // super(3) gives the lambda an arity of three, matching Function3.
    constructor(captured: Any?, kind: Int) : super(3) {
        this.kind = kind
        this.captured = captured
    }

    // p1, p2 and p3 mean different things in each branch, and each branch casts them itself.
    // Composable branches return either unit or the modifier or layout result they build; kinds 18
    // and 20 return objects for the caller to use.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // These are read once per call and shared by branches: root is the base passed on in kinds
        // 8, 12 and 19 and in the else branch, empty is compared by identity with J() results, and
        // unit is returned by branches with no result of their own.
        val root = h0.o_2.a
        val empty = V.l.a
        val unit = sc.E_2.a
        when (kind) {
            // Kind 0 ignores the incoming modifier and returns a CallbackModifier around the
            // captured ValueCallback2.
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // This cast requires the composer to be a V.p, and every branch that uses impl
                // relies on it; any other Composer implementation throws here.
                val impl = composer as V.p
                // Every T or U call in a branch is matched by one r(false) before that branch
                // returns, and the counts must stay equal when the branch is edited.
                impl.T(-1608161351)
                val callback = captured as ValueCallback2
                val changed = impl.f(callback)
                var remembered = impl.J()
                // A new object is built when f reports a change or J() returns the empty marker,
                // as on a first pass; otherwise the instance J() returned is reused, so repeated
                // passes with the same callback return the same modifier.
                if (changed || remembered === empty) {
                    remembered = CallbackModifier(callback)
                    impl.d0(remembered)
                }
                val result = remembered as CallbackModifier
                impl.r(false)
                return result
            }
            // Kind 1 follows the same keep-or-rebuild pattern as kind 0, wrapping the captured
            // LoginParams in a LoginParamsModifier.
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as V.p
                impl.T(-1415685722)
                val params = captured as LoginParams
                val changed = impl.f(params)
                var remembered = impl.J()
                if (changed || remembered === empty) {
                    remembered = LoginParamsModifier(params)
                    impl.d0(remembered)
                }
                val result = remembered as LoginParamsModifier
                impl.r(false)
                return result
            }
            // Kind 2 keeps an EffectCoroutine built from the captured EffectAction and a null
            // second argument. On every pass it hands that block to V.d_2.f together with unit.
            2 -> {
                val entry = p1 as L3.l
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as V.p
                impl.T(615820380)
                val action = captured as EffectAction
                val changed = impl.f(action)
                var remembered = impl.J()
                if (changed || remembered === empty) {
                    remembered = EffectCoroutine(action, null)
                    impl.d0(remembered)
                }
                val block = remembered as Function2<*, *, *>
                impl.r(false)
                // The first argument is the same unit object on every pass, so only the remembered
                // block can differ between calls.
                V.d_2.f(impl, unit, block)
                return unit
            }
            // Kind 3 reads two route values from the entry's bundle c, resolves a
            // SubscriptionViewModel for the current owner, and draws SubscriptionScreen.Content.
            3 -> {
                val entry = p1 as L3.l
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val routeArguments = SubscriptionRoute.arguments
                val bundle: BaseBundle? = entry.c
                // A null bundle, or a bundle without the key, leaves the source as an empty
                // string.
                val string: String? = if (bundle != null) bundle.getString("subscription_source") else null
                val subscriptionSource = string ?: ""
                // A null bundle gives 0, and so does a bundle without the key, because getInt
                // defaults to 0.
                val packageCode = if (bundle != null) bundle.getInt("package_code") else 0
                val impl = composer as V.p
                impl.U(-550968255)
                val owner = f2.b_2.a(impl)
                // Fails at once with IllegalStateException when no owner is found, before any view
                // model lookup is made.
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val scope = xa.i_2.Y(owner, impl)
                impl.U(564614654)
                // The inner U/r pair wraps only this lookup, and the outer pair also covers the
                // owner and scope steps above.
                val viewModel = ScreenEntries.resolveViewModel(SubscriptionViewModel::class.java, owner, scope, impl)
                impl.r(false)
                impl.r(false)
                // The state is read through getValue on each pass and copied with
                // subscriptionSource in place of one field. packageCode and the captured
                // three-argument function are passed straight through to the screen.
                SubscriptionScreen.Content(
                    SubscriptionUiState.copyWithDefaults(
                        Xf.a_2.v((viewModel as SubscriptionViewModel).uiState(), impl).getValue() as SubscriptionUiState,
                        null, null, null, null, null, 0, 0, subscriptionSource, null, null, 0, null, null, null, 0L,
                        null, false, 262015
                    ),
                    packageCode,
                    captured as (Any?, Any?, Any?) -> Any?,
                    impl,
                    8
                )
                return unit
            }
            // Kind 4 is not composable. p1 and p3 must be Numbers and p2 a String; they are
            // forwarded in the same order, so a call with (5, "promo", 1) becomes sink.invoke(5,
            // "promo", 1).
            4 -> {
                val packageCode = (p1 as Number).toInt()
                val subscriptionSource = p2 as String
                val extra = (p3 as Number).toInt()
                (captured as SubscriptionActionSink).invoke(packageCode, subscriptionSource, extra)
                return unit
            }
            // Kind 5 returns the result of a_2.d applied to the incoming modifier, an interaction
            // source and a click callback derived from the captured DispatchLambda.
            5 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as V.p
                impl.T(1503444280)
                impl.T(-1778438299)
                val rememberedSource = impl.J()
                // Uses the value J() returns unless that value is empty; in that case i1.e_2.h
                // supplies the source instead.
                val interactionSource = (if (rememberedSource === empty) i1.e_2.h(impl) else rememberedSource) as A.l
                impl.r(false)
                impl.T(-1778436216)
                val dispatch = captured as DispatchLambda
                val changed = impl.f(dispatch)
                var rememberedClick = impl.J()
                if (changed || rememberedClick === empty) {
                    // The click callback is a MultiLambda of kind 6 over the dispatch lambda. It
                    // is rebuilt only when f(dispatch) reports a change or the slot is empty.
                    rememberedClick = MultiLambda(dispatch, 6)
                    impl.d0(rememberedClick)
                }
                val onClick = rememberedClick as Callback2
                impl.r(false)
                val result = androidx.compose.foundation.a_2.d(modifier, interactionSource, null, false, null, onClick, 28)
                impl.r(false)
                return result
            }
            // Kind 6 ignores the entry and draws ScreenEntries.ContentScreen with the captured
            // ScreenCallbacks and a null first argument.
            6 -> {
                val entry = p1 as L3.l
                val composer = p2 as Composer
                (p3 as Number).toInt()
                ScreenEntries.ContentScreen(null, captured as ScreenCallbacks, composer, 0)
                return unit
            }
            // Kind 7 is the measure block that kind 8 creates. captured is the shared J.C0_2
            // state, and its field f holds one Long carrying two sizes.
            7 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                // Example of the split below: a packed value of 0x0000007800000028 gives 120 from
                // the upper half and 40 from the lower half. Each half is clamped between two
                // bounds read from these constraints before the child is measured.
                val constraints = (p3 as Constraints).a
                val minSize = (captured as J.C0_2).f
                // Clamp the packed width (high bits) and height (low bits) into the incoming constraints
                val placeable = measurable.M(
                    Constraints.a(
                        constraints,
                        AppUtils.clamp((minSize shr 32).toInt(), Constraints.j(constraints), Constraints.h(constraints)),
                        0,
                        AppUtils.clamp((minSize and 0xffffffffL).toInt(), Constraints.i(constraints), Constraints.g(constraints)),
                        0,
                        10
                    )
                )
                // The reported size is the placeable's own size, so a child that measured smaller
                // than the clamped bounds reports its smaller size.
                val width = placeable.a_4
                val height = placeable.b
                val placement = PlacementBlock(placeable, 7)
                // The PlacementBlock of kind 7 holds the placeable and is handed to scope.i with
                // the width, height and tc.z_2.a.
                return scope.i(width, height, tc.z_2.a, placement)
            }
            // Kind 8 reads density, font resolver and layout direction from the composer and
            // resolves the captured style against the direction. It then resolves a typeface from
            // the span fields and keeps a J.C0_2 state whose f is computed by J.q0_2.b. The result
            // is root wrapped with a kind-7 ComposeLambda over that state.
            8 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as V.p
                impl.T(1582736677)
                val density = impl.k(H0.s0_2.f) as Density
                val fontResolver = impl.k(H0.s0_2.i) as U0.n_2
                val layoutDirection = impl.k(H0.s0_2.l) as LayoutDirection
                val style = captured as P0.I_2
                // or is Kotlin's non-short-circuit Boolean operator, so both f calls run on every
                // pass even when the first one already reports a change.
                val styleChanged = impl.f(style) or impl.f(layoutDirection)
                var rememberedStyle = impl.J()
                if (styleChanged || rememberedStyle === empty) {
                    // The resolved style is rebuilt only when the captured style or the layout
                    // direction changes; otherwise the earlier result is reused.
                    rememberedStyle = Ic.a_2.U(style, layoutDirection)
                    impl.d0(rememberedStyle)
                }
                val resolvedStyle = rememberedStyle as P0.I_2
                val fontChanged = impl.f(fontResolver) or impl.f(resolvedStyle)
                var rememberedFont = impl.J()
                if (fontChanged || rememberedFont === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val weight = spanStyle.c
                    // A null weight falls back to FontWeight.h, a null font style to 0 and a null
                    // synthesis to 1.
                    val fontWeight = weight ?: FontWeight.h
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val synthesis = spanStyle.e
                    val synthesisValue = if (synthesis != null) synthesis.a else 1
                    // fontResolver must also be a U0.p, or this cast throws. The resolved typeface
                    // is kept until the resolver or the resolved style changes.
                    rememberedFont = (fontResolver as U0.p).b(fontFamily, fontWeight, fontStyleValue, synthesisValue)
                    impl.d0(rememberedFont)
                }
                val typeface = rememberedFont as Q0_2
                // The state object is created only when J() returns empty. On that first pass its
                // fields are filled from the captured style, and later passes update the same
                // object in place instead of replacing it.
                var rememberedState = impl.J()
                if (rememberedState === empty) {
                    val typefaceValue = typeface.getValue()
                    val newState = J.C0_2()
                    rememberedState = newState
                    newState.a = layoutDirection
                    newState.b = density
                    newState.c = fontResolver
                    newState.d = style
                    newState.e = typefaceValue
                    newState.f = J.q0_2.b(style, density, fontResolver)
                    impl.d0(rememberedState)
                }
                val sizeState = rememberedState as J.C0_2
                val currentTypeface = typeface.getValue()
                // Recompute the cached size only when one of its inputs changed
                if (layoutDirection !== sizeState.a || density != sizeState.b || fontResolver != sizeState.c ||
                    resolvedStyle != sizeState.d || currentTypeface != sizeState.e
                ) {
                    // layoutDirection is compared by identity while the other four inputs use
                    // equals. All five fields are written before f is recomputed, so d and f
                    // always come from the same style.
                    sizeState.a = layoutDirection
                    sizeState.b = density
                    sizeState.c = fontResolver
                    sizeState.d = resolvedStyle
                    sizeState.e = currentTypeface
                    sizeState.f = J.q0_2.b(resolvedStyle, density, fontResolver)
                }
                // The kind-7 lambda holds this same object, which the block above mutates, so when
                // it runs it reads the current f.
                val instanceChanged = impl.h(sizeState)
                var rememberedMeasure = impl.J()
                if (instanceChanged || rememberedMeasure === empty) {
                    rememberedMeasure = ComposeLambda(sizeState, 7)
                    impl.d0(rememberedMeasure)
                }
                val result = androidx.compose.ui.layout.a_2.b(root, rememberedMeasure as Function3<*, *, *, *>)
                impl.r(false)
                return result
            }
            // Kind 9 keeps a state created by V.d_2.P from c1.j_2(0L) and V.P.f. Two callbacks
            // receive that same state object: a DispatchLambda of kind 29 together with the
            // captured manager, and an N.S_2 of kind 1 together with density.
            9 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as V.p
                impl.T(1980580247)
                val density = impl.k(H0.s0_2.f) as Density
                var rememberedSize = impl.J()
                if (rememberedSize === empty) {
                    rememberedSize = V.d_2.P(c1.j_2(0L), V.P.f)
                    impl.d0(rememberedSize)
                }
                val sizeState = rememberedSize as V.V_2
                val manager = captured as N.L_2
                // The DispatchLambda is rebuilt only when h(manager) reports a change, and the
                // N.S_2 callback only when density does, so each callback follows its own input.
                val managerChanged = impl.h(manager)
                var rememberedCenter = impl.J()
                if (managerChanged || rememberedCenter === empty) {
                    rememberedCenter = DispatchLambda(29, manager, sizeState)
                    impl.d0(rememberedCenter)
                }
                val center = rememberedCenter as Callback2
                val densityChanged = impl.f(density)
                var rememberedSizeCallback = impl.J()
                if (densityChanged || rememberedSizeCallback === empty) {
                    rememberedSizeCallback = N.S_2(density, sizeState, 1)
                    impl.d0(rememberedSizeCallback)
                }
                val onSizeChanged = rememberedSizeCallback as ValueCallback2
                val magnifierSpec: v.p = N.D_2.a
                val factory = SelectionLambda(6, center, onSizeChanged)
                // Both callbacks reach h0.a_2.b through a SelectionLambda of kind 6, which is
                // passed along with the modifier and H0.o_2.m.
                val result = h0.a_2.b(modifier, H0.o_2.m, factory)
                impl.r(false)
                return result
            }
            // Kind 10 animates two values of the captured TabPosition, b and a, with separate
            // specs built from the same arguments and easing.
            10 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as V.p
                impl.T(-398757863)
                val tabPosition = captured as TabPosition
                val targetWidth = tabPosition.b
                val easing = v.C_2.a
                // Each v.h_2.a call gets its own spec object; the spec passed here is not shared
                // with the offset animation.
                val animatedWidth = v.h_2.a(targetWidth, v.e_2.s(250, 0, easing, 2), null, impl, 0, 12)
                val offsetSpec = v.e_2.s(250, 0, easing, 2)
                val animatedOffset = v.h_2.a(tabPosition.a, offsetSpec, null, impl, 0, 12)
                val filled = androidx.compose.foundation.layout.c_2.s(
                    androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                    h0.b_2.g,
                    2
                )
                val offsetChanged = impl.f(animatedOffset)
                var rememberedOffset = impl.J()
                if (offsetChanged || rememberedOffset === empty) {
                    // The ReactionHandler of kind 10 is rebuilt when f(animatedOffset) reports a
                    // change, and the result of that check decides whether the current handler is
                    // kept.
                    rememberedOffset = ReactionHandler(animatedOffset, 10)
                    impl.d0(rememberedOffset)
                }
                // The width value is read through getValue on this pass, and its Dp field a is
                // handed to c_2.p on top of the filled, aligned and offset modifier.
                val result = androidx.compose.foundation.layout.c_2.p(
                    androidx.compose.foundation.layout.a_2.g(filled, rememberedOffset as ValueCallback2),
                    (animatedWidth.getValue() as Dp).a
                )
                impl.r(false)
                return result
            }
            // Kind 11 draws CallbackIcon with the captured function cast to Callback2, unless the
            // skip test below ends the pass early.
            11 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                // The skip test runs only when flags and 0x51 equals 16. Flags 16 gives 16, so A()
                // is checked and N() is called when A() is true; flags 17 gives 17, so the icon is
                // always drawn.
                if (((p3 as Number).toInt() and 0x51) == 16) {
                    val impl = composer as V.p
                    if (impl.A()) {
                        impl.N()
                        return unit
                    }
                }
                CallbackIcon((captured as Function0<*>) as Callback2, composer, 0)
                return unit
            }
            // Kind 12 draws text formatted from a string resource and the captured Season in a row
            // child.
            12 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                val changedFlags = if ((flags and 0xe) == 0) {
                    // When bits 0xe of flags are all clear, 4 is added when f(rowScope) is true
                    // and 2 otherwise. For example, flags 0 with f true becomes 4, and 4 and 0x5b
                    // is 0, so the text is drawn.
                    flags or (if ((composer as V.p).f(rowScope)) 4 else 2)
                } else {
                    flags
                }
                // Flags 18 has 0xe bits equal to 2, so it is kept unchanged; 18 and 0x5b is 18, so
                // A() is checked and N() may end the pass.
                if ((changedFlags and 0x5b) == 18) {
                    val impl = composer as V.p
                    if (impl.A()) {
                        impl.N()
                        return unit
                    }
                }
                val typographyLocal: R0_2 = T3_2.b
                // Field i of the value read through T3_2.b is passed as the text style in the last
                // group of arguments.
                val textStyle = ((composer as V.p).k(typographyLocal) as S3_2).i
                val fillModifier = androidx.compose.foundation.layout.c_2.c(root, 1.0f)
                val centerVertically: Vertical = h0.b_2.k
                // rowScope.b applies h0.b_2.k to the modifier built from root by c_2.c with 1.0f.
                val aligned = (rowScope as RowScope).b(fillModifier, centerVertically)
                R3_2.b(
                    s4.c_2.d(2131952474, arrayOf<Any?>(captured as Season), composer), aligned, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532
                )
                return unit
            }
            // Kind 13 draws the downloads content with the captured DownloadAction, then calls
            // ScreenTracker.trackScreen on each run of this body.
            13 -> {
                val entry = p1 as L3.l
                val composer = p2 as Composer
                (p3 as Number).toInt()
                DownloadComposable.DownloadsContent(null, captured as DownloadAction, composer, 0)
                ScreenTracker.trackScreen("Downloads", "downloads", composer, 54)
                return unit
            }
            // Kind 14 reads two flags and an asset id from the entry's bundle and draws
            // DownloadComposable.PromptScreen with an action built from the captured
            // NavigationHandler.
            14 -> {
                val entry = p1 as L3.l
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val route = CreatePasswordRoute.PATTERN
                val bundle: BaseBundle? = entry.c
                // getBoolean yields false both for a null bundle and for a missing key, so a route
                // opened without arguments passes false, false and an empty id.
                val backToContentDetails = if (bundle != null) bundle.getBoolean("back_to_content_details") else false
                val proceedToSubscription = if (bundle != null) bundle.getBoolean("proceed_to_subscription") else false
                val assetId: String = (if (bundle != null) bundle.getString("asset_id") else null) ?: ""
                val impl = composer as V.p
                impl.T(1177078654)
                val handler = captured as NavigationHandler
                // Any change in the handler, the id or either flag rebuilds the
                // ContentDetailsLambda of kind 0, so the action never acts on stale route values.
                val changed = impl.f(handler) or impl.f(assetId) or impl.g(proceedToSubscription) or
                    impl.g(backToContentDetails)
                var remembered = impl.J()
                if (changed || remembered === empty) {
                    remembered = ContentDetailsLambda(handler, assetId, proceedToSubscription, backToContentDetails, 0)
                    impl.d0(remembered)
                }
                val onAction = remembered as Callback2
                impl.r(false)
                DownloadComposable.PromptScreen(onAction, null, impl, 0)
                return unit
            }
            // Kind 15 reads the same three bundle keys as kind 14 but builds a LoginContentLambda
            // of kind 2 over the captured SubscriptionActionSink and shows ResetPasswordScreen.
            15 -> {
                val entry = p1 as L3.l
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val route = ResetPasswordRoute.PATTERN
                val bundle: BaseBundle? = entry.c
                val proceedToSubscription = if (bundle != null) bundle.getBoolean("proceed_to_subscription") else false
                val backToContentDetails = if (bundle != null) bundle.getBoolean("back_to_content_details") else false
                val assetId: String = (if (bundle != null) bundle.getString("asset_id") else null) ?: ""
                val impl = composer as V.p
                impl.T(1177150470)
                val sink = captured as SubscriptionActionSink
                val changed = impl.f(sink) or impl.f(assetId) or impl.g(proceedToSubscription) or
                    impl.g(backToContentDetails)
                var remembered = impl.J()
                if (changed || remembered === empty) {
                    // The constructor takes proceedToSubscription before backToContentDetails;
                    // swapping them would exchange the two flags.
                    remembered = LoginContentLambda(sink, assetId, proceedToSubscription, backToContentDetails, 2)
                    impl.d0(remembered)
                }
                val onAction = remembered as Callback2
                impl.r(false)
                PasswordScreens.ResetPasswordScreen(onAction, null, impl, 0)
                return unit
            }
            // Kind 16 repeats kind 15 with a LoginContentAction of kind 1 and
            // ScreenEntries.SuccessScreen.
            16 -> {
                val entry = p1 as L3.l
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val route = ResetPasswordSuccessRoute.PATTERN
                val bundle: BaseBundle? = entry.c
                val proceedToSubscription = if (bundle != null) bundle.getBoolean("proceed_to_subscription") else false
                val backToContentDetails = if (bundle != null) bundle.getBoolean("back_to_content_details") else false
                val assetId: String = (if (bundle != null) bundle.getString("asset_id") else null) ?: ""
                val impl = composer as V.p
                impl.T(1177169756)
                val sink = captured as SubscriptionActionSink
                val changed = impl.f(sink) or impl.f(assetId) or impl.g(proceedToSubscription) or
                    impl.g(backToContentDetails)
                var remembered = impl.J()
                if (changed || remembered === empty) {
                    remembered = LoginContentAction(sink, assetId, proceedToSubscription, backToContentDetails, 1)
                    impl.d0(remembered)
                }
                val onAction = remembered as Callback2
                impl.r(false)
                ScreenEntries.SuccessScreen(onAction, impl, 0)
                return unit
            }
            // Kind 17 reads code from the bundle, resolves a MagicLoginViewModel the same way kind
            // 3 resolves its view model, and draws MagicLoginContent with the current state, a
            // processEvent reference, code and the captured action.
            17 -> {
                val entry = p1 as L3.l
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val routeArguments = AutoLoginRoute.ARGUMENTS
                val bundle: BaseBundle? = entry.c
                val string: String? = if (bundle != null) bundle.getString("code") else null
                val code = string ?: ""
                val impl = composer as V.p
                impl.U(-550968255)
                val owner = f2.b_2.a(impl)
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val scope = xa.i_2.Y(owner, impl)
                impl.U(564614654)
                val resolved = ScreenEntries.resolveViewModel(MagicLoginViewModel::class.java, owner, scope, impl)
                impl.r(false)
                impl.r(false)
                val viewModel = resolved as MagicLoginViewModel
                // Wraps the view model's processEvent method as a callable that the screen
                // receives as its event handler.
                val processEvent = FunctionAdapter(
                    1, viewModel, MagicLoginViewModel::class.java, "processEvent",
                    "processEvent(Lmobile/feature/login/ui/magic_login/MagicLoginEvent;)V", 0, 23
                )
                val uiState = Xf.a_2.v(viewModel.uiState(), impl)
                // bindLifecycle is called with the view model before the effects are attached and
                // the content is drawn.
                AppUtils.bindLifecycle(viewModel, impl, 8)
                val action = captured as MagicLoginAction
                val effect = MagicLoginEffect(viewModel, action, null)
                // A new MagicLoginEffect over the view model and action is passed with
                // viewModel.effects to V.d_2.f on every pass.
                V.d_2.f(impl, viewModel.effects, effect)
                MagicLoginScreen.MagicLoginContent(uiState.getValue() as MagicLoginUiState, processEvent, code, action, impl, 0)
                return unit
            }
            // Kind 18 is not composable: p2 is ignored, and each call returns a new ActionWrapper
            // of kind 20 built from p3, the captured ActionSource and p1.
            18 -> {
                val input = p1 as ActionInput
                val source = captured as ActionSource
                return app.voucher.ActionWrapper(p3, 20, source, input)
            }
            // Kind 19 draws a TextActionButton tagged player_screen_skip_intro, with a label from
            // a string resource and the modifier built by c_2.p from root and 150f.
            19 -> {
                val visibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val heightModifier = androidx.compose.foundation.layout.c_2.p(root, 150f)
                val label = s4.c_2.c(2131952494, composer, 0)
                val impl = composer as V.p
                impl.T(-1161614367)
                val callback = captured as Function0<*>
                val changed = impl.f(callback)
                var remembered = impl.J()
                if (changed || remembered === empty) {
                    // The captured value was stored as a Function0 and must also be a Callback2
                    // here. The PlayerAction of kind 8 is rebuilt only when f(callback) reports a
                    // change.
                    remembered = PlayerAction(callback as Callback2, 8)
                    impl.d0(remembered)
                }
                val onClick = remembered as Callback2
                impl.r(false)
                AppButtons.TextActionButton(
                    label, onClick, heightModifier, null, false, false, false, null, null, 0L,
                    "player_screen_skip_intro", impl, 384, 6, 1016
                )
                return unit
            }
            // Kind 20 ignores the transition and returns the captured v.D_2 unchanged; nothing
            // runs between its T and r calls.
            20 -> {
                val transition = p1 as v.g0_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as V.p
                impl.T(438406499)
                impl.r(false)
                return captured as v.D_2
            }
            // Kind 21 draws an ActionBanner whose click callback is a DownloadEventLambda of kind
            // 12 over the captured adapter, rebuilt only when that adapter changes.
            21 -> {
                val visibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as V.p
                impl.T(1557247921)
                val adapter = captured as MultiTargetEventAdapter
                val changed = impl.f(adapter)
                var remembered = impl.J()
                if (changed || remembered === empty) {
                    remembered = DownloadEventLambda(adapter, 12)
                    impl.d0(remembered)
                }
                val onClick = remembered as Callback2
                impl.r(false)
                DownloadComposable.ActionBanner(0, 0, 0, null, onClick, null, impl, 0, 47)
                return unit
            }
            // Kind 22 casts all three arguments, but only change.c is used: it is passed to b on
            // field h of the captured J.h0_2.
            22 -> {
                val previous = p1 as PointerInputChange
                val change = p2 as PointerInputChange
                val offset = (p3 as n0.c_2).a_4
                val position = change.c
                (captured as J.h0_2).h.b(position)
                return unit
            }
            else -> {
                // Applies the same 0x51 skip test as kind 11, then passes the captured
                // CloseAction, root tagged search_close_icon_button and SearchIcons.closeIcon to
                // l1_2.a.
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x51) == 16) {
                    val impl = composer as V.p
                    if (impl.A()) {
                        impl.N()
                        return unit
                    }
                }
                val tagged = TestTags.tag(root, "search_close_icon_button")
                val icon: d0.a_2 = SearchIcons.closeIcon
                l1_2.a(captured as CloseAction, tagged, false, null, icon, composer, 24576, 12)
                return unit
            }
        }
    }
}
