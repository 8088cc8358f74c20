/*
 * Four unrelated two-argument lambda bodies are packed into one class. Each constructor fixes kind
 * and stores its arguments in shared, untyped fields, and invoke casts those fields back according
 * to kind. Kinds 0, 2 and 3 recompose a composable with the stored arguments, the Composer passed
 * as the first argument, and the stored changed flags with bit 1 set. Kind 1 is a subcompose
 * measure policy that measures the scaffold slots and lays them out. Fields filled by one
 * constructor must only be read under that constructor's kind, or the casts throw
 * ClassCastException.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.offset
import kotlin.jvm.internal.Lambda

// Four lambdas share this class; kind selects which one invoke runs.
class ScaffoldContentLambda : Lambda<Any?>, (Any?, Any?) -> Any? {

    /**
     * Set to 0, 1, 2 or 3 by the constructors; invoke runs the InputField branch for any value
     * other than 0, 1 or 2.
     */
    val kind: Int
    /**
     * For kinds 0, 2 and 3, holds the changed flags passed back to the composable. For kind 1, it
     * selects the floating action button position.
     */
    val flags: Int
    /**
     * In kind 1, chooses whether the floating action button overlaps the bottom bar.
     */
    val enabled: Boolean

    /**
     * Untyped slots whose meaning depends on kind; a constructor parameter name does not always
     * match the field it fills.
     */
    val data: Any?
    val extra: Any?

    val modifier: Any?
    val content: Function<*>

    /**
     * Like the other slots, state and action are read back with casts that match their kind.
     */
    val state: Any?
    val action: Any?

    constructor(
        scaffold: EditCommand,
        edge: Boolean,
        backStackEntry: Function0<*>,
        onRequest: Function1<*, *>,
        onKey: Function1<*, *>,
        onIntercept: Function0<*>,
        content: Function0<*>,
        resources: Int,
    ) : super(2) {
        // Kind 3 stores backStackEntry in content, which invoke passes as InputField's third
        // argument.
        kind = 3
        modifier = scaffold
        enabled = edge
        this.content = backStackEntry
        data = onRequest
        extra = onKey
        state = onIntercept
        action = content
        flags = resources
    }

    constructor(
        holder: S.L0_2,
        modifier: Modifier,
        isEnabled: Boolean,
        options: S.v0_2,
        source: A.l,
        firstContent: Function3<*, *, *, *>,
        secondContent: Function3<*, *, *, *>,
        changed: Int,
    ) : super(2) {
        // Kind 2 keeps the arguments in the order S.J0_2.c receives them in invoke.
        kind = 2
        data = holder
        this.modifier = modifier
        enabled = isEnabled
        extra = options
        state = source
        content = firstContent
        action = secondContent
        flags = changed
    }

    constructor(
        modifier: Modifier,
        text: String?,
        secondaryText: String?,
        isEnabled: Boolean,
        toolbarBackgroundColor: Function0<*>,
        requestOptions: String?,
        shadowColor: Int?,
        cookieString: Int,
    ) : super(2) {
        // Kind 0 stores the arguments for ModifierLocalProvider; shadowColor lands in action and
        // is cast back to Int?.
        kind = 0
        this.modifier = modifier
        data = text
        extra = secondaryText
        enabled = isEnabled
        content = toolbarBackgroundColor
        state = requestOptions
        action = shadowColor
        flags = cookieString
    }

    constructor(
        bottomBar: Function2<*, *, *>,
        floatingActionButton: d0.a_2,
        fabContent: Function2<*, *, *>,
        screenWidthDp: Int,
        docked: Boolean,
        screenHeightDp: WindowInsets,
        minB: Function2<*, *, *>,
        mainContent: d0.a_2,
    ) : super(2) {
        // Kind 1 is the measure policy. Invoke treats modifier as the top bar content, data as the
        // snackbar, and extra as the floating action button. It treats content as the bottom bar
        // lambda, action as the body, and state as the insets.
        kind = 1
        modifier = bottomBar
        data = floatingActionButton
        extra = fabContent
        flags = screenWidthDp
        enabled = docked
        state = screenHeightDp
        content = minB
        action = mainContent
    }

    /**
     * The first argument is a Composer or, for kind 1, a SubcomposeMeasureScope. The second
     * argument is unused by the composable kinds and holds Constraints for kind 1.
     */
    override fun invoke(x: Any?, y: Any?): Any? =
        when (kind) {
            0 -> {
                val composer = x as Composer
                ModifierLocalProvider(
                    modifier as Modifier,
                    data as String?,
                    extra as String?,
                    enabled,
                    content as Function0<*>,
                    state as String?,
                    action as Int?,
                    composer,
                    updateChangedFlags(flags or 1)
                )
                // Composable kinds return Unit; only kind 1 returns the layout result.
                Unit
            }
            // Measures the top bar, snackbar, floating action button, bottom bar and body slots and places them.
            1 -> with(x as SubcomposeMeasureScope) {
                val constraints = y as Constraints
                val layoutWidth = constraints.maxWidth
                val layoutHeight = constraints.maxHeight
                // Dropping the minimums lets every slot measure smaller than the full layout.
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

                val topBarPlaceables = subcompose(O.h2_2.TopBar, modifier as @Composable () -> Unit)
                    .map { it.measure(looseConstraints) }
                // When there is no top bar the height is 0, and the body then gets the full
                // height.
                val topBarHeight = topBarPlaceables.maxByOrNull { it.height }?.height ?: 0

                val insets = state as WindowInsets
                val snackbarPlaceables = subcompose(O.h2_2.Snackbar, data as @Composable () -> Unit)
                    .map {
                        // The snackbar loses the horizontal insets from its width and the bottom
                        // inset from its height. For example, a width of 1080 with 24 on each side
                        // leaves 1032.
                        it.measure(
                            looseConstraints.offset(
                                -insets.getLeft(this, layoutDirection) - insets.getRight(this, layoutDirection),
                                -insets.getBottom(this)
                            )
                        )
                    }
                val snackbarHeight = snackbarPlaceables.maxByOrNull { it.height }?.height ?: 0

                // The floating action button is measured with the same inset-reduced constraints
                // as the snackbar.
                val fabPlaceables = subcompose(O.h2_2.Fab, extra as @Composable () -> Unit)
                    .map {
                        it.measure(
                            looseConstraints.offset(
                                -insets.getLeft(this, layoutDirection) - insets.getRight(this, layoutDirection),
                                -insets.getBottom(this)
                            )
                        )
                    }

                // Stays null when there is no button or it measures zero in either dimension;
                // later offsets then ignore it.
                val fabPlacement = if (fabPlaceables.isNotEmpty()) {
                    val fabWidth = fabPlaceables.maxByOrNull { it.width }?.width ?: 0
                    val fabHeight = fabPlaceables.maxByOrNull { it.height }?.height ?: 0
                    if (fabWidth != 0 && fabHeight != 0) {
                        // flags 0 puts the button at the start edge, 2 at the end edge, anything else centres it
                        val fabLeftOffset = if (flags == 0) {
                            // In right-to-left layouts the start edge is on the right, so the
                            // offset is counted from the far side. The centre case with width 1080
                            // and button 140 gives (1080-140)/2 = 470.
                            if (layoutDirection == LayoutDirection.Ltr) {
                                O.g2_2.b.roundToPx()
                            } else {
                                layoutWidth - O.g2_2.b.roundToPx() - fabWidth
                            }
                        } else if (flags != 2) {
                            (layoutWidth - fabWidth) / 2
                        } else if (layoutDirection != LayoutDirection.Ltr) {
                            O.g2_2.b.roundToPx()
                        } else {
                            layoutWidth - O.g2_2.b.roundToPx() - fabWidth
                        }
                        // Packs the left offset with the button height; the bottom offset below
                        // reads its b back as that height.
                        B3.e_2(fabLeftOffset, fabHeight)
                    } else {
                        null
                    }
                } else {
                    null
                }

                val bottomBar = content as Function2<*, *, *>
                // The bottom bar lambda is wrapped together with fabPlacement, so the bar content
                // can take the button position into account.
                val bottomBarPlaceables = subcompose(
                    O.h2_2.BottomBar,
                    d0.a_2(424088350, B.A_2(16, fabPlacement, bottomBar), true)
                ).map { it.measure(looseConstraints) }
                // Left null, unlike the other heights, so an absent bottom bar can be told apart
                // from one of zero height.
                val bottomBarHeight: Int? = bottomBarPlaceables.maxByOrNull { it.height }?.height

                val fabOffsetFromBottom: Int? = if (fabPlacement != null) {
                    val fabHeight = fabPlacement.b
                    // With no bottom bar, the button sits the O.g2_2.b margin plus its own height
                    // above the bottom inset.
                    if (bottomBarHeight == null) {
                        O.g2_2.b.roundToPx() + fabHeight + insets.getBottom(this)
                    } else if (enabled) {
                        bottomBarHeight + fabHeight / 2
                    } else {
                        // Otherwise the button sits fully above the bar plus the margin, for
                        // example 160 + 140 + margin.
                        bottomBarHeight + fabHeight + O.g2_2.b.roundToPx()
                    }
                } else {
                    null
                }

                val snackbarOffsetFromBottom = if (snackbarHeight != 0) {
                    // The snackbar stacks above the button if there is one, otherwise above the
                    // bottom bar, otherwise above the bottom inset. For example, 120 over a button
                    // offset of 230 gives 350.
                    snackbarHeight + (fabOffsetFromBottom ?: bottomBarHeight ?: insets.getBottom(this))
                } else {
                    0
                }

                // Only the top bar is subtracted here; the insets, the top and bottom placeables
                // and the bottom bar height go into the body wrapper instead.
                val bodyContentMaxHeight = layoutHeight - topBarHeight
                val bodyContentPlaceables = subcompose(
                    O.h2_2.MainContent,
                    d0.a_2(
                        -570781649,
                        O.S0_2(insets, this, topBarPlaceables, bottomBarPlaceables, bottomBarHeight, action as d0.a_2, 1),
                        true
                    )
                ).map { it.measure(looseConstraints.copy(maxHeight = bodyContentMaxHeight)) }

                // The layout fills the full constraints. All placeables and the computed offsets
                // go to O.e2_2, which places them.
                layout(
                    layoutWidth,
                    layoutHeight,
                    emptyMap(),
                    O.e2_2(
                        bodyContentPlaceables,
                        topBarPlaceables,
                        snackbarPlaceables,
                        bottomBarPlaceables,
                        fabPlaceables,
                        topBarHeight,
                        layoutHeight,
                        snackbarOffsetFromBottom,
                        bottomBarHeight,
                        fabPlacement,
                        fabOffsetFromBottom
                    )
                )
            }
            // Kind 2 re-invokes S.J0_2.c with the stored fields cast back to their constructor
            // types.
            2 -> {
                val composer = x as Composer
                S.J0_2.c(
                    data as S.L0_2,
                    modifier as Modifier,
                    enabled,
                    extra as S.v0_2,
                    state as A.l,
                    content as Function3<*, *, *, *>,
                    action as Function3<*, *, *, *>,
                    composer,
                    updateChangedFlags(flags or 1)
                )
                Unit
            }
            else -> {
                // Reached for kind 3, which was built by the EditCommand constructor.
                val composer = x as Composer
                InputField(
                    modifier as EditCommand,
                    enabled,
                    content as Function0<*>,
                    data as Function1<*, *>,
                    extra as Function1<*, *>,
                    state as Function0<*>,
                    action as Function0<*>,
                    composer,
                    updateChangedFlags(flags or 1)
                )
                Unit
            }
        }

}
