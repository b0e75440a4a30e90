/*
 * Each public method checks its arguments, defines a local suspend lambda that captures them, and
 * passes one instance of it with a matching mapper to RemoteResponseMapper.remoteFlow$default.
 * That instance's invoke runs a fresh copy built by create, so each run starts at label 0 with its
 * own state. The lambdas share only the api field, read through getApi. Supported countries use
 * SupportedCountriesMapper, account details AccountTypesMapper and IBAN details IbanDetailsMapper.
 */
package payments2;

import kotlinx.coroutines.flow.Flow;
import app.remote.response.RemoteResponseMapper;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Exposes each PaymentsApi call as a Flow built by RemoteResponseMapper. A mapper turns the
 * BaseResponse data into DTOs.
 */
public final class PaymentsFacade implements PaymentsFacadeApi {
   /**
    * Set once in the constructor and afterwards only read, through getApi, by the local lambdas.
    */
   private final PaymentsApi api;

   public PaymentsFacade(PaymentsApi api) {
      // A null api fails here, at construction, instead of inside a later request.
      Intrinsics.checkNotNullParameter(api, StringLookup.get(826));
      this.api = api;
   }

   @Override
   public Flow supportedCountriesFlow() {
      final class SupportedCountriesFlow extends SuspendLambda implements Function1<Object, Object> {
         // 0 before the API call, 1 after resuming from it
         int label;

         SupportedCountriesFlow(Continuation completion) {
            super(1, completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
               case 0:
                  ResultKt.throwOnFailure(result);
                  PaymentsApi api = PaymentsFacade.getApi(PaymentsFacade.this);
                  // Moving label to 1 before the call means that if the call suspends and the
                  // coroutine is resumed, invokeSuspend takes case 1 and returns the delivered
                  // result instead of sending the request again.
                  this.label = 1;
                  result = api.getSupportedCountries(this);
                  // The suspension marker goes straight back to the caller; any other value is the
                  // finished result and skips case 1.
                  if (result == suspended) {
                     return suspended;
                  }
                  return result;
               case 1:
                  // On resume a failed Result is rethrown here; otherwise the response object is
                  // returned unchanged.
                  ResultKt.throwOnFailure(result);
                  return result;
               default:
                  throw new IllegalStateException(StringLookup.get(6323));
            }
         }

         public final Continuation create(Continuation completion) {
            return new SupportedCountriesFlow(completion);
         }

         public final Object invoke(Continuation completion) {
            // Runs a new instance with Unit as its starting result, so the instance handed to
            // remoteFlow acts as a template and separate invocations never share a label.
            return ((SupportedCountriesFlow)this.create(completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public Object invoke(Object completion) {
            return this.invoke((Continuation)completion);
         }
      }

      // The lambda gets a null completion because invoke replaces it through create;
      // SupportedCountriesMapper turns the response data into a list of country DTOs.
      return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, new SupportedCountriesFlow(null), SupportedCountriesMapper.INSTANCE, null, 19, null);
   }

   @Override
   public Flow accountDetailsFlow(String countryCode, String currencyCode) {
      // Both codes are checked when this method is called, before any lambda or Flow is built, so
      // a null fails at the call site.
      Intrinsics.checkNotNullParameter(countryCode, "countryCode");
      Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
      final class AccountDetailsFlow extends SuspendLambda implements Function1<Object, Object> {
         // 0 before the API call, 1 after resuming from it
         int label;

         AccountDetailsFlow(Continuation completion) {
            super(1, completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
               case 0:
                  ResultKt.throwOnFailure(result);
                  PaymentsApi api = PaymentsFacade.getApi(PaymentsFacade.this);
                  // Both values come from this method's parameters, so every run of the lambda
                  // requests the same country and currency.
                  String country = countryCode;
                  String currency = currencyCode;
                  this.label = 1;
                  result = api.getAccountDetails(country, currency, this);
                  if (result == suspended) {
                     return suspended;
                  }
                  return result;
               case 1:
                  ResultKt.throwOnFailure(result);
                  return result;
               default:
                  throw new IllegalStateException(StringLookup.get(6374));
            }
         }

         public final Continuation create(Continuation completion) {
            return new AccountDetailsFlow(completion);
         }

         public final Object invoke(Continuation completion) {
            return ((AccountDetailsFlow)this.create(completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public Object invoke(Object completion) {
            return this.invoke((Continuation)completion);
         }
      }

      // AccountTypesMapper makes this Flow's data a list of account type DTOs, or null when the
      // response carries no data.
      return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, new AccountDetailsFlow(null), AccountTypesMapper.INSTANCE, null, 19, null);
   }

   @Override
   public Flow ibanDetailsFlow(String iban) {
      Intrinsics.checkNotNullParameter(iban, "iban");
      final class IbanDetailsFlow extends SuspendLambda implements Function1<Object, Object> {
         // 0 before the API call, 1 after resuming from it
         int label;

         IbanDetailsFlow(Continuation completion) {
            super(1, completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
               case 0:
                  ResultKt.throwOnFailure(result);
                  PaymentsApi api = PaymentsFacade.getApi(PaymentsFacade.this);
                  String ibanValue = iban;
                  this.label = 1;
                  // As in the other lambdas, label is already 1 here, so a resume returns the
                  // result rather than repeating the IBAN lookup.
                  result = api.getIbanDetails(ibanValue, this);
                  if (result == suspended) {
                     return suspended;
                  }
                  return result;
               case 1:
                  ResultKt.throwOnFailure(result);
                  return result;
               default:
                  throw new IllegalStateException(StringLookup.get(6347));
            }
         }

         public final Continuation create(Continuation completion) {
            return new IbanDetailsFlow(completion);
         }

         public final Object invoke(Continuation completion) {
            return ((IbanDetailsFlow)this.create(completion)).invokeSuspend(Unit.INSTANCE);
         }

         @Override
         public Object invoke(Object completion) {
            return this.invoke((Continuation)completion);
         }
      }

      // IbanDetailsMapper turns the response data into a single InternationalIbanDetailsDto.
      return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, new IbanDetailsFlow(null), IbanDetailsMapper.INSTANCE, null, 19, null);
   }

   /**
    * Static accessor the local lambda classes use to read the private api field of their enclosing
    * facade.
    */
   public static final PaymentsApi getApi(PaymentsFacade $this) {
      return $this.api;
   }
}
