/*
 * Wraps getSupportedCountries of InternationalPaymentApi as one shared two-argument function
 * object, so callers can pass the call itself and later apply it to an api and a Continuation.
 */
package payments2;

import app.accounts2.InternationalPaymentApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class SupportedCountriesCall extends FunctionReferenceImpl implements Function2 {
   public static final SupportedCountriesCall INSTANCE = new SupportedCountriesCall();

   SupportedCountriesCall() {
      // Arity 2 counts the receiver api and the Continuation; the descriptor must match
      // getSupportedCountries.
      super(2, InternationalPaymentApi.class, StringLookup.get(15089), "getSupportedCountries(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   @Override
   public Object invoke(Object api, Object $completion) {
      return this.invokeSupportedCountries((InternationalPaymentApi)api, (Continuation)$completion);
   }

   public final Object invokeSupportedCountries(InternationalPaymentApi api, Continuation $completion) {
      return api.getSupportedCountries($completion);
   }
}
