/*
 * Implements EquityDataSource over the network. Each method builds a suspend lambda that gets an
 * EquityApi or FundApi from the ApiProvider through getApiUncached and calls the matching
 * endpoint. It then hands that lambda, plus a function reference for the same endpoint, to
 * RemoteResponseMapper.getResponse2 and returns whatever that returns. The lambdas read the
 * provider through getClient and keep their progress in a label field, using the Kotlin coroutine
 * state-machine pattern: label 0 starts the call and label 1 receives the resumed result.
 */
package app.equity;

import api.ApiProvider;

import endpoint.EquityApi;
import endpoint.FundApi;

import app.remote.response.RemoteResponseMapper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class EquityRemoteSource implements EquityDataSource {
   /**
    * Shared by all three lambdas, which reach it through getClient.
    */
   private final ApiProvider client;

   public EquityRemoteSource(ApiProvider client) {
      Intrinsics.checkNotNullParameter(client, StringLookup.get(8428));
      this.client = client;
   }

   /**
    * A static accessor that lets the local lambda classes read the private client of their
    * enclosing instance.
    */
   public static final ApiProvider getClient(EquityRemoteSource $this) {
      return $this.client;
   }

   @Override
   public Object getEquityAccountsWithHoldings(Continuation $completion) {
      final class AccountsLambda extends SuspendLambda implements Function1<Object, Object> {
         int label;

         AccountsLambda(Continuation completion) {
            super(1, completion);
         }

         @Override
         public Object invoke(Object continuation) {
            return invoke((Continuation)continuation);
         }

         @Override
         public final Object invokeSuspend(Object $result) {
            // COROUTINE_SUSPENDED is the sentinel an endpoint returns when it will finish later.
            // Returning it unchanged tells the caller to wait for resumption.
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch(this.label) {
            case 0:
               // Rethrows if the value passed in is a failed result. On the first run that value
               // is Unit.
               ResultKt.throwOnFailure($result);
               EquityApi equityApi = (EquityApi)EquityRemoteSource.getClient(EquityRemoteSource.this).getApiUncached(EquityApi.class);
               // Set before the call so that, when the endpoint resumes this continuation,
               // invokeSuspend enters case 1 and returns the delivered result instead of calling
               // the endpoint again.
               this.label = 1;
               $result = equityApi.getEquityAccountsWithHoldings((Continuation)this);
               if ($result == suspended) {
                  return suspended;
               }
               break;
            case 1:
               ResultKt.throwOnFailure($result);
               break;
            default:
               // Reached for any label other than 0 or 1, and this code never sets any other
               // label.
               throw new IllegalStateException(StringLookup.get(11012));
            }

            return $result;
         }

         public final Continuation create(Continuation completion) {
            return new AccountsLambda(completion);
         }

         public final Object invoke(Continuation continuation) {
            // Each invocation builds a new instance via create, so its label starts at 0 and
            // repeated runs share no state with the instance passed to getResponse2.
            return ((AccountsLambda)create(continuation)).invokeSuspend(Unit.INSTANCE);
         }
      }

      // The lambda is built with a null completion. Running it through invoke makes a copy bound
      // to the real continuation.
      return RemoteResponseMapper.instance
         .getResponse2(EquityAccountsRef.INSTANCE, (Function1)(new AccountsLambda(null)), $completion);
   }

   @Override
   public Object getEquityHoldings(Continuation $completion) {
      final class HoldingsLambda extends SuspendLambda implements Function1<Object, Object> {
         int label;

         HoldingsLambda(Continuation completion) {
            super(1, completion);
         }

         @Override
         public Object invoke(Object continuation) {
            return invoke((Continuation)continuation);
         }

         @Override
         public final Object invokeSuspend(Object $result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch(this.label) {
            case 0:
               ResultKt.throwOnFailure($result);
               // Same state machine as the accounts lambda, aimed at getEquityHoldings.
               EquityApi equityApi = (EquityApi)EquityRemoteSource.getClient(EquityRemoteSource.this).getApiUncached(EquityApi.class);
               this.label = 1;
               $result = equityApi.getEquityHoldings((Continuation)this);
               if ($result == suspended) {
                  return suspended;
               }
               break;
            case 1:
               ResultKt.throwOnFailure($result);
               break;
            default:
               throw new IllegalStateException(StringLookup.get(10896));
            }

            return $result;
         }

         public final Continuation create(Continuation completion) {
            return new HoldingsLambda(completion);
         }

         public final Object invoke(Continuation continuation) {
            return ((HoldingsLambda)create(continuation)).invokeSuspend(Unit.INSTANCE);
         }
      }

      return RemoteResponseMapper.instance
         .getResponse2(EquityHoldingsRef.INSTANCE, (Function1)(new HoldingsLambda(null)), $completion);
   }

   @Override
   public Object getFundReturns(String fundId, Continuation $completion) {
      final class FundReturnsLambda extends SuspendLambda implements Function1<Object, Object> {
         int label;

         FundReturnsLambda(Continuation completion) {
            super(1, completion);
         }

         @Override
         public Object invoke(Object continuation) {
            return invoke((Continuation)continuation);
         }

         @Override
         public final Object invokeSuspend(Object $result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch(this.label) {
            case 0:
               ResultKt.throwOnFailure($result);
               FundApi fundApi = (FundApi)EquityRemoteSource.getClient(EquityRemoteSource.this).getApiUncached(FundApi.class);
               // fundId is captured from the enclosing method, so every run of this lambda
               // requests the same fund.
               String id = fundId;
               this.label = 1;
               $result = fundApi.getFundReturns(id, (Continuation)this);
               if ($result == suspended) {
                  return suspended;
               }
               break;
            case 1:
               ResultKt.throwOnFailure($result);
               break;
            default:
               throw new IllegalStateException(StringLookup.get(10915));
            }

            return $result;
         }

         public final Continuation create(Continuation completion) {
            return new FundReturnsLambda(completion);
         }

         public final Object invoke(Continuation continuation) {
            return ((FundReturnsLambda)create(continuation)).invokeSuspend(Unit.INSTANCE);
         }
      }

      // FundReturnsRef has arity 3 because the endpoint also takes the fund id.
      return RemoteResponseMapper.instance
         .getResponse2(FundReturnsRef.INSTANCE, (Function1)(new FundReturnsLambda(null)), $completion);
   }
}
