/*
 * Packs six three-argument bodies into one Function3 object: invoke branches on caseIndex, and the
 * chosen body casts the five captured slots and the call arguments to the types it needs. Bodies 0
 * and 2 show the voucher and category screens from a back-stack entry. Body 1 picks navigation
 * steps for a selected asset. Bodies 3, 4 and 5 build an options sheet, a swipe-to-dismiss layout
 * and a scaffold body. A holder whose slots hold the wrong types fails with ClassCastException
 * only when it is invoked. Several bodies cache callbacks through composerImpl.J and d0, keyed on
 * the inputs they capture.
 */
package app.navigation

import androidx.compose.material.ResistanceConfig
import androidx.compose.material.DismissState
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import V.*
import L3.*
import B.b
import O.c
import c1.h
import androidx.compose.foundation.layout.b
import analytics.ScreenTracking
import android.app.Activity
import android.net.Uri
import androidx.compose.ui.platform.LocalContext
import app1001.common.domain.model.cms.Page
import app.catalog.CatalogItem
import callbacks.ScreenCallbacks
import app.category.CategoryViewModel
import category.CategoryViewModelProviderFactory
import categoryscreen.CategoryScreen
import containers.ContainerList
import content.ContentDialogTexts
import content.ContentForm
import content.ContentInputChange
import content.ContentScreenExtraSlots
import content.ContentScreenSlots
import content.DialogConfirmButton
import content.DialogDismissAction
import contentstate.ConsumePendingAsset
import contentstate.ContentViewState
import category.CategoryViewModelFactory
import di.ContentEventHandler
import di.ActivityComponentImpl
import entrypoints.CategoryEntryPoint
import events.AssetSelectedEvent
import forms.ContentSubmitAction
import kotlin.jvm.internal.Lambda
import app.main.ContentNavigator
import routes.BackNavigation
import routes.ContentNavOptions
import routes.ContentNavState
import routes.RouteCallback
import routes.ScreenNavigator
import sheet.SheetOptions
import sheetactions.SheetItemAction
import sheethide.HideSheetAction
import sheetui.OptionsSheetContent
import app.voucher.LoadState
import app.voucher.VoucherViewModel
import voucherscreen.VoucherScreen

