/*
 * Wraps the getAccountDetails method of InternationalPaymentApi as one shared function object, so
 * a caller can be handed the call itself and later apply it to any api instance with a country
 * code, a currency code and a Continuation.
 */
package payments2;

import app.accounts2.InternationalPaymentApi;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class AccountDetailsCall extends FunctionReferenceImpl implements Function4 {
   public static final AccountDetailsCall INSTANCE = new AccountDetailsCall();

   AccountDetailsCall() {
      // Arity 4 counts the receiver api, both strings and the Continuation; the descriptor string
      // must match the getAccountDetails signature exactly.
      super(4, InternationalPaymentApi.class, StringLookup.get(15120), "getAccountDetails(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   @Override
   public Object invoke(Object api, Object countryCode, Object currencyCode, Object $completion) {
      return this.invokeAccountDetails((InternationalPaymentApi)api, (String)countryCode, (String)currencyCode, (Continuation)$completion);
   }

   public final Object invokeAccountDetails(InternationalPaymentApi api, String countryCode, String currencyCode, Continuation $completion) {
      return api.getAccountDetails(countryCode, currencyCode, $completion);
   }
}
