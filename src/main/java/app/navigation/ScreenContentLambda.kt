/*
 * Renders one of several composable screen pieces, chosen by selector, from four untyped captured
 * values that each branch casts to the types it needs. The secondary constructors fix selectors 4
 * to 7; others come only through the primary constructor, and any value outside 0 to 8 takes the
 * channel list branch. In invoke, p2 is always cast to the composer, p3 holds changed flags where
 * tested, and p1 is a modifier, id or back-stack entry. Branches that keep objects read one from
 * J(), rebuild it when it equals empty or a checked input changed, and pass the new one to d0().
 */
package app.navigation

import androidx.navigation.compose.DialogNavigator
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.platform.WindowInfo
import V.*
import androidx.compose.foundation.layout.a
import L3.*
import V0.*
import H0.*
import o0.*
import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app1001.common.domain.model.cms.Page
import channels.ChannelListState
import com.google.accompanist.pager.PagerState
import common.ChannelList
import common.SectionFooter
import di.ActivityComponentImpl
import app.di.factory.SecondAssistedFactory
import entrypoint.WatchlistFactoryEntryPoint
import footer.FooterProvider
import kotlin.jvm.internal.Lambda
import app.home.ViewModelFactory
import lowered.composeIn
import panel.SubscriptionPanelState
import section.SectionHeader
import status.StatusModel
import subscription.SubscriptionNavigator
import subscription.SubscriptionScope
import subscriptionconfig.SubscriptionConfig
import ui.SheetBody
import ui.SubscriptionPanel
import subscription.SubscriptionViewModel
import subscription.EditCommand
import voucherscreen.AdScreenBody
import watchlist.WatchlistItems
import app.content.state.ContentViewModel
import watchlistui.WatchlistContent
import watchlist.WatchlistScreen

/**
 * A wrong type in any of these four fields fails only when its branch runs, with a
 * ClassCastException at the cast; arity 3 matches p1 to p3 of invoke.
 */
class ScreenContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val selector: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    constructor(action: Function0<*>, page: Page, text: String, footerProvider: FooterProvider) :
        this(action, page, text, footerProvider, 4)

    /**
     * Branch 5 casts both state values, so itemsState must hold WatchlistItems and expandedState a
     * Number.
     */
    constructor(onItemClick: Function1<*, *>, onProgressExpand: Function0<*>, itemsState: V.V_2, expandedState: V.V_2) :
        this(onItemClick, onProgressExpand, itemsState, expandedState, 5)

    constructor(page: Page, onItemClick: Function1<*, *>, onPrimaryAction: Function0<*>, onSecondaryAction: Function0<*>) :
        this(page, onItemClick, onPrimaryAction, onSecondaryAction, 6)

    constructor(panelState: SubscriptionPanelState, onShowSheet: Function0<*>, onNavigateProfile: Function0<*>, onBack: Function0<*>) :
        this(panelState, onShowSheet, onNavigateProfile, onBack, 7)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Compared with values taken from J() in the branches that keep objects between calls;
        // branches that keep nothing ignore it.
        val empty = V.l.a
        when (selector) {
            0 -> {
                val composer = p2 as V.p
                composer.U(-550968255)
                // A null lookup ends the branch with IllegalStateException before any view model
                // or content is built.
                val storeOwner = f2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = xa.i_2.Y(storeOwner, composer)
                composer.U(564614654)
                val model = f4.a_2.t0(SubscriptionViewModel::class.java, storeOwner, factory, composer)
                composer.r(false)
                composer.r(false)
                val viewModel = model as SubscriptionViewModel
                val uiState = Xf.a_2.v(viewModel.uiState, composer)
                // The ui state value must be an EditCommand, first a SubscriptionNavigator, second
                // and third SubscriptionScope and fourth SubscriptionConfig, or the casts throw.
                AdScreenBody(
                    uiState.value as EditCommand,
                    viewModel::processEvent,
                    first as SubscriptionNavigator,
                    second as SubscriptionScope,
                    third as SubscriptionScope,
                    fourth as SubscriptionConfig,
                    composer,
                    8,
                )
                return Unit
            }
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as V.p
                // The plain Modifier, not p1, is returned whenever the cursor is not drawn; p1 is
                // only wrapped when every condition below holds.
                var result: Modifier = Modifier
                composer.T(-84507373)
                var cursorAnimation = composer.J()
                // The animation object is made on the first call only and reused on later ones,
                // since nothing here checks it for changes.
                if (cursorAnimation == empty) {
                    cursorAnimation = L.n_2()
                    composer.d0(cursorAnimation)
                }
                val animation = cursorAnimation as L.n_2
                val brush = first as Brush
                // An unspecified solid brush draws no cursor
                var drawCursor = true
                if (brush is SolidColor && brush.a == 16L) {
                    drawCursor = false
                }
                val state = second as J.b0_2
                val value = third as V0.z_2
                // All four checks must pass; && stops at the first false one, so state.b() and the
                // selection check are skipped when the window check fails.
                if ((composer.k(H0.s0_2.r) as WindowInfo).a() && state.b() && P0.H_2.b(value.b) && drawCursor) {
                    composer.T(808320157)
                    val selection = P0.H_2(value.b)
                    val animationChanged = composer.h(animation)
                    var blinkEffect = composer.J()
                    // Rebuilt on first use or when composer.h(animation) returns true, then passed
                    // with value.a and the selection to V.d_2.h.
                    if (animationChanged || blinkEffect == empty) {
                        blinkEffect = J.o0_2(animation, null)
                        composer.d0(blinkEffect)
                    }
                    V.d_2.h(value.a, selection, blinkEffect as Function2<Any?, Any?, Any?>, composer)
                    val offsetMapping = fourth as OffsetMapping
                    // Uses or rather than ||, so every one of the five checks runs on each call
                    // even after one returns true; any true result rebuilds the draw lambda from
                    // the current inputs.
                    val changed = composer.h(animation) or composer.h(offsetMapping) or composer.f(value) or
                        composer.h(state) or composer.f(brush)
                    var drawBlock = composer.J()
                    if (changed || drawBlock == empty) {
                        drawBlock = ContentDrawLambda(animation, offsetMapping, value, state, brush, 1)
                        composer.d0(drawBlock)
                    }
                    result = androidx.compose.ui.draw.a_2.c(modifier, drawBlock as Function1<Any?, Unit>)
                    composer.r(false)
                } else {
                    composer.T(809534830)
                    composer.r(false)
                }
                composer.r(false)
                return result
            }
            2 -> {
                val id = p1 as String
                val changedFlags = (p3 as Number).toInt()
                // When bits 0xe of the flags are clear, f(id) adds 4 or 2: flags 16 become 20 if
                // f(id) is true and 18 if it is false; otherwise the flags are kept.
                val dirty = if ((changedFlags and 0xe) == 0) {
                    changedFlags or (if ((p2 as V.p).f(id)) 4 else 2)
                } else {
                    changedFlags
                }
                // Masking with 0x5b: 18 gives 18, so A() is checked and may end the call early; 20
                // gives 16, so the body runs.
                if ((dirty and 0x5b) == 18) {
                    val composer = p2 as V.p
                    if (composer.A()) {
                        composer.N()
                        return Unit
                    }
                }
                val entriesState = second as V.V_2
                val entries = entriesState.value as List<*>
                // Walks the list from its end, so the last entry whose f equals id is used; no
                // match leaves entry null.
                val iterator = entries.listIterator(entries.size)
                var lastEntry: Any? = null
                while (iterator.hasPrevious()) {
                    val candidate = iterator.previous()
                    if (id == (candidate as L3.l).f) {
                        lastEntry = candidate
                        break
                    }
                }
                val entry = lastEntry as L3.l?
                val composer = p2 as V.p
                composer.U(-3686095)
                val visibleState = first as V.V_2
                // Again or, not ||, so f() runs for all three inputs; the effect is rebuilt when
                // any of them returns true.
                val stateChanged = composer.f(visibleState) or composer.f(entriesState)
                val navigator = third as DialogNavigator
                val changed = stateChanged or composer.f(navigator)
                var disposeEffect = composer.J()
                if (changed || disposeEffect == empty) {
                    disposeEffect = Ae.j_2(visibleState, 11, entriesState, navigator)
                    composer.d0(disposeEffect)
                }
                composer.r(false)
                V.d_2.c(Unit, disposeEffect as Function1<Any?, Any?>, composer)
                // With no matching entry nothing more is drawn, though the effect has already been
                // passed to V.d_2.c.
                if (entry != null) {
                    val content = d0.b_2.b(-631736544, composer, B.D0(entry, 9))
                    Wd.m_2.c(entry, fourth as e0.f_2, content, composer, 456)
                }
                return Unit
            }
            3 -> {
                val changedFlags = (p3 as Number).toInt()
                // Masking with 0x51: flags 16 or 18 give 16 and lead to the A() check, while flags
                // 17 give 17 and always run the body.
                if ((changedFlags and 0x51) == 16) {
                    val composer = p2 as V.p
                    if (composer.A()) {
                        composer.N()
                        return Unit
                    }
                }
                val composer = p2 as V.p
                composer.T(874903939)
                val firstAction = first as Function0<*>
                val firstChanged = composer.f(firstAction)
                val secondAction = second as Function0<*>
                val changed = firstChanged or composer.f(secondAction)
                var dismiss = composer.J()
                // Rebuilt only when either action changes; scope and sheetState are not checked,
                // so the second SheetBody argument is built anew on every call.
                if (changed || dismiss == empty) {
                    dismiss = N3.g_2(2, firstAction, secondAction)
                    composer.d0(dismiss)
                }
                composer.r(false)
                val scope = third as he.e_2
                val sheetState = fourth as S.t0_2
                SheetBody(dismiss as Function0<Unit>, Mf.e_2(scope, sheetState, secondAction, 2), composer, 0)
                return Unit
            }
            4 -> {
                // No changed-flags check here: the body runs in full on each call, and p1 and p3
                // are unused.
                val composer = p2 as Composer
                val page = second as Page
                val title = page.title
                val contentText = page.contentText
                SectionHeader(first as Function0<Unit>, title, contentText, third as String, composer, 0)
                SectionFooter((fourth as FooterProvider).footerContent(), "page", composer, 48)
                return Unit
            }
            5 -> {
                val changedFlags = (p3 as Number).toInt()
                // Same early-exit test as branch 3.
                if ((changedFlags and 0x51) == 16) {
                    val composer = p2 as V.p
                    if (composer.A()) {
                        composer.N()
                        return Unit
                    }
                }
                val items = (third as V.V_2).value as WatchlistItems
                // The state value must be a Number; toInt() narrows it, so a Long outside Int
                // range wraps.
                val expandedProgressId = ((fourth as V.V_2).value as Number).toInt()
                val composer = p2 as V.p
                composer.T(237894913)
                val onItemClick = first
                val changed = composer.f(onItemClick)
                var clickHandler = composer.J()
                // Only first is checked, so only a new item-click function rebuilds the handler;
                // second goes straight to WatchlistContent.
                if (changed || clickHandler == empty) {
                    clickHandler = md.b_2(onItemClick as Function1<Any?, Any?>)
                    composer.d0(clickHandler)
                }
                composer.r(false)
                WatchlistContent(
                    items,
                    clickHandler as Function1<Any?, Any?>,
                    second as Function0<Unit>,
                    expandedProgressId,
                    composer,
                    8,
                )
                return Unit
            }
            6 -> {
                val entry = p1 as L3.l
                val composer = p2 as Composer
                val page = first as Page
                val composerImpl = composer as V.p
                composerImpl.T(-1483922796)
                // The local context must be an Activity; any other context throws
                // ClassCastException here.
                val activity = composerImpl.k(LocalContext) as Activity
                // The entry point must be an ActivityComponentImpl and its provider must yield a
                // SecondAssistedFactory, or the casts throw.
                val assistedFactory =
                    (mg.g_2.v(activity, WatchlistFactoryEntryPoint::class.java) as ActivityComponentImpl)
                        .watchlistFactoryProvider.get() as SecondAssistedFactory
                val initializer = ViewModelFactory(1, assistedFactory, page)
                composerImpl.U(1729797275)
                val extras = entry.defaultViewModelCreationExtras
                // The view model is tied to the back-stack entry p1 and built through the
                // page-bound initializer with that entry's creation extras.
                val model = f4.a_2.s0(ContentViewModel::class, entry, null, initializer, extras, composerImpl)
                composerImpl.r(false)
                val viewModel = model as ContentViewModel
                composerImpl.r(false)
                val onItemClick = second as Function1<Any?, Any?>
                composeIn(composer, 8) {
                    WatchlistScreen(
                        viewModel,
                        { item -> onItemClick(item) },
                        third as Function0<Unit>,
                        fourth as Function0<Unit>,
                    )
                }
                return Unit
            }
            7 -> {
                val composer = p2 as Composer
                val modifier = androidx.compose.foundation.layout.b_2.a.a(
                    androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f),
                    h0.b_2.b,
                )
                SubscriptionPanel(
                    first as SubscriptionPanelState,
                    modifier,
                    second as Function0<Unit>,
                    third as Function0<Unit>,
                    fourth as Function0<Unit>,
                    composer,
                    8,
                )
                return Unit
            }
            8 -> {
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16) {
                    val composer = p2 as V.p
                    if (composer.A()) {
                        composer.N()
                        return Unit
                    }
                }
                val composer = p2 as Composer
                val firstState = third as V.V_2
                val secondState = fourth as V.V_2
                val statusModel = first as StatusModel
                val action = second as Function0<*>
                // Only the content lambda is built from captured values, using the status model,
                // the action and both states; the leading arguments are null or zero.
                Ga.f_2.l(
                    null, null, 0L, 0L, null, 0.0f,
                    d0.b_2.c(-883137599, composer, N3.h_2(statusModel, action, firstState, secondState, 6)),
                    composer, 1572864, 63,
                )
                return Unit
            }
            else -> {
                val channelState = first as V.V_2
                val selectedIndex = (channelState.value as ChannelListState).selectedIndex
                val items = (channelState.value as ChannelListState).items
                val composer = p2 as V.p
                composer.T(-1769176614)
                var action = composer.J()
                // Built only when the slot is empty, with no input check, so it keeps the second
                // state captured when it was first built.
                if (action == empty) {
                    action = vf.e_2(second as V.V_2, 6)
                    composer.d0(action)
                }
                composer.r(false)
                val scope = third as he.e_2
                val pagerState = fourth as PagerState
                // The last lambda is built anew on each call from scope and pagerState.
                ChannelList(selectedIndex, items, action as Function0<Unit>, v.k0_2(10, scope, pagerState), composer, 448)
                return Unit
            }
        }
    }
}
