/*
 * Applies values from several upstream flows to the player's uiState. The constructor's index
 * decides how each value is cast and applied: load results, playback position, media asset, auth
 * state, two uses of connection status, casting state, and configuration for any other index. Each
 * branch reads the player through the view model, writes uiState with update, and then emits to
 * downstream. A value of the wrong type for the index throws ClassCastException before anything is
 * emitted.
 */
package app.player3

import app1001.common.domain.model.AuthState
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.mika.MikaConfigurationResponse
import androidx.lifecycle.viewModelScope
import casting.CastingConnecting
import casting.CastingDisconnected
import casting.CastingEnded
import casting.CastingFailed
import casting.CastingIdle
import casting.CastingLive
import casting.CastingStarted
import casting.CastingState
import casting.CastingStopped
import casting.ConnectionChangedEvent
import connectivity.Connected
import connectivity.ConnectionStatus
import connectivity.Disconnected
import playerstate.PlayerUiEvent.Reload
import com.bitmovin.player.api.source.Source
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * FlowCollector that applies each upstream value to the player's uiState, using the handling
 * selected by [index], and then emits to [downstream].
 */
class PlayerStateCollector(
  private val downstream: FlowCollector<Any>,
  private val viewModel: PlayerViewModel,
  private val index: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (index) {
      // fold returns from either callback, so a failed load is only logged and downstream still
      // gets Unit.
      0 ->
        (value as Result<*>).fold(
          onSuccess = {
            it as MediaAsset
            viewModel.uiState.update { state ->
              state.copy(mediaName = it.title)
            }
          },
          onFailure = { error -> Timber.d(error) }
        ).let { downstream.emit(Unit) }
      1 ->
        (value as Double).let {
          // max(1.0, ...) keeps the slider range at least 1, so a zero maxTimeShift gives a range
          // of 1.0, while a maxTimeShift of -120 gives 120.
          if (viewModel.player.isLive) {
            viewModel.uiState.update { uiState ->
              uiState.copy(
                isPlaying = viewModel.player.isPlaying,
                sliderRange = max(1.0, viewModel.player.maxTimeShift.absoluteValue),
                sliderPosition = it,
                seekTimeLabel = viewModel.formatTime(it),
                currentTimeLabel = viewModel.formatTime(viewModel.player.duration)
              )
            }
          } else {
            // For non-live playback the range comes from duration, while currentTimeLabel shows
            // the formatted duration in both branches, not the current position.
            viewModel.uiState.update { uiState ->
              uiState.copy(
                isPlaying = viewModel.player.isPlaying,
                sliderRange = max(1.0, viewModel.player.duration.absoluteValue),
                sliderPosition = it,
                seekTimeLabel = viewModel.formatTime(it),
                currentTimeLabel = viewModel.formatTime(viewModel.player.duration)
              )
            }
          }
        }.let {
          downstream.emit(Unit)
        }

      // A null asset skips both the update and the show load, but Unit is still emitted.
      2 ->
        (value as MediaAsset?)?.let {
          viewModel.uiState.update { uiState ->
            uiState.copy(
              mediaName = it.title
            )
          }
          // Without a title, load the show and take its title instead
          if (it.title.isEmpty())
            // Index 0 sends the loaded show (or trailer) through the branch that takes mediaName
            // from its title, and a failed load is only logged.
            SwitchingFlow(viewModel.contentLoader.loadShow(it.id), viewModel, 0)
              .launchIn(viewModel.viewModelScope)
        }.let {
          downstream.emit(Unit)
        }

      3 ->
        (value as AuthState).let {
          viewModel.uiState.update { uiState ->
            uiState.copy(
              isLoggedIn = it.isLoggedIn
            )
          }
        }.let {
          downstream.emit(Unit)
        }

      // also returns the ConnectionStatus itself, so this is the only branch that forwards the
      // received value instead of Unit.
      4 ->
        (value as ConnectionStatus).also {
        // Any status other than Connected clears mikaIsConnected, but only
        // Disconnected also raises a disconnected event.
        val connectionEstablished = it is Connected
        if (connectionEstablished) {
          Timber.tag("connection").d("connection established")
          viewModel.handleConnectionEvent(ConnectionChangedEvent(true))
        } else if (it == Disconnected) {
          viewModel.handleConnectionEvent(ConnectionChangedEvent(false))
          Timber.tag("connection").e("no connection")
        }
          viewModel.uiState.update { uiState ->
          uiState.copy(mikaIsConnected = connectionEstablished)
        } }
          .let { downstream.emit(it) }

      // Only a Connected status triggers Reload; a null or any other status just emits Unit.
      5 -> {
        (value as ConnectionStatus?).takeIf { it is Connected }?.let { viewModel.onEvent(Reload) }

        downstream.emit(Unit)
      }

      // castingState is written before the when, so every state reaches uiState, including Idle
      // and Connecting.
      6 ->
        (value as CastingState).let { state ->
          viewModel.uiState.update { uiState ->
            uiState.copy(castingState = state)
          }

          when (state) {
            is CastingStarted -> {
              val mediaIntent = Source.create(viewModel.buildSourceConfig())

              // The source is loaded before the seek and play calls, so they act on the newly
              // loaded source.
              viewModel.player.load(mediaIntent)
              // Resume from the watched position, in whole seconds
              val watchedProgress = viewModel.state.value.media?.asset?.watchedProgress ?: 0.0F
              val duration = viewModel.state.value.media?.asset?.duration ?: 0L
              // Duration is divided by 1000 as a Long, so leftover milliseconds are dropped first:
              // a progress of 0.5 with a duration of 90500 ms gives 0.5 × 90 = 45.0.
              val time = watchedProgress.toDouble() * (duration / 1000)
              // A missing asset or zero progress yields 0.0, so playback starts without a seek.
              if (time > 0.0) {
                viewModel.player.seek(time)
              }
              viewModel.player.play()
            }

            CastingLive -> {
              viewModel.player.timeShift(0.0)
            }

            // All four terminal casting states pause the player and mark playback finished.
            CastingEnded, CastingStopped, CastingFailed, CastingDisconnected -> {
              viewModel.player.pause()
              viewModel.uiState.update { uiState ->
                uiState.copy(isFinished = true)
              }
            }

            CastingIdle, CastingConnecting -> {}
          }
        }.let { downstream.emit(Unit) }

      else ->
      (value as MikaConfigurationResponse).let {
        // Every index outside 0 to 6, including negatives, lands here and is cast to
        // MikaConfigurationResponse.
        viewModel.uiState.update { uiState ->
          uiState.copy(
            ratingPromptThreshold = it.ratingPromptThreshold,
            cdnUrl = it.cdn.url
          )
        }
      }.let {
        downstream.emit(Unit)
      }
    }
  }
}
