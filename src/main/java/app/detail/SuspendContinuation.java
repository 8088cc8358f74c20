/*
 * Continuation that resumes DetailOwner.load: on resumption it stores the result, sets the top bit
 * of stateBits, then re-enters load passing itself so load can continue.
 */
package app.detail;

import kotlin.coroutines.Continuation;

import yc.c_2;

public final class SuspendContinuation extends c_2 {
   public Object result;
   public DetailOwner callback;
   public int stateBits;
   public final DetailOwner owner;

   public SuspendContinuation(DetailOwner owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.load(this);
   }
}
