/*
 * Resumes submitRating on the held controller with null for both leading arguments; this file
 * neither reads nor writes spilledController or L$1.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for submitRating; spilledController and L$1 hold state across a suspension.
 */
public final class UEContinuation extends ContinuationImpl {
  public ContentRatingController spilledController;
  public String L$1;
  public Object L$0;
  public int label;
  public final ContentRatingController this$0;

  public UEContinuation(ContentRatingController controller, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = controller;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.L$0 = result;
    this.label |= Integer.MIN_VALUE;
    // Returns submitRating's result directly, whether it is the suspension marker or a value,
    // without wrapping it.
    return this.this$0.submitRating(null, null, this);
  }
}
