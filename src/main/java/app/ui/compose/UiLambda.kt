/*
 * Packs many unrelated Compose screens, layouts, effects and input handlers into one
 * three-argument function object: the kind set at construction picks the body invoke runs, and
 * primary and secondary hold the values that body captured. Each body casts primary, secondary and
 * p1 to p3 to the types it needs, so a kind paired with the wrong values throws ClassCastException
 * only when invoked. Most bodies take the composer as p2 and a bitmask as p3, and reuse stored
 * values: a value read by impl.J() is kept unless a key check reports a change or it is V.l.a, in
 * which case a new one is built and passed to impl.d0.
 */
package app.ui.compose

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.SpanStyle
import androidx.compose.material.SnackbarData
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.foundation.Indication
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.material3.Typography
import android.graphics.Typeface
import android.os.BaseBundle
import android.text.Spannable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import java.time.LocalDate
import java.util.ArrayList
import mobile.app.Mobile1001Activity
import app.analytics.TrackScreen
import app.analytics.withTestTag
import app.main.ActivityStateAction
import app.more.MoreActionHandler
import app.navigation.AppActions
import app.navigation.LoginNavigator
import app.navigation.MoreNavigator
import app.navigation.NavigationCallback
import app.navigation.Navigator
import app.navigation.OnBoardingNavigator
import app.navigation.SettingsNavigator
import app.player.BoundEventAction
import app.player.PlayerControlsState
import app.settings.SettingsDialog
import app.settings.SettingsState
import app.settings.SettingsViewModel
import app.ui.auth.LoginNavigationCallback
import app.ui.base.EventCallback2
import app.ui.base.ScreenContentLambda
import app.ui.buttons.AppButton
import app.ui.buttons.FilledAppButton
import app.ui.buttons.OutlinedAppButton
import app.ui.cast.CastDialogIcons
import app.ui.cast.ToggleIconContent
import app.ui.date.DateIcons
import app.ui.events.EventCallback0
import app.ui.input.EventCallback1
import app.ui.login.OtpBackAction
import app.ui.login.OtpLaunchEffect
import app.ui.login.OtpSuccessAction
import app.ui.more.MoreScreen
import app.ui.onboarding.OnBoardingEffects
import app.ui.onboarding.OnBoardingState
import app.ui.onboarding.OnBoardingViewModel
import app.ui.onboarding.view.OnBoardingScreen
import app.ui.onboarding.view.SystemBarsColor
import app.ui.otp.OtpValidationScreen
import app.ui.preferences.SettingsScreen
import app.ui.settings.SettingsEffects
import app.ui.sheet.DismissAction
import app.ui.state.StateClickAction
import app.ui.status.SheetIcons
import app.ui.status.StatusCardIcons
import app.ui.status.StatusMessage
import app.ui.status.StatusType
import app.ui.style.PlayerTheme
import theme.AppColors
import app.theme.AppThemeLocals
import app.ui.theme.Dimens
import app.ui.theme.Palette
import app.util.DateFormats
import app.state.ScreenState
import V.*
import o0.*
import n0.*
import L3.*
import U0.*
import O.*
import v.*
import P0.*
import E0.*
import N0.*
import y.*
import c1.*
import A0.c
import B.c
import S.k
import w.b

/**
 * Lambda dispatcher for compose UI blocks. The [kind] selects the block body.
 */
