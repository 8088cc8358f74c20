/*
 * Routes events from OTP login, password login, phone login, password reset, the player view,
 * casting, audio playback, the playback mediator and metrics counters through one callable type.
 * Each instance binds a receiver and a dispatchId. invoke casts the argument and the receiver to
 * the types that id expects and runs the matching branch, so a mismatched pairing throws
 * ClassCastException. Branches update view-model state flows, launch coroutine tasks in the view
 * model's scope, or call methods on players and storage, and invoke returns Unit.
 */
package app.detail.ui

import android.os.Build
import android.view.SurfaceView

import androidx.lifecycle.viewModelScope

import app.analytics.AnalyticsProvider
import app.analytics.AnalyticsSink

import app.cast.events.CastEndedEvent
import app.cast.events.CastStateEvent

import app.cast2.AudioPlayer
import app.cast2.CastController
import app.cast2.CastStopListener

import app.login.otp.OtpClosed
import app.login.otp.OtpCountdownTask
import app.login.otp.OtpErrorDismissed
import app.login.otp.OtpEvent
import app.login.otp.OtpResend
import app.login.otp.OtpSignup
import app.login.otp.OtpSignupTask
import app.login.otp.OtpSubmitted
import app.login.otp.OtpTextChanged
import app.login.otp.OtpTimerRefresh
import app.login.otp.OtpViewModel
import app.login.otp.VerifyOtpTask

import app.login.password.ForgotPassword
import app.login.password.Login
import app.login.password.LoginEvent
import app.login.password.LoginPasswordSubmit
import app.login.password.LoginViewModel
import app.login.password.PasswordTextChanged
import app.login.password.SendResetOtp
import app.login.password.ValidatePassword

import app.login.phone.CountryChanged
import app.login.phone.DismissPhoneError
import app.login.phone.ForgotEvent
import app.login.phone.PhoneChanged
import app.login.phone.PhoneLoginViewModel
import app.login.phone.SendPhoneOtpTask
import app.login.phone.SubmitPhone
import app.login.phone.UpdateCountryTask
import app.login.phone.UpdatePhoneTask

import app.login.reset.PasswordChanged
import app.login.reset.PasswordEvent
import app.login.reset.PasswordFlowViewModel
import app.login.reset.SubmitPassword
import app.login.reset.SubmitPasswordTask

import app.login.validation.PasswordRules

import app.mediator.PlaybackMediator

import app.metrics.MetricsStorage

import app.platform.SdkVersions

import app.playback.PlayerSource

import events.CastStartedEvent
import app.player.events.CastStartingEvent
import events.CastStoppedEvent
import app.player.events.PlayerCommandEvent
import app.player.events.PlayerReadyEvent
import events.PlayingEvent
import app.player.events.SourceChangedEvent

import app.player.view.PlayerView
import app.player.view.PlayerViewCallback

import app.surface.SurfaceTask

import app1001.common.service.login.model.PasswordInputError

import kotlinx.coroutines.Dispatchers

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound function reference whose [invoke] runs the handler selected by [dispatchId]
 * against the bound receiver.
 */
class FunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val dispatchId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * dispatchId picks the branch, and any id not listed falls into the final branch, which treats
     * p0 as a number. Several ids have identical bodies (1/5, 2/6, 3/7, 8/10, 9/11, 12/16, 13/18,
     * 14/17, 15/19, 20/21, 23/24), so a change to one of them usually needs the same change in its
     * twin.
     */
    override operator fun invoke(p0: Any?): Any? {
        when (dispatchId) {
            // OTP events: a submitted code starts verification in viewModelScope, and every other
            // event works on the state flow.
            0 -> {
                val event = p0 as OtpEvent
                val viewModel = receiver as OtpViewModel
                if (event is OtpSubmitted) {
                    viewModel.viewModelScope.launch(block = VerifyOtpTask(viewModel, event.code, null))
                } else {
                    val state = viewModel.state
                    // Resend stops the running countdown, disables resend and marks resending with
                    // the countdown at zero. It then reads uiState's countdown after that update
                    // and starts a fresh countdown job.
                    if (event == OtpResend) {
                        viewModel.countdownJob?.cancel(null)
                        state.update { it.copy(resendEnabled = false, countdown = 0, resending = true) }
                        val countdown = viewModel.uiState.value.countdown
                        // The restore runs only while the state countdown is still zero. For
                        // example, if uiState reports 30 here, the state countdown goes from 0
                        // back to 30 before the new job starts.
                        if (state.value.countdown == 0) {
                            state.update { it.copy(countdown = countdown) }
                        }
                        viewModel.countdownJob?.cancel(null)
                        // The job is kept on the view model so the next resend can cancel it. It
                        // runs on Dispatchers.IO.
                        viewModel.countdownJob =
                            viewModel.viewModelScope.launch(Dispatchers.IO, block = OtpCountdownTask(viewModel, null))
                    } else if (event == OtpTimerRefresh) {
                        // A timer refresh writes the current countdown back through update without
                        // changing its value.
                        state.update { it.copy(countdown = state.value.countdown) }
                    } else if (event is OtpSignup) {
                        (AnalyticsProvider.sink() as AnalyticsSink).track("otp_signup")
                        // Analytics is tracked first, then the signup request runs through
                        // launchRequest rather than a plain launch.
                        viewModel.launchRequest(OtpSignupTask(viewModel, event.code, null))
                    } else if (event !is OtpClosed) {
                        if (event is OtpTextChanged) {
                            state.update { it.copy(code = event.text) }
                        } else if (event == OtpErrorDismissed) {
                            state.update { it.copy(showError = false) }
                        }
                    }
                }
            }
            1 -> {
                // Command and source-change events are forwarded to PlayerView's own handlers with
                // the bound view.
                val event = p0 as PlayerCommandEvent
                PlayerView.onCommand(receiver as PlayerView, event)
            }
            2 -> {
                val event = p0 as PlayerReadyEvent
                val player = receiver as PlayerView
                // The current playback is released before the new item starts. The event's source
                // must be a PlayerSource or the cast throws.
                player.release()
                player.play((event.source as PlayerSource).mediaItem)
            }
            3 -> {
                val event = p0 as SourceChangedEvent
                PlayerView.onSourceChanged(receiver as PlayerView, event)
            }
            4 -> {
                // Here the argument is the SurfaceView to attach, not an event.
                val view = p0 as SurfaceView
                val player = receiver as PlayerView
                val versionInfo = SdkVersions.current
                // Android 14 only
                if (Build.VERSION.SDK_INT == 34) {
                    val surfaceController = player.surfaceController
                    // Nothing is posted when no surface controller exists. Otherwise the work runs
                    // later on the player's main handler, not inside this call.
                    if (surfaceController != null) {
                        val handler = player.mainHandler
                        val callback = PlayerViewCallback(player, 0)
                        handler.post(SurfaceTask(view, 2, callback, surfaceController))
                    }
                }
            }
            5 -> {
                val event = p0 as PlayerCommandEvent
                PlayerView.onCommand(receiver as PlayerView, event)
            }
            6 -> {
                val event = p0 as PlayerReadyEvent
                val player = receiver as PlayerView
                player.release()
                player.play((event.source as PlayerSource).mediaItem)
            }
            7 -> {
                val event = p0 as SourceChangedEvent
                PlayerView.onSourceChanged(receiver as PlayerView, event)
            }
            8 -> {
                // Only the event's type is checked; none of its fields are used.
                p0 as CastStartedEvent
                CastController.onStarted(receiver as CastController)
            }
            9 -> {
                p0 as CastStoppedEvent
                (receiver as CastController).onStopped()
            }
            10 -> {
                p0 as CastStartedEvent
                CastController.onStarted(receiver as CastController)
            }
            11 -> {
                p0 as CastStoppedEvent
                (receiver as CastController).onStopped()
            }
            12 -> {
                // Receiving a playing event just sets the flag on the bound AudioPlayer.
                p0 as PlayingEvent
                (receiver as AudioPlayer).playingReported = true
            }
            13 -> {
                p0 as CastStartedEvent
                AudioPlayer.onCastStarted(receiver as AudioPlayer)
            }
            14 -> {
                p0 as CastStartingEvent
                val player = receiver as AudioPlayer
                // isPlaying is read before pause, so wasPlaying records the state from before
                // casting paused playback.
                player.wasPlaying = player.mediaPlayer.isPlaying
                player.controls.pause()
            }
            15 -> {
                p0 as CastEndedEvent
                AudioPlayer.onCastEnded(receiver as AudioPlayer)
            }
            16 -> {
                p0 as PlayingEvent
                (receiver as AudioPlayer).playingReported = true
            }
            17 -> {
                p0 as CastStartingEvent
                val player = receiver as AudioPlayer
                player.wasPlaying = player.mediaPlayer.isPlaying
                player.controls.pause()
            }
            18 -> {
                p0 as CastStartedEvent
                AudioPlayer.onCastStarted(receiver as AudioPlayer)
            }
            19 -> {
                p0 as CastEndedEvent
                AudioPlayer.onCastEnded(receiver as AudioPlayer)
            }
            20 -> {
                p0 as CastStoppedEvent
                val listener = receiver as CastStopListener
                // The current item is cleared on every stop. The mediaId cast throws if the
                // playback state holds a non-String value.
                val previousItem = listener.currentItem
                listener.currentItem = null
                val mediaId = listener.session.player.playbackState.mediaId.value as String
            }
            21 -> {
                p0 as CastStoppedEvent
                val listener = receiver as CastStopListener
                val previousItem = listener.currentItem
                listener.currentItem = null
                val mediaId = listener.session.player.playbackState.mediaId.value as String
            }
            22 -> {
                val event = p0 as LoginEvent
                val viewModel = receiver as LoginViewModel
                // A password submit goes through launchRequest. Text changes launch validation
                // with the typed text, and ForgotPassword launches the reset OTP before tracking
                // analytics.
                if (event is LoginPasswordSubmit) {
                    viewModel.launchRequest(Login(viewModel, event.password, null))
                } else if (event is PasswordTextChanged) {
                    viewModel.viewModelScope.launch(block = ValidatePassword(event.text, viewModel, null))
                } else if (event is ForgotPassword) {
                    viewModel.viewModelScope.launch(block = SendResetOtp(viewModel, event.identifier, null))
                    (AnalyticsProvider.sink() as AnalyticsSink).track("forgot_your_password")
                }
            }
            23 -> {
                // Cast state events go straight to the bound PlaybackMediator.
                val event = p0 as CastStateEvent
                (receiver as PlaybackMediator).onCastState(event)
            }
            24 -> {
                val event = p0 as CastStateEvent
                (receiver as PlaybackMediator).onCastState(event)
            }
            25 -> {
                val event = p0 as ForgotEvent
                val viewModel = receiver as PhoneLoginViewModel
                if (event == SubmitPhone) {
                    // A submit is ignored unless canSubmit approves the current input, so no OTP
                    // request is made for unacceptable input.
                    if (viewModel.canSubmit()) {
                        viewModel.launchRequest(SendPhoneOtpTask(viewModel, null))
                    }
                } else if (event is PhoneChanged) {
                    viewModel.viewModelScope.launch(block = UpdatePhoneTask(viewModel, event.number, null))
                } else if (event is DismissPhoneError) {
                    // Dismissing the error clears it synchronously, with no coroutine involved.
                    viewModel.state.update { it.copy(error = null) }
                } else if (event is CountryChanged) {
                    viewModel.viewModelScope.launch(block = UpdateCountryTask(viewModel, event.country, null))
                }
            }
            26 -> {
                val event = p0 as PasswordEvent
                val viewModel = receiver as PasswordFlowViewModel
                val state = viewModel.state
                if (event is SubmitPassword) {
                    val current = state.value
                    // A valid state is submitted as a snapshot taken before launch. Otherwise the
                    // state is marked submitted and the PasswordsDoNotMatch error is set.
                    if (current.isValid) {
                        viewModel.viewModelScope.launch(block = SubmitPasswordTask(viewModel, current, null))
                    } else {
                        state.update {
                            it.copy(submitted = true, error = PasswordInputError.PasswordsDoNotMatch)
                        }
                    }
                } else if (event is PasswordChanged) {
                    val input = event.input
                    val password = input.content.text
                    // Each rule from uiState is checked against the new text, giving pairs whose
                    // second value is the pass flag. For example, with results true, true and
                    // false, isValid becomes false.
                    val rules = PasswordRules.check(password, viewModel.uiState.value.rules)
                    // Valid only when every rule reports success
                    val allRulesMet = rules.all { it.second }
                    // Every edit resets submitted and error, so a rejection shown from an earlier
                    // submit disappears once the user types again.
                    state.update {
                        it.copy(
                            submitted = false,
                            password = password,
                            input = input,
                            isValid = allRulesMet,
                            error = null,
                            rules = rules,
                        )
                    }
                }
            }
            27 -> {
                // The counter value may arrive as any Number and is widened to Long. Synchronizing
                // on the storage object keeps counter writes from different callers from
                // interleaving.
                val longValue = (p0 as Number).toLong()
                val storage = receiver as MetricsStorage
                synchronized(storage) {
                    storage.setCount("events", longValue)
                }
            }
            28 -> {
                val longValue = (p0 as Number).toLong()
                val storage = receiver as MetricsStorage
                synchronized(storage) {
                    // Case 28 stores into the identify counter; case 27 stores into the event
                    // counter.
                    storage.setCount("identifys", longValue)
                }
            }
            else -> {
                val longValue = (p0 as Number).toLong()
                val storage = receiver as MetricsStorage
                synchronized(storage) {
                    // This counter is written only when the storage version is 4 or higher. At
                    // version 3, for example, the value is dropped.
                    if (storage.version >= 4) {
                        storage.setCount("identify_interceptor", longValue)
                    }
                }
            }
        }
        // Every branch ends here, so callers always receive Unit.
        return Unit
    }
}
