/*
 * Bundles many Compose screen bodies and slot contents into one three-argument function object.
 * The integer branch picks which body runs, and the three untyped fields supply that body's
 * inputs, each cast to the type it needs. Callers use the primary constructor with an explicit
 * branch, or one of the two secondary constructors, which fix the branch at 13 or 16. On invoke,
 * the first parameter is a receiver that only some branches read, the second is always cast to
 * Composer, and the third is the changed-flags number that skip-capable branches test first.
 * Callbacks and view models are kept in the composition through remembered values keyed on their
 * inputs.
 */
@file:Suppress("UNCHECKED_CAST")

package app1001.ui.screens

import androidx.compose.material.Colors
import androidx.compose.foundation.layout.RowScope
import A0.O_2
import B.l0_2
import O.K_2
import O.M_2
import O.R3_2
import O.S3_2
import O.T3_2
import O.h0_2
import O.*
import o0.a
import S.r0_2
import S.t0_2
import V.V_2
import V.d_2
import app.account.AccountUiState
import app.account.AccountViewModel
import accountui.AccountContent
import android.app.Activity
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.domain.model.subscription.isFree
import appgraph.ActivityComponent
import appgraph.ContentNavigator
import appgraph.EpgDateController
import authroutes.AuthRouteAction
import authroutes.AuthRouteCallback
import authroutes.AuthRouteHandler
import authui.AccountRow
import authui.LoginContent
import app.category.CategoryViewModel
import category.CategoryViewModelFactory
import category.CategoryViewModelProviderFactory
import categoryui.CategoryContent
import downloadactions.DownloadActionLambda
import downloadactions.DownloadItemActionLambda
import downloadlist.DownloadListController
import downloadstate.DownloadState
import downloadsui.DownloadItemContent
import downloadsui.DownloadsListContent
import entrypoints.CategoryEntryPoint
import epgactions.EpgDateSelectionLambda
import epgdialog.DismissPickerLambda
import epgstate.EpgState
import epgui.ProgramGuidePage
import kotlin.jvm.internal.Lambda
import loginnav.LoginNavigator
import managesubscription.CollectSubscriptionEffects
import managesubscription.SubscriptionViewModel
import managesubscription.SubscriptionViewState
import navactions.NavigationAction
import navactions.NavigationCallback
import navactions.NavigationCommand
import navactions.NavigationHandler
import navactions.NavigationListener
import navactions.NavigationRequest
import o0.S_2
import otpui.OtpResetContent
import app1001.common.domain.model.cms.TopNavigationMenu
import profile.ProfileState
import profileui.ProfileContent
import routes.RouteFunctionReference
import routes.SubscriptionNavigator
import screencommon.MessageText
import screencommon.SubMenuPresenter
import screencontent.ScreenContentLambda
import searchscreen.SearchScreen
import sheetactions.ActionEffect
import sheetstate.SheetContentState
import sheetui.ButtonRow
import subscriptioneffects.SubscriptionEffects
import app.player.compose.ManageSubscriptionContent
import app.player.compose.SubscriptionListContent
import xa.i_2

/**
 * Composable content for several screens and slots, selected by [branch].
 */
