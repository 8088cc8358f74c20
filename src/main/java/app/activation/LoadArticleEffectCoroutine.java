/*
 * Suspend block tied to one view event and one MainViewModel. When run, it reads the asset id from
 * the event and hands the view model's scope, together with a new AssetCollectJob for that id, to
 * ce.J_2.D. It finishes without suspending.
 */
package app.activation;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadArticleEffectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewEvent $action;
    public final MainViewModel this$0;

    public LoadArticleEffectCoroutine(ViewEvent viewEvent, MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$action = viewEvent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MainViewModel mainViewModel = this.this$0;
        // The scope argument is ignored; only the captured event and view model carry over to the
        // new instance.
        return new LoadArticleEffectCoroutine(this.$action, mainViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadArticleEffectCoroutine coroutine = (LoadArticleEffectCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs once on a fresh instance, and Unit is returned whatever it produced.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainViewModel mainViewModel = this.this$0;
        // The captured event must be an OnAutoPlay, otherwise this cast throws ClassCastException.
        String assetId = ((OnAutoPlay) this.$action).getAssetId();
        mainViewModel.getClass();
        // The trailing 3 and the two nulls are passed to ce.J_2.D exactly as given here.
        ce.J_2.D(ViewModelKt.getViewModelScope(mainViewModel), null, null, new AssetCollectJob(mainViewModel, assetId, null), 3);
        return Unit.INSTANCE;
    }
}
