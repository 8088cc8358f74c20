/*
 * Coroutine body that mutes or restores the music stream in step with the player view state held
 * in a Compose MutableState, using a MutableIntState to keep the volume between runs. Each run
 * either saves and zeroes the current volume or writes the saved value back. invoke runs a fresh
 * copy bound to its continuation and returns Unit.
 */
package app.player3;

import androidx.compose.runtime.MutableIntState;

import android.media.AudioManager;

import kotlin.jvm.functions.Function2;

import mobile.feature.player.brightcove.BitmovinPlayerActivity;

public final class VolumeLambda extends yc.i_2 implements Function2<Object, Object, Object> {
    public final AudioManager audioManager;
    public final androidx.compose.runtime.MutableState state;
    public final MutableIntState controller;

    public VolumeLambda(AudioManager audioManager, androidx.compose.runtime.MutableState state, MutableIntState controller, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.audioManager = audioManager;
        this.state = state;
        this.controller = controller;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new VolumeLambda(audioManager, state, controller, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        VolumeLambda instance = (VolumeLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = sc.E_2.a;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons shared = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        sc.q_2.g(result);
        int noFlags = BitmovinPlayerActivity.NO_FLAGS;
        // Save and mute the music stream during a muted ad, otherwise restore the saved volume.
        if (((PlayerViewState) state.getValue()).getAdMute() && ((PlayerViewState) state.getValue()).getAdPlaying()) {
            // The volume is read before the stream is zeroed, so the saved value is the one in
            // effect before muting; for example a volume of 7 is stored, the stream drops to 0,
            // and a later run outside a muted ad sets it back to 7.
            controller.setIntValue(audioManager.getStreamVolume(3));
            audioManager.setStreamVolume(3, 0, 0);
        } else {
            // Any state other than a muted ad sets the music volume to controller.getIntValue(); flags 0
            // shows no volume UI.
            audioManager.setStreamVolume(3, controller.getIntValue(), 0);
        }
        return sc.E_2.a;
    }
}
