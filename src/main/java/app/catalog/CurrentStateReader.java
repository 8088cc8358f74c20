/*
 * Suspend lambda that maps a SearchScreenViewState to the plain text of its search query; create
 * stores the value in a fresh instance and invoke runs that instance at once.
 */
package app.catalog;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class CurrentStateReader extends yc.i_2 implements Function2<Object, Object, Object> {
    public Object state;

    public CurrentStateReader(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CurrentStateReader invokeable = new CurrentStateReader(2, completion);
        invokeable.state = value;
        return invokeable;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value is cast to SearchScreenViewState before it is stored, so any other type fails
        // here with ClassCastException.
        return ((CurrentStateReader) create((SearchScreenViewState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Returns the query text directly and never suspends.
        return ((SearchScreenViewState) state).getSearchQuery().getAnnotatedString().getText();
    }
}
