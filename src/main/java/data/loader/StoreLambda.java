/*
 * A two-argument coroutine block that writes its key into the holder's store. create builds a
 * fresh StoreLambda carrying the same host and key for each run. invoke builds one of these, runs
 * its body at once and returns the Unit value E_2.a.
 */
package data.loader;

import interactor.InteractorHolder;
import sc.E_2;
import sc.q_2;
import store.KeyValueStore;
import yc.i_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StoreLambda extends i_2 implements Function2<Object, Object, Object> {
    public final InteractorHolder host;
    public final String key;

    public StoreLambda(InteractorHolder repository, String key, Continuation continuation) {
        super(2, continuation);
        this.host = repository;
        this.key = key;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StoreLambda(this.host, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope and the second to Continuation, so
        // arguments of other types throw ClassCastException before any work is done.
        StoreLambda lambda = (StoreLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = E_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons mapOptional = CoroutineSingletons.COROUTINE_SUSPENDED;
        // After q_2.g runs on the resumed value, the host's store is cast to KeyValueStore and
        // given the key; a store of any other type throws ClassCastException before put is
        // reached.
        q_2.g(obj);
        ((KeyValueStore) this.host.store).put(this.key);
        return E_2.a;
    }
}
