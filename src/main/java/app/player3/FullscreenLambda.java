/*
 * Coroutine body that keeps a BitmovinPlayerActivity window flag in step with the player view
 * state held in a Compose MutableState. The flag is added when the state reports video playing and
 * cleared otherwise. invoke creates a fresh copy for its continuation, runs the body once and
 * returns Unit.
 */
package app.player3;

import kotlin.jvm.functions.Function2;

import mobile.feature.player.brightcove.BitmovinPlayerActivity;

public final class FullscreenLambda extends yc.i_2 implements Function2<Object, Object, Object> {
    public final BitmovinPlayerActivity activity;
    public final androidx.compose.runtime.MutableState state;

    public FullscreenLambda(BitmovinPlayerActivity activity, androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new FullscreenLambda(activity, state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The copy is bound to the continuation passed in, and invokeSuspend's own return value is
        // dropped.
        FullscreenLambda instance = (FullscreenLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = sc.E_2.a;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons shared = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        sc.q_2.g(result);
        int noFlags = BitmovinPlayerActivity.NO_FLAGS;
        // Keep the screen on while the video plays.
        if (((PlayerViewState) state.getValue()).getVideoPlaying()) {
            activity.getWindow().addFlags(128);
        } else {
            // Clearing in the else branch means each run leaves the flag matching the latest
            // getVideoPlaying value, whatever an earlier run set.
            activity.getWindow().clearFlags(128);
        }
        return sc.E_2.a;
    }
}
