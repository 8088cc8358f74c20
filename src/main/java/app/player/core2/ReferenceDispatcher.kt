/*
 * Acts as a one-argument function reference that runs one of many behaviours, chosen by kind,
 * against the receiver captured at construction. The branches cover ad progress and completion,
 * plan upsell actions with analytics, Compose view listener and focus calls, an intro state
 * update, ad controls and playback callbacks, ad player view updates, hardware key handling for a
 * text field, continuation resumption and ad video player events. Several kinds map to the same
 * behaviour. Most branches return Unit, while the key-handling branch returns whether the key was
 * consumed.
 */
package app.player.core2

import actions.ActionEvent
import ads.AdControls
import ads.AdPlaybackController
import ads.AdPlayerView
import ads.DismissAction
import ads.VisibilityRunnable
import admedia.AdMediaEvent
import analytics.Analytics
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.V_2
import editing.KeyEditor
import events.TimeUpdateEvent
import events.VideoSizeEvent
import focus.FocusMove
import input.CommitText
import input.FieldValue
import intro.IntroEvent
import intro.IntroState
import intro.IntroViewModel
import keys.ComposeKeyEvent
import keys.KeyEventUtils
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.j_2
import kotlin.jvm.internal.x_2
import plans.PlanSelected
import plans.PlansAction
import plans.PlansViewModel
import plans.SeePlans
import plans.SeePlansTask
import plans.WatchAction
import plans.WatchTask
import playback.AdVideoPlayer
import playback.PreparedResult
import ranges.RangeUtils
import tasks.TaskLauncher
import text.KeyCommand
import text.KeyInputHandler
import tracking.TrackerImpl
import upsell.UpsellEvent
import util.KeyUtils
import util.ListUtils

