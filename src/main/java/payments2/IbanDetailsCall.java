/*
 * Wraps getIbanDetails of InternationalPaymentApi as one shared three-argument function object, so
 * callers can pass the call itself and later apply it to an api, an IBAN string and a
 * Continuation.
 */
package payments2;

import app.accounts2.InternationalPaymentApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class IbanDetailsCall extends FunctionReferenceImpl implements Function3 {
   public static final IbanDetailsCall INSTANCE = new IbanDetailsCall();

   IbanDetailsCall() {
      // The descriptor string must match the getIbanDetails signature.
      super(3, InternationalPaymentApi.class, StringLookup.get(15101), "getIbanDetails(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   @Override
   public Object invoke(Object api, Object iban, Object $completion) {
      return this.invokeIbanDetails((InternationalPaymentApi)api, (String)iban, (Continuation)$completion);
   }

   public final Object invokeIbanDetails(InternationalPaymentApi api, String iban, Continuation $completion) {
      return api.getIbanDetails(iban, $completion);
   }
}
