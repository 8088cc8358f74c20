/*
 * Suspend block that wraps a captured Media in a PlayMedia event and posts it through the captured
 * MainViewModel. It never suspends, so one run posts exactly one event.
 */
package app.activation;

import app1001.common.domain.model.Media;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import player.PlayMedia;

public final class SendMediaEventEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel this$0;
    public final Media $media;

    public SendMediaEventEffect(MainViewModel mainViewModel, Media media, Continuation continuation) {
        super(2, continuation);
        this.this$0 = mainViewModel;
        this.$media = media;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not stored; the new instance copies only the view model and media.
        return new SendMediaEventEffect(this.this$0, this.$media, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendMediaEventEffect effect = (SendMediaEventEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs once on the fresh instance, and Unit is returned to the caller.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here, so nothing is posted in that case.
        ResultKt.throwOnFailure(obj);
        PlayMedia playMedia = new PlayMedia(this.$media);
        this.this$0.postEvent(playMedia);
        return Unit.INSTANCE;
    }
}
