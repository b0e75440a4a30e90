/*
 * Implements PaymentsApi by passing each request to RemoteResponseMapper.instance.getResponse2
 * along with a function reference to the matching InternationalPaymentApi method and a local
 * suspend lambda that performs the request. Each lambda, when it starts at label 0, obtains an
 * InternationalPaymentApi from the ApiProvider through getApiUncached and calls the matching
 * method with the captured arguments. The caller's Continuation goes to getResponse2, so each
 * public method returns whatever that call returns. The only shared state is the client field,
 * read through getClient.
 */
package payments2;

import app.accounts2.InternationalPaymentApi;
import api.ApiProvider;
import app.remote.response.RemoteResponseMapper;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class RemotePaymentsApi implements PaymentsApi {
   /**
    * Supplies the InternationalPaymentApi for every request; set once and only read afterwards,
    * through getClient.
    */
   private final ApiProvider client;

   public RemotePaymentsApi(ApiProvider client) {
      // A null client is rejected at construction rather than on the first request.
      Intrinsics.checkNotNullParameter(client, StringLookup.get(816));
      this.client = client;
   }

   public static final ApiProvider getClient(RemotePaymentsApi $this) {
      return $this.client;
   }

   @Override
   public Object getAccountDetails(String countryCode, String currencyCode, Continuation $completion) {
      // The lambda's completion is its only parameter; countryCode and currencyCode are captured
      // from this method.
      final class AccountDetailsContinuation extends SuspendLambda implements Function1<Object, Object> {
         // 0 before the API call, 1 after resuming from it
         int label;

         AccountDetailsContinuation(Continuation completion) {
            super(1, completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
               case 0:
                  ResultKt.throwOnFailure(result);
                  // The service object is obtained on each run that starts at label 0 and is not
                  // kept on this class; the cast requires getApiUncached to return an
                  // InternationalPaymentApi for that class.
                  InternationalPaymentApi api = (InternationalPaymentApi)RemotePaymentsApi.getClient(RemotePaymentsApi.this).getApiUncached(InternationalPaymentApi.class);
                  String country = countryCode;
                  String currency = currencyCode;
                  // Moving label to 1 before the request means that resuming after a suspension
                  // lands in case 1 and returns the delivered result instead of issuing the
                  // request a second time.
                  this.label = 1;
                  result = api.getAccountDetails(country, currency, this);
                  // The suspension marker is returned to whatever drives this lambda; a direct
                  // result skips case 1.
                  if (result == suspended) {
                     return suspended;
                  }
                  return result;
               case 1:
                  // After resumption a failed Result is rethrown, so request errors surface as
                  // exceptions from this lambda.
                  ResultKt.throwOnFailure(result);
                  return result;
               default:
                  throw new IllegalStateException(StringLookup.get(15112));
            }
         }

         public final Continuation create(Continuation completion) {
            return new AccountDetailsContinuation(completion);
         }

         public final Object invoke(Continuation completion) {
            // Each invocation runs a freshly created instance from label 0 with Unit as its
            // initial result, so separate invocations never share state.
            return ((AccountDetailsContinuation)this.create(completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public Object invoke(Object completion) {
            return this.invoke((Continuation)completion);
         }
      }

      // The lambda starts with a null completion while the caller's $completion goes to
      // getResponse2; AccountDetailsCall references getAccountDetails on InternationalPaymentApi,
      // matching the request this lambda makes.
      return RemoteResponseMapper.instance.getResponse2(AccountDetailsCall.INSTANCE, new AccountDetailsContinuation(null), $completion);
   }

   @Override
   public Object getIbanDetails(String iban, Continuation $completion) {
      final class IbanDetailsContinuation extends SuspendLambda implements Function1<Object, Object> {
         // 0 before the API call, 1 after resuming from it
         int label;

         IbanDetailsContinuation(Continuation completion) {
            super(1, completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
               case 0:
                  ResultKt.throwOnFailure(result);
                  // Same per-run lookup as for account details, so no service instance is held
                  // between requests.
                  InternationalPaymentApi api = (InternationalPaymentApi)RemotePaymentsApi.getClient(RemotePaymentsApi.this).getApiUncached(InternationalPaymentApi.class);
                  String ibanValue = iban;
                  this.label = 1;
                  // label is already 1, so a resume returns this result instead of repeating the
                  // IBAN request.
                  result = api.getIbanDetails(ibanValue, this);
                  if (result == suspended) {
                     return suspended;
                  }
                  return result;
               case 1:
                  ResultKt.throwOnFailure(result);
                  return result;
               default:
                  throw new IllegalStateException(StringLookup.get(15095));
            }
         }

         public final Continuation create(Continuation completion) {
            return new IbanDetailsContinuation(completion);
         }

         public final Object invoke(Continuation completion) {
            return ((IbanDetailsContinuation)this.create(completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public Object invoke(Object completion) {
            return this.invoke((Continuation)completion);
         }
      }

      // IbanDetailsCall is the reference matching the getIbanDetails request made by this lambda.
      return RemoteResponseMapper.instance.getResponse2(IbanDetailsCall.INSTANCE, new IbanDetailsContinuation(null), $completion);
   }

   @Override
   public Object getSupportedCountries(Continuation $completion) {
      final class SupportedCountriesContinuation extends SuspendLambda implements Function1<Object, Object> {
         // 0 before the API call, 1 after resuming from it
         int label;

         SupportedCountriesContinuation(Continuation completion) {
            super(1, completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
               case 0:
                  ResultKt.throwOnFailure(result);
                  // Looked up per run like the other two requests.
                  InternationalPaymentApi api = (InternationalPaymentApi)RemotePaymentsApi.getClient(RemotePaymentsApi.this).getApiUncached(InternationalPaymentApi.class);
                  this.label = 1;
                  result = api.getSupportedCountries(this);
                  if (result == suspended) {
                     return suspended;
                  }
                  return result;
               case 1:
                  ResultKt.throwOnFailure(result);
                  return result;
               default:
                  throw new IllegalStateException(StringLookup.get(15083));
            }
         }

         public final Continuation create(Continuation completion) {
            return new SupportedCountriesContinuation(completion);
         }

         public final Object invoke(Continuation completion) {
            return ((SupportedCountriesContinuation)this.create(completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public Object invoke(Object completion) {
            return this.invoke((Continuation)completion);
         }
      }

      // SupportedCountriesCall matches this lambda's call; neither takes any argument besides the
      // api and the Continuation.
      return RemoteResponseMapper.instance.getResponse2(SupportedCountriesCall.INSTANCE, new SupportedCountriesContinuation(null), $completion);
   }
}
