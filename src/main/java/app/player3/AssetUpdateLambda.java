/*
 * Coroutine body that reacts to a media asset on behalf of PlayerViewModel. When the current view
 * state is protected, it hands work to a PlayerLicenseLoader built with that state's live flag;
 * otherwise it writes the asset's cue points into the overlay state flow. invoke builds a fresh
 * instance for its continuation, runs the body, and returns Unit.
 */
package app.player3;

import app1001.common.domain.model.MediaAsset;

import kotlin.jvm.functions.Function2;

public final class AssetUpdateLambda extends yc.i_2 implements Function2<Object, Object, Object> {
    public final PlayerViewModel viewModel;
    public final MediaAsset asset;

    public AssetUpdateLambda(PlayerViewModel viewModel, MediaAsset asset, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.asset = asset;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new AssetUpdateLambda(viewModel, asset, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The value invokeSuspend returns is dropped and Unit is returned in its place, so callers
        // never see a suspension marker from this path.
        AssetUpdateLambda instance = (AssetUpdateLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = sc.E_2.a;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons shared = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        sc.q_2.g(result);
        PlayerViewModel vm = viewModel;
        if (((PlayerViewState) vm.getViewState().getValue()).isProtected()) {
            boolean live = ((PlayerViewState) vm.getViewState().getValue()).isLiveContent();
            // The lambda ignores its scope, builds a PlayerLicenseLoader from vm and the live flag
            // captured just above, and returns load's result for the continuation it receives.
            ce.J_2.D(androidx.lifecycle.V_2.k(vm), null, null, (Function2<Object, Object, Object>) (scope, continuation) -> new PlayerLicenseLoader(vm, live).load((kotlin.coroutines.Continuation) continuation), 3);
        } else {
            // Retry until the overlay state is swapped atomically.
            kotlinx.coroutines.flow.MutableStateFlow flow;
            Object oldValue;
            do {
                flow = vm.getOverlayStateFlow();
                oldValue = flow.getValue();
            } while (!flow.compareAndSet(oldValue, vm.applyCuePoints(asset)));
        }
        return sc.E_2.a;
    }
}
