/*
 * Stores L's progress between suspensions in label, the last result, a saved velocity and the
 * connection; invokeSuspend records the result, sets label's high bit and calls L again with zero
 * velocities.
 */
package no.mivarex.tetris.library.components.appbar;

import kotlin.coroutines.Continuation;

final class EnterAlwaysFlingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   Object result;
   int label;
   long availableVelocity;
   Object connection;
   final EnterAlwaysConnection outer;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.L(0L, 0L, (Continuation)this);
   }

   EnterAlwaysFlingContinuation(EnterAlwaysConnection outer, Continuation continuation) {
      this.outer = outer;
      super(continuation);
   }
}
