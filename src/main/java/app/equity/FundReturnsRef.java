/*
 * A function reference to FundApi.getFundReturns. EquityRemoteSource.getFundReturns supplies it to
 * getResponse2 with the lambda that makes the call.
 */
package app.equity;

import endpoint.FundApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class FundReturnsRef extends FunctionReferenceImpl implements Function3 {
   public static final FundReturnsRef INSTANCE = new FundReturnsRef();

   FundReturnsRef() {
      // Arity 3 counts the FundApi receiver, the fund id and the continuation, matching the
      // descriptor string.
      super(3, FundApi.class, StringLookup.get(10886), "getFundReturns(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   @Override
   public Object invoke(Object api, Object id, Object continuation) {
      return this.invoke((FundApi)api, (String)id, (Continuation)continuation);
   }

   /**
    * The typed overload that the generic invoke forwards to after casting.
    */
   public final Object invoke(FundApi api, String id, Continuation continuation) {
      return api.getFundReturns(id, continuation);
   }
}
