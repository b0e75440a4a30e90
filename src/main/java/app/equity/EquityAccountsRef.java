/*
 * A reusable function reference to EquityApi.getEquityAccountsWithHoldings. EquityRemoteSource
 * passes it to getResponse2 alongside the lambda that performs the call.
 */
package app.equity;

import endpoint.EquityApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class EquityAccountsRef extends FunctionReferenceImpl implements Function2 {
   public static final EquityAccountsRef INSTANCE = new EquityAccountsRef();

   EquityAccountsRef() {
      // Arity 2 counts the EquityApi receiver plus the continuation, and the descriptor string
      // must match the method's JVM signature.
      super(2, EquityApi.class, StringLookup.get(10981), "getEquityAccountsWithHoldings(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   @Override
   public Object invoke(Object equityApi, Object continuation) {
      return this.invokeAccounts((EquityApi)equityApi, (Continuation)continuation);
   }

   public final Object invokeAccounts(EquityApi equityApi, Continuation $completion) {
      return equityApi.getEquityAccountsWithHoldings($completion);
   }
}
