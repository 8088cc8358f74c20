package app.continuation;

import sc.p;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that resumes resolve on the given resolver, carrying the resumed result and a
 * state label.
 */
public final class DCContinuation extends ContinuationImpl {
  public Object L$0;
  public int label;
  public final StreamResolver this$0;

  public DCContinuation(StreamResolver resolver, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = resolver;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    // The sign bit marks this frame as resumed when it is handed back in.
    this.label |= Integer.MIN_VALUE;
    Object obj = this.this$0.resolve(null, this);
    // The suspension marker passes through as is; any other value is wrapped in a Result.
    return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new p(obj);
  }
}
