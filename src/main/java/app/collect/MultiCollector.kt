/*
 * Routes each value a flow emits to one handler, chosen by the integer kind fixed at construction,
 * so one collector class serves many unrelated flows. The two untyped slots, payload and owner,
 * are cast inside each branch to whatever that branch needs. A kind paired with the wrong objects
 * fails with a ClassCastException on the first emit, not at construction. Some branches change
 * shared state passed in from outside: Ref holders, lists, interaction sets or view model state
 * flows. Others pass the value, or Unit, on to a downstream FlowCollector, so the instance acts as
 * one stage in a chain.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.collect

import androidx.compose.foundation.interaction.HoverInteraction.Enter
import androidx.compose.foundation.interaction.PressInteraction.Release
import androidx.compose.foundation.interaction.FocusInteraction.Focus
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction.Press
import androidx.compose.foundation.interaction.HoverInteraction.Exit
import androidx.compose.foundation.interaction.PressInteraction.Cancel
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus
import A.p
import A.*
import J.l
import R.*
import n0.*
import o0.*
import s.*
import v.*
import J.c0_2
import S.h1_2
import V.Q0_2
import V.V_2
import accountui.stateFlag
import app.activation.ViewModelMarker
import app.activation.LoginFlow
import app.activation.SubscriptionFlow
import ads.AdInstance
import ads.AdScheduleController
import android.os.SystemClock
import androidx.compose.material.ripple.RippleNode
import app1001.common.domain.model.Asset
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.mika.MikaConfigurationResponse
import app.content.state.MyContentModuleState
import app.content.state.ContentViewModel
import app.detail2.DetailViewModel
import feed.AssetListMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import latency.LatencyMonitor
import latency.LatencyReporter
import latency.LatencySample
import launcher.SignInLauncher
import logging.LogManager
import logs.DefaultLogger
import mobile.feature.player.brightcove.BitmovinPlayerActivity
import otp.OtpViewModel
import otp.ResetAttempts
import paging.PagedResult
import password.PasswordResult
import password.ResetFailure
import password.UserNotFound
import phone.PhoneFailure
import phone.PhoneResult
import phone.PhoneSuccess
import playback.LatencyAction
import playercontrols.PlayerControlsViewModel
import com.bitmovin.player.api.event.PlayerEvent
import playerscreen.CloseEvent
import playerscreen.ControlsEvent
import playerscreen.ControlsHidden
import playerscreen.NavigateEvent
import playerscreen.NavigationRequest
import playerscreen.PlayerScreenEvent
import profile.ProfileViewModel
import app.programdetails.ProgramDetailsViewModel
import purchase.PurchaseViewModel
import repository.CarouselRepository
import s.w_2
import app.splash.SplashViewModel
import subscription.SubscriptionViewModel
import tracking.AdTracking
import tracking.LatencyEvent
import verification.ChangeRequested
import verification.VerificationEvent
import verification.VerificationSucceeded

/**
 * A single emit dispatches on kind; branches 0 through 27 each expect their own payload and owner
 * types, and any other kind falls to the player screen branch at the end. The casts are unchecked,
 * so the caller must supply matching objects.
 */
