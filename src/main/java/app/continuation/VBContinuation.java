/*
 * Resumes fetchSeasonItems on the held ContentRepositoryAdapter: it stores the resumed result and
 * re-enters the method with two null arguments and itself as continuation.
 */
package app.continuation;

import sc.p;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VBContinuation extends ContinuationImpl {
  public Object L$0;
  public int label;
  public final ContentRepositoryAdapter this$0;

  public VBContinuation(ContentRepositoryAdapter adapter, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = adapter;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    this.label |= Integer.MIN_VALUE;
    Object obj = this.this$0.fetchSeasonItems(null, null, this);
    // A marker result keeps the caller suspended; any other value is wrapped in a new p.
    return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new p(obj);
  }
}
