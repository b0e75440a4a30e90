/*
 * A function reference to EquityApi.getEquityHoldings. EquityRemoteSource hands it to getResponse2
 * together with the lambda that actually calls the endpoint.
 */
package app.equity;

import endpoint.EquityApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class EquityHoldingsRef extends FunctionReferenceImpl implements Function2 {
   public static final EquityHoldingsRef INSTANCE = new EquityHoldingsRef();

   EquityHoldingsRef() {
      // Arity 2 covers the EquityApi receiver and the continuation, and the descriptor has to stay
      // in step with the method's JVM signature.
      super(2, EquityApi.class, StringLookup.get(11001), "getEquityHoldings(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   @Override
   public Object invoke(Object equityApi, Object continuation) {
      return this.invokeHoldings((EquityApi)equityApi, (Continuation)continuation);
   }

   public final Object invokeHoldings(EquityApi equityApi, Continuation $completion) {
      return equityApi.getEquityHoldings($completion);
   }
}