// Holds several merged three-argument lambdas; caseIndex selects which body runs,
// the five captured slots carry that body's captured values.
@Suppress("UNCHECKED_CAST")
class ComposeLambdaHolder(
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
    @JvmField val capturedThird: Any?,
    @JvmField val capturedFourth: Any?,
    @JvmField val capturedFifth: Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?>
{
    /**
     * Any caseIndex other than 0 to 4, including negative values, falls through to invokePadding.
     * The arguments mean different things per branch, and bodies 0 and 2 ignore the third one.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? =
        when (caseIndex)
        {
            0 -> invokeVoucher(first, second)
            1 -> invokeNavigate(first, second, third)
            2 -> invokeCategory(first, second)
            3 -> invokeBottomSheet(first, second, third)
            4 -> invokeDismiss(first, second, third)
            else -> invokePadding(first, second, third)
        }

    // Voucher destination: resolves the view model, collects its state and effects and shows the screen.
    private fun invokeVoucher(navBackStackEntry: Any?, composer: Any?): Any
    {
        // Any composer argument that is not a V.p throws ClassCastException before anything is
        // shown.
        val composerImpl = composer as V.p
        composerImpl.U(-550968255)
        // When f2.b_2.a yields no owner, the body throws IllegalStateException instead of building
        // the screen.
        val viewModelOwner = f2.b_2.a(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val scope = xa.i_2.Y(viewModelOwner, composerImpl)
        // The two U calls are matched by the two r(false) calls after the lookup, so they must
        // stay balanced when this part is edited.
        composerImpl.U(564614654)
        val resolved = f4.a_2.t0(VoucherViewModel::class.java, viewModelOwner, scope, composerImpl)
        composerImpl.r(false)
        composerImpl.r(false)
        val viewModel = resolved as VoucherViewModel
        val state = Xf.a_2.v(viewModel.uiState, composerImpl)
        // V.d_2.f receives viewModel.events and this collector. The collector holds the view model
        // and the fifth slot as a ScreenNavigator.
        val effectCollector = VoucherEffectCollector(viewModel, capturedFifth as ScreenNavigator, null)
        V.d_2.f(composerImpl, viewModel.events, effectCollector)
        // The first four slots supply the back action, two route callbacks and the screen
        // callbacks, in that order. state.value is cast to LoadState on every run.
        VoucherScreen(
            state.value as LoadState,
            viewModel::processEvent,
            capturedFirst as BackNavigation,
            capturedSecond as RouteCallback,
            capturedThird as RouteCallback,
            capturedFourth as ScreenCallbacks,
            composerImpl,
            8,
        )
        return Unit
    }

    // Decides where to go after sign-in for the given asset.
    private fun invokeNavigate(assetId: Any?, isLoggedIn: Any?, isFree: Any?): Any
    {
        val id = assetId as String
        val onEvent = capturedSecond as (Any?) -> Any?
        val navigator = capturedFirst as ContentNavigator
        // There are four outcomes. Logged in with isFree true: three navigateTo calls, then
        // openPlans. Logged in otherwise: the same three calls, then AssetSelectedEvent. Logged
        // out with the third argument true: only the sign-in destination. Logged out with it
        // false: navigate to the first catalog item's route, then emit the event.
        if (isLoggedIn as Boolean)
        {
            // premiumState.value is read twice: for the content-type check and, as an Int, for
            // openPlans.
            val premiumState = capturedThird as V.V_2
            if (app1001.common.domain.model.subscription.isFree(ContentNavState.premiumContentType(premiumState)))
            {
                // All three navigateTo calls pass true and run in this fixed order before
                // openPlans.
                navigator.navigateTo("sign-in_destination", true)
                navigator.navigateTo("subscription?assetId={assetId}", true)
                navigator.navigateTo("voucher_screen", true)
                navigator.openPlans(
                    (premiumState.value as Number).toInt(),
                    ContentNavState.subscriptionId(capturedFourth as V.Q0_2),
                )
            }
            else
            {
                navigator.navigateTo("sign-in_destination", true)
                navigator.navigateTo("subscription?assetId={assetId}", true)
                navigator.navigateTo("voucher_screen", true)
                onEvent(AssetSelectedEvent(id))
            }
        }
        else if (isFree as Boolean)
        {
            navigator.navigateTo("sign-in_destination", true)
        }
        else
        {
            // items.first() throws NoSuchElementException when the fifth slot holds an empty list,
            // so this branch needs at least one CatalogItem.
            val items = (capturedFifth as V.Q0_2).value as List<*>
            navigator.navigate((items.first() as CatalogItem).route, ContentNavOptions.bottomBarOptions)
            // The event is sent only after navigate, with the id taken from the first argument.
            onEvent(AssetSelectedEvent(id))
        }
        return Unit
    }

    // Category destination: reads the URL-encoded route arguments and shows the category screen.
    private fun invokeCategory(navBackStackEntry: Any?, composer: Any?): Any
    {
        val entry = navBackStackEntry as L3.l
        val composerImpl = composer as V.p
        // entry.c may be null. Every read below then falls back to false or an empty string.
        val arguments = entry.c
        val liveContent = arguments?.getBoolean("liveContent") ?: false
        val columns = Xf.a_2.v(capturedFirst as fe.Y_2<*>, composerImpl)
        // Underscores in the title become slashes, for example news_sport becomes news/sport.
        val categoryTitle = arguments?.getString("categoryTitle")?.replace("_", "/", false) ?: ""
        // Uri.decode returns null for a null input, so a missing argument ends up as an empty
        // string. An encoded value such as Top%20Picks decodes to Top Picks.
        val categoryQuery = Uri.decode(arguments?.getString("categoryQuery")) ?: ""
        val viewAllType: String = Uri.decode(arguments?.getString("viewAllType")) ?: ""
        val containerTemplate = Uri.decode(arguments?.getString("containerTemplate")) ?: ""
        val page = capturedSecond as Page
        composerImpl.T(465683775)
        // The local context is cast to Activity, so this body throws ClassCastException under any
        // other kind of context.
        val activity = composerImpl.k(LocalContext) as Activity
        // The assisted factory comes from the entry point's component.
        // CategoryViewModelProviderFactory combines it with the page and the four decoded strings,
        // so the view model is built from this entry's route arguments.
        val assistedFactory = (mg.g_2.v(activity, CategoryEntryPoint::class.java) as ActivityComponentImpl)
            .categoryViewModelFactoryProvider.get() as CategoryViewModelFactory
        val viewModelFactory = CategoryViewModelProviderFactory(
            assistedFactory,
            page,
            categoryTitle,
            categoryQuery,
            viewAllType,
            containerTemplate,
        )
        composerImpl.U(1729797275)
        val creationExtras = entry.defaultViewModelCreationExtras
        // The lookup is given the entry, its default creation extras and the custom factory. The U
        // call before it is matched by the first r(false), and the earlier T by the second.
        val resolved = f4.a_2.s0(CategoryViewModel::class, entry, null, viewModelFactory, creationExtras, composerImpl)
        composerImpl.r(false)
        val viewModel = resolved as CategoryViewModel
        composerImpl.r(false)
        // Live content always uses the fourth slot. Otherwise viewAllType is decoded again, and
        // only the exact value CONTINUE_WATCHING selects the fourth slot. Any other value,
        // including an empty one, selects the fifth.
        val continueWatchingHandler = capturedFourth as (Any?) -> Any?
        val onAssetClick: (Any?) -> Any? =
            if (!liveContent)
            {
                val type: String = Uri.decode(arguments?.getString("viewAllType")) ?: ""
                if (type != "CONTINUE_WATCHING") capturedFifth as (Any?) -> Any? else continueWatchingHandler
            }
            else
            {
                continueWatchingHandler
            }
        // columns comes from the first slot through Xf.a_2.v, and its value must be a Number.
        val columnCount = (columns.value as Number).toInt()
        CategoryScreen(liveContent, viewModel, capturedThird as BackNavigation, onAssetClick, columnCount, composerImpl, 64)
        // Tracking runs every time this body runs, right after the screen, with the fixed names
        // Category and category.
        ScreenTracking.trackScreen("Category", "category", composerImpl, 54)
        return Unit
    }

    // Content of the options bottom sheet.
    private fun invokeBottomSheet(scope: Any?, composer: Any?, changed: Any?): Any
    {
        val changedFlags = (changed as Number).toInt()
        val composerImpl = composer as V.p
        // Worked check: changed 16 gives 16 and 0x51 = 16, so the body returns early whenever A()
        // is true. Changed 17 gives 17, which misses, so the sheet is built.
        if ((changedFlags and 0x51) == 16 && composerImpl.A())
        {
            composerImpl.N()
            return Unit
        }
        // T opens a region that the r(false) below closes. The item action is rebuilt only when f
        // reports a change or J() returns V.l.a, and it is then stored with d0.
        composerImpl.T(247368819)
        val sheetOptions = capturedSecond as SheetOptions
        val onDismiss = capturedThird as () -> Any?
        val inputsChanged = composerImpl.f(sheetOptions) or composerImpl.f(onDismiss)
        var onItemClick = composerImpl.J()
        if (inputsChanged || onItemClick === V.l.a)
        {
            onItemClick = SheetItemAction(3, sheetOptions, onDismiss)
            composerImpl.d0(onItemClick)
        }
        composerImpl.r(false)
        // Unlike the item action, the hide action is built fresh on every run from the fourth and
        // fifth slots and onDismiss.
        val hideSheet = HideSheetAction(capturedFourth as he.e_2, capturedFifth as S.t0_2, onDismiss, 7)
        // The first slot is the list of sheet entries.
        OptionsSheetContent(capturedFirst as List<*>, onItemClick as () -> Any?, hideSheet, composerImpl, 8)
        return Unit
    }

    // Swipe-to-dismiss layout: a background row and a foreground row offset by the swipe state.
    private fun invokeDismiss(scope: Any?, composer: Any?, changed: Any?): Any
    {
        val constraintsScope = scope as BoxWithConstraintsScope
        val composerImpl = composer as V.p
        var changedFlags = (changed as Number).toInt()
        // When both low bits are clear, one is filled in from f(scope): 4 if it is true, else 2.
        // Changed 16 with f false becomes 18, and 18 and 0x13 = 18, so the early return applies if
        // A() is true. With f true it becomes 20, and 20 and 0x13 = 16, so the layout is built.
        if ((changedFlags and 6) == 0)
        {
            changedFlags = changedFlags or if (composerImpl.f(constraintsScope)) 4 else 2
        }
        if ((changedFlags and 0x13) == 18 && composerImpl.A())
        {
            composerImpl.N()
            return Unit
        }
        // width comes from Constraints.h on constraintsScope.b. With width 400 and both directions
        // enabled, the anchors are 0 to Default, 400 to DismissedToEnd and -400 to
        // DismissedToStart.
        val width = Constraints.h(constraintsScope.b).toFloat()
        val isRtl = composerImpl.k(H0.s0_2.l) == LayoutDirection.Rtl
        // The Default anchor at 0 is always added first. With an empty direction set, it is the
        // only anchor.
        val anchors = mutableMapOf(0.0f to DismissValue.Default)
        val directions = capturedFirst as Set<*>
        if (directions.contains(DismissDirection.StartToEnd))
        {
            anchors[width] = DismissValue.DismissedToEnd
        }
        if (directions.contains(DismissDirection.EndToStart))
        {
            anchors[-width] = DismissValue.DismissedToStart
        }
        val dismissThresholds = capturedSecond as (Any?) -> Any?
        val thresholdsChanged = composerImpl.f(dismissThresholds)
        var thresholds = composerImpl.J()
        // The thresholds wrapper is rebuilt only when dismissThresholds changes or J() returns
        // V.l.a.
        if (thresholdsChanged || thresholds === V.l.a)
        {
            thresholds = Lf.X_2(1, dismissThresholds)
            composerImpl.d0(thresholds)
        }
        // An enabled direction gets the factor 10 and a disabled one gets 20. Both factors go to
        // ResistanceConfig, with width as its basis.
        val endFactor = if (directions.contains(DismissDirection.EndToStart)) 10.0f else 20.0f
        val startFactor = if (directions.contains(DismissDirection.StartToEnd)) 10.0f else 20.0f
        val state = capturedThird as DismissState
        val isDefault = state.c.value == DismissValue.Default
        val resistance = ResistanceConfig(width, endFactor, startFactor)
        // isDefault is true only while state.c holds DismissValue.Default. It is passed along with
        // the anchors, state, resistance, thresholds and isRtl.
        val swipeModifier = h0.a_2.b(
            h0.o_2.a,
            H0.o_2.m,
            O.K2_2(anchors, state, resistance, thresholds as Function2<Any?, Any?, Any?>, O.H2_2.b, isDefault, null, isRtl),
        )

        // Outer box
        val boxPolicy = B.v_2.e(h0.b_2.a, false)
        val boxHash = composerImpl.P_2
        val boxLocals = composerImpl.m()
        val boxModifier = h0.a_2.d(composerImpl, swipeModifier)
        val constructor = G0.h_2.b
        // Each of the three nodes repeats the same steps in the same order. First X. Then
        // l(constructor) when O is true, or g0 otherwise. Then the measure policy and the locals.
        // Then the hash, only when O is true or J() differs from it. The modifier comes last.
        composerImpl.X()
        if (composerImpl.O) composerImpl.l(constructor) else composerImpl.g0()
        val setMeasurePolicy = G0.h_2.f
        V.d_2.W(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = G0.h_2.e
        V.d_2.W(composerImpl, boxLocals, setLocals)
        val setHash = G0.h_2.i
        if (composerImpl.O || composerImpl.J() != boxHash)
        {
            i1.e_2.t(boxHash, composerImpl, boxHash, setHash)
        }
        val setModifier = G0.h_2.c
        V.d_2.W(composerImpl, boxModifier, setModifier)

        // Background row
        val backgroundModifier = androidx.compose.foundation.layout.b_2.a.b()
        // Both rows use this same arrangement and alignment, so they are laid out alike.
        val arrangement = B.o_2.a
        val alignment = h0.b_2.j
        val backgroundPolicy = B.l0_2.a(arrangement, alignment, composerImpl, 0)
        val backgroundHash = composerImpl.P_2
        val backgroundLocals = composerImpl.m()
        val backgroundMaterialized = h0.a_2.d(composerImpl, backgroundModifier)
        composerImpl.X()
        if (composerImpl.O) composerImpl.l(constructor) else composerImpl.g0()
        V.d_2.W(composerImpl, backgroundPolicy, setMeasurePolicy)
        V.d_2.W(composerImpl, backgroundLocals, setLocals)
        if (composerImpl.O || composerImpl.J() != backgroundHash)
        {
            i1.e_2.t(backgroundHash, composerImpl, backgroundHash, setHash)
        }
        V.d_2.W(composerImpl, backgroundMaterialized, setModifier)
        val rowScope = B.p0_2.a
        (capturedFourth as d0.a_2).invoke(rowScope, composerImpl, 6)
        composerImpl.r(true)

        // Foreground row
        val stateChanged = composerImpl.f(state)
        var offset = composerImpl.J()
        // The offset lambda from O.F2_2 depends on state. It is rebuilt only when f reports a new
        // state or J() returns V.l.a.
        if (stateChanged || offset === V.l.a)
        {
            offset = O.F2_2(state, 0)
            composerImpl.d0(offset)
        }
        // Only the foreground row gets the state-driven offset. The background row stays
        // unshifted.
        val foregroundModifier = androidx.compose.foundation.layout.a_2.g(h0.o_2.a, offset as (Any?) -> Any?)
        val foregroundPolicy = B.l0_2.a(arrangement, alignment, composerImpl, 0)
        val foregroundHash = composerImpl.P_2
        val foregroundLocals = composerImpl.m()
        val foregroundMaterialized = h0.a_2.d(composerImpl, foregroundModifier)
        composerImpl.X()
        if (composerImpl.O) composerImpl.l(constructor) else composerImpl.g0()
        V.d_2.W(composerImpl, foregroundPolicy, setMeasurePolicy)
        V.d_2.W(composerImpl, foregroundLocals, setLocals)
        if (composerImpl.O || composerImpl.J() != foregroundHash)
        {
            i1.e_2.t(foregroundHash, composerImpl, foregroundHash, setHash)
        }
        V.d_2.W(composerImpl, foregroundMaterialized, setModifier)
        (capturedFifth as d0.a_2).invoke(rowScope, composerImpl, 6)
        // The first r(true) ends the foreground row and the second ends the outer box, one for
        // each node still open.
        composerImpl.r(true)
        composerImpl.r(true)
        return Unit
    }

    // Scaffold body: containers or the input form, then either the dialog or the pending asset.
    private fun invokePadding(padding: Any?, composer: Any?, changed: Any?): Any
    {
        val changedFlags = (changed as Number).toInt()
        val composerImpl = composer as V.p
        // This is the same skip check as in invokeBottomSheet: changed 16 returns early if A() is
        // true.
        if ((changedFlags and 0x51) == 16 && composerImpl.A())
        {
            composerImpl.N()
            return Unit
        }
        // viewState.value is read and cast again for each field. Every read must therefore yield a
        // ContentViewState.
        val viewState = capturedThird as V.V_2
        val onEvent = capturedSecond as ContentEventHandler
        val onAssetClick = capturedFirst as (Any?) -> Any?
        if ((viewState.value as ContentViewState).showContainers)
        {
            // With showContainers true, the page's container list goes through f4.a_2.W and the
            // header text is passed along. Otherwise the input form is built.
            composerImpl.T(-2075440043)
            ContainerList(
                f4.a_2.W((viewState.value as ContentViewState).page.containerList, composerImpl),
                onAssetClick,
                ContentScreenSlots.header,
                null,
                ContentScreenSlots.loading,
                (viewState.value as ContentViewState).header.content.text,
                ContentScreenExtraSlots.footer,
                composerImpl,
                1597832,
                8,
            )
            composerImpl.r(false)
        }
        else
        {
            composerImpl.T(-2075076785)
            val title = (viewState.value as ContentViewState).header.content.text
            val firstInput = (viewState.value as ContentViewState).firstInput
            val secondInput = (viewState.value as ContentViewState).secondInput
            val thirdInput = (viewState.value as ContentViewState).thirdInput
            val fourthInput = (viewState.value as ContentViewState).fourthInput
            // The fourth slot supplies the column count, which must be a Number.
            val columnCount = ((capturedFourth as V.V_2).value as Number).toInt()
            val formModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, 8)
            // Each of the three callbacks is cached under its own T region and keyed only on
            // onEvent. The two input handlers differ only by the integer 1 or 2.
            composerImpl.T(-205469835)
            val submitChanged = composerImpl.f(onEvent)
            var onSubmit = composerImpl.J()
            if (submitChanged || onSubmit === V.l.a)
            {
                onSubmit = ContentSubmitAction(onEvent, 25)
                composerImpl.d0(onSubmit)
            }
            composerImpl.r(false)
            composerImpl.T(-205472720)
            val firstChanged = composerImpl.f(onEvent)
            var onFirstChange = composerImpl.J()
            if (firstChanged || onFirstChange === V.l.a)
            {
                onFirstChange = ContentInputChange(onEvent, 1)
                composerImpl.d0(onFirstChange)
            }
            composerImpl.r(false)
            composerImpl.T(-205466761)
            val secondChanged = composerImpl.f(onEvent)
            var onSecondChange = composerImpl.J()
            if (secondChanged || onSecondChange === V.l.a)
            {
                onSecondChange = ContentInputChange(onEvent, 2)
                composerImpl.d0(onSecondChange)
            }
            composerImpl.r(false)
            ContentForm(
                formModifier,
                title,
                firstInput,
                secondInput,
                thirdInput,
                fourthInput,
                onSubmit as () -> Any?,
                onFirstChange as (Any?) -> Any?,
                onSecondChange as (Any?) -> Any?,
                columnCount,
                composerImpl,
                299526,
            )
            composerImpl.r(false)
        }
        // With showDialog true, the dialog appears only while the fifth slot holds true, and the
        // pending asset is left alone. With it false, any pending asset is passed to onAssetClick.
        if ((viewState.value as ContentViewState).showDialog)
        {
            val dialogVisible = capturedFifth as V.V_2
            if (dialogVisible.value as Boolean)
            {
                val dialogModifier = androidx.compose.foundation.layout.a_2.i(h0.o_2.a, 16)
                composerImpl.T(-205452418)
                val dismissChanged = composerImpl.f(onEvent)
                var onDismissRequest = composerImpl.J()
                if (dismissChanged || onDismissRequest === V.l.a)
                {
                    // The dismiss action and the confirm button both receive onEvent and
                    // dialogVisible.
                    onDismissRequest = DialogDismissAction(onEvent, dialogVisible, 0)
                    composerImpl.d0(onDismissRequest)
                }
                composerImpl.r(false)
                k6.a_2.b(
                    onDismissRequest as () -> Any?,
                    d0.b_2.c(1362805872, composerImpl, DialogConfirmButton(0, onEvent, dialogVisible)),
                    dialogModifier,
                    null,
                    ContentDialogTexts.title,
                    null,
                    0L,
                    0L,
                    null,
                    composerImpl,
                    25008,
                    488,
                )
            }
        }
        else
        {
            val pendingAsset = (viewState.value as ContentViewState).pendingAsset
            if (pendingAsset != null)
            {
                onAssetClick(pendingAsset)
            }
            // ConsumePendingAsset is sent on every run of this branch, even when pendingAsset is
            // null, and always after onAssetClick.
            onEvent.invoke(ConsumePendingAsset)
        }
        return Unit
    }
}
