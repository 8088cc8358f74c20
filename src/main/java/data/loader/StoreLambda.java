package data.loader;

import ce.H_2;
import interactor.InteractorHolder;
import sc.E_2;
import sc.q_2;
import store.KeyValueStore;
import wc.e_2;
import yc.i_2;

import kotlin.jvm.functions.Function2;

/**
 * Suspending lambda that writes key into the host's store.
 */
public final class StoreLambda extends i_2 implements Function2 {
    public final InteractorHolder host;
    public final String key;

    public StoreLambda(InteractorHolder repository, String key, e_2 continuation) {
        super(2, continuation);
        this.host = repository;
        this.key = key;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new StoreLambda(this.host, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs on a new copy bound to the given continuation, not on this instance.
        StoreLambda lambda = (StoreLambda) create((H_2) obj, (e_2) obj2);
        E_2 unit = E_2.a;
        // The result of invokeSuspend is discarded; invoke always returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        xc.a_2 mapOptional = xc.a_2.COROUTINE_SUSPENDED;
        q_2.g(obj);
        ((KeyValueStore) this.host.store).put(this.key);
        return E_2.a;
    }
}
