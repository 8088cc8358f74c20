package app.player3;

import V.z0_2;

import android.media.AudioManager;

import kotlin.jvm.functions.Function2;

import mobile.feature.player.brightcove.BitmovinPlayerActivity;

public final class VolumeLambda extends yc.i_2 implements Function2 {
    public final AudioManager audioManager;
    public final V.V_2 state;
    public final z0_2 controller;

    public VolumeLambda(AudioManager audioManager, V.V_2 state, z0_2 controller, wc.e_2 completion) {
        super(2, completion);
        this.audioManager = audioManager;
        this.state = state;
        this.controller = controller;
    }

    @Override
    public final wc.e_2 create(Object obj, wc.e_2 completion) {
        return new VolumeLambda(audioManager, state, controller, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        VolumeLambda instance = (VolumeLambda) create((ce.H_2) scope, (wc.e_2) continuation);
        sc.E_2 unit = sc.E_2.a;
        // The result of invokeSuspend is dropped; invoke always returns sc.E_2.a.
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        xc.a_2 shared = xc.a_2.COROUTINE_SUSPENDED;
        sc.q_2.g(result);
        int noFlags = BitmovinPlayerActivity.NO_FLAGS;
        // Save and mute the music stream during a muted ad, otherwise restore the saved volume.
        if (((PlayerViewState) state.getValue()).adMute && ((PlayerViewState) state.getValue()).adPlaying) {
            // Stream 3 is AudioManager.STREAM_MUSIC; its current level goes to controller.l before
            // it is set to 0.
            controller.l(audioManager.getStreamVolume(3));
            audioManager.setStreamVolume(3, 0, 0);
        } else {
            // Any state other than a muted ad sets the music volume to controller.k(); flags 0
            // shows no volume UI.
            audioManager.setStreamVolume(3, controller.k(), 0);
        }
        return sc.E_2.a;
    }
}
