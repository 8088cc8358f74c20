/*
 * Registers every destination of the app on a NavGraphBuilder and is passed wherever a
 * graph-building function is expected. The instance holds the navigator, state flows and callbacks
 * from its constructor, and invoke wires them into each screen. invoke first builds a nested graph
 * of CMS pages chosen by template ordinal, then adds onboarding and the screens named by top
 * navigation menus. Next it adds content pages matched by exact route string, and last come fixed
 * routes for channel, search, subscription, voucher, auto-login, sign-in and account screens.
 * Every screen's behaviour comes from the objects built inside invoke, so invoke has to run on a
 * builder before any of these routes can be reached.
 */
package app.navigation2

import V.Q0_2
import V.V_2
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navigation
import app.auth.AutoLoginGraph
import app.base.ContentLambda
import app.startup.DispatchLambda
import app.cast.CastDelegate
import app.catalog.CatalogDestination
import app.catalog.CategoryDestination
import app.common.CommonContent
import app.common.SearchDestination
import app.content.ContentPageEntry
import app.core.NavigationAction
import app.detail.DetailContent
import app.detail.MovieArguments
import app.detail.MovieDestination
import app.downloads.DownloadsDestination
import app.entitlement.NavArgumentConfigurer
import app.epg.EpgDestination
import app.info.infoScreen
import app.legal.HelpPage
import app.legal.LegalPage
import app.legal.PrivacyPage
import app.legal.TermsPage
import app.main.ContentNavigator
import app.main.NavigatorContent
import app.mycontent.myContentScreen
import app.navigation.CatalogItem
import app.navigation.FeatureList
import app.page.PageArguments
import app.profile.languageSelectionScreen
import app.profile.profileScreen
import app.program.ProgramArguments
import app.program.ProgramDestination
import app.shared.SharedContent
import app.show.ShowContent
import app.show.ShowDestination
import app.signin.MagicSignInDestination
import app.signin.SignInDestination
import app.signin.SignInGraph
import app.subscription.PackageDetailsBack
import app.subscription.PackageDetailsDestination
import app.subscription.SubscriptionContent
import app.subscription.SubscriptionDeeplinkDestination
import app.subscription.SubscriptionDestination
import app.subscription.SubscriptionGraph
import app.subscription.VoucherGraph
import app.ui.GraphContent
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.cms.TopNavigationMenu
import kotlinx.coroutines.flow.StateFlow

/**
 * Implements (NavGraphBuilder) -> Unit so an instance can be handed over as a graph builder. The
 * StateFlow<*> parameters are star-projected because invoke never reads them and only forwards
 * them to screen content.
 */