@Suppress("UNCHECKED_CAST")
class UiLambda(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Creates the kind 15 variant: the predicate becomes primary and the transition becomes
     * secondary, the exact types measureVisible casts them back to.
     */
    constructor(predicate: (Any?) -> Any?, transition: v.l0_2) : this(15, predicate, transition)

    /**
     * Creates the kind 9 variant with items as primary and state as secondary, matching the
     * ArrayList and O.d1_2 casts in that branch.
     */
    constructor(from: SnackbarData, to: SnackbarData, items: ArrayList<*>, state: O.d1_2) : this(9, items, state)

    /**
     * Emits a rounded, bordered row from the Modifier in primary, holding a label and a round
     * badge that shows the count from the PlayerControlsState in secondary; p2 must be the
     * composer. Three nodes are opened in order (outer row, inner row, badge box), and the final
     * Rb.c_2.p call is reached with all three still open.
     */
    private fun playerControls(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val center = h0.b_2.k
        // The same 10f goes to I.g_2.a for each of the three shape arguments in the modifier
        // chain, and it is also the first value of the inner a_2.j call below, so editing it
        // changes all four.
        val cornerRadius = 10f
        val shape = I.g_2.a(cornerRadius)
        val background = androidx.compose.foundation.a_2.b(
            o2.c_2.n(primary as Modifier, shape), o0.u_2.f, I.g_2.a(cornerRadius)
        )
        // One border width is shared by the outer border and the badge border, so both outlines
        // match.
        val borderWidth = 1f
        val bordered = sc.e_2.f(background, borderWidth, PlayerTheme.colors(composer).accent(), I.g_2.a(cornerRadius))
        val rowPolicy = B.l0_2.a(B.o_2.a, center, composer, 48)
        val impl = composer as V.p
        val rowHash = impl.P_2
        val rowLocals = impl.m()
        val rowModifier = h0.a_2.d(composer, bordered)
        val factory = G0.h_2.b
        // Node opening sequence, repeated for every nested node in this file: X, then l(factory)
        // when impl.O is true or g0 when it is false, then the measure policy, locals and modifier
        // are written through V.d_2.W with their matching setter from G0.h_2. Keep the steps in
        // this order and keep the copies identical, since each later node repeats them.
        impl.X()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.g0()
        }
        val setMeasurePolicy = G0.h_2.f
        V.d_2.W(composer, rowPolicy, setMeasurePolicy)
        val setLocals = G0.h_2.e
        V.d_2.W(composer, rowLocals, setLocals)
        val setHash = G0.h_2.i
        // The hash is written only when impl.O is true or the stored value from impl.J() differs.
        // For example, with rowHash 5, impl.O false and impl.J() returning 5, the write is
        // skipped.
        if (impl.O || impl.J() != rowHash) {
            i1.e_2.t(rowHash, impl, rowHash, setHash)
        }
        val setModifier = G0.h_2.c
        V.d_2.W(composer, rowModifier, setModifier)
        val base = h0.o_2.a
        val innerModifierIn = androidx.compose.foundation.layout.a_2.j(base, cornerRadius, 5f)
        val innerPolicy = B.l0_2.a(B.o_2.g(8f), center, composer, 54)
        val innerHash = impl.P_2
        val innerLocals = impl.m()
        val innerModifier = h0.a_2.d(composer, innerModifierIn)
        impl.X()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.g0()
        }
        V.d_2.W(composer, innerPolicy, setMeasurePolicy)
        V.d_2.W(composer, innerLocals, setLocals)
        if (impl.O || impl.J() != innerHash) {
            i1.e_2.t(innerHash, impl, innerHash, setHash)
        }
        V.d_2.W(composer, innerModifier, setModifier)
        // The label and the count share FontWeight.k, the accent colour from PlayerTheme.colors
        // and a style based on Typography entry k, so they read as one unit; the count style is
        // derived from that same entry through P0.I_2.a.
        val label = s4.c_2.c(2131952322, composer, 0)
        val bold = FontWeight.k
        val labelColor = PlayerTheme.colors(composer).accent()
        val typographyLocal = S.j1_2.a
        val labelStyle = (impl.k(typographyLocal) as Typography).k
        S.d1_2.a(
            label, base, labelColor, 0L, null, bold, null, 0L, null, a1.i_2(3), 0L, 0, false, 0, 0, null,
            labelStyle, composer, 196656, 0, 64984
        )
        // The badge modifier is built inside out: base is shaped with the circle, passed through
        // c_2.l with 24f, then given the shared border width, the accent colour and the same
        // circle.
        val circle = I.g_2.a
        val circleModifierIn = sc.e_2.f(
            androidx.compose.foundation.layout.c_2.l(o2.c_2.n(base, circle), 24f), borderWidth,
            PlayerTheme.colors(composer).accent(), circle
        )
        val boxPolicy = B.v_2.e(h0.b_2.e, false)
        val boxHash = impl.P_2
        val boxLocals = impl.m()
        val boxModifier = h0.a_2.d(composer, circleModifierIn)
        impl.X()
        if (impl.O) {
            impl.l(factory)
        } else {
            impl.g0()
        }
        V.d_2.W(composer, boxPolicy, setMeasurePolicy)
        V.d_2.W(composer, boxLocals, setLocals)
        if (impl.O || impl.J() != boxHash) {
            i1.e_2.t(boxHash, impl, boxHash, setHash)
        }
        V.d_2.W(composer, boxModifier, setModifier)
        // count is rendered through toString, so a count of 7 shows as "7"; secondary must be a
        // PlayerControlsState, or the cast throws.
        val count = (secondary as PlayerControlsState).count.toString()
        val countColor = PlayerTheme.colors(composer).accent()
        val countStyle = P0.I_2.a(
            (impl.k(typographyLocal) as Typography).k, 0L, 0L, null, null, 0L, 0, 0L, null,
            a1.g_2(a1.f_2.a, 0), 15728639
        )
        S.d1_2.a(
            count, base, countColor, 0L, null, bold, null, 0L, null, a1.i_2(3), 0L, 0, false, 0, 0, null,
            countStyle, composer, 196656, 0, 64984
        )
        // Reached with the outer row, the inner row and the badge box all opened above and none of
        // them closed in this method.
        Rb.c_2.p(impl, true, true, true)
        return Unit
    }

    /**
     * Measures the Measurable in p2 with field a of the Constraints in p3, inside the MeasureScope
     * in p1, then reports either the placeable's size or zero. Zero is chosen only when scope.p()
     * is true and the predicate in primary, given secondary's d.value, returns false; every other
     * case uses the real size. The predicate must return a Boolean, or the cast throws.
     */
    private fun measureVisible(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as MeasureScope
        val placeable = (p2 as Measurable).M((p3 as Constraints).a)
        val size: Long
        if (scope.p()) {
            val current = (secondary as v.l0_2).d.value
            if (!((primary as Function1<Any?, Any?>).invoke(current) as Boolean)) {
                size = 0L
            } else {
                size = o2.c_2.f(placeable.a_4, placeable.b)
            }
        } else {
            size = o2.c_2.f(placeable.a_4, placeable.b)
        }
        // size holds two 32-bit halves: the upper half is the width and the lower half the height.
        // For size = (300L shl 32) or 120L this gives width 300 and height 120; for size 0L both
        // are 0, so the layout reports 0 by 0.
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()
        // The same placeable is passed to B.p whichever size was chosen above, so a zero-sized
        // result still carries the measured child.
        val placement = B.p(placeable, 14)
        return scope.i(width, height, emptyMap(), placement)
    }

    /**
     * Asks the Indication in primary for an instance, given the A.l in secondary and the composer
     * in p2, and returns it wrapped in w.b0_2. The wrapper is rebuilt only when impl.f reports the
     * instance changed or the slot holds V.l.a. Otherwise the stored wrapper is returned, so
     * callers get the same object across passes for the same instance.
     */
    private fun indicationNode(p1: Any?, p2: Any?, p3: Any?): Any? {
        val impl = p2 as V.p
        impl.T(-353972293)
        val instance = (primary as Indication).b(secondary as A.l, impl)
        val instanceChanged = impl.f(instance)
        var node = impl.J()
        if (instanceChanged || node === V.l.a) {
            node = w.b0_2(instance)
            impl.d0(node)
        }
        val result = node as w.b0_2
        impl.r(false)
        return result
    }

    /**
     * Resolves a SettingsViewModel from the owner found by f2.b_2.a and the scope from xa.i_2.Y,
     * and throws IllegalStateException with the shown message when there is no owner. Its ui state
     * and dialog state are read through Xf.a_2.v, and its effects are registered with
     * SettingsEffects built from the AppActions in secondary. SettingsScreen then receives the
     * current values, the SettingsNavigator in primary and a click callback.
     */
    private fun settingsContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val impl = p2 as V.p
        // The two U calls here are closed, innermost first, by the two r(false) calls that follow
        // the view model lookup.
        impl.U(-550968255)
        val owner = f2.b_2.a(impl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val koinScope = xa.i_2.Y(owner, impl)
        impl.U(564614654)
        val resolved: ViewModel = f4.a_2.t0(SettingsViewModel::class.java, owner, koinScope, impl)
        impl.r(false)
        impl.r(false)
        val viewModel = resolved as SettingsViewModel
        val state = Xf.a_2.v(viewModel.uiState(), impl)
        val dialog = Xf.a_2.v(viewModel.dialogState, impl)
        val onEvent = viewModel::processEvent
        val effects = SettingsEffects(viewModel, secondary as AppActions, null)
        V.d_2.f(impl, viewModel.effects, effects)
        val stateValue = state.value as SettingsState
        val dialogValue = dialog.value as SettingsDialog
        // The click callback wraps the bound processEvent reference in BoundEventAction. It is
        // rebuilt only when impl.f reports that reference changed or the slot holds V.l.a; T and
        // the next r(false) bracket just this step.
        impl.T(1506512921)
        val eventChanged = impl.f(onEvent)
        var callback = impl.J()
        if (eventChanged || callback === V.l.a) {
            callback = BoundEventAction(onEvent, 13)
            impl.d0(callback)
        }
        val onAction = callback as Function0<Unit>
        impl.r(false)
        SettingsScreen(stateValue, dialogValue, primary as SettingsNavigator, onAction, impl, 8)
        return Unit
    }

    /**
     * When p3 and 0x11 equals 16 and impl.A() is true, only impl.N() runs; p3 = 16 passes that
     * mask test, while p3 = 17 gives 17 and fails it. Otherwise the x.i_2 kept across passes is
     * cleared, refilled by running the L3.p in primary on it, and rendered with the x.b_2 in
     * secondary.
     */
    private fun itemsContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val impl = composer as V.p
        if (((p3 as Number).toInt() and 0x11) == 16 && impl.A()) {
            impl.N()
        } else {
            var remembered = impl.J()
            if (remembered === V.l.a) {
                remembered = x.i_2()
                impl.d0(remembered)
            }
            val itemScope = remembered as x.i_2
            // Clearing before refilling makes each pass start from an empty list, so entries added
            // on an earlier pass are not kept twice.
            itemScope.a.clear()
            (primary as L3.p).invoke(itemScope)
            itemScope.a(secondary as x.b_2, impl, 0)
        }
        return Unit
    }

    /**
     * Emits a calendar icon button, sized through c_2.l with 24f, that calls the function in
     * primary, followed by the LocalDate in secondary formatted with DateFormats.display. It uses
     * the same 0x51 mask check as the invoke branches.
     */
    private fun dateButton(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val impl = composer as V.p
        if (((p3 as Number).toInt() and 0x51) == 16 && impl.A()) {
            impl.N()
        } else {
            val iconModifier = androidx.compose.foundation.layout.c_2.l(h0.o_2.a, 24f)
            val icon = DateIcons.calendar
            O.l1_2.a(primary as Function0<Unit>, iconModifier, false, null, icon, composer, 24624, 12)
            val formatter = DateFormats.display
            val text = (secondary as LocalDate).format(formatter)
            O.R3_2.b(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                0, 0, 131070
            )
        }
        return Unit
    }

    /**
     * Dispatches on kind. Kinds 4, 6, 15 and 16 return the value computed at their end, and every
     * other branch returns Unit. Any kind outside 0 to 20 falls to the pointer branch at the
     * bottom.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The mask test holds when bit 0x10 is set and bits 0x01 and 0x40 are clear:
                // changed = 18 gives 18 and 0x51 = 16, while changed = 17 gives 17. Only then is
                // impl.A() asked, and a true result ends the branch with Unit after impl.N().
                if ((changed and 0x51) == 16) {
                    val impl = composer as V.p
                    if (impl.A()) {
                        impl.N()
                        return Unit
                    }
                }
                // The ScreenState in primary and the Navigator in secondary are handed on as a
                // kind 2 ScreenContentLambda through d0.b_2.c to Ga.f_2.l; this branch emits
                // nothing of its own.
                val navigator = secondary as Navigator
                val screenState = primary as ScreenState
                Ga.f_2.l(
                    null, null, 0L, 0L, null, 0.0f,
                    d0.b_2.c(952862291, composer, ScreenContentLambda(2, screenState, navigator)),
                    composer, 1572864, 63
                )
                Unit
            }
            // Shows MoreScreen with the MoreNavigator in primary and a NavigationCallback built
            // from the MoreActionHandler in secondary. The callback is rebuilt only when the
            // handler changes or the slot holds V.l.a. TrackScreen is called after the screen with
            // the fixed names "More" and "more".
            1 -> {
                val composer = p2 as Composer
                val impl = composer as V.p
                impl.T(-1796714053)
                val handler = secondary as MoreActionHandler
                val handlerChanged = impl.f(handler)
                var remembered = impl.J()
                if (handlerChanged || remembered === V.l.a) {
                    remembered = NavigationCallback(handler, 1)
                    impl.d0(remembered)
                }
                val callback = remembered as Function1<Any?, Unit>
                impl.r(false)
                MoreScreen(primary as MoreNavigator, callback, impl, 0)
                TrackScreen("More", "more", impl, 54)
                Unit
            }
            // Resolves an OnBoardingViewModel the same way settingsContent resolves its view
            // model. It then registers OnBoardingEffects with the view model's effects, the
            // OnBoardingNavigator in primary and the AppActions in secondary, calls
            // SystemBarsColor and shows OnBoardingScreen.
            2 -> {
                val composer = p2 as Composer
                val impl = composer as V.p
                impl.U(-550968255)
                val owner = f2.b_2.a(impl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val koinScope = xa.i_2.Y(owner, impl)
                impl.U(564614654)
                val resolved: ViewModel = f4.a_2.t0(OnBoardingViewModel::class.java, owner, koinScope, impl)
                impl.r(false)
                impl.r(false)
                val viewModel = resolved as OnBoardingViewModel
                val state = Xf.a_2.v(viewModel.uiState(), impl)
                val onEvent = viewModel::processEvent
                val navigator = primary as OnBoardingNavigator
                val actions = secondary as AppActions
                val effects = viewModel.effects
                V.d_2.f(impl, effects, OnBoardingEffects(effects, navigator, actions, null))
                // The same o0.u_2.b value is passed twice to SystemBarsColor, so both colour
                // arguments always match.
                val barColor = o0.u_2.b
                SystemBarsColor(null, barColor, barColor, false, false, 0.0f, false, impl, 432, 121)
                val stateValue = state.value as OnBoardingState
                // Three callbacks taking two, zero and one arguments all wrap the same
                // processEvent reference. Each sits in its own T group with a distinct key and is
                // stored separately, so each is rebuilt only when impl.f reports the reference
                // changed or its own slot holds V.l.a.
                impl.T(14428148)
                val pairChanged = impl.f(onEvent)
                var pairRemembered = impl.J()
                if (pairChanged || pairRemembered === V.l.a) {
                    pairRemembered = EventCallback2(onEvent, 4)
                    impl.d0(pairRemembered)
                }
                val pairCallback = pairRemembered as Function2<Any?, Any?, Any?>
                impl.r(false)
                impl.T(14425005)
                val clickChanged = impl.f(onEvent)
                var clickRemembered = impl.J()
                if (clickChanged || clickRemembered === V.l.a) {
                    clickRemembered = EventCallback0(onEvent, 12)
                    impl.d0(clickRemembered)
                }
                val clickCallback = clickRemembered as Function0<Unit>
                impl.r(false)
                impl.T(14438107)
                val valueChanged = impl.f(onEvent)
                var valueRemembered = impl.J()
                if (valueChanged || valueRemembered === V.l.a) {
                    valueRemembered = EventCallback1(onEvent, 13)
                    impl.d0(valueRemembered)
                }
                val valueCallback = valueRemembered as Function1<Any?, Unit>
                impl.r(false)
                OnBoardingScreen(stateValue, pairCallback, clickCallback, valueCallback, impl, 8)
                Unit
            }
            // Emits a dialog body: a column holding a header row with a title and a close icon,
            // then a message and a button. The close icon and the button both call the same
            // Function0 in secondary.
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as V.p
                    if (impl.A()) {
                        impl.N()
                        return Unit
                    }
                }
                val base = h0.o_2.a
                val columnModifierIn = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.c_2.c(base, 1.0f), 16f
                )
                val alignment = h0.b_2.n
                val columnPolicy = B.D_2.a(B.o_2.g(24f), alignment, composer, 54)
                val impl = composer as V.p
                val columnHash = impl.P_2
                val columnLocals = impl.m()
                val columnModifier = h0.a_2.d(composer, columnModifierIn)
                val factory = G0.h_2.b
                impl.X()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.g0()
                }
                val setMeasurePolicy = G0.h_2.f
                V.d_2.W(composer, columnPolicy, setMeasurePolicy)
                val setLocals = G0.h_2.e
                V.d_2.W(composer, columnLocals, setLocals)
                val setHash = G0.h_2.i
                if (impl.O || impl.J() != columnHash) {
                    i1.e_2.t(columnHash, impl, columnHash, setHash)
                }
                val setModifier = G0.h_2.c
                V.d_2.W(composer, columnModifier, setModifier)
                val rowModifierIn = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                val rowPolicy = B.l0_2.a(B.o_2.g, h0.b_2.k, composer, 54)
                val rowHash = impl.P_2
                val rowLocals = impl.m()
                val rowModifier = h0.a_2.d(composer, rowModifierIn)
                impl.X()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.g0()
                }
                V.d_2.W(composer, rowPolicy, setMeasurePolicy)
                V.d_2.W(composer, rowLocals, setLocals)
                if (impl.O || impl.J() != rowHash) {
                    i1.e_2.t(rowHash, impl, rowHash, setHash)
                }
                V.d_2.W(composer, rowModifier, setModifier)
                val title = s4.c_2.c(2131951798, composer, 0)
                val titleSize = wc.h_2.D(20)
                val titleWeight = FontWeight.d
                val titleModifier = androidx.compose.foundation.layout.a_2.m(base, 0.0f, 0.0f, 8f, 0.0f, 11)
                // Each colour read from AppThemeLocals.appColors is wrapped in its own
                // T(-1647318738) and r(false) pair, and every such read in kinds 3 and 8 uses that
                // same key.
                impl.T(-1647318738)
                val colorsLocal = AppThemeLocals.appColors
                val titleColors = impl.k(colorsLocal) as AppColors
                impl.r(false)
                S.d1_2.a(
                    title, titleModifier, titleColors.textPrimary(), titleSize, null, titleWeight, null, 0L, null,
                    a1.i_2(5), 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130512
                )
                val closeIcon = CastDialogIcons.close
                val onDismiss = secondary as Function0<Unit>
                S.G_2.d(onDismiss, null, false, null, null, closeIcon, composer, 196608, 30)
                // Closes the header row. The message and the button below are emitted into the
                // column, which the r(true) at the end of the branch closes.
                impl.r(true)
                val bodyModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                // The body resource is formatted with primary as its only argument, so primary
                // must be a non-null String or the cast throws.
                val body = s4.c_2.d(2131951796, arrayOf<Any?>(primary as String), composer)
                val bodySize = wc.h_2.D(16)
                val bodyWeight = FontWeight.b
                impl.T(-1647318738)
                val bodyColors = impl.k(colorsLocal) as AppColors
                impl.r(false)
                S.d1_2.a(
                    body, bodyModifier, bodyColors.textPrimary(), bodySize, null, bodyWeight, null, 0L, null,
                    a1.i_2(5), 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130512
                )
                val buttonModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                // The button label comes from a string resource and its tag is the fixed string
                // "casting_limitation_dialog_understood_button"; clicking it runs the same
                // onDismiss as the close icon.
                AppButton(
                    s4.c_2.c(2131952569, composer, 0), onDismiss, buttonModifier, null, false, false, false, null,
                    null, 0L, "casting_limitation_dialog_understood_button", composer, 384, 6, 1016
                )
                impl.r(true)
                Unit
            }
            // Returns the result of A0.J_2.a built from h0.o_2.a, the A.l in secondary and a
            // pointer handler. Along the way it keeps a state holder created once with null and
            // wraps the function in primary with V.d_2.S. It also registers an A0.C_2 block on the
            // interaction source, rebuilt whenever the source changes.
            4 -> {
                val composer = p2 as Composer
                val impl = composer as V.p
                impl.T(-102778667)
                val rememberedScope = impl.J()
                // The scope holder is built with v.j_2.b when the slot holds V.l.a and is
                // otherwise taken as stored; its field a is the scope handed to the pointer
                // handler.
                val coroutineScope = ((if (rememberedScope === V.l.a) v.j_2.b(V.d_2.D(impl), impl) else rememberedScope) as V.w_2).a
                var hoverHolder = impl.J()
                if (hoverHolder === V.l.a) {
                    hoverHolder = V.d_2.P(null, V.P.f)
                    impl.d0(hoverHolder)
                }
                val hoverState = hoverHolder as V.V_2
                val updatedCallback = V.d_2.S(primary as Function1<Any?, Any?>, impl)
                val interactionSource = secondary as A.l
                val sourceChanged = impl.f(interactionSource)
                var disposeEffect = impl.J()
                if (sourceChanged || disposeEffect === V.l.a) {
                    disposeEffect = A0.C_2(26, hoverState, interactionSource)
                    impl.d0(disposeEffect)
                }
                V.d_2.c(interactionSource, disposeEffect as Function1<Any?, Any?>, impl)
                // The keys are combined with or instead of ||, so every impl.h and impl.f check
                // runs on every pass, even after an earlier one reports a change. The handler is
                // rebuilt if any of the three changed.
                val keysChanged = impl.h(coroutineScope) or impl.f(interactionSource) or impl.f(updatedCallback)
                var pointerHandler = impl.J()
                if (keysChanged || pointerHandler === V.l.a) {
                    val source = secondary as A.l
                    pointerHandler = J.x0_2(coroutineScope, hoverState, source, updatedCallback, null)
                    impl.d0(pointerHandler)
                }
                val result = A0.J_2.a(h0.o_2.a, interactionSource, pointerHandler as Function2<Any?, Any?, Any?>)
                impl.r(false)
                result
            }
            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as V.p
                    if (impl.A()) {
                        impl.N()
                        return Unit
                    }
                }
                val base: Modifier = h0.o_2.a
                val padded = androidx.compose.foundation.layout.a_2.j(base, 14f, 8f)
                val tag = primary as String?
                val modifier = padded.then(if (tag != null) withTestTag(base, tag) else base)
                // When primary is null, nothing is added after the a_2.j call with 14f and 8f;
                // otherwise withTestTag applies the tag. secondary must be a non-null String, and
                // the style is entry j of the O.S3_2 read from O.T3_2.b.
                val typographyLocal = O.T3_2.b
                val style = ((composer as V.p).k(typographyLocal) as O.S3_2).j
                O.R3_2.b(
                    secondary as String, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, 0, 0, 65532
                )
                Unit
            }
            // Runs the function in primary through V.d_2.H once, seeds a v.d_2 from the current
            // target's a_4 and registers N.C_2 to drive it. It returns whatever the function in
            // secondary gives for a provider over that holder's state c.
            6 -> {
                val composer = p2 as Composer
                val impl = composer as V.p
                impl.T(759876635)
                var derived = impl.J()
                if (derived === V.l.a) {
                    derived = V.d_2.H(primary as Function0<Any?>)
                    impl.d0(derived)
                }
                val targetState = derived as V.Q0_2
                var animatableHolder = impl.J()
                // The holder is created only while its slot holds V.l.a, so its starting value is
                // the target at that moment. Later target changes reach it only through the N.C_2
                // block, which keeps targetState.
                if (animatableHolder === V.l.a) {
                    val target = (targetState.value as n0.c_2).a_4
                    val initial = n0.c_2(target)
                    val threshold = N.D_2.c
                    val visibilityThreshold = n0.c_2(threshold)
                    val converter = N.D_2.b
                    animatableHolder = v.d_2(initial, converter, visibilityThreshold, 8)
                    impl.d0(animatableHolder)
                }
                val animatable = animatableHolder as v.d_2
                val animatableChanged = impl.h(animatable)
                var animation = impl.J()
                if (animatableChanged || animation === V.l.a) {
                    animation = N.C_2(targetState, animatable, null)
                    impl.d0(animation)
                }
                // Registered with Unit as the key, so V.d_2.f sees the same key on every pass; a
                // new N.C_2 block is built only when impl.h reports the holder changed.
                V.d_2.f(impl, Unit, animation as Function2<Any?, Any?, Any?>)
                val animationState = animatable.c
                val stateChanged = impl.f(animationState)
                var provider = impl.J()
                if (stateChanged || provider === V.l.a) {
                    provider = N.A_2(0, animationState)
                    impl.d0(provider)
                }
                val offsetProvider = provider as Function0<Any?>
                val result = (secondary as Function1<Any?, Any?>).invoke(offsetProvider)
                impl.r(false)
                result
            }
            // Emits a column holding a header row with a title and a close icon, then a message, a
            // filled confirm button that calls the function in primary, and an outlined button
            // that calls the DismissAction in secondary, which the close icon also calls. The
            // title and the confirm label use the same string resource id.
            7 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as V.p
                    if (impl.A()) {
                        impl.N()
                        return Unit
                    }
                }
                val base: Modifier = h0.o_2.a
                // spacing feeds B.o_2.g and both padding calls on the column, so one edit changes
                // all three.
                val spacing = 16f
                val arrangement = B.o_2.g(spacing)
                val columnModifierIn = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.a_2.k(base, spacing, 0.0f, 2), 0.0f, 0.0f, 0.0f, spacing, 7
                )
                val columnPolicy = B.D_2.a(arrangement, h0.b_2.m, composer, 6)
                val impl = composer as V.p
                val columnHash = impl.P_2
                val columnLocals = impl.m()
                val columnModifier = h0.a_2.d(composer, columnModifierIn)
                val factory = G0.h_2.b
                impl.X()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.g0()
                }
                val setMeasurePolicy = G0.h_2.f
                V.d_2.W(composer, columnPolicy, setMeasurePolicy)
                val setLocals = G0.h_2.e
                V.d_2.W(composer, columnLocals, setLocals)
                val setHash = G0.h_2.i
                if (impl.O || impl.J() != columnHash) {
                    i1.e_2.t(columnHash, impl, columnHash, setHash)
                }
                val setModifier = G0.h_2.c
                V.d_2.W(composer, columnModifier, setModifier)
                val rowModifierIn = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                val center = h0.b_2.k
                val rowPolicy = B.l0_2.a(B.o_2.g, center, composer, 54)
                val rowHash = impl.P_2
                val rowLocals = impl.m()
                val rowModifier = h0.a_2.d(composer, rowModifierIn)
                impl.X()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.g0()
                }
                V.d_2.W(composer, rowPolicy, setMeasurePolicy)
                V.d_2.W(composer, rowLocals, setLocals)
                if (impl.O || impl.J() != rowHash) {
                    i1.e_2.t(rowHash, impl, rowHash, setHash)
                }
                V.d_2.W(composer, rowModifier, setModifier)
                val title = s4.c_2.c(2131952488, composer, 0)
                val titleSize = wc.h_2.D(18)
                val textColor = Palette.sheetText
                S.d1_2.a(
                    title, null, textColor, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3072, 0, 131058
                )
                val closeIcon = SheetIcons.close
                val onDismiss = secondary as DismissAction
                S.G_2.d(onDismiss, null, false, null, null, closeIcon, composer, 196608, 30)
                impl.r(true)
                S.d1_2.a(
                    s4.c_2.c(2131952489, composer, 0), null, textColor, wc.h_2.D(16), null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                )
                val confirmModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                val confirmText = s4.c_2.c(2131952488, composer, 0)
                val buttonColor = Palette.buttonColor
                // The same Palette.buttonColor is passed twice to O.W_2.b and again directly to
                // FilledAppButton.
                val buttonColors = O.W_2.b(o0.u_2.i, buttonColor, buttonColor, composer, 0)
                FilledAppButton(
                    confirmText, primary as Function0<Unit>, "", confirmModifier, false, false, false, 0L,
                    buttonColor, buttonColors, composer, 3456, 240
                )
                val dismissModifier = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                OutlinedAppButton(
                    s4.c_2.c(2131951721, composer, 0), onDismiss, "", dismissModifier, false, false, false,
                    composer, 3456, 112
                )
                // Closes the column opened first in this branch; the header row was closed
                // earlier, right after the close icon.
                impl.r(true)
                Unit
            }
            // Emits a status card: an outer row whose inner row holds an icon and the message
            // text, followed by a close button, sized through c_2.l with 24f, that calls the
            // function in primary. The StatusMessage in secondary picks both the icon and its
            // tint.
            8 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16) {
                    val impl = composer as V.p
                    if (impl.A()) {
                        impl.N()
                        return Unit
                    }
                }
                val base = h0.o_2.a
                val rowModifierIn = androidx.compose.foundation.layout.c_2.g(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.a_2.j(base, Dimens.paddingHorizontal, Dimens.paddingVertical),
                        1.0f
                    ),
                    34f, 0.0f, 2
                )
                val rowPolicy = B.l0_2.a(B.o_2.g, h0.b_2.k, composer, 54)
                val impl = composer as V.p
                val rowHash = impl.P_2
                val rowLocals = impl.m()
                val rowModifier = h0.a_2.d(composer, rowModifierIn)
                val factory = G0.h_2.b
                impl.X()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.g0()
                }
                val setMeasurePolicy = G0.h_2.f
                V.d_2.W(composer, rowPolicy, setMeasurePolicy)
                val setLocals = G0.h_2.e
                V.d_2.W(composer, rowLocals, setLocals)
                val setHash = G0.h_2.i
                if (impl.O || impl.J() != rowHash) {
                    i1.e_2.t(rowHash, impl, rowHash, setHash)
                }
                val setModifier = G0.h_2.c
                V.d_2.W(composer, rowModifier, setModifier)
                // The inner row starts from B.p0_2.a.c(base, 1.0f, true). It closes at the first
                // r(true) below, so only the close button is left in the outer row.
                val innerModifierIn = B.p0_2.a.c(base, 1.0f, true)
                val innerPolicy = B.l0_2.a(B.o_2.a, h0.b_2.j, composer, 0)
                val innerHash = impl.P_2
                val innerLocals = impl.m()
                val innerModifier = h0.a_2.d(composer, innerModifierIn)
                impl.X()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.g0()
                }
                V.d_2.W(composer, innerPolicy, setMeasurePolicy)
                V.d_2.W(composer, innerLocals, setLocals)
                if (impl.O || impl.J() != innerHash) {
                    i1.e_2.t(innerHash, impl, innerHash, setHash)
                }
                V.d_2.W(composer, innerModifier, setModifier)
                val message = secondary as StatusMessage
                val iconAndTint: Pair<Any?, Any?>
                // Only StatusType.Error takes the first drawable and the error colour; every other
                // type gets the second drawable and the accent colour. Each branch opens its own T
                // key and closes it before leaving.
                if (message.type == StatusType.Error) {
                    impl.T(1793434197)
                    val icon = Xf.a_2.Y(2131230980, composer, 0)
                    impl.T(-1647318738)
                    val colors = impl.k(AppThemeLocals.appColors) as AppColors
                    impl.r(false)
                    val tint = colors.error()
                    val tintColor = o0.u_2(tint)
                    iconAndTint = Pair(icon, tintColor)
                    impl.r(false)
                } else {
                    impl.T(1793561948)
                    val icon = Xf.a_2.Y(2131231532, composer, 0)
                    impl.T(-1647318738)
                    val colors = impl.k(AppThemeLocals.appColors) as AppColors
                    impl.r(false)
                    val tint = colors.accent()
                    val tintColor = o0.u_2(tint)
                    iconAndTint = Pair(icon, tintColor)
                    impl.r(false)
                }
                val painter = iconAndTint.first as Painter
                // The Pair carries the painter and the wrapped colour; the colour is unwrapped
                // through field a before it is used as the tint.
                val tint = (iconAndTint.second as o0.u_2).a
                S.D_2.a(painter, null, androidx.compose.foundation.layout.c_2.l(base, 20f), tint, composer, 440, 0)
                // The text comes from message.messageRes. It is coloured with textSecondary() from
                // AppColors, sized through wc.h_2.D(18) and drawn with the fixed P0.I_2 style
                // built here.
                val text = s4.c_2.c(message.messageRes, composer, 0)
                val textSize = wc.h_2.D(18)
                val style = P0.I_2(0L, 0L, null, 0L, null, 0, 0, 0L, P0.v_2(), 16252927)
                impl.T(-1647318738)
                val textColors = impl.k(AppThemeLocals.appColors) as AppColors
                impl.r(false)
                val textColor = textColors.textSecondary()
                S.d1_2.a(
                    text, androidx.compose.foundation.layout.a_2.m(base, 8f, 0.0f, 0.0f, 0.0f, 14), textColor, 0L,
                    null, null, null, 0L, null, null, textSize, 0, false, 0, 0, null, style, composer, 48, 6, 64504
                )
                // Closes the inner row; the close button below belongs to the outer row, which the
                // r(true) after it closes.
                impl.r(true)
                val closeModifier = androidx.compose.foundation.layout.c_2.l(base, 24f)
                val closeIcon = StatusCardIcons.close
                S.G_2.d(primary as Function0<Unit>, closeModifier, false, null, null, closeIcon, composer, 196656, 28)
                impl.r(true)
                Unit
            }
            // Wraps the content lambda in p1 in a box modified with values read from an alpha
            // holder and a scale holder. Bits 0x6 of p3 are filled in here when empty: with p3 =
            // 16, impl.h(content) returning true gives 20 and false gives 18. The test (changed
            // and 0x13) == 18 then holds for 18 and 22 but not for 20, so a reported content
            // change never takes the early exit.
            9 -> {
                val content = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((6 and changed) == 0) {
                    changed = changed or (if ((composer as V.p).h(content)) 4 else 2)
                }
                if ((changed and 0x13) == 18) {
                    val impl = composer as V.p
                    if (impl.A()) {
                        impl.N()
                        return Unit
                    }
                }
                val hidden = null == null
                // hidden picks 150 for the duration and otherwise 75; the alpha and scale specs
                // below both use this duration and the delay.
                val duration: Int
                if (hidden) {
                    duration = 150
                } else {
                    duration = 75
                }
                val delay: Int
                if (hidden) {
                    val items = primary as ArrayList<*>
                    val size = items.size
                    val nonNull = ArrayList<Any>(size)
                    val count = items.size
                    for (index in 0 until count) {
                        val item = items[index]
                        if (item != null) {
                            nonNull.add(item)
                        }
                    }
                    // The delay counts only the non-null items of the list in primary: [a, null]
                    // has one, so the delay is 0, while [a, b] or an empty list gives 75.
                    if (nonNull.size != 1) {
                        delay = 75
                    } else {
                        delay = 0
                    }
                } else {
                    delay = 0
                }
                val alphaEasing = v.C_2.c
                val alphaSpec = v.p0_2(duration, delay, alphaEasing)
                val impl = composer as V.p
                val nullChanged = impl.h(null)
                val state = secondary as O.d1_2
                // The finish callback Ld.E_2 is rebuilt when either impl.h check reports a change;
                // or makes both checks run every time.
                val finishKeys = nullChanged or impl.h(state)
                var finished = impl.J()
                if (finishKeys || finished === V.l.a) {
                    finished = Ld.E_2(null, state)
                    impl.d0(finished)
                }
                val onFinished = finished as Function0<Any?>
                var alphaHolder = impl.J()
                if (alphaHolder === V.l.a) {
                    // The start values depend on hidden: when it is true, alpha starts at 0 and
                    // scale at 0.8, and otherwise both start at 1. They are set only while the
                    // slot holds V.l.a, so a later change of hidden is carried out by the effects,
                    // not by these start values.
                    alphaHolder = v.e_2.a(if (!hidden) 1.0f else 0.0f)
                    impl.d0(alphaHolder)
                }
                val alpha = alphaHolder as v.d_2
                // The alpha effect also depends on onFinished, while the scale effect below does
                // not, so only the alpha animation is tied to the finish callback.
                val alphaKeys = impl.h(alpha) or impl.g(hidden) or impl.h(alphaSpec) or impl.f(onFinished)
                var alphaEffect = impl.J()
                if (alphaKeys || alphaEffect === V.l.a) {
                    alphaEffect = O.o2_2(alpha, hidden, alphaSpec, onFinished, null)
                    impl.d0(alphaEffect)
                }
                V.d_2.f(impl, hidden, alphaEffect as Function2<Any?, Any?, Any?>)
                val alphaState = alpha.c
                val scaleEasing = v.C_2.a
                val scaleSpec = v.p0_2(duration, delay, scaleEasing)
                var scaleHolder = impl.J()
                if (scaleHolder === V.l.a) {
                    scaleHolder = v.e_2.a(if (!hidden) 1.0f else 0.8f)
                    impl.d0(scaleHolder)
                }
                val scale = scaleHolder as v.d_2
                val scaleKeys = impl.h(scale) or impl.g(hidden) or impl.h(scaleSpec)
                var scaleEffect = impl.J()
                if (scaleKeys || scaleEffect === V.l.a) {
                    scaleEffect = O.p2_2(scale, hidden, scaleSpec, null)
                    impl.d0(scaleEffect)
                }
                V.d_2.f(impl, hidden, scaleEffect as Function2<Any?, Any?, Any?>)
                val scaleState = scale.c
                // The scale value is passed twice, once for each axis, and alpha third; each is
                // read from its holder's state on this pass.
                val layered = androidx.compose.ui.graphics.a_2.b(
                    h0.o_2.a,
                    (scaleState.b.value as Number).toFloat(), (scaleState.b.value as Number).toFloat(),
                    (alphaState.b.value as Number).toFloat(), 0.0f, 0.0f, null, false, 131064
                )
                val semanticsChanged = impl.h(null)
                var semanticsBlock = impl.J()
                if (semanticsChanged || semanticsBlock === V.l.a) {
                    semanticsBlock = O.r_2(null, 10)
                    impl.d0(semanticsBlock)
                }
                val boxModifierIn = N0.l.a(layered, false, semanticsBlock as Function1<Any?, Any?>)
                val boxPolicy = B.v_2.e(h0.b_2.a, false)
                val boxHash = impl.P_2
                val boxLocals = impl.m()
                val boxModifier = h0.a_2.d(impl, boxModifierIn)
                val factory = G0.h_2.b
                impl.X()
                if (impl.O) {
                    impl.l(factory)
                } else {
                    impl.g0()
                }
                V.d_2.W(impl, boxPolicy, G0.h_2.f)
                V.d_2.W(impl, boxLocals, G0.h_2.e)
                val setHash = G0.h_2.i
                if (impl.O || impl.J() != boxHash) {
                    i1.e_2.t(boxHash, impl, boxHash, setHash)
                }
                V.d_2.W(impl, boxModifier, G0.h_2.c)
                // Only bits 0xe of changed reach the content: for changed = 22 the content
                // receives 22 and 14 = 6.
                content.invoke(impl, 0xe and changed)
                impl.r(true)
                Unit
            }
            // Uses the narrower 0x11 mask, so only bits 0x01 and 0x10 are tested: p3 = 16 or 18
            // passes the test and 17 does not. The d0.a_2 in primary and the Function2 in
            // secondary go straight to O.d3_2.d.
            10 -> {
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16) {
                    val impl = composer as V.p
                    if (impl.A()) {
                        impl.N()
                        return Unit
                    }
                }
                O.d3_2.d(primary as d0.a_2, secondary as Function2<Any?, Any?, Any?>, composer, 0)
                Unit
            }
            // Applies a typeface span from start p2 to end p3 on the Spannable in primary. It uses
            // the SpanStyle in p1 and the intrinsics reached through secondary's h.
            11 -> {
                val spanStyle = p1 as SpanStyle
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val family = spanStyle.f
                val weight = spanStyle.c
                // Missing span fields fall back to defaults: weight to FontWeight.h, style to 0 and
                // synthesis to 1. A span with none of them set still resolves a typeface.
                val resolvedWeight = if (weight == null) FontWeight.h else weight
                val style = spanStyle.d
                val styleValue = if (style != null) style.a else 0
                val synthesis = spanStyle.e
                val synthesisValue = if (synthesis != null) synthesis.a else 1
                val intrinsics = (secondary as Ge.j_2).h as X0.c_2
                val resolved = (intrinsics.e as U0.p).b(family, resolvedWeight, styleValue, synthesisValue)
                val typeface: Typeface
                // A result that is not U0.L_2 is wrapped in a new X0.j_2 linked to the previous
                // intrinsics.j and stored back, so each such call adds one holder to that chain,
                // and its typeface comes from the holder's c. A U0.L_2 result gives its typeface
                // directly from field a and leaves intrinsics.j as it was.
                if (resolved !is U0.L_2) {
                    val previous = intrinsics.j
                    val holder = X0.j_2(resolved, previous)
                    intrinsics.j = holder
                    typeface = holder.c as Typeface
                } else {
                    typeface = resolved.a as Typeface
                }
                val typefaceSpan = S0.b_2(typeface, 1)
                (primary as Spannable).setSpan(typefaceSpan, start, end, 33)
                Unit
            }
            // Emits an icon button tagged with the String in primary, whose icon is a
            // ToggleIconContent over the state in secondary. The click action is built only while
            // its slot holds V.l.a and has no key check, so it keeps the state object seen on the
            // first pass even if secondary later differs.
            12 -> {
                val composer = p2 as Composer
                val modifier = withTestTag(h0.o_2.a, primary as String)
                val impl = composer as V.p
                impl.T(782101319)
                var remembered = impl.J()
                val toggleState = secondary as V.V_2
                if (remembered === V.l.a) {
                    remembered = StateClickAction(toggleState, 21)
                    impl.d0(remembered)
                }
                val onClick = remembered as Function0<Unit>
                impl.r(false)
                O.l1_2.a(
                    onClick, modifier, false, null, d0.b_2.c(1130820066, impl, ToggleIconContent(toggleState, 7)),
                    impl, 24582, 12
                )
                Unit
            }
            // Reads the arguments for OtpValidationScreen from the bundle in entry.c. The two
            // flags fall back to false, and the asset id and phone number fall back to "", when
            // the bundle or a key is missing. It then shows the screen with four remembered
            // actions and calls TrackScreen.
            13 -> {
                val entry = p1 as L3.l
                val composer = p2 as Composer
                val arguments: BaseBundle? = entry.c
                val proceedToSubscription: Boolean
                if (arguments != null) {
                    // BaseBundle.getBoolean returns false for an absent key, so a missing key and
                    // a missing bundle both give false.
                    proceedToSubscription = arguments.getBoolean("proceed_to_subscription")
                } else {
                    proceedToSubscription = false
                }
                val backToContentDetails: Boolean
                if (arguments != null) {
                    backToContentDetails = arguments.getBoolean("back_to_content_details")
                } else {
                    backToContentDetails = false
                }
                var assetId: String?
                if (arguments != null) {
                    // getString returns null for an absent key; that null is replaced by "" just
                    // below, so assetId is never null from there on.
                    assetId = arguments.getString("asset_id")
                } else {
                    assetId = null
                }
                if (assetId == null) {
                    assetId = ""
                }
                val phone: String?
                if (arguments != null) {
                    phone = arguments.getString("phone_number")
                } else {
                    phone = null
                }
                val phoneNumber = phone ?: ""
                val impl = composer as V.p
                impl.T(1177018114)
                // The launch effect is keyed on proceedToSubscription alone and registered with
                // Unit, so V.d_2.f always sees the same key; a new OtpLaunchEffect is built only
                // when the flag changes.
                val proceedChanged = impl.g(proceedToSubscription)
                var launchRemembered = impl.J()
                if (proceedChanged || launchRemembered === V.l.a) {
                    launchRemembered = OtpLaunchEffect(proceedToSubscription, null)
                    impl.d0(launchRemembered)
                }
                val launchEffect = launchRemembered as Function2<Any?, Any?, Any?>
                impl.r(false)
                V.d_2.f(impl, Unit, launchEffect)
                impl.T(1177027100)
                val navigator = primary as Navigator
                // The success action depends on four values and the back action on two, and or
                // keeps every check running on each pass. For example, a change in assetId alone
                // rebuilds the success action but leaves the back action as stored.
                val successKeys = impl.g(proceedToSubscription) or impl.f(navigator) or impl.f(assetId) or
                    impl.g(backToContentDetails)
                var successRemembered = impl.J()
                if (successKeys || successRemembered === V.l.a) {
                    successRemembered = OtpSuccessAction(proceedToSubscription, navigator, assetId, backToContentDetails)
                    impl.d0(successRemembered)
                }
                val onSuccess = successRemembered as Function0<Unit>
                impl.r(false)
                impl.T(1177036485)
                val loginNavigator = secondary as LoginNavigator
                val backKeys = impl.g(proceedToSubscription) or impl.f(loginNavigator)
                var backRemembered = impl.J()
                if (backKeys || backRemembered === V.l.a) {
                    backRemembered = OtpBackAction(proceedToSubscription, loginNavigator, 1)
                    impl.d0(backRemembered)
                }
                val onBack = backRemembered as Function0<Unit>
                impl.r(false)
                impl.T(1177051111)
                val navigatorChanged = impl.f(loginNavigator)
                var navigateRemembered = impl.J()
                if (navigatorChanged || navigateRemembered === V.l.a) {
                    navigateRemembered = LoginNavigationCallback(loginNavigator, 3)
                    impl.d0(navigateRemembered)
                }
                val onNavigate = navigateRemembered as Function1<Any?, Unit>
                impl.r(false)
                // TrackScreen is called after the screen with the fixed names "OTP Validation" and
                // "login".
                OtpValidationScreen(onSuccess, proceedToSubscription, onBack, phoneNumber, onNavigate, null, impl, 0)
                TrackScreen("OTP Validation", "login", impl, 54)
                Unit
            }
            // Kinds 14, 15, 16, 18, 19 and 20 hand all three arguments unchanged to the private
            // methods above.
            14 -> playerControls(p1, p2, p3)
            15 -> measureVisible(p1, p2, p3)
            16 -> indicationNode(p1, p2, p3)
            // Passes an ActivityStateAction of kind 11, holding the activity in primary and the
            // state in secondary, to wc.h_2.e along with three zero arguments. Nothing is
            // remembered here, so a new action is built on every call.
            17 -> {
                val composer = p2 as Composer
                val visibilityState = secondary as V.V_2
                val activity = primary as Mobile1001Activity
                wc.h_2.e(0, 0, 0, ActivityStateAction(11, activity, visibilityState), composer, 0)
                Unit
            }
            18 -> settingsContent(p1, p2, p3)
            19 -> itemsContent(p1, p2, p3)
            20 -> dateButton(p1, p2, p3)
            else -> {
                // Any kind not matched above lands here, so primary must be a y.M_2 and the three
                // arguments must be two PointerInputChange and an n0.c_2, or the casts throw.
                val change = p1 as PointerInputChange
                val referenceChange = p2 as PointerInputChange
                val offset = (p3 as n0.c_2).a_4
                val dragNode = primary as y.M_2
                // Changes rejected by the predicate in dragNode.d are ignored entirely. For the
                // first accepted change while dragNode.i is false, g is filled from Ic.a_2.a if it
                // is still null, i is set to true and y.L_2 is launched in the node's coroutine
                // scope. i then stays true, so later accepted changes skip this block.
                if ((dragNode.d as Function1<Any?, Any?>).invoke(change) as Boolean) {
                    if (!dragNode.i) {
                        if (dragNode.g == null) {
                            dragNode.g = Ic.a_2.a(Int.MAX_VALUE, 6, null)
                        }
                        dragNode.i = true
                        ce.J_2.D(dragNode.coroutineScope, null, null, y.L_2(dragNode, null), 3)
                    }
                    // Every accepted change is added to the VelocityTracker in secondary. Its
                    // delta is then computed from referenceChange.c and the offset in p3 and, when
                    // g is not null, passed to g.f wrapped in y.u_2.
                    f4.a_2.B(secondary as VelocityTracker, change)
                    val delta = n0.c_2.g(referenceChange.c, offset)
                    val channel = dragNode.g
                    if (channel != null) {
                        channel.f(y.u_2(delta))
                    }
                }
                Unit
            }
        }
    }
}
