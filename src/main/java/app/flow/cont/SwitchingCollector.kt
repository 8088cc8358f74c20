/*
 * Acts as one FlowCollector whose emit picks a behaviour by classId, and each behaviour reads its
 * collaborators from the untyped fields first, second and third. The typed constructors fix
 * classId at 6, 7, 8 or 9 for the distinct, drop-while, take-first and context-switching
 * operators. The general constructor lets the caller choose the id and what each slot holds. Every
 * branch casts its slots when it runs, so the id and the stored values must agree, or emit fails
 * with a ClassCastException. Branches 1 and 3 hand off to startPlayback and animateToTarget, which
 * read the same fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package app.flow.cont

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.ads.adContentType
import app.analytics.CrashReporting
import cast.CastState
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.live.SourceLiveConfig
import app.continuation.MikaConfigurationProvider
import app.login.country.CountryItem
import app.login.phone.PhoneLoginViewModel
import app.player.core.LiveSyncController
import app.player.session.SourceSessionManager
import tracking.PlaybackTracker
import app.playback.PlayerSource
import app.player3.PlayerViewModel
import app.ui.callback.AnimateToTargetContinuation
import app.ui.callback.ElevationAnimatable
import app.ui.date.MovieFlow
import app1001.common.domain.model.ApplicationPreferences
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Episode
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.User
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.mika.MikaConfigurationResponse
import app1001.common.domain.model.subscription.packageName
import com.braze.Braze
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs

// Flow collector whose behaviour is selected by classId; first, second and third hold the captured values.
class SwitchingCollector : FlowCollector<Any?> {
  /**
   * Set once per instance. Values 0 to 12 select a branch of emit, and any other value falls
   * through to the else branch, which drives a Boolean state.
   */
  val classId: Int
  val second: Any?
  val third: Any?
  val first: Any?

  constructor(areEquivalent: (Any?, Any?) -> Boolean, previousKey: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) {
    // previousKey must start out holding the NULL marker so that branch 6 forwards the first
    // value.
    classId = 6
    second = areEquivalent
    third = previousKey
    first = downstream
  }

  /**
   * Here the caller chooses classId and must pass values whose runtime types match the casts that
   * the chosen branch performs in emit.
   */
  constructor(first: Any?, classId: Int, second: Any?, third: Any?) {
    this.classId = classId
    this.first = first
    this.second = second
    this.third = third
  }

  constructor(matched: Ref.BooleanRef, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) {
    // matched is expected to start false. Branch 7 sets it once, the first time the predicate
    // returns false.
    classId = 7
    second = matched
    first = downstream
    third = predicate
  }

  constructor(consumed: Ref.IntRef, downstream: FlowCollector<Any?>, ownershipMarker: Any?) {
    // ownershipMarker is carried in the AbortFlowException that branch 8 throws.
    classId = 8
    second = consumed
    first = downstream
    third = ownershipMarker
  }

  constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) {
    classId = 9
    first = emitContext
    // The thread context elements are computed once here and not on every emit, then reused by
    // withContextUndispatched in branch 9.
    second = threadContextElements(emitContext)
    // Wraps the downstream emit as a suspend lambda so that branch 9 can invoke it inside the
    // switched context.
    val emitRef: suspend (Any?) -> Unit = { element -> downstream.emit(element) }
    third = emitRef
  }

  /**
   * Looks up the source by id. An unknown id returns without touching the running latency job.
   * Otherwise it cancels the previous observer, copies the source's live settings into the
   * controller and launches a new observer in the scope held in third. It stores that Job so the
   * next call can cancel it.
   */
  suspend fun startPlayback(sourceId: String) {
    val latencyJob = second as Ref.ObjectRef<Job?>
    val controller = first as LiveSyncController
    val mediaItem = controller.sourceProvider.findSourceById(sourceId) ?: return
    // Cancelling before the relaunch means only one latency observer per collector is left
    // running.
    latencyJob.element?.cancel(null)
    // A source without a live config falls back to a default SourceLiveConfig.
    val config = (mediaItem as PlayerSource).config.liveConfig ?: SourceLiveConfig()
    val targetLatency = config.targetLatency
    controller.targetLatency = targetLatency
    controller.catchupConfig = config.catchupConfig
    controller.fallbackConfig = config.fallbackConfig
    controller.liveOffsetTranslator.applyLatency(targetLatency)
    latencyJob.element = (third as CoroutineScope).launch { controller.observeLiveLatency(sourceId) }
  }

  /**
   * Animates to the offset of the anchor mapped to the target value held in first. If no anchor
   * maps to it, an IllegalArgumentException is thrown, but the finally block still runs.
   */
  suspend fun animateToTarget(anchors: Map<Float, Any?>) {
    try {
      val targetOffset = MovieFlow.findAnchor(first, anchors)
        ?: throw IllegalArgumentException("The target value must have an associated anchor.")
      (second as AnimateToTargetContinuation).animateInternalToOffset(targetOffset, third as AnimationSpec<Float>)
    } finally {
      // Settle on the anchor lying within half a pixel of the final offset.
      val state = second as AnimateToTargetContinuation
      // This runs even if the animation is cancelled or throws, so currentValue follows wherever
      // the offset stopped. Example: with anchors at 0 and 300, an end offset of 299.7 picks the
      // value at 300, while 150 matches neither and keeps the current value.
      val endOffset = state.absoluteOffset.floatValue
      val endValue = anchors.filterKeys { abs(it - endOffset) < 0.5F }.values.firstOrNull()
      state.currentValue = endValue ?: state.currentValue
    }
  }

  override suspend fun emit(value: Any?) {
    when (classId) {
      0 -> {
        // Ignores the incoming value. Reads the login state and credentials, publishes the
        // credentials, syncs the user id to crash reporting and Braze, then emits LoggedIn or
        // Anonymous downstream.
        val observer = second as AuthObserver
        val loggedIn = observer.authManager.isLoggedIn()
        val userCredentials = observer.authManager.userCredentials
        observer.credentials.update { userCredentials }
        val context = third as Context
        val state = if (loggedIn) {
          CrashReporting.setUserId(userCredentials.userId)
          Braze.getInstance(context).changeUser(userCredentials.userId)
          // A user with no email gets an empty string in place of one.
          AuthState.LoggedIn(
            User(userCredentials.userId, userCredentials.emails.firstOrNull() ?: "", userCredentials.mobileNumber)
          )
        } else {
          Braze.getInstance(context).changeUser(null)
          CrashReporting.setUserId("anonymous")
          AuthState.Anonymous
        }
        (first as FlowCollector<AuthState>).emit(state)
      }
      // The incoming value is the source id.
      1 -> startPlayback(value as String)
      2 -> {
        // Keeps a list of hover, focus and press interactions still in progress. Each end event
        // removes its matching start event, and other interaction types leave the list unchanged.
        val interaction = value as Interaction
        val interactions = first as ArrayList<Interaction>
        when (interaction) {
          is HoverInteraction.Enter -> interactions.add(interaction)
          is HoverInteraction.Exit -> interactions.remove(interaction.enter)
          is FocusInteraction.Focus -> interactions.add(interaction)
          is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
          is PressInteraction.Press -> interactions.add(interaction)
          is PressInteraction.Release -> interactions.remove(interaction.press)
          is PressInteraction.Cancel -> interactions.remove(interaction.press)
        }
        // The newest active interaction drives the elevation, or null when none is active. Each
        // event launches a new animation in the scope held in second.
        val lastInteraction = interactions.lastOrNull()
        val animatable = third as ElevationAnimatable
        (second as CoroutineScope).launch { animatable.animateElevation(lastInteraction) }
      }
      3 -> animateToTarget(value as Map<Float, Any?>)
      4 -> {
        // Sets the flag in third only on a change into CONNECTED, and only for assets whose
        // premium content type is wide. The flag is never cleared here. Example: DISCONNECTED then
        // CONNECTED sets it, but a repeated CONNECTED does not.
        val castState = value as CastState
        val lastCastState = second as MutableState<CastState>
        if (lastCastState.value != castState && castState == CastState.CONNECTED &&
          (first as MediaAsset).premiumContentType.isWide
        ) {
          (third as MutableState<Boolean>).value = true
        }
        // Stored after the check, so the next value is compared with this one.
        lastCastState.value = castState
      }
      5 -> {
        // Each preferences emission fetches the configuration again and rebuilds the country list.
        val localeCode = (value as ApplicationPreferences).localeCode
        val downstream = first as FlowCollector<Unit>
        val repository = (second as MikaConfigurationProvider).client.source
        // The fetch runs on the repository's dispatcher. Phone codes gain a "+" prefix, and Arabic
        // names are used only when the locale code is "ar".
        val response: MikaConfigurationResponse =
          withContext(repository.dispatcher) { repository.fetchMikaConfiguration() }
        (third as PhoneLoginViewModel).uiState.update { configState ->
          configState.copy(
            countryCodes = response.countryCodes.map { code ->
              CountryItem(
                code.alpha2Code,
                "+" + code.phoneCode,
                if (localeCode == "ar") code.arabicName else code.englishName,
              )
            }
          )
        }
        // Emitted only after the UI state holds the new list.
        downstream.emit(Unit)
      }
      6 -> {
        // Forwards a value only when it differs from the previous one.
        val areEquivalent = second as (Any?, Any?) -> Boolean
        // previousKey holds the NULL marker until the first value arrives, so the first value is
        // forwarded even when it is null.
        val previousKey = third as Ref.ObjectRef<Any?>
        val previous = previousKey.element
        if (previous === NULL || !areEquivalent(previous, value)) {
          // The key changes only when a value is forwarded, so each comparison is against the last
          // forwarded value.
          previousKey.element = value
          (first as FlowCollector<Any?>).emit(value)
        }
      }
      7 -> {
        // Drops values while the predicate holds, then forwards everything.
        val matched = second as Ref.BooleanRef
        val downstream = first as FlowCollector<Any?>
        // Once matched is true it stays true and the predicate is never called again. Example:
        // with the predicate x < 3, the values 1, 2, 5, 1 forward 5 and then 1.
        if (matched.element) {
          downstream.emit(value)
        } else if (!(third as suspend (Any?) -> Boolean).invoke(value)) {
          matched.element = true
          downstream.emit(value)
        }
      }
      8 -> {
        // Forwards the first value and then aborts the upstream collection.
        val consumed = second as Ref.IntRef
        val downstream = first as FlowCollector<Any?>
        // The counter is incremented before the test, so the very first value already reaches the
        // threshold: it is emitted, then the collection is aborted with the ownership marker.
        if (++consumed.element >= 1) {
          // The value reaches downstream before the abort, so an exception from downstream
          // propagates in place of the abort.
          downstream.emit(value)
          // The marker from the constructor must be non-null, or the !! throws.
          throw AbortFlowException(third!!)
        } else {
          downstream.emit(value)
        }
      }
      9 -> {
        // Emits in the downstream context without dispatching.
        withContextUndispatched(first as CoroutineContext, value, second!!, third as suspend (Any?) -> Unit)
      }
      // Restarts the playback session for each source id. The previous session job is cancelled,
      // and a new one is launched in the manager's scope with the tracker and config from second
      // and third.
      10 -> {
        val sourceId = value as String
        val manager = first as SourceSessionManager
        manager.job?.cancel(null)
        val tracker = second as PlaybackTracker
        val config = third as PlaybackConfig
        manager.job = manager.scope.launch { manager.startSession(tracker, sourceId, config) }
      }
      11 -> {
        // On success, the player media is rebuilt from the episode list and the episode held in
        // third. A failure is only logged. Either way, the Result is forwarded unchanged.
        val result = value as Result<List<Episode>>
        result.onSuccess { episodes ->
          (second as PlayerViewModel).uiState.update {
            it.copy(media = createMedia(episodes, third as Episode))
          }
        }
        result.exceptionOrNull()?.let { Timber.e(it) }
        (first as FlowCollector<Result<List<Episode>>>).emit(result)
      }
      12 -> {
        // Builds the ad tag URL from the new asset and stores it with the premium flag in a single
        // uiState update, then signals downstream with Unit. A null asset leaves the content
        // fields empty.
        val asset = value as MediaAsset?
        val viewModel = second as PlayerViewModel
        viewModel.uiState.update { state ->
          val context = third as Context
          val appPackage = context.packageName
          val isEpisode = asset is Episode
          val episodeNumber: String
          val showTitle: String
          // Episode number and show title stay empty for anything that is not an Episode, so both
          // placeholders become empty strings.
          if (isEpisode) {
            val episode = asset as Episode
            episodeNumber = episode.episodeNumber.toString()
            showTitle = episode.showTitle
          } else {
            showTitle = ""
            episodeNumber = ""
          }
          val genres = asset?.genres
          // Joins genre names with commas. For example, Drama and Comedy give "Drama,Comedy".
          var genreNames = ""
          if (genres != null) {
            for (genre in genres) {
              if (genreNames.length > 0) {
                genreNames += ","
              }
              genreNames += genre.name
            }
          }
          val parentalRatings = asset?.parentalRatings
          var ratings = ""
          if (parentalRatings != null) {
            for (rating in parentalRatings) {
              if (ratings.length > 0) {
                ratings += ","
              }
              ratings += rating.rating
            }
          }
          val requiredPackage = viewModel.subscriptionTier.value
          // The screen size falls back to 0 by 0 if the lookup throws. The inner catch logs and
          // rethrows so that runCatching still yields the default. A missing WindowManager leaves
          // the metrics at their initial values.
          val screenSize = runCatching {
            try {
              val windowManager = ContextCompat.getSystemService(context, WindowManager::class.java)
              val metrics = DisplayMetrics()
              windowManager?.defaultDisplay?.getRealMetrics(metrics)
              Pair(metrics.widthPixels, metrics.heightPixels)
            } catch (e: Throwable) {
              Timber.tag("runCatchingWithLog")
              Timber.e(e, "Error: %s", e.message)
              throw e
            }
          }.getOrDefault(Pair(0, 0))
          val screenWidth = screenSize.first
          val screenHeight = screenSize.second
          // A random cache buster from 0 to Int.MAX_VALUE inclusive, drawn anew for every asset.
          val cacheBuster = (0..Int.MAX_VALUE).random().toString()
          val deviceInfo = viewModel.deviceInfo
          // Fills the placeholders of the ad tag template.
          val adTagUrl = viewModel.googleImaVastUrl
            .replace("{cb}", cacheBuster)
            .replace("{CONTENT_ID}", asset?.id ?: "")
            .replace("{CONTENT_EPISODE}", episodeNumber)
            .replace("{CONTENT_TITLE}", asset?.title ?: "")
            .replace("{CONTENT_SERIES}", showTitle)
            .replace("{CONTENT_GENRE}", genreNames)
            .replace("{CONTENT_LIVESTREAM}", if ((asset as? Movie)?.isLive == true) "1" else "0")
            .replace("{DURATION}", asset?.duration?.toString() ?: "")
            .replace("{MPPA_RATING}", ratings)
            .replace("{LANGUAGE}", Locale.getDefault().language)
            .replace("{FAMILY_SAFE}", viewModel.uiState.value.media?.asset?.isFamilySafe.toString())
            .replace("{PROVIDER}", asset?.provider ?: "")
            .replace("{ASSET_YEAR}", asset?.publishDateRaw ?: "")
            .replace("{ASSET_COUNTRY}", asset?.country ?: "")
            .replace("{EPISODE_NUMBER}", episodeNumber)
            .replace("{SEASON_NUMBER}", (asset as? Episode)?.seasonNumber?.toString() ?: "")
            .replace("{REQUIRED_PACKAGE}", requiredPackage.toString())
            .replace("{SUBSCRIPTION}", packageName(requiredPackage))
            .replace("{APP_BUNDLE}", appPackage)
            .replace("{APP_NAME}", viewModel.mikaConfig.value.appName)
            .replace("{APP_VERSION}", viewModel.appInfo.version)
            .replace("{APP_PLATFORM}", "Android")
            .replace("{USER_AGENT}", deviceInfo.userAgent)
            .replace("{DEVICE_LANGUAGE}", Locale.getDefault().language)
            .replace("{BRAND_NAME}", deviceInfo.brand)
            .replace("{DEVICE_ID}", deviceInfo.id)
            .replace("{ISP_NAME}", viewModel.uiState.value.ispName)
            .replace("{IP}", viewModel.uiState.value.myIPAddress)
            .replace("{ACTORS}", asset?.casts?.joinToString(",") ?: "")
            .replace("{CONTENT_PRODUCER_NAME}", asset?.producers?.joinToString(",") ?: "")
            .replace("{CONTENT_TYPE}", viewModel.uiState.value.media?.asset?.let { adContentType(it).name } ?: "")
            .replace("{SCREEN_WIDTH}", screenWidth.toString())
            .replace("{SCREEN_HEIGHT}", screenHeight.toString())
          // A null asset counts as not premium.
          val starzplay = asset?.premiumContentType?.isStarzplay ?: false
          state.copy(isStarzplayContent = starzplay, adTagUrl = adTagUrl)
        }
        (first as FlowCollector<Unit>).emit(Unit)
      }
      else -> {
        // When the incoming Boolean is true, the flag in first takes the predicate's result for
        // the transition's current and target states. When it is false, the flag is cleared
        // without calling the predicate.
        val enabled = if (value as Boolean) {
          // The predicate is read from state on each emission, so a replaced predicate takes
          // effect from the next value.
          val predicate = (third as MutableState<(Any?, Any?) -> Boolean>).value
          val transition = second as Transition<Any?>
          predicate(transition.currentState, transition.targetState)
        } else {
          false
        }
        (first as MutableState<Boolean>).value = enabled
      }
    }
  }
}
