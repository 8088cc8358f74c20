/*
 * Resumes loadRating on the held ContentRatingController, passing null as its first argument and
 * this object as the continuation.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that resumes loadRating on the given controller.
 */
public final class UDContinuation extends ContinuationImpl {
  public Object L$0;
  public int label;
  public final ContentRatingController this$0;

  public UDContinuation(ContentRatingController controller, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = controller;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    this.label |= Integer.MIN_VALUE;
    // The result, whether the suspension marker or a value, is returned directly with no p
    // wrapper.
    return this.this$0.loadRating(null, this);
  }
}
