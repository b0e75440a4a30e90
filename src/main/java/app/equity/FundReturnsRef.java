package app.equity;

import endpoint.FundApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

/**
 * Singleton reference to FundApi.getFundReturns. Arity 3 counts the API receiver, the fund id and
 * the continuation. The descriptor must match the JVM signature.
 */
final class FundReturnsRef extends FunctionReferenceImpl implements Function3 {
   public static final FundReturnsRef INSTANCE = new FundReturnsRef();

   FundReturnsRef() {
      super(3, FundApi.class, StringLookup.get(10886), "getFundReturns(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      return this.invoke((FundApi)p1, (String)p2, (Continuation)p3);
   }

   public final Object invoke(FundApi p1, String p2, Continuation p3) {
      return p1.getFundReturns(p2, p3);
   }
}