internal class ReferenceDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : j_2(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {
    // Each kind forwards the argument to the member this reference was created for.
    override fun invoke(p1: Any?): Any? {
        // Both receiver and argument are cast per branch, so a kind paired with the wrong receiver
        // or argument type throws ClassCastException.
        return when (kind) {
            0 -> (receiver as VideoAdTracker).timeProperties.updateProgress(p1 as TimeUpdateEvent)
            // The argument is ignored here, and every registered callback is told that playback
            // completed.
            1 -> (receiver as VideoAdTracker).videoAdCallbacks.forEach { it.onComplete() }
            2 -> {
                p1 as PlansAction
                val viewModel = receiver as PlansViewModel
                when(p1) {
                    SeePlans -> {
                        // The task is launched before the analytics event is tracked. Both
                        // see-plans and watch actions start work, while a selected plan is only
                        // tracked.
                        TaskLauncher.launch(V_2.k(viewModel), null, null, SeePlansTask(viewModel, null), 3)
                        (Analytics.tracker() as TrackerImpl).track(UpsellEvent("see plans", 2))
                    }
                    is WatchAction -> {
                        TaskLauncher.launch(V_2.k(viewModel), null, null, WatchTask(viewModel, null), 3)
                        // A starting watch action is tracked with a fixed label. Any other watch
                        // action uses its own label with a different second argument.
                        if (p1.isStart) (Analytics.tracker() as TrackerImpl).track(UpsellEvent("start watching", 2))
                        else (Analytics.tracker() as TrackerImpl).track(UpsellEvent(p1.label, 3))
                    }
                    is PlanSelected -> (Analytics.tracker() as TrackerImpl).track(ActionEvent(p1, 14))
                    else -> {}
                }
                // The branch yields Unit so that every outcome, including ignored actions, gives
                // the function a value.
                Unit
            }
            // The argument must be a no-argument lambda, and it is registered to run when applied
            // changes end.
            3 -> (receiver as AndroidComposeView).registerOnEndApplyChangesListener(p1 as () -> Unit)
            // The focus move's raw value is passed to the view's focus handling for its children.
            4 -> AndroidComposeView.`_access$onMoveFocusInChildren_3ESFkO8`(
                receiver as AndroidComposeView,
                (p1 as FocusMove).value
            )
            5 -> {
                p1 as IntroEvent
                val viewModel = receiver as IntroViewModel
                if (p1 == IntroEvent.AnimationCompleted) {
                    // Retries until compareAndSet wins, so a concurrent change to the state
                    // between the read and the write is not lost. Only AnimationCompleted changes
                    // the state. Any other intro event is ignored.
                    do {
                        val state = viewModel.state
                        val oldState = state.value
                    } while (!state.compareAndSet(oldState, (oldState as IntroState).copy(animationCompleted = true)))
                }
                Unit
            }
            // Kinds 6 and 9, 7 and 10, and 8 and 11 each map to the same controls call.
            6, 9 -> AdControls.onStarted(receiver as AdControls)
            7, 10 -> AdControls.onPaused(receiver as AdControls)
            8, 11 -> AdControls.onResumed(receiver as AdControls)
            12, 14 -> AdPlaybackController.onClosed(receiver as AdPlaybackController)
            13, 15 -> {
                val controller = receiver as AdPlaybackController
                // With no active ad, nothing is stopped and no dismiss action is sent. Otherwise
                // the ads manager is stopped before the view model receives the dismiss action.
                controller.activeAd?.apply {
                    adsLoader.manager().stop()
                    controller.viewModel.onAction(DismissAction)
                }
                Unit
            }
            16, 18 -> {
                val view = receiver as AdPlayerView
                // The visibility change is posted to the frame's queue and runs later on the
                // view's thread rather than within this call.
                view.frame.post(VisibilityRunnable(true, view))
                Unit
            }
            17, 19 -> ((receiver as AdPlayerView).frame.setAspectRatio((p1 as VideoSizeEvent).aspectRatio))
            20 -> {
                p1 as ComposeKeyEvent
                val handler = receiver as KeyInputHandler
                // Only a key-down carrying a non-control character can produce committed text.
                // Key-ups and control characters fall through to command mapping below.
                val commitCommand = if (p1.nativeEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(p1.nativeEvent.unicodeChar)) {
                    val unicodeChar = when {
                        // A combining accent is held back and merged with the next key.
                        p1.nativeEvent.unicodeChar.and(KeyCharacterMap.COMBINING_ACCENT) != 0 -> {
                            handler.deadKeys.pending = p1.nativeEvent.unicodeChar.and(
                                KeyCharacterMap.COMBINING_ACCENT_MASK,
                            )
                            null
                        }
                        else -> {
                            val pendingHighSurrogate = handler.deadKeys.pending
                            // A stored accent is used once and cleared. getDeadChar merges it with
                            // this key, for example a grave accent and 'e' give 'è'. A result of 0
                            // falls back to the plain character.
                            pendingHighSurrogate?.let {
                                handler.deadKeys.pending = null
                                var combined =
                                    KeyCharacterMap.getDeadChar(it, p1.nativeEvent.unicodeChar)
                                        .takeIf { it != 0 }
                                combined ?: p1.nativeEvent.unicodeChar
                            } ?: p1.nativeEvent.unicodeChar
                        }
                    }
                    when {
                        // The chosen code point is turned into a string, which also handles
                        // characters outside the basic plane.
                        unicodeChar != null -> CommitText(
                            StringBuilder().appendCodePoint(unicodeChar).toString(),
                            1
                        )
                        else -> null
                    }
                }
                else null

                val session = handler.selectionState
                val editable = handler.editable
                when {
                    commitCommand != null -> {
                        when {
                            // Text is committed only when the field is editable. Otherwise the
                            // branch returns false.
                            editable -> {
                                handler.applyCommands(ListUtils.of(commitCommand))
                                // The cached offset is reset once the text has changed.
                                session.cachedOffset = null
                                true
                            }

                            else -> false
                        }
                    }

                    // Only events whose derived type matches 2 are mapped to editing commands.
                    KeyUtils.isType(
                        KeyEventUtils.type(p1.nativeEvent),
                        2
                    ) -> {
                        val command = handler.keyMapping.map(p1.nativeEvent)
                        // A mapped command of 0 means no command, so the key is not consumed.
                        if (command != 0) {
                            // Commands 18–25 and 44–48 change text and need an editable field.
                            // Commands 1–17 and 26–43 do not. Any other number throws. For
                            // example, command 20 on a read-only field returns false, while
                            // command 5 still runs.
                            val editsText = when (command) {
                                in 1..17, in 26..43 -> false
                                in 18..25, in 44..48 -> true
                                else -> throw NullPointerException()
                            }
                            if (!editsText || editable) {
                                // The consumed flag starts true. The command may clear it, and its
                                // final value is what this branch returns.
                                val consumed = x_2()
                                consumed.a = true
                                val keyCommand = KeyCommand(command, handler, consumed)
                                val layoutResult = handler.textState.layoutResult()
                                val value = handler.value
                                // The editor works on the current value, offset mapping, layout
                                // and selection state, so the command sees the field as it is now.
                                val keyEditor = KeyEditor(
                                    value,
                                    handler.offsetMapping,
                                    layoutResult,
                                    session
                                )
                                keyCommand.invoke(keyEditor)
                                // onValueChange fires only when the command changed the selection
                                // or the text. It receives a copy of the value carrying the
                                // editor's text and selection.
                                if (!RangeUtils.same(keyEditor.selection, value.selection) || keyEditor.text != value.text) handler.onValueChange.invoke(
                                    FieldValue.copyWith(
                                        value,
                                        keyEditor.text,
                                        keyEditor.selection,
                                        4
                                    )
                                )
                                // The input state is marked dirty after every command that runs,
                                // whether or not the value changed.
                                handler.inputState?.let { it.dirty = true }
                                consumed.a
                            } else false
                        } else false
                    }

                    else -> false
                }
            }
            // The suspended caller waiting on the continuation is resumed with the prepared result
            // as a success.
            21 -> (receiver as Continuation<PreparedResult>).resumeWith(Result.success(p1 as PreparedResult))
            // Kinds 22 and 27 both start playback. Kinds 23, 25 and 28 forward a media event. Kind
            // 24 and all remaining kinds report a stall.
            22 -> ((receiver as AdVideoPlayer).player.play())
            23 -> AdVideoPlayer.onAdMediaEvent(receiver as AdVideoPlayer, p1 as AdMediaEvent)
            24 -> AdVideoPlayer.onStalled(receiver as AdVideoPlayer)
            25 -> AdVideoPlayer.onAdMediaEvent(receiver as AdVideoPlayer, p1 as AdMediaEvent)
            26 -> AdVideoPlayer.onReady(receiver as AdVideoPlayer)
            27 -> ((receiver as AdVideoPlayer).player.play())
            28 -> AdVideoPlayer.onAdMediaEvent(receiver as AdVideoPlayer, p1 as AdMediaEvent)
            else -> AdVideoPlayer.onStalled(receiver as AdVideoPlayer)
        }
    }
}