class ScreenLambda(
    val first: Any?,
    val branch: Int,
    val second: Any?,
    val third: Any?,
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    /**
     * Builds the profile body. The page goes to first, branch is fixed at 13, and the two
     * callbacks become second and third, which branch 13 passes to ProfileContent in that same
     * order.
     */
    constructor(page: Page, onPrimaryAction: () -> Unit, onSecondaryAction: () -> Unit) :
        this(page, 13, onPrimaryAction, onSecondaryAction)

    /**
     * The argument order swaps here: profileState lands in second and onClick in third. The
     * fallback branch reads second as the state holder and third as the click action, so passing
     * them unswapped to the primary constructor would fail its casts.
     */
    constructor(menuItem: TopNavigationMenu, onClick: NavigationAction, profileState: V_2) :
        this(menuItem, 16, profileState, onClick)

    /**
     * Each case casts composer and the fields to the exact types its screen needs, so a branch
     * paired with the wrong field types fails with ClassCastException at the first cast. Branches
     * 3, 8 and 9 expect receiver to be a NavBackStackEntry and branch 5 expects a RowScope. The
     * others ignore it.
     */
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?) {
        when (branch) {
            // Search route. The route reference, navigation callback and action come from first,
            // second and third in that order, followed by a MessageText call with a fixed label
            // and key.
            0 -> {
                val composer = composer as Composer
                SearchScreen(
                    null,
                    first as RouteFunctionReference,
                    second as NavigationCallback,
                    third as NavigationAction,
                    composer,
                    0,
                )
                MessageText("Search", "search", composer, 54)
            }

            // Subscription route. Resolves a SubscriptionViewModel from the ambient
            // ViewModelStoreOwner, then chooses between the manage screen and the plan list
            // depending on whether the current state's premium content type is free.
            1 -> {
                val composer = composer as Composer
                // Each replaceable group start is paired with an end below, innermost first.
                // Unbalanced starts and ends corrupt the composition's group structure.
                composer.startReplaceableGroup(-550968255)
                // A missing owner stops composition with IllegalStateException instead of
                // composing without a view model.
                val viewModelStoreOwner = f2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModelFactory = i_2.Y(viewModelStoreOwner, composer)
                composer.startReplaceableGroup(564614654)
                val viewModel = f4.a_2.t0(SubscriptionViewModel::class.java, viewModelStoreOwner, viewModelFactory, composer)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val subscriptionViewModel = viewModel as SubscriptionViewModel
                val uiState = d_2.y(subscriptionViewModel.uiState, composer)
                // Wraps processEvent on this view model as a function reference, so UI events from
                // either screen below go straight to the view model.
                val onEvent = RouteFunctionReference(
                    1,
                    subscriptionViewModel,
                    SubscriptionViewModel::class.java,
                    "processEvent",
                    "processEvent(Lmobile/feature/subscription/screens/manage_subscription/ManageSubscriptionEvent;)V",
                    0,
                    3,
                )
                // uiState.value is read during composition, so a later change in premium type can
                // move this branch from one of the two group keys below to the other.
                val free = (uiState.value as SubscriptionViewState).premiumContentType.isFree()
                val navigationListener = second as NavigationListener
                // The two paths use different group keys, so switching between them drops the
                // remembered success callback instead of reusing it.
                if (free) {
                    composer.startReplaceGroup(386540976)
                    val navigator = first as SubscriptionNavigator
                    // Effects from the view model are collected together with the navigator. This
                    // free path is the only one that reads first, and it must be a
                    // SubscriptionNavigator.
                    val collectEffects = CollectSubscriptionEffects(subscriptionViewModel, navigator, null)
                    d_2.f(composer, subscriptionViewModel.effects, collectEffects)
                    composer.startReplaceGroup(-1788634523)
                    // The success callback is rebuilt only when the navigator instance changes or
                    // nothing is stored yet. Otherwise the stored instance is reused, so
                    // ManageSubscriptionContent receives the same object across recompositions.
                    val navigatorChanged = composer.changed(navigator)
                    var onSubscriptionSuccess = composer.rememberedValue()
                    if (navigatorChanged || onSubscriptionSuccess == Composer.Empty) {
                        onSubscriptionSuccess = O_2(navigator, 5)
                        composer.updateRememberedValue(onSubscriptionSuccess)
                    }
                    val onSubscriptionSuccessAction = onSubscriptionSuccess as (Any?) -> Unit
                    composer.endReplaceGroup()
                    SubscriptionEffects(subscriptionViewModel, composer, 8)
                    ManageSubscriptionContent(
                        uiState.value as SubscriptionViewState,
                        onEvent,
                        navigationListener,
                        onSubscriptionSuccessAction,
                        composer,
                        8,
                    )
                    MessageText("Subscription", "manage_subscribe", composer, 54)
                    composer.endReplaceGroup()
                } else {
                    // Non-free content. The plan list is the only path that reads third, which
                    // must be a NavigationHandler here.
                    composer.startReplaceGroup(388451041)
                    SubscriptionListContent(
                        uiState.value as SubscriptionViewState,
                        onEvent,
                        navigationListener,
                        third as NavigationHandler,
                        composer,
                        8,
                    )
                    composer.endReplaceGroup()
                }
            }

            // Skip test as a worked example. With changed = 16, 16 and 0x51 gives 16, so the whole
            // group is skipped while the composer is skipping. With changed = 17 the masked value
            // is 17 and the content is emitted.
            2 -> {
                val composer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val navigationListener = second as NavigationListener
                    val state = first as SubscriptionViewState
                    val onSubscriptionSuccess = third as (Any?) -> Unit
                    // A ScreenContentLambda with branch 1, holding the state, listener and success
                    // callback, becomes the composable content argument of Ga.f_2.l. The other
                    // leading arguments are left at null or zero.
                    Ga.f_2.l(
                        null, null, 0L, 0L, null, 0.0f,
                        d0.b_2.c(432789937, composer, ScreenContentLambda(state, 1, navigationListener, onSubscriptionSuccess)),
                        composer, 1572864, 63,
                    )
                }
            }

            // Category route. categoryTitle, categoryId and categoryType come from the entry's
            // arguments. Each falls back to an empty string when the bundle or the key is absent,
            // and liveContent falls back to false.
            3 -> {
                val entry = receiver as NavBackStackEntry
                val composer = composer as Composer
                val arguments = entry.arguments
                val argument = arguments?.getString("categoryTitle") ?: ""
                val argument2 = arguments?.getString("categoryId") ?: ""
                val argument3 = arguments?.getString("categoryType") ?: ""
                val page = first as Page
                composer.startReplaceGroup(1044870122)
                // The LocalContext value must be an Activity. With any other context the cast
                // throws.
                val context = composer.consume(LocalContext)
                // The category factory is obtained through CategoryEntryPoint as an
                // ActivityComponent. It is then wrapped with the page and the three route strings,
                // so the created CategoryViewModel is built for this category.
                val factory = (mg.g_2.v(context as Activity, CategoryEntryPoint::class.java) as ActivityComponent)
                    .categoryViewModelFactory.get() as CategoryViewModelFactory
                val providerFactory = CategoryViewModelProviderFactory(factory, page, argument, argument2, argument3)
                composer.startReplaceableGroup(1729797275)
                // The back stack entry, not the ambient owner used by branches 1 and 12, is handed
                // to the lookup along with the entry's default creation extras.
                val defaultViewModelCreationExtras = entry.defaultViewModelCreationExtras
                val viewModel = f4.a_2.s0(
                    CategoryViewModel::class,
                    entry,
                    null,
                    providerFactory,
                    defaultViewModelCreationExtras,
                    composer,
                )
                composer.endReplaceableGroup()
                val categoryViewModel = viewModel as CategoryViewModel
                composer.endReplaceGroup()
                CategoryContent(arguments?.getBoolean("liveContent") ?: false, categoryViewModel, second as NavigationCallback, third as RouteFunctionReference, composer, 8)
                // The route's title, possibly empty, is the MessageText label here, unlike the
                // fixed labels in the other routes.
                MessageText(argument, "category", composer, 48)
            }

            4 -> {
                val composer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // first, second and third go into one ActionEffect, and ButtonRow receives
                    // only that object.
                    val sheetContent = first as SheetContentState
                    val sheetState = second as t0_2
                    val onDismiss = third as () -> Unit
                    ButtonRow(ActionEffect(sheetContent, sheetState, onDismiss, 9), composer, 0)
                }
            }

            // Row body of a top bar: an optional icon cell, a weighted title cell, then the
            // actions, all laid out under the receiver RowScope.
            5 -> {
                val rowScope = receiver as RowScope
                val composer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                // When changed and 6 is zero, the row scope's own change is folded in. For changed
                // = 16 and an unchanged scope, dirty becomes 18, and 18 and 0x13 is 18, so the
                // group may skip. A changed scope gives 20, which masks to 16, so the row
                // recomposes.
                val dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if (composer.changed(rowScope)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val verticalAlignment = h0.b_2.k
                    val navigationIcon = first as Function2<Composer, Int, Unit>?
                    if (navigationIcon == null) {
                        composer.startReplaceGroup(1108907693)
                        B.f_2.b(composer, M_2.c)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1108973289)
                        val iconModifier = M_2.d
                        val measurePolicy = l0_2.a(B.o_2.a, verticalAlignment, composer, 48)
                        val compositeKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = h0.a_2.d(composer, iconModifier)
                        val factory = G0.h_2.b
                        // Manual node emission. startReusableNode opens the node; createNode runs
                        // only while inserting, and useNode reuses the existing node otherwise.
                        // The measure policy, local map and modifier are applied before the icon
                        // content, and endNode closes the node. That order must hold.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        d_2.W(composer, measurePolicy, G0.h_2.f)
                        d_2.W(composer, localMap, G0.h_2.e)
                        val setCompositeKeyHash = G0.h_2.i
                        // The compound key hash is stored and applied only on insert or when the
                        // remembered value differs, which avoids a redundant apply on each
                        // recomposition.
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            composer.updateRememberedValue(compositeKeyHash)
                            composer.apply(compositeKeyHash, setCompositeKeyHash)
                        }
                        d_2.W(composer, materialized, G0.h_2.c)
                        val contentAlpha = O.g0_2.a
                        val contentColor = (composer.consume(h0_2.a) as o0.u_2).a
                        // Full alpha for high-contrast content, reduced otherwise
                        val highContrast = if ((composer.consume(O.a0_2.a) as Colors).g()) {
                            S_2.z(contentColor) > 0.5
                        } else {
                            S_2.z(contentColor) < 0.5
                        }
                        // Worked example: when Colors.g() is true and S_2.z gives 0.8,
                        // highContrast is true and the icon gets contentAlpha.a(1.0f). When S_2.z
                        // gives 0.3, the icon gets 0.87f instead.
                        d_2.a(contentAlpha.a(if (highContrast) 1.0f else 0.87f), navigationIcon, composer, 8)
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    // The title cell takes weight 1.0 from the row scope, so it absorbs the width
                    // the icon and action cells leave free.
                    val titleModifier = with(rowScope) { c_2.b(Modifier, 1.0f).weight(1.0f) }
                    val titleMeasurePolicy = l0_2.a(B.o_2.a, verticalAlignment, composer, 48)
                    val titleKeyHash = composer.compoundKeyHash
                    val titleLocalMap = composer.currentCompositionLocalMap
                    val titleMaterialized = h0.a_2.d(composer, titleModifier)
                    val titleFactory = G0.h_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(titleFactory)
                    } else {
                        composer.useNode()
                    }
                    d_2.W(composer, titleMeasurePolicy, G0.h_2.f)
                    d_2.W(composer, titleLocalMap, G0.h_2.e)
                    val setTitleKeyHash = G0.h_2.i
                    if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                        composer.updateRememberedValue(titleKeyHash)
                        composer.apply(titleKeyHash, setTitleKeyHash)
                    }
                    d_2.W(composer, titleMaterialized, G0.h_2.c)
                    val typography = T3_2.b
                    val titleStyle = (composer.consume(typography) as S3_2).f
                    val title = second as Function2<Composer, Int, Unit>
                    // The title composable from second runs with a style taken from the consumed
                    // typography. Its node ends before the actions, so they follow it in the row.
                    R3_2.a(titleStyle, d0.b_2.c(-1654084516, composer, O.c_2(title, 4)), composer, 48)
                    composer.endNode()
                    // Actions repeat the contrast test but with lower alphas, 0.74 or 0.6, so they
                    // render dimmer than the icon's 1.0 or 0.87.
                    val contentAlpha = O.g0_2.a
                    val contentColor = (composer.consume(h0_2.a) as o0.u_2).a
                    val highContrast = if ((composer.consume(O.a0_2.a) as Colors).g()) {
                        S_2.z(contentColor) > 0.5
                    } else {
                        S_2.z(contentColor) < 0.5
                    }
                    val actionsAlpha = contentAlpha.a(if (highContrast) 0.74f else 0.6f)
                    val actions = third as Function3<RowScope, Composer, Int, Unit>
                    d_2.a(actionsAlpha, d0.b_2.c(2129753671, composer, K_2(actions, 0)), composer, 56)
                }
            }

            // Single-node container. first is its modifier and the measure policy comes from
            // B.v_2.e; both content slots are emitted inside the node.
            6 -> {
                val composer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val measurePolicy = B.v_2.e(h0.b_2.a, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = h0.a_2.d(composer, first as Modifier)
                    val factory = G0.h_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    d_2.W(composer, measurePolicy, G0.h_2.f)
                    d_2.W(composer, localMap, G0.h_2.e)
                    val setCompositeKeyHash = G0.h_2.i
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    d_2.W(composer, materialized, G0.h_2.c)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    (second as d0.a_2).invoke(boxScope, composer, 6)
                    (third as d0.a_2).invoke(composer, 0)
                    composer.endNode()
                }
            }

            // Downloads route. A non-empty query shows the detail view of one item, and an empty
            // query shows the whole list.
            7 -> {
                val composer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val downloadState = third as V_2
                    // Example: query "" has length 0 and takes the list path. Query "abc" looks up
                    // the item whose id is "abc".
                    val queryLength = (downloadState.value as DownloadState).query.length
                    val controller = first as DownloadListController
                    val contentNavigator = second as ContentNavigator
                    if (queryLength > 0) {
                        composer.startReplaceGroup(-672851924)
                        // first throws NoSuchElementException when no item's id equals the query,
                        // so the query must name an item present in items.
                        val item = (downloadState.value as DownloadState).items
                            .first { it.id == (downloadState.value as DownloadState).query } as DownloadItemShow
                        composer.startReplaceGroup(-1268629074)
                        // Each detail callback sits in its own group and is rebuilt only when the
                        // controller changes, keeping its identity stable for DownloadItemContent.
                        // The integer passed with the controller differs per callback: 2, 0 and 1.
                        val backChanged = composer.changed(controller)
                        var onBack = composer.rememberedValue()
                        if (backChanged || onBack == Composer.Empty) {
                            onBack = DownloadActionLambda(controller, 2)
                            composer.updateRememberedValue(onBack)
                        }
                        val onBackAction = onBack as () -> Unit
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1268620083)
                        val itemClickChanged = composer.changed(controller)
                        var onItemClick = composer.rememberedValue()
                        if (itemClickChanged || onItemClick == Composer.Empty) {
                            onItemClick = DownloadItemActionLambda(controller, 0)
                            composer.updateRememberedValue(onItemClick)
                        }
                        val onItemClickAction = onItemClick as (Any?) -> Unit
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1268614771)
                        val itemDeleteChanged = composer.changed(controller)
                        var onItemDelete = composer.rememberedValue()
                        if (itemDeleteChanged || onItemDelete == Composer.Empty) {
                            onItemDelete = DownloadItemActionLambda(controller, 1)
                            composer.updateRememberedValue(onItemDelete)
                        }
                        val onItemDeleteAction = onItemDelete as (Any?) -> Unit
                        composer.endReplaceGroup()
                        DownloadItemContent(
                            item,
                            onBackAction,
                            onItemClickAction,
                            onItemDeleteAction,
                            contentNavigator,
                            composer,
                            0,
                        )
                        composer.endReplaceGroup()
                    } else {
                        // The list path has its own group keys and passes 2, 3 and 4 with the
                        // controller, so its remembered callbacks live in groups separate from the
                        // detail path's.
                        composer.startReplaceGroup(-672169986)
                        val isError = (downloadState.value as DownloadState).isError
                        val items = (downloadState.value as DownloadState).items
                        composer.startReplaceGroup(-1268603690)
                        val itemClickChanged = composer.changed(controller)
                        var onItemClick = composer.rememberedValue()
                        if (itemClickChanged || onItemClick == Composer.Empty) {
                            onItemClick = DownloadItemActionLambda(controller, 2)
                            composer.updateRememberedValue(onItemClick)
                        }
                        val onItemClickAction = onItemClick as (Any?) -> Unit
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1268596659)
                        val itemPlayChanged = composer.changed(controller)
                        var onItemPlay = composer.rememberedValue()
                        if (itemPlayChanged || onItemPlay == Composer.Empty) {
                            onItemPlay = DownloadItemActionLambda(controller, 3)
                            composer.updateRememberedValue(onItemPlay)
                        }
                        val onItemPlayAction = onItemPlay as (Any?) -> Unit
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-1268591347)
                        val itemDeleteChanged = composer.changed(controller)
                        var onItemDelete = composer.rememberedValue()
                        if (itemDeleteChanged || onItemDelete == Composer.Empty) {
                            onItemDelete = DownloadItemActionLambda(controller, 4)
                            composer.updateRememberedValue(onItemDelete)
                        }
                        val onItemDeleteAction = onItemDelete as (Any?) -> Unit
                        composer.endReplaceGroup()
                        DownloadsListContent(
                            isError,
                            items,
                            onItemClickAction,
                            onItemPlayAction,
                            onItemDeleteAction,
                            contentNavigator,
                            composer,
                            64,
                        )
                        composer.endReplaceGroup()
                    }
                }
            }

            // Login route. phone_number and asset_id fall back to empty strings, and both flags
            // fall back to false when absent.
            8 -> {
                val entry = receiver as NavBackStackEntry
                val composer = composer as Composer
                val arguments = entry.arguments
                val str = arguments?.getString("phone_number") ?: ""
                val flag = arguments?.getBoolean("proceed_to_subscription") ?: false
                val flag2 = arguments?.getBoolean("back_to_content_details") ?: false
                val str2 = arguments?.getString("asset_id") ?: ""
                composer.startReplaceGroup(1177099682)
                val navigator = first as LoginNavigator
                // The non-short-circuit Boolean or makes every composer.changed call run on each
                // composition. With ||, an early true would skip later changed calls and leave
                // their stored comparisons out of step.
                val lambdaChanged = composer.changed(navigator) or composer.changed(str2) or
                    composer.changed(flag) or composer.changed(flag2)
                var lambda = composer.rememberedValue()
                if (lambdaChanged || lambda == Composer.Empty) {
                    // This callback's keys leave out the phone number because it is not built from
                    // it. The second callback adds the phone number to its keys, since r0_2
                    // receives it.
                    lambda = AuthRouteAction(navigator, str2, flag, flag2, 1)
                    composer.updateRememberedValue(lambda)
                }
                val lambdaAction = lambda as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1177104565)
                val command = second as NavigationCommand
                val lambda2Changed = composer.changed(command) or composer.changed(str2) or
                    composer.changed(str) or composer.changed(flag) or composer.changed(flag2)
                var lambda2 = composer.rememberedValue()
                if (lambda2Changed || lambda2 == Composer.Empty) {
                    lambda2 = r0_2(command, str2, str, flag, flag2)
                    composer.updateRememberedValue(lambda2)
                }
                val lambda2Action = lambda2 as () -> Unit
                composer.endReplaceGroup()
                // third must be a NavigationCallback. The trailing null is passed to LoginContent
                // as is.
                LoginContent(str, lambdaAction, lambda2Action, third as NavigationCallback, null, composer, 0)
            }

            // OTP reset route. It reads the same four arguments with the same fallbacks as branch
            // 8.
            9 -> {
                val entry = receiver as NavBackStackEntry
                val composer = composer as Composer
                val arguments = entry.arguments
                val phoneNumber = arguments?.getString("phone_number") ?: ""
                val proceedToSubscription = arguments?.getBoolean("proceed_to_subscription") ?: false
                val backToContentDetails = arguments?.getBoolean("back_to_content_details") ?: false
                val assetId = arguments?.getString("asset_id") ?: ""
                composer.startReplaceGroup(1177127497)
                // first and third are both NavigationHandler values, one building the back
                // callback and the other the next callback. Each is keyed on its own handler plus
                // the asset id and both flags. second is the NavigationCallback for
                // OtpResetContent.
                val backHandler = first as NavigationHandler
                val onBackChanged = composer.changed(backHandler) or composer.changed(assetId) or
                    composer.changed(proceedToSubscription) or composer.changed(backToContentDetails)
                var onBack = composer.rememberedValue()
                if (onBackChanged || onBack == Composer.Empty) {
                    onBack = AuthRouteCallback(backHandler, assetId, proceedToSubscription, backToContentDetails, 1)
                    composer.updateRememberedValue(onBack)
                }
                val onBackAction = onBack as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(1177131772)
                val nextHandler = third as NavigationHandler
                val onNextChanged = composer.changed(nextHandler) or composer.changed(assetId) or
                    composer.changed(proceedToSubscription) or composer.changed(backToContentDetails)
                var onNext = composer.rememberedValue()
                if (onNextChanged || onNext == Composer.Empty) {
                    onNext = AuthRouteHandler(nextHandler, assetId, proceedToSubscription, backToContentDetails, 0)
                    composer.updateRememberedValue(onNext)
                }
                val onNextAction = onNext as () -> Unit
                composer.endReplaceGroup()
                OtpResetContent(phoneNumber, onBackAction, second as NavigationCallback, onNextAction, null, composer, 0)
            }

            10 -> {
                val composer = composer as Composer
                if (((changed as Number).toInt() and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // second must be an AuthState. AccountRow gets the plain Modifier, null and
                    // false as fixed inputs, and third is the click callback.
                    val loggedIn = (second as AuthState).isLoggedIn
                    AccountRow(
                        Modifier,
                        first as TopNavigationMenu,
                        null,
                        false,
                        loggedIn,
                        third as () -> Unit,
                        composer,
                        6,
                        12,
                    )
                }
            }

            // Wraps content the same way as branch 2, but the ScreenContentLambda uses branch 17
            // and holds the two callbacks and the account state.
            11 -> {
                val composer = composer as Composer
                val changedFlags = (changed as Number).toInt()
                if ((changedFlags and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val onFirstAction = first as () -> Unit
                    val onSecondAction = second as () -> Unit
                    val accountState = third as AccountUiState
                    Ga.f_2.l(
                        null, null, 0L, 0L, null, 0.0f,
                        d0.b_2.c(-514693870, composer, ScreenContentLambda(onFirstAction, 17, onSecondAction, accountState)),
                        composer, 1572864, 63,
                    )
                }
            }

            // Account screen. It resolves AccountViewModel from the ambient owner as branch 1
            // does, throwing IllegalStateException when no owner is provided.
            12 -> {
                val composer = composer as Composer
                composer.startReplaceableGroup(-550968255)
                val viewModelStoreOwner = f2.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModelFactory = i_2.Y(viewModelStoreOwner, composer)
                composer.startReplaceableGroup(564614654)
                val viewModel = f4.a_2.t0(AccountViewModel::class.java, viewModelStoreOwner, viewModelFactory, composer)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val accountViewModel = viewModel as AccountViewModel
                // Reads the current AccountUiState from the collected uiState on each composition.
                val state = Xf.a_2.v(accountViewModel.uiState, composer).value as AccountUiState
                // first is the listener, and second and third are both NavigationRequest values,
                // passed in that order.
                AccountContent(
                    state,
                    first as NavigationListener,
                    second as NavigationRequest,
                    third as NavigationRequest,
                    composer,
                    8,
                )
            }

            // Reached through the Page constructor. A null goes between the page and the two
            // callbacks in the ProfileContent call.
            13 -> {
                val composer = composer as Composer
                ProfileContent(
                    first as Page,
                    null,
                    second as () -> Unit,
                    third as () -> Unit,
                    composer,
                    0,
                )
                MessageText("Profile", "profile", composer, 54)
            }

            // EPG date picker. Start, end and last EPG day come from the state holder in second.
            // endDate and epgEndDay are converted with toLocalDate, while startDate is passed
            // unchanged.
            14 -> {
                val composer = composer as Composer
                val epgState = second as V_2
                val startDate = (epgState.value as EpgState).startDate
                val endDate = (epgState.value as EpgState).endDate.toLocalDate()
                val epgEndDay = (epgState.value as EpgState).epgEndDay.toLocalDate()
                composer.startReplaceGroup(-1769205255)
                val dateController = first as EpgDateController
                // The selection callback is rebuilt only when the date controller changes.
                val controllerChanged = composer.changed(dateController)
                var onEvent = composer.rememberedValue()
                if (controllerChanged || onEvent == Composer.Empty) {
                    onEvent = EpgDateSelectionLambda(dateController, 7)
                    composer.updateRememberedValue(onEvent)
                }
                val onEventAction = onEvent as (Any?) -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1769199957)
                // The dismiss callback has no key. It is created once from third and kept while
                // this group stays in composition, so a different third later does not replace it.
                var onDismiss = composer.rememberedValue()
                if (onDismiss == Composer.Empty) {
                    onDismiss = DismissPickerLambda(third as V_2, 5)
                    composer.updateRememberedValue(onDismiss)
                }
                val onDismissAction = onDismiss as () -> Unit
                composer.endReplaceGroup()
                SubMenuPresenter(startDate, endDate, epgEndDay, onEventAction, onDismissAction, composer, 25160)
            }

            // Program guide route for a page, with a route reference and a content navigator.
            15 -> {
                val composer = composer as Composer
                ProgramGuidePage(
                    first as Page,
                    null,
                    second as RouteFunctionReference,
                    third as ContentNavigator,
                    composer,
                    0,
                )
                MessageText("EPG", "epg", composer, 54)
            }

            else -> {
                val composer = composer as Composer
                if (((changed as Number).toInt() and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = c_2.s(Modifier, null, 3)
                    // second must hold a ProfileState value, and the login flag for the row comes
                    // from it. third is passed to AccountRow as a NavigationAction.
                    val isLoggedIn = ((second as V_2).value as ProfileState).isLoggedIn
                    AccountRow(
                        modifier,
                        first as TopNavigationMenu,
                        null,
                        false,
                        isLoggedIn,
                        third as NavigationAction,
                        composer,
                        6,
                        12,
                    )
                }
            }
        }
    }
}
