package app.player3;

import app1001.common.domain.model.MediaAsset;

import kotlin.jvm.functions.Function2;

public final class AssetUpdateLambda extends yc.i_2 implements Function2 {
    public final PlayerViewModel viewModel;
    public final MediaAsset asset;

    public AssetUpdateLambda(PlayerViewModel viewModel, MediaAsset asset, wc.e_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.asset = asset;
    }

    @Override
    public final wc.e_2 create(Object obj, wc.e_2 completion) {
        return new AssetUpdateLambda(viewModel, asset, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AssetUpdateLambda instance = (AssetUpdateLambda) create((ce.H_2) scope, (wc.e_2) continuation);
        sc.E_2 unit = sc.E_2.a;
        // The result of invokeSuspend is dropped; invoke always returns sc.E_2.a.
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        xc.a_2 shared = xc.a_2.COROUTINE_SUSPENDED;
        sc.q_2.g(result);
        PlayerViewModel vm = viewModel;
        // Licensed content launches PlayerLicenseLoader; other content rebuilds the overlay cue
        // points.
        if (((PlayerViewState) ((fe.q0_2) vm.getViewState().stateFlow).getValue()).isLicensedContent) {
            boolean live = ((PlayerViewState) ((fe.q0_2) vm.getViewState().stateFlow).getValue()).isLiveContent;
            ce.J_2.D(androidx.lifecycle.V_2.k(vm), null, null, new PlayerLicenseLoader(vm, live, null), 3);
        } else {
            // Retry until the overlay state is swapped atomically.
            fe.q0_2 flow;
            Object oldValue;
            do {
                // buildCuePoints runs again on every failed compare-and-set, so it may be called
                // more than once.
                flow = vm.overlayState;
                oldValue = flow.getValue();
            } while (!flow.k(oldValue, PlayerViewModel.buildCuePoints(vm, asset)));
        }
        return sc.E_2.a;
    }
}
