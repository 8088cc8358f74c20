package app.player3;

import kotlin.jvm.functions.Function2;

import mobile.feature.player.brightcove.BitmovinPlayerActivity;

public final class FullscreenLambda extends yc.i_2 implements Function2 {
    public final BitmovinPlayerActivity activity;
    public final V.V_2 state;

    public FullscreenLambda(BitmovinPlayerActivity activity, V.V_2 state, wc.e_2 completion) {
        super(2, completion);
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final wc.e_2 create(Object obj, wc.e_2 completion) {
        return new FullscreenLambda(activity, state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        FullscreenLambda instance = (FullscreenLambda) create((ce.H_2) scope, (wc.e_2) continuation);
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
        // Keep the screen on while the video plays.
        if (((PlayerViewState) state.getValue()).videoPlaying) {
            // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON; clearing it once playback
            // stops lets the screen time out again.
            activity.getWindow().addFlags(128);
        } else {
            activity.getWindow().clearFlags(128);
        }
        return sc.E_2.a;
    }
}