@Suppress("UNCHECKED_CAST")
class MultiCollector(
    val kind: Int,
    val payload: Any?,
    val owner: Any?,
) : FlowCollector<Any?> {

    /**
     * Fixes kind 9: the pending list is the payload and the controller is the owner, which is the
     * pairing collectAd casts back.
     */
    constructor(controller: AdScheduleController, pending: ArrayList<AdInstance>) : this(9, pending, controller)

    /**
     * Each emitted pair must hold a PlayerEvent first and an AdInstance second. Both casts fail at
     * once if the upstream flow sends anything else.
     */
    suspend fun collectAd(pair: Pair<*, *>) {
        val pending = payload as ArrayList<AdInstance>
        val event = pair.first as PlayerEvent
        val ad = pair.second as AdInstance
        val controller = owner as AdScheduleController
        // The callback runs before the session check, so it fires for every ad, the first one
        // included.
        controller.onAdReceived.invoke(ad)
        // The first ad of a schedule starts the tracking session
        if (pending.isEmpty()) {
            // The pending list is checked before this ad is added. For example, the first pair
            // sees size 0 and starts the session, while the second sees size 1 and skips this
            // block.
            val session = controller.session
            AdTracking.onSessionStarted(session.player, session.config, false)
            controller.started = true
        }
        controller.handleAd(event, ad)
        // The ad is added only after handleAd returns. If handleAd throws, the list stays empty
        // and the next ad starts the session again.
        pending.add(ad)
    }

    /**
     * The flag in the BooleanRef is shared with the caller. After the first positive count sets
     * it, later counts never emit START again. Counts of zero or below do nothing, even before the
     * first start.
     */
    suspend fun emitStartOnce(count: Int) {
        if (count > 0) {
            val started = payload as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (owner as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
0 -> {
                // Focus starts are held in the list; an Unfocus removes the Focus it refers to,
                // and then the owner value is recomputed.
                val interaction = value as Interaction
                val active = payload as ArrayList<Interaction>
                if (interaction is Focus) {
                    active.add(interaction)
                } else if (interaction is Unfocus) {
                    active.remove(interaction.a)
                }
                (owner as V_2).value = !active.isEmpty()
}
1 -> {
                val sample = value as LatencySample
                val reporter = payload as LatencyReporter
                val clockOffset = sample.clockOffset
                // If the sample has an offset, it is added to the time since boot, so wall-clock
                // changes do not affect it. Without one, the device clock is used.
                val now = if (clockOffset != null) {
                    clockOffset + SystemClock.elapsedRealtime()
                } else {
                    System.currentTimeMillis()
                }
                // Worked case: now 10500, startTime 5000 and position 3000 give (10500 − 8000) /
                // 1000.0 = 2.5.
                reporter.latencySeconds = (now - (sample.startTime + sample.position)) / 1000.0
                // The event is tracked only when lastReport returns null. The computed latency is
                // still stored on the reporter either way.
                if (reporter.lastReport() == null) {
                    reporter.tracker.track(LatencyEvent(owner as String, reporter.latencySeconds))
                }
}
2 -> {
                val action = value as LatencyAction
                val scope = owner as CoroutineScope
                val monitor = payload as LatencyMonitor
                // The two whens are independent, and each one covers one job. Stop starts polling
                // and every other action cancels it. SeekAndPlay starts the seek job and every
                // other action cancels that.
                when (action) {
                    LatencyAction.Stop -> {
                        val job = monitor.latencyJob
                        // A new job is launched only when none exists or the old one has ended, so
                        // repeated actions never run two polls at once.
                        if (job == null || !job.isActive) {
                            monitor.latencyJob = scope.launch { monitor.pollLatency() }
                        }
                    }
                    else -> monitor.latencyJob?.cancel()
                }
                when (action) {
                    LatencyAction.SeekAndPlay -> {
                        val job = monitor.seekJob
                        if (job == null || !job.isActive) {
                            monitor.seekJob = scope.launch { monitor.seekAndPlay() }
                        }
                    }
                    else -> monitor.seekJob?.cancel()
                }
}
3 -> {
                val event = value as ViewModelMarker
                val launchSignIn = payload as SignInLauncher
                // ViewModelMarker values other than these two are ignored.
                if (event is LoginFlow) {
                    launchSignIn.navigateToSignIn(event.assetId, false, event.backToContentDetails)
                } else if (event is SubscriptionFlow && event.isVoucherFlow) {
                    launchSignIn.navigateToVoucher()
                } else if (event is SubscriptionFlow) {
                    // The flag is read from the owner when this event arrives, not when the
                    // collector is built.
                    val flag = stateFlag(owner as Q0_2)
                    SignInLauncher.navigateToSubscription(launchSignIn, 0, flag, null, event.flowKey, 8)
                }
}
4 -> {
                val mikaConfigurationResponse = value as MikaConfigurationResponse
                (owner as SplashViewModel)._state.update {
                    it.copy(loginBaseUrl = mikaConfigurationResponse.services.imageResizerServiceUrl)
                }
                (payload as FlowCollector<Any?>).emit(Unit)
}
5 -> {
                val event = value as VerificationEvent
                // Any other VerificationEvent calls neither callback.
                if (event == VerificationSucceeded) {
                    (payload as () -> Unit).invoke()
                } else if (event == ChangeRequested) {
                    (owner as () -> Unit).invoke()
                }
}
6 -> {
                // Attempts are reset only on true, but Unit is passed on for both true and false.
                if (value as Boolean) {
                    (owner as OtpViewModel).onAction(ResetAttempts)
                }
                (payload as FlowCollector<Any?>).emit(Unit)
}
7 -> {
                val assets = value as List<Asset>
                val downstream = payload as FlowCollector<Any?>
                val containerRepository = owner as CarouselRepository
                // Episodes not in this set are dropped; other asset types always stay.
                val availableEpisodes = containerRepository.availableEpisodes(assets) as Set<*>
                val content = assets.filter { asset ->
                    !(asset is Episode && !availableEpisodes.contains(asset))
                }
                // Worked case: 12 assets with 3 unavailable episodes leave 9. With a display limit
                // of 10, canLoadMore is false; with a limit of 9 it is true.
                val canLoadMore = content.size >=
                    containerRepository.configProvider.configuration.current().video.carouselDisplayLimit
                // The page index is always 0 here, and the result is always wrapped as a success.
                downstream.emit(Result.success(PagedResult(content, 0, canLoadMore)))
}
8 -> {
                val interaction = value as Interaction
                val interactions = payload as w_2
                // Enter, Focus and Press are added themselves. Exit, Unfocus, Release and Cancel
                // remove the start interaction they refer to, not themselves.
                if (interaction is Enter || interaction is Focus || interaction is Press) {
                    interactions.a(interaction)
                } else if (interaction is Exit) {
                    interactions.c(interaction.a)
                } else if (interaction is Unfocus) {
                    interactions.c(interaction.a)
                } else if (interaction is Release) {
                    interactions.c(interaction.a)
                } else if (interaction is Cancel) {
                    interactions.c(interaction.a)
                }

                // The bits are rebuilt from scratch after every event. A start that was removed
                // stops counting at once, and no stale bit is left.
                val content = interactions.a
                val size = interactions.b
                var bits = 0
                val target = owner as c0_2
                // Only the first b entries of a are read. Enter sets 2, Focus sets 1 and Press sets 4,
                // so entries of Enter and Press give 6. An empty set gives 0.
                for (index in 0 until size) {
                    when (content[index] as Interaction) {
                        is Enter -> bits = bits or 2
                        is Focus -> bits = bits or 1
                        is Press -> bits = bits or 4
                    }
                }
                // The mask is handed to target.a.l on every emit, even when it has not changed.
                target.a.l(bits)
}
// All ad handling goes through collectAd, so the same ordering rules apply there.
9 -> collectAd(value as Pair<*, *>)
10 -> {
                val liveProgramEnded = value as Boolean
                (owner as ProgramDetailsViewModel).uiState.update {
                    it.copy(isLiveProgramEnded = liveProgramEnded)
                }
                (payload as FlowCollector<Any?>).emit(Unit)
}
11 -> {
                // The current value is read from the animatable twice below, and the new target
                // comes from the emitted value.
                val target = (value as n0.c_2).a_4
                val animatable = payload as v.d_2
                // A coroutine is launched only when both values pass k6.a_2.D and their n0.c_2.e
                // results differ. In every other case the value is set at once.
                if (k6.a_2.D((animatable.d() as n0.c_2).a_4) &&
                    k6.a_2.D(target) &&
                    n0.c_2.e((animatable.d() as n0.c_2).a_4) != n0.c_2.e(target)) {
                    (owner as CoroutineScope).launch(
                        block = N.B_2(animatable, target, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    animatable.e(n0.c_2(target))
                }
}
12 -> {
                val interaction = value as Interaction
                val instance = payload as R.a_2
                // Only Press creates a host view. Release and Cancel only act on the one stored in
                // instance.i.
                if (interaction is Press) {
                    var container = instance.h
                    // The container is created once from instance.g and kept in instance.h, so
                    // later presses reuse it.
                    if (container == null) {
                        container = R.z_2.a(instance.g)
                        instance.h = container
                    }
                    val hostView = container!!.a(instance)
                    hostView.b(
                        interaction,
                        instance.c,
                        instance.k,
                        instance.l,
                        (instance.e.value as o0.u_2).a,
                        (instance.f.value as R.h_2).d,
                        instance.m
                    )
                    // Storing the host view here is what lets a later Release or Cancel find it. A
                    // Press that comes second replaces the stored one.
                    instance.i.value = hostView
                } else if (interaction is Release) {
                    (instance.i.value as R.t_2?)?.d()
                } else if (interaction is Cancel) {
                    (instance.i.value as R.t_2?)?.d()
                } else {
                    // Any interaction other than Press, Release or Cancel goes to instance.b along
                    // with the owner scope.
                    instance.b.g(interaction, owner as CoroutineScope)
                }
}
13 -> {
                val interaction = value as Interaction
                val node = payload as RippleNode
                // Interactions of type p go to node.F when node.h is set, and to node.i.a
                // otherwise.
                if (interaction is p) {
                    if (node.h) {
                        node.F(interaction)
                    } else {
                        node.i.a(interaction)
                    }
                } else {
                    var stateLayer = node.e
                    // The state layer is built on first use, registered through G0.e_2.m and
                    // cached in node.e, so this setup runs only once per node.
                    if (stateLayer == null) {
                        stateLayer = R.C_2(node.d as () -> R.h_2, node.b)
                        G0.e_2.m(node)
                        node.e = stateLayer
                    }
                    stateLayer.g(interaction, owner as CoroutineScope)
                }
}
14 -> {
                // The emitted Boolean is stored as restartClicked, and then Unit goes downstream.
                val retryClicked = value as Boolean
                (owner as DetailViewModel).baseDetailsState.update { it.copy(restartClicked = retryClicked) }
                (payload as FlowCollector<Any?>).emit(Unit)
}
15 -> {
                val interaction = value as Interaction
                val activeOverlaysCount = payload as Ref.IntRef
                // Press adds one to the count, and Release or Cancel takes one away. Other
                // interaction types leave it unchanged.
                when (interaction) {
                    is Press -> activeOverlaysCount.element++
                    is Release -> activeOverlaysCount.element--
                    is Cancel -> activeOverlaysCount.element--
                }

                // Worked case: Press, Press, Release leaves a count of 1, so pressed is true; one
                // more Release brings it to 0 and false.
                val pressed = activeOverlaysCount.element > 0
                val delegateNode = owner as h1_2
                // Measurements are invalidated only when the pressed state flips, not on every
                // event.
                if (delegateNode.c != pressed) {
                    delegateNode.c = pressed
                    G0.e_2.r(delegateNode).`invalidateMeasurements$ui_release`()
                }
}
16 -> {
                val authState = value as AuthState
                val viewModel = owner as DetailViewModel
                val downstream = payload as FlowCollector<Any?>
                // The configuration is fetched on its own dispatcher inside the update lambda. If
                // the state changes during the fetch, update may run the lambda again and fetch
                // again.
                viewModel.baseDetailsState.update {
                    val loggedIn = authState.isLoggedIn
                    val dataSource = viewModel.configurationProvider.store.source
                    val configuration = withContext(dataSource.dispatcher) {
                        dataSource.fetchMikaConfiguration()
                    } as MikaConfigurationResponse
                    it.copy(
                        ispNamesList = configuration.subscription.ispNamesList,
                        isLoggedIn = loggedIn
                    )
                }
                // Unit is sent only after the update, fetch included, has finished.
                downstream.emit(Unit)
}
17 -> {
                val mikaConfigurationResponse = value as MikaConfigurationResponse
                (owner as PurchaseViewModel)._screenState.update {
                    // Only ispNames is replaced; every other screen field is kept through copy.
                    it.copy(ispNames = mikaConfigurationResponse.subscription.ispNamesList)
                }
                (payload as FlowCollector<Any?>).emit(Unit)
}
18 -> {
                val assets = value as List<*>
                // Three panels are built: movies, shows of subtype SERIES and shows of subtype
                // TV_SHOW. Assets that are none of these are left out of every panel.
                val panels = buildList {
                    val moviesGrid = Container.Template.Grid(Container.ItemType.Portrait)
                    val movies = assets.filterIsInstance<Movie>()
                    add(MyContentModuleState(2131952231, movies, template = moviesGrid))
                    val seriesGrid = Container.Template.Grid(Container.ItemType.Portrait)
                    val series = assets.filterIsInstance<Show>().filter { it.subtype == ShowSubType.SERIES }
                    add(MyContentModuleState(2131952482, series, template = seriesGrid))
                    val tvShowsGrid = Container.Template.Grid(Container.ItemType.Portrait)
                    val tvShows = assets.filterIsInstance<Show>().filter { it.subtype == ShowSubType.TV_SHOW }
                    add(MyContentModuleState(2131952564, tvShows, template = tvShowsGrid))
                }
                // An item found in more than one panel appears once, and the first match by id is
                // kept.
                val allItems = panels.flatMap { it.items }.distinctBy { it.id }

                val viewModel = owner as ContentViewModel
                val contentState = viewModel._state
                // Only the selected modules contribute when a selection exists
                val cachedPanels = if (contentState.value.selectedTabTitles.isNotEmpty()) {
                    panels
                        .filter { contentState.value.selectedTabTitles.contains(it.tabTitle) }
                        .flatMap { it.items }
                        .distinctBy { it.id }
                } else {
                    allItems
                }

                (LogManager.logger() as DefaultLogger).log(AssetListMessage(assets, 5))

                val newState = contentState.updateAndGet {
                    it.copy(
                        modules = panels,
                        totalWatchlistCount = assets.size,
                        page = viewModel.page,
                        allFavorites = allItems,
                        filteredFavorites = cachedPanels
                    )
                }
                (payload as FlowCollector<Any?>).emit(newState)
}
19 -> {
                val authState = value as AuthState
                (owner as ProfileViewModel)._state.update {
                    it.copy(
                        isLoggedIn = authState.isLoggedIn
                    )
                }
                (payload as FlowCollector<Any?>).emit(Unit)
}
20 -> {
                // Remembers an exception thrown downstream before passing it on
                try {
                    (payload as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (owner as Ref.ObjectRef<Throwable>).element = e
                    // The exception is thrown again so the failure still reaches the collector's
                    // caller. Without that, downstream errors would be lost.
                    throw e
                }
}
21 -> {
                // Skips the first value
                val skipped = payload as Ref.IntRef
                // The logic depends on the IntRef starting at 0. After the first value it stays at
                // 1, and every later value passes through.
                val count = skipped.element
                if (count >= 1) {
                    (owner as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element = count + 1
                }
}
22 -> {
                // The predicate runs for each value, in order.
                val matches = (payload as suspend (Any?) -> Boolean).invoke(value)
                if (matches) {
                    (owner as FlowCollector<Any?>).emit(value)
                } else {
                    // The first non-matching value throws an exception built with this collector,
                    // which ends collection unless something upstream catches it.
                    throw ge.a_2(this)
                }
}
23 -> {
                val downstream = payload as FlowCollector<Any?>
                (owner as suspend (Any?) -> Unit).invoke(value)
                downstream.emit(value)
}
24 -> {
                // Any Number is accepted and cut down to an Int first, so a fraction such as 0.5
                // becomes 0 and starts nothing.
                emitStartOnce((value as Number).toInt())
}
25 -> {
                val failure = value as PasswordResult
                // Any other PasswordResult calls neither callback.
                if (failure == ResetFailure) {
                    (payload as () -> Unit).invoke()
                } else if (failure == UserNotFound) {
                    (owner as () -> Unit).invoke()
                }
}
26 -> {
                val result = value as PhoneResult
                // Failures pass their message on and successes pass their value on, each to a
                // different callback.
                if (result is PhoneFailure) {
                    (payload as (String) -> Unit).invoke(result.message)
                } else if (result is PhoneSuccess) {
                    (owner as (String) -> Unit).invoke(result.value)
                }
}
27 -> {
                value as LatencyAction
                // Actions are dropped silently once the player is complete; the cast above still
                // rejects values that are not LatencyAction.
                if (!(owner as PlayerControlsViewModel).isPlayerComplete) {
                    (payload as FlowCollector<Any?>).emit(value)
                }
}
else -> {
                // Any kind not listed above reaches this branch, negative or larger ones included,
                // and each must send PlayerScreenEvent values.
                val event = value as PlayerScreenEvent
                val activity = owner as BitmovinPlayerActivity
                if (event is NavigateEvent) {
                    (payload as (NavigationRequest) -> Unit).invoke(NavigationRequest(activity, event.destination))
                } else if (event == CloseEvent) {
                    activity.finish()
                } else if (event is ControlsEvent && !event.visible) {
                    // Only hiding is reported; a ControlsEvent that shows the controls is ignored.
                    activity.viewModel.onAction(ControlsHidden)
                }
}
        }
    }
}
