/*
 * Resumes a ValueCollector's suspended emit: it stores the incoming result, sets the top bit of
 * stateBits, then calls emit again with a null value and itself.
 */
package app.home;

import app.flow.cont.ValueCollector;

import kotlin.coroutines.Continuation;

import yc.c_2;

public final class EmitContinuation extends c_2 {
   public Object result;
   public int stateBits;
   public final ValueCollector source;

   public EmitContinuation(ValueCollector source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.source.emit(null, this);
   }
}
