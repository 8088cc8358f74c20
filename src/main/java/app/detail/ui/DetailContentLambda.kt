/*
 * Renders one of two composable bodies chosen by kind, and keeps each constructor's arguments in
 * shared untyped fields that the matching branch casts back. Kind 0 starts event collection and a
 * start effect for the view model and handler. It then builds cached click and input callbacks
 * from the handler, key and action, and passes them with the current AdPlaybackState and
 * visibility to DetailScreen.detailContent. Any other kind builds three nested nodes from a
 * PlayerViewState: a header, a row of leading, center and trailing buttons, and a footer.
 */
package app.detail.ui

import androidx.compose.runtime.MutableIntState
import S.G_2
import V.*
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.detail.action.DetailAction
import app.detail.model.AdPlaybackState
import app.otp.OtpViewModel
import app.detail.screen.DetailScreen
import app.player.controls.CenterButtonContent
import app.player.controls.PlayerControlSingletons
import app.player.ui.PlayerSections
import app.player3.PlayerViewState
import theme.AppColors
import theme.LocalAppColors
import java.io.Serializable
import kotlin.jvm.internal.Lambda

class DetailContentLambda private constructor(
    private val kind: Int,
    private val modifier: Any,
    private val data: Any,
    private val onClick: Any,
    private val title: Serializable,
    private val onAction: Function<*>,
    private val onSecondary: Function<*>,
    private val uiState: Any,
    private val visibleState: V.V_2,
) : Lambda<Unit>(3), Function3<Any, Composer, Int, Unit> {

    /**
     * Kind 0 slots: modifier holds the view model, data the handler, onClick the key, title the
     * text, onAction the action, onSecondary the event callback, uiState the AdPlaybackState
     * holder and visibleState the visibility holder.
     */
    constructor(
        viewModel: OtpViewModel,
        handler: DetailEventHandler,
        key: String,
        text: String,
        onAction: Function0<*>,
        onEvent: Function0<*>,
        state: V.V_2,
        visible: V.V_2,
    ) : this(0, viewModel, handler, key, text, onAction, onEvent, state, visible)

    /**
     * Kind 1 slots: data holds the PlayerViewState, onClick the header callback, title the footer
     * callback, onAction the leading button, onSecondary the center button, uiState the trailing
     * button and visibleState the playing state. The casts on onFooterAction and playingState
     * throw ClassCastException at construction unless the arguments are a Lambda and a V.V_2.
     */
    constructor(
        modifier: Modifier,
        data: PlayerViewState,
        onHeaderAction: Function1<*, *>,
        onFooterAction: Function1<*, *>,
        onLeading: Function0<*>,
        onCenter: Function0<*>,
        onTrailing: Function0<*>,
        playingState: MutableIntState,
    ) : this(
        1, modifier, data, onHeaderAction, onFooterAction as Lambda<*>, onLeading, onCenter, onTrailing,
        playingState as V.V_2
    )

    /**
     * Any kind other than 0 takes the player branch, and only the kind 0 branch looks at changed.
     */
    override fun invoke(first: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Nothing to redraw when the inputs are unchanged and the composer may skip.
                if ((changed and 0x51) == 16) {
                    // With changed = 0x12 the mask gives 0x10, so the skip test is reached; with
                    // 0x11 it gives 0x11, so the body always runs.
                    val composerImpl = composer as V.p
                    if (composerImpl.A()) {
                        composerImpl.N()
                        return
                    }
                }
                val viewModel = modifier as OtpViewModel
                // A new collector is built on every pass; it hands each event from
                // viewModel.events to an EventCollector wrapping onSecondary, the event callback
                // given to the kind 0 constructor.
                val collectEvents = CollectFlowSuspend(viewModel, onSecondary as Function0<*>)
                V.d_2.f(composer, viewModel.events, collectEvents)
                val composerImpl = composer as V.p
                composerImpl.T(1135080370)
                val handler = data as DetailEventHandler
                val handlerChanged = composerImpl.f(handler)
                // Every cached value below follows the same rule: the stored object is replaced
                // only when a check on its inputs returns true or the read value is V.l.a. Each
                // value a callback captures must therefore appear in its check, or the callback
                // keeps the stale one.
                var startEffect = composerImpl.J()
                val empty = V.l.a
                if (handlerChanged || startEffect === empty) {
                    // The start effect captures only the handler, and it is passed below together
                    // with the constant Unit.
                    startEffect = DetailStartEffect(handler, null)
                    composerImpl.d0(startEffect)
                }
                val startBlock = startEffect as Function2<*, *, *>
                composerImpl.r(false)
                V.d_2.f(composer, Unit, startBlock)
                // Both holders are read on each pass; uiState must hold an AdPlaybackState and
                // visibleState a Boolean, or the casts throw.
                val state = (uiState as V.V_2).getValue() as AdPlaybackState
                val visible = visibleState.getValue() as Boolean
                composerImpl.T(1135087085)
                val toggleChanged = composerImpl.f(handler)
                var toggleCallback = composerImpl.J()
                if (toggleChanged || toggleCallback === empty) {
                    // Captures only handler, which matches the single check on it.
                    toggleCallback = Zc.A_2(handler, 15)
                    composerImpl.d0(toggleCallback)
                }
                val onToggle = toggleCallback as Function1<*, *>
                composerImpl.r(false)
                composerImpl.T(1135090380)
                val handlerChangedForKey = composerImpl.f(handler)
                val key = onClick as String
                // The non-short-circuit or, unlike ||, runs both checks on every pass, so
                // composerImpl gets the same sequence of calls whether or not the handler changed.
                val keyChanged = handlerChangedForKey or composerImpl.f(key)
                var keyAction = composerImpl.J()
                if (keyChanged || keyAction === empty) {
                    // DetailAction kind 12 captures both handler and key, and the check covers
                    // both.
                    keyAction = DetailAction(12, handler, key)
                    composerImpl.d0(keyAction)
                }
                val onKeyAction = keyAction as Function0<*>
                composerImpl.r(false)
                composerImpl.T(1135093901)
                val keyInputChanged = composerImpl.f(handler) or composerImpl.f(key)
                var keyInput = composerImpl.J()
                if (keyInputChanged || keyInput === empty) {
                    keyInput = V0.j_2(14, handler, key)
                    composerImpl.d0(keyInput)
                }
                val onKeyInput = keyInput as Function1<*, *>
                composerImpl.r(false)
                composerImpl.T(1135102857)
                // In kind 0, onAction must be a Function0. Both it and handler are checked because
                // DetailAction kind 13 captures both.
                val action = onAction as Function0<*>
                val actionChanged = composerImpl.f(action) or composerImpl.f(handler)
                var actionClick = composerImpl.J()
                if (actionChanged || actionClick === empty) {
                    actionClick = DetailAction(13, action, handler)
                    composerImpl.d0(actionClick)
                }
                val onActionClick = actionClick as Function0<*>
                composerImpl.r(false)
                composerImpl.T(1135097416)
                val primaryChanged = composerImpl.f(handler)
                var primaryClick = composerImpl.J()
                if (primaryChanged || primaryClick === empty) {
                    // DispatchClickLambda kind 0 sends PrimaryActionEvent to the handler; the
                    // second one uses kind 1 to send SecondaryActionEvent.
                    primaryClick = DispatchClickLambda(handler, 0)
                    composerImpl.d0(primaryClick)
                }
                val onPrimaryClick = primaryClick as Function0<*>
                composerImpl.r(false)
                composerImpl.T(1135108894)
                val secondaryChanged = composerImpl.f(handler)
                var secondaryClick = composerImpl.J()
                if (secondaryChanged || secondaryClick === empty) {
                    secondaryClick = DispatchClickLambda(handler, 1)
                    composerImpl.d0(secondaryClick)
                }
                val onSecondaryClick = secondaryClick as Function0<*>
                composerImpl.r(false)
                // title carries the kind 0 text and must be a String; 0 is passed as the changed
                // flags.
                DetailScreen.detailContent(
                    state, visible, onToggle, onKeyAction, onKeyInput, title as String, onActionClick,
                    onPrimaryClick, onSecondaryClick, composer, 0
                )
            }

            else -> {
                val centerHorizontally = h0.b_2.n
                val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier as Modifier, 1.0f)
                val composerImpl = composer as V.p
                composerImpl.T(-1647318738)
                val colorsLocal = LocalAppColors
                // The theme colors are read inside the T(-1647318738) and r(false) pair, and the
                // center button's second read uses the same pair.
                val colors = composerImpl.k(colorsLocal) as AppColors
                composerImpl.r(false)
                val columnBackground = androidx.compose.foundation.a_2.b(fullWidth, colors.background, o0.S_2.a)
                val columnPolicy = B.D_2.a(B.o_2.c, centerHorizontally, composer, 48)
                val columnKeyHash = composerImpl.P_2
                val columnLocals = composerImpl.m()
                val columnModifier = h0.a_2.d(composer, columnBackground)
                val factory = G0.h_2.b
                // Each of the three nodes repeats this sequence: X(), then l(factory) when O is
                // true or g0() otherwise, then W with the measure policy, the locals, the key hash
                // check and the modifier, in that order.
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.g0()
                }
                val setMeasurePolicy = G0.h_2.f
                V.d_2.W(composer, columnPolicy, setMeasurePolicy)
                val setLocals = G0.h_2.e
                V.d_2.W(composer, columnLocals, setLocals)
                val setKeyHash = G0.h_2.i
                // The key hash setter runs only when O is true or the value read by J() differs
                // from columnKeyHash; the box and row nodes repeat this test with their own
                // hashes.
                if (composerImpl.O || composerImpl.J() != columnKeyHash) {
                    i1.e_2.t(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = G0.h_2.c
                V.d_2.W(composer, columnModifier, setModifier)
                // data must be a PlayerViewState and onClick the header Function1; the header and
                // the footer both receive the full state.
                val playerState = data as PlayerViewState
                val headerTitle = playerState.title
                val headerSubtitle = playerState.subtitle
                PlayerSections.header(playerState, onClick as Function1<*, *>, headerTitle, headerSubtitle, composer, 8)
                val base = h0.o_2.a
                val boxWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                // spacing feeds both the box modifier and the footer modifier, so changing it
                // moves both.
                val spacing = 10f
                val boxModifier = androidx.compose.foundation.layout.a_2.m(boxWidth, 0.0f, 0.0f, 0.0f, spacing, 7)
                val boxPolicy = B.v_2.e(h0.b_2.a, false)
                val boxKeyHash = composerImpl.P_2
                val boxLocals = composerImpl.m()
                val boxNodeModifier = h0.a_2.d(composer, boxModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.g0()
                }
                V.d_2.W(composer, boxPolicy, setMeasurePolicy)
                V.d_2.W(composer, boxLocals, setLocals)
                if (composerImpl.O || composerImpl.J() != boxKeyHash) {
                    i1.e_2.t(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                V.d_2.W(composer, boxNodeModifier, setModifier)
                // The row modifier and the footer modifier both start from base and pass through
                // boxScope.a, each with a different h0.b_2 argument.
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val rowModifier = boxScope.a(base, h0.b_2.e)
                val rowPolicy = B.l0_2.a(B.o_2.g(56f), h0.b_2.k, composer, 54)
                val rowKeyHash = composerImpl.P_2
                val rowLocals = composerImpl.m()
                val rowNodeModifier = h0.a_2.d(composer, rowModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.g0()
                }
                V.d_2.W(composer, rowPolicy, setMeasurePolicy)
                V.d_2.W(composer, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.J() != rowKeyHash) {
                    i1.e_2.t(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                V.d_2.W(composer, rowNodeModifier, setModifier)
                composerImpl.T(793749922)
                // hideSideButtons is read once and guards both side buttons, so the leading and
                // trailing buttons appear or vanish together, while the center button is always
                // drawn. Each guard sits inside its own T and r(false) pair, and that pair runs
                // either way.
                val hideSideButtons = playerState.hideSideButtons
                if (!hideSideButtons) {
                    // Each side button gets 28f through c_2.l, while the center button gets 48f.
                    val leadingModifier = androidx.compose.foundation.layout.c_2.l(base, 28f)
                    val leadingContent = PlayerControlSingletons.leadingButtonContent
                    G_2.d(
                        onAction as Function0<*>, leadingModifier, false, null, null, leadingContent, composer,
                        196656, 28
                    )
                }
                composerImpl.r(false)
                val centerSize = androidx.compose.foundation.layout.c_2.l(base, 48f)
                val circle = I.g_2.a
                val centerClip = o2.c_2.n(centerSize, circle)
                val centerComposer = composer as V.p
                centerComposer.T(-1647318738)
                val centerColors = centerComposer.k(colorsLocal) as AppColors
                centerComposer.r(false)
                // The center button combines centerClip, the circle shape and colors.primary;
                // centerComposer is the same object as composerImpl.
                val centerModifier = androidx.compose.foundation.a_2.b(centerClip, centerColors.primary, circle)
                // visibleState is cast to MutableIntState here, a type only the kind 1 constructor
                // guarantees.
                val centerContent = d0.b_2.c(-1815417053, composer, CenterButtonContent(visibleState as MutableIntState, 0))
                G_2.d(onSecondary as Function0<*>, centerModifier, false, null, null, centerContent, composer, 196608, 28)
                composerImpl.T(793792398)
                if (!hideSideButtons) {
                    val trailingModifier = androidx.compose.foundation.layout.c_2.l(base, 28f)
                    val trailingContent = PlayerControlSingletons.trailingButtonContent
                    // In kind 1, uiState carries the trailing callback and must be a Function0.
                    G_2.d(
                        uiState as Function0<*>, trailingModifier, false, null, null, trailingContent, composer,
                        196656, 28
                    )
                }
                composerImpl.r(false)
                // The three r(true) calls pair with the three X() calls in reverse order: first
                // the row node, then, after the footer, the box node, then the outer node. The
                // footer therefore belongs to the box but not to the row.
                composerImpl.r(true)
                val footerModifier = androidx.compose.foundation.layout.a_2.k(
                    boxScope.a(base, h0.b_2.f), spacing, 0.0f, 2
                )
                // In kind 1, title carries the footer callback and must be a Function1;
                // PlayerSections.footer gets 8 and 0 as its trailing ints.
                PlayerSections.footer(playerState, title as Function1<*, *>, footerModifier, composer, 8, 0)
                composerImpl.r(true)
                composerImpl.r(true)
            }
        }
    }
}