class AppNavGraph(
    val startEntry: CatalogItem,
    val pageEntries: FeatureList<CatalogItem>,
    val contentPageEntries: FeatureList<ContentPageEntry>,
    val navigator: ContentNavigator,
    val castStateHolder: CastDelegate,
    val mediaControls: NavArgumentConfigurer,
    val useCompactLayout: Boolean,
    val userSubscriptionFlow: StateFlow<*>,
    val superCellSubscriptionFlow: StateFlow<*>,
    val showOnboarding: Boolean,
    val backAction: CallbackAdapter,
    val upPressAction: () -> Unit,
    val authStateFlow: StateFlow<*>,
    val appBarTitle: String,
    val specialPages: SpecialPagesEntries,
    val settingsFlow: StateFlow<*>,
    val detailNavigator: Function1<*, Unit>,
    val searchNavigator: Q0_2,
    val subscriptionNavigator: Q0_2,
    val castSession: V_2,
    val deepLinkState: V_2
) : (NavGraphBuilder) -> Unit {

    /**
     * Destinations are added in the order written here. In Navigation Compose, if the root builder
     * gets the same route twice (for example a profile screen from both a menu and a content
     * entry), the destination added last replaces the earlier one.
     */
    override fun invoke(builder: NavGraphBuilder) {
        // These method references are taken once, so every page screen in the nested graph shares
        // the same callback objects.
        val pushAction = navigator::push
        val upPress = navigator::upPress
        val navigateToDetail = navigator::navigateToDetail
        val navigateToSeeAll = navigator::navigateToSeeAll
        // NavigatorAction is built here and again for profileAction with different trailing
        // numbers, so the page screens and the profile screen get separate instances.
        val pageAction = NavigatorAction(navigator, 1)
        val navigationAction = NavigationAction(detailNavigator, 1, navigator, searchNavigator)
        val navigationCallback = NavigationCallback(navigator, detailNavigator)
        val profileAction = NavigatorAction(navigator, 2)
        val mediaAction = MediaNavigationAction(navigator, mediaControls, 0)
        val stateAction = StateAction(searchNavigator, 0)
        val stateNavigationAction = StateNavigationAction(navigator, subscriptionNavigator, castSession, 0)
        val detailCallback = DetailCallback(detailNavigator, 1)

        // Nested graph holding the CMS pages
        builder.navigation(startEntry.route, "navigation_destination") {
            // An entry whose template matches no branch below adds no destination and is skipped
            // without an error.
            for (entry in pageEntries) {
                val page = entry.page
                // Branches are keyed on Page.Template ordinals
                when (page.template.ordinal) {
                    // Each page gets a concrete route from its id. For example, id "home" becomes
                    // "page/home", so several template-0 pages only collide if their ids repeat.
                    0 -> composable(
                        "page/{pageId}".replace("{pageId}", page.id, false),
                        listOf(navArgument("pageId", PageArguments.pageId)),
                        content = d0.a_2(
                            -759883391,
                            DetailContent(
                                authStateFlow, userSubscriptionFlow, navigateToDetail, mediaAction, upPressAction,
                                navigateToSeeAll, showOnboarding, navigationCallback, pageAction, stateNavigationAction,
                                page
                            ),
                            true
                        )
                    )
                    // The my-content action comes from NavCallbacks, not from the navigator-based
                    // actions built above.
                    2 -> myContentScreen(page, navigateToDetail, upPress, NavCallbacks.myContentAction)
                    // The route "epg" is fixed, so only one EPG page can have a destination here
                    // no matter how many entries use this template.
                    3 -> composable(
                        "epg",
                        deepLinks = EpgDestination.deepLinks,
                        content = d0.a_2(-1454672706, CommonContent(page, 15, navigateToDetail, mediaControls), true)
                    )
                    // The profile screen receives profileAction for one callback and
                    // navigationAction, which also holds the search navigator, for another.
                    8 -> profileScreen(page, upPress, profileAction, backAction, navigationAction)
                    16 -> languageSelectionScreen(upPress, backAction)
                    // A page whose id equals specialPages.privacyPage gets PrivacyPage, and every
                    // other page with this template gets TermsPage. For example, with privacyPage
                    // "p1", page "p1" shows privacy and "t9" shows terms.
                    17 -> infoScreen(
                        page,
                        if (specialPages.privacyPage == page.id) PrivacyPage else TermsPage,
                        appBarTitle,
                        upPress
                    )
                    // Help pages reuse infoScreen with the fixed HelpPage and the shared app bar
                    // title.
                    18 -> infoScreen(page, HelpPage, appBarTitle, upPress)
                    // Settings gets the whole catalog entry, not only its page, together with the
                    // auth and settings flows.
                    14 -> composable(
                        "app_settings",
                        content = d0.a_2(
                            -324848318,
                            SettingsContent(entry, pushAction, authStateFlow, detailCallback, settingsFlow, navigationAction, 1),
                            true
                        )
                    )
                    // The downloads screen depends only on mediaControls and can also be opened
                    // through its deep links.
                    12 -> composable(
                        "downloads",
                        deepLinks = DownloadsDestination.deepLinks,
                        content = d0.a_2(276115715, ContentLambda(mediaControls, 13), true)
                    )
                    else -> {}
                }
            }
            // "more" is added after the loop, so it exists even when pageEntries is empty or none
            // of its templates match a branch.
            composable("more", content = d0.a_2(-1849789568, SharedContent(1, stateAction, pushAction), true))
        }

        // Onboarding is registered on the root builder, outside the nested graph, so it can be
        // reached no matter which start entry was chosen.
        val onBoardingCallback = NavigationCallback(detailNavigator, navigator, 1)
        val onBoardingActions = OnBoardingActions(detailNavigator, navigator, subscriptionNavigator, castSession, 0)
        builder.composable(
            "on_boarding",
            content = d0.a_2(-2145736649, SharedContent(2, onBoardingActions, onBoardingCallback), true)
        )

        // Menus from all page entries are gathered in entry order. For example, entries with 2, 0
        // and 1 menus give a list of 3.
        val menus: List<TopNavigationMenu> = pageEntries
            .filter { it.page.navigationMenus.isNotEmpty() }
            .flatMap { it.page.navigationMenus }
        for (menu in menus) {
            // Unlike the nested graph, this branch matches on Page.Template constants, so
            // reordering the enum does not change the result here.
            when (menu.page.template) {
                // This and the following menu screens go on the root builder, so they exist
                // alongside any same-template page inside the nested graph.
                Page.Template.MY_CONTENT -> builder.myContentScreen(
                    menu.page,
                    navigator::navigateToDetail,
                    navigator::upPress,
                    StateNavigatorAction(navigator, searchNavigator, 1)
                )
                // Menu profiles get fresh NavigatorAction instances (4 and 5) instead of reusing
                // profileAction and navigationAction.
                Page.Template.PROFILE -> builder.profileScreen(
                    menu.page,
                    navigator::upPress,
                    NavigatorAction(navigator, 4),
                    backAction,
                    NavigatorAction(navigator, 5)
                )
                Page.Template.LANGUAGE_SELECTOR -> builder.languageSelectionScreen(navigator::upPress, backAction)
                // The same privacy-or-terms rule as in the nested graph, applied to the menu's
                // page id.
                Page.Template.TERMS_AND_COND -> {
                    val legalPage: LegalPage =
                        if (specialPages.privacyPage == menu.page.id) PrivacyPage else TermsPage
                    builder.infoScreen(menu.page, legalPage, appBarTitle, navigator::upPress)
                }
                Page.Template.HELP -> builder.infoScreen(menu.page, HelpPage, appBarTitle, navigator::upPress)
                else -> {}
            }
        }

        // Read once and shared by the show, program, movie and channel screens.
        val castStateFlow = castStateHolder.castStateFlow
        // Entries are matched by exact string equality on their route, so each literal below must
        // equal entry.route character for character. An entry matching none of them registers
        // nothing.
        for (entry in contentPageEntries) {
            val route = entry.route
            val page = entry.page
            // The catalog screen gets MediaNavigationAction with trailing number 1, separate from
            // the one used in the nested graph.
            if (route == CatalogDestination.route) {
                val content = SubscriptionContent(
                    userSubscriptionFlow, page, navigator::upPress, navigator::navigateToDetail,
                    MediaNavigationAction(navigator, mediaControls, 1), 2
                )
                builder.composable(
                    CatalogDestination.route,
                    CatalogDestination.arguments,
                    content = d0.a_2(-2078236275, content, true)
                )
            } else if (route == "category/{categoryId}?type={categoryType}&title={categoryTitle}&liveContent={liveContent}") {
                val content = CommonContent(page, 3, navigator::upPress, navigator::navigateToDetail)
                builder.composable(
                    "category/{categoryId}?type={categoryType}&title={categoryTitle}&liveContent={liveContent}",
                    CategoryDestination.arguments,
                    CategoryDestination.deepLinks,
                    content = d0.a_2(-1255339621, content, true)
                )
            } else if (route == "show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}") {
                // castSession is read once when the graph is built, and ShowContent receives that
                // result rather than castSession itself.
                val castSessionValue = NavStates.readInt(castSession)
                val content = ShowContent(
                    page,
                    useCompactLayout,
                    navigator::upPress,
                    navigator::navigateToDetail,
                    mediaControls,
                    StateNavigationAction(navigator, subscriptionNavigator, castSession, 6),
                    DetailAction(detailNavigator, 8),
                    DetailNavigatorCallback(detailNavigator, navigator, 1),
                    castSessionValue,
                    DetailAction(detailNavigator, 3),
                    castStateFlow
                )
                // The show route string repeats the matched literal exactly, and its placeholders
                // are declared by ShowDestination.arguments.
                builder.composable(
                    "show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}",
                    ShowDestination.arguments,
                    ShowDestination.deepLinks,
                    content = d0.a_2(2146961196, content, true)
                )
            } else if (route == "program/{channelId}?program={programId}&startTime={start}&endTime={end}") {
                val content = DetailContent(
                    userSubscriptionFlow,
                    page,
                    navigator::upPress,
                    navigator::navigateToDetail,
                    mediaControls,
                    StateNavigationAction(navigator, subscriptionNavigator, castSession, 4),
                    DetailAction(detailNavigator, 4),
                    useCompactLayout,
                    DetailNavigatorCallback(detailNavigator, navigator, 2),
                    DetailAction(detailNavigator, 5),
                    castStateFlow,
                    2
                )
                // Argument names must match the route placeholders. The query key startTime fills
                // {start} and endTime fills {end}, so the arguments are named start and end, not
                // startTime and endTime.
                val arguments = listOf(
                    navArgument("channelId", ProgramArguments.channelId),
                    navArgument("programId", ProgramArguments.programId),
                    navArgument("start", ProgramArguments.start),
                    navArgument("end", ProgramArguments.end)
                )
                builder.composable(
                    "program/{channelId}?program={programId}&startTime={start}&endTime={end}",
                    arguments,
                    ProgramDestination.deepLinks,
                    content = d0.a_2(1055711401, content, true)
                )
            } else if (route == "movie/{assetId}?autoPlay={autoPlay}") {
                val content = DetailContent(
                    userSubscriptionFlow,
                    page,
                    navigator::upPress,
                    navigator::navigateToDetail,
                    mediaControls,
                    StateNavigationAction(navigator, subscriptionNavigator, castSession, 5),
                    useCompactLayout,
                    DetailAction(detailNavigator, 6),
                    DetailNavigatorCallback(detailNavigator, navigator, 3),
                    DetailAction(detailNavigator, 7),
                    castStateFlow
                )
                // Only assetId and autoPlay are declared, matching the two placeholders in the
                // movie route.
                val arguments = listOf(
                    navArgument("assetId", MovieArguments.assetId),
                    navArgument("autoPlay", MovieArguments.autoPlay)
                )
                builder.composable(
                    "movie/{assetId}?autoPlay={autoPlay}",
                    arguments,
                    MovieDestination.deepLinks,
                    content = d0.a_2(-302111427, content, true)
                )
            } else if (route == "my-content") {
                // This is the content-entry version of my content. It uses StateNavigatorAction
                // with trailing number 2, while the menu version uses 1.
                builder.myContentScreen(
                    page,
                    navigator::navigateToDetail,
                    navigator::upPress,
                    StateNavigatorAction(navigator, searchNavigator, 2)
                )
            } else if (route == "profile/languageSelection") {
                builder.languageSelectionScreen(navigator::upPress, backAction)
            } else if (route == TermsPage.route) {
                // Defaults to TermsPage and switches to PrivacyPage only when the page id equals
                // specialPages.privacyPage, as the nested and menu branches also do.
                var legalPage: LegalPage = TermsPage
                if (specialPages.privacyPage == page.id) {
                    legalPage = PrivacyPage
                }
                builder.infoScreen(page, legalPage, appBarTitle, navigator::upPress)
            } else if (route == HelpPage.route) {
                builder.infoScreen(page, HelpPage, appBarTitle, navigator::upPress)
            }
        }

        // Takes the first content entry with the PROGRAM_DETAIL template. When there is none it
        // falls back to Page.EMPTY, so the channel route below is registered in every case.
        val programPage = contentPageEntries
            .firstOrNull { it.page.template == Page.Template.PROGRAM_DETAIL }
            ?.page
            ?: Page.EMPTY
        // Built like the program-branch content but with trailing number 1 and
        // DetailNavigatorCallback 0, so channel and program screens get separate instances.
        val channelContent = DetailContent(
            userSubscriptionFlow,
            programPage,
            navigator::upPress,
            navigator::navigateToDetail,
            mediaControls,
            StateNavigationAction(navigator, subscriptionNavigator, castSession, 1),
            DetailAction(detailNavigator, 1),
            useCompactLayout,
            DetailNavigatorCallback(detailNavigator, navigator, 0),
            DetailAction(detailNavigator, 2),
            castStateFlow,
            1
        )
        // Only channelId is declared, using ProgramArguments.channelPageChannelId rather than the
        // program route's channelId.
        builder.composable(
            "channel/{channelId}",
            listOf(navArgument("channelId", ProgramArguments.channelPageChannelId)),
            content = d0.a_2(1238864265, channelContent, true)
        )

        // A nested graph with route "search" whose start destination is "search_destination". Its
        // destinations come from NavigatorContent, which has to add that start route for the graph
        // to open.
        builder.navigation(
            "search_destination",
            "search",
            deepLinks = SearchDestination.deepLinks,
            builder = NavigatorContent(navigator::navigateToDetail, 1, navigator::upPress, NavigatorAction(navigator, 3))
        )

        // One upPress reference is shared by the subscription and voucher graphs.
        val subscriptionUpPress = navigator::upPress
        // SpecialPageAction instances 0 and 1 are passed to both the subscription and voucher
        // graphs.
        val subscriptionAction = SpecialPageAction(specialPages, navigator, 0)
        val subscriptionSecondAction = SpecialPageAction(specialPages, navigator, 1)
        // billingAction and voucherAction are built from identical arguments but are separate
        // instances, and only the voucher graph receives the second one.
        val billingAction = DispatchLambda(2, navigator, deepLinkState)
        val voucherAction = DispatchLambda(2, navigator, deepLinkState)
        // The nested route carries an optional assetId query argument declared by
        // SubscriptionDestination.arguments.
        builder.navigation(
            "subscription_destination",
            "subscription?assetId={assetId}",
            SubscriptionDestination.arguments,
            builder = SubscriptionGraph(subscriptionUpPress, subscriptionAction, subscriptionSecondAction, billingAction, 0)
        )
        builder.navigation(
            "voucher_destination",
            "voucher_screen",
            builder = VoucherGraph(
                subscriptionUpPress, subscriptionAction, subscriptionSecondAction, billingAction, voucherAction, 0
            )
        )
        // This overload of StateNavigationAction takes castSession before subscriptionNavigator
        // and has no trailing number.
        val deeplinkAction = StateNavigationAction(navigator, castSession, subscriptionNavigator)
        // Reached mainly through SubscriptionDeeplinkDestination.deepLinks. Its content comes from
        // GraphContent with the deep-link action.
        builder.navigation(
            "subscription_destination_deeplink",
            "subscription_deeplink",
            deepLinks = SubscriptionDeeplinkDestination.deepLinks,
            builder = GraphContent(deeplinkAction, 3)
        )
        // Auto-login uses StateNavigatorAction with trailing number 0. The code query argument and
        // its deep links come from MagicSignInDestination.
        val autoLoginAction = StateNavigatorAction(navigator, searchNavigator, 0)
        builder.navigation(
            "magic-sign-in_destination",
            "auto-login?code={code}",
            MagicSignInDestination.arguments,
            MagicSignInDestination.deepLinks,
            builder = AutoLoginGraph(autoLoginAction, 4)
        )

        // Page entries are searched before content entries and the first SIGN_IN page found wins.
        // If there is none, the sign-in graph gets Page.EMPTY.
        val signInPage = (pageEntries.map { it.page } + contentPageEntries.map { it.page })
            .firstOrNull { it.template == Page.Template.SIGN_IN }
            ?: Page.EMPTY
        val signInUpPress = navigator::upPress
        // Each SignInNavigatorAction, SignInNavigation and SpecialPageAction below is a separate
        // instance, told apart by its trailing number. They are passed to SignInGraph in a fixed
        // order that must match its parameters.
        val signInAction0 = SignInNavigatorAction(navigator, 0)
        val signInNavigation0 = SignInNavigation(navigator, 0)
        // This SubscriptionContent overload takes the navigators and castSession instead of a page
        // and flows.
        val signInContent = SubscriptionContent(
            navigator, detailNavigator, castSession, subscriptionNavigator, searchNavigator, 1
        )
        val signInAction1 = SignInNavigatorAction(navigator, 1)
        val signInAction2 = SignInNavigatorAction(navigator, 2)
        val signInNavigation1 = SignInNavigation(navigator, 1)
        val signInNavigation2 = SignInNavigation(navigator, 2)
        val specialPageAction2 = SpecialPageAction(specialPages, navigator, 2)
        val specialPageAction3 = SpecialPageAction(specialPages, navigator, 3)
        val signInNavigation3 = SignInNavigation(navigator, 3)
        // The sign-in route has three query arguments: proceed_to_subscription,
        // back_to_content_details and asset_id. Their types come from SignInDestination.arguments.
        builder.navigation(
            "sign-in_destination",
            "sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}",
            SignInDestination.arguments,
            SignInDestination.deepLinks,
            builder = SignInGraph(
                signInPage, signInAction0, signInAction1, signInUpPress, specialPageAction2, specialPageAction3,
                signInNavigation0, signInContent, signInAction2, signInNavigation1, signInNavigation3, signInNavigation2
            )
        )

        // Manage subscription closes with navigator::pop instead of upPress and uses
        // SignInNavigation 4 as a further callback.
        val manageSubscriptionContent = NavigatorContent(navigator, 5, castSession, subscriptionNavigator)
        builder.composable(
            "manage_subscription",
            content = d0.a_2(
                -1931967710,
                CommonContent(manageSubscriptionContent, 1, navigator::pop, SignInNavigation(navigator, 4)),
                true
            )
        )
        // Needs all three path segments (package_code, subscription_source and subscription_id),
        // and its back action pops the navigator.
        builder.composable(
            "subscription_package_details/{package_code}/{subscription_source}/{subscription_id}",
            PackageDetailsDestination.arguments,
            content = d0.a_2(1315986734, ContentLambda(PackageDetailsBack(navigator::pop), 3), true)
        )
        // SpecialPageAction instances 4 and 5 are used only by the about screen.
        val aboutAction = SpecialPageAction(specialPages, navigator, 4)
        val aboutSecondAction = SpecialPageAction(specialPages, navigator, 5)
        builder.composable(
            "about_the_app_route",
            content = d0.a_2(-1548147618, CommonContent(navigator::pop, 12, aboutAction, aboutSecondAction), true)
        )
        // Account settings pairs navigator::pop with its own NavigationCallback, built with
        // trailing number 2.
        val accountCallback = NavigationCallback(detailNavigator, navigator, 2)
        builder.composable(
            "account_settings_route",
            content = d0.a_2(1630232900, SharedContent(18, navigator::pop, accountCallback), true)
        )
    }
}
